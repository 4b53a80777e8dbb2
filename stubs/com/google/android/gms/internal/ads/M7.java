// Stand-in for the ads SDK's flag registry: ja is the flag that allows initializing off the
// calling thread; a(context) loads the flags, which in the stand-in keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    public static final j8 ja = new j8(true);

    public static void a(Context context) {
    }
}
