// Stand-in for the emoji font's metadata repository (obfuscated name, though it sits in the ads
// package): the loaded typeface and the font's emoji metadata.
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class ud {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public ud(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
