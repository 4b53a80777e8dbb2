// Stand-in for the ads SDK's logger: the tag adutil.AdLog writes under.
package com.google.android.gms.internal.ads;

public final class Em {
    public final String tag;

    public Em(String tag) {
        this.tag = tag;
    }
}
