// Stand-in for the ads SDK's media codec-list interface (obfuscated name): a() = secure decoders
// listed apart, b() = codec count, c() = feature supported, d(i) = codec at i, e() = feature required.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface HI {
    boolean a();

    int b();

    boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    MediaCodecInfo d(int index);

    boolean e(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
