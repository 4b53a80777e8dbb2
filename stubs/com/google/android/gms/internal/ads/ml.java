// Stand-in for the ads SDK's owner of a controller (obfuscated name): b is the controller ll switches.
package com.google.android.gms.internal.ads;

public final class ml {
    public final Jg b;

    public ml(Jg b) {
        this.b = b;
    }
}
