// Stand-in for the ads SDK's AdRequest builder; the app builds it as new AdRequestBuilder(19).
package callbacks;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
