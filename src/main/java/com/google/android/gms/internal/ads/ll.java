/*
 * The m chosen at construction selects the action. With 0, it sets owner.b.q to true and calls
 * b.a(). With any other value, it sets q to false.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ll implements F9 {
    public final int m;
    public final ml n;

    public ll(ml owner, int mode) {
        this.m = mode;
        this.n = owner;
    }

    @Override
    public final void l(Object target, Map map) {
        // The map is unused. The cast throws ClassCastException if the target is not a df.
        df view = (df) target;
        switch (this.m) {
            case 0:
                ml owner = this.n;
                Jg controller = owner.b;
                controller.q = true;
                controller.a();
                break;
            default:
                this.n.b.q = false;
                break;
        }
    }
}
