// Stand-in for the consent SDK's internal error (an exception with a code), turned into the
// FormError that callbacks receive.
package consent;

public final class BillingError extends Exception {
    public final int code;

    public BillingError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(code, getMessage());
    }
}
