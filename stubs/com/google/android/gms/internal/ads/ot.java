// Stand-in for an ads SDK class (obfuscated name) that the first commit uses in two roles: the
// reward result Il hands to its sink (reward, two strings, a type code, a flag), and the base of
// a mediation listener whose remote listener n (a Wa) AdEventForwarder kind 3 calls.
package com.google.android.gms.internal.ads;

public class ot {
    public final Ic reward;
    public final String o;
    public final String p;
    public final int type;
    public final boolean flag;
    public final Wa n;

    public ot(Ic reward, String o, String p, int type, boolean flag) {
        this.reward = reward;
        this.o = o;
        this.p = p;
        this.type = type;
        this.flag = flag;
        this.n = null;
    }

    protected ot(Wa listener) {
        this.reward = null;
        this.o = null;
        this.p = null;
        this.type = 0;
        this.flag = false;
        this.n = listener;
    }
}
