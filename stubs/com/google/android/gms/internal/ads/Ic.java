// Stand-in for the ads SDK's reward item as sent in a result (obfuscated name): type and amount.
package com.google.android.gms.internal.ads;

public final class Ic {
    public final String type;
    public final int amount;

    public Ic(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
