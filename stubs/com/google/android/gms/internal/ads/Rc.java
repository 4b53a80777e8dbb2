// Stand-in for the ads SDK's reward item (obfuscated name): type (m) and amount (n).
package com.google.android.gms.internal.ads;

public final class Rc {
    public final String m;
    public final int n;

    public Rc(String m, int n) {
        this.m = m;
        this.n = n;
    }
}
