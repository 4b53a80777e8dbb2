// Stand-in for the ads SDK's result sink (obfuscated name): receives an ot (reward result) or an
// ii (error code).
package com.google.android.gms.internal.ads;

public interface zi {
    void u1(Object result);
}
