// Stand-in for the consent SDK's FormError: why a consent or privacy-options form did not show.
package consent;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
