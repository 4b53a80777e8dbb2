// Stand-in for Play services' precondition helper (obfuscated name): d() is the not-null check.
package v2;

public final class y_2 {
    private y_2() {
    }

    public static <T> T d(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
