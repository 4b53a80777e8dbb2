// Stand-in for the ads SDK's reward request parameters (obfuscated name): a preset reward (l, may
// be null) and two strings (j, k) that travel with the result.
package com.google.android.gms.internal.ads;

public final class Xs {
    public final Rc l;
    public final String j;
    public final String k;

    public Xs(Rc l, String j, String k) {
        this.l = l;
        this.j = j;
        this.k = k;
    }
}
