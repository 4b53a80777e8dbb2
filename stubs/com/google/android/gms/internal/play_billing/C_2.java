// Stand-in for a library class that the first commit uses, under one obfuscated name, in two
// roles: the callback of an emoji metadata load (x = loaded, w = failed; the loader's client
// supplies them, see TaskRunner kind 5), and the static bit test u that MainActivity applies to
// the TCF consent strings.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.ud;

public abstract class C_2 {
    public abstract void x(ud repo);

    public abstract void w(Throwable error);

    /** Whether bit n (1-based) of a string of '0'/'1' characters is set; a shorter string leaves it clear. */
    public static boolean u(int n, String bits) {
        return bits.length() >= n && bits.charAt(n - 1) == '1';
    }
}
