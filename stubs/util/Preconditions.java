// Stand-in for a library's cast checks on types the first commit no longer has: no object here can
// be of such a type, so only null passes.
package util;

public final class Preconditions {
    public static void checkCast(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }

    /** The name the app-set code uses. */
    public static void check(Object value) {
        checkCast(value);
    }
}
