// Stand-in for the ads SDK's reward-result listener (obfuscated name): N0 = reward earned,
// b() and l() = the two failure events.
package com.google.android.gms.internal.ads;

public interface O9 {
    void N0(Rc reward);

    void b();

    void l();
}
