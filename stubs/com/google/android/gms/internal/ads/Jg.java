// Stand-in for the ads SDK's controller (obfuscated name): q is its on/off flag, and a() is what
// it does when switched on; the SDK's concrete controllers supply a().
package com.google.android.gms.internal.ads;

public abstract class Jg {
    public boolean q;

    public abstract void a();
}
