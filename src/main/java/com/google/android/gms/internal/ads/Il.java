/*
 * Each callback passes a new object to m through u1. o, p and n are copied from params when the
 * object is built.
 */
package com.google.android.gms.internal.ads;

public final class Il implements O9 {
    public final zi m;
    public final Rc n;
    public final String o;
    public final String p;

    public Il(zi service, Xs params) {
        this.m = service;
        this.n = params.l;
        this.o = params.j;
        this.p = params.k;
    }

    @Override
    public final void N0(Rc result) {
        // An Rc captured at construction takes precedence over the argument. When both are null,
        // "" and 1 are used.
        Rc r = this.n;
        if (r != null) {
            result = r;
        }
        String str = "";
        int i = 1;
        if (result != null) {
            str = result.m;
            i = result.n;
        }
        this.m.u1(new ot(new Ic(str, i), this.o, this.p, 12, false));
    }

    @Override
    public final void b() {
        // b sends ii(8), while l sends ii(7).
        this.m.u1(new ii(8));
    }

    @Override
    public final void l() {
        this.m.u1(new ii(7));
    }
}
