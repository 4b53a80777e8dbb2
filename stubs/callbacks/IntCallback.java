// Stand-in for the ads SDK's AdRequest builder; the app builds it as new IntCallback(19).
package callbacks;

public final class IntCallback {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }
}
