// Stand-in for the resource-compat helper's holder class under its shrunk library name: a is the
// per-thread scratch TypedValue that ResourcesCompat keeps for resource look-ups.
package B;

import android.util.TypedValue;

public final class p_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private p_2() {
    }
}
