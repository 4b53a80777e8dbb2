// Stand-in for the ads SDK's error result (obfuscated name): an error code.
package com.google.android.gms.internal.ads;

public final class ii {
    public final int code;

    public ii(int code) {
        this.code = code;
    }
}
