/*
 * Lists the device's media codecs. m holds the MediaCodecList constructor flag: 1 is ALL_CODECS
 * and 0 is REGULAR_CODECS. Whichever of b, d, f or v runs first fetches the codec array and caches
 * it in n, and later calls reuse that same snapshot. The capability checks forward to
 * CodecCapabilities, and a and h return true.
 */
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class II implements HI, codecs.CodecListSource {
    public MediaCodecInfo[] n;
    public final int m;

    public II(boolean allCodecs) {
        // For example, true gives 1 (ALL_CODECS) and false gives 0 (REGULAR_CODECS).
        this.m = allCodecs ? 1 : 0;
    }

    public II(boolean forceHandleRedirectedCapture, boolean allCodecs) {
        // Either flag being true selects 1: for example, (true, false) gives 1, and only (false,
        // false) gives 0.
        this.m = (forceHandleRedirectedCapture || allCodecs) ? 1 : 0;
    }

    @Override
    public final boolean g(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported("secure-playback");
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final int b() {
        if (this.n == null) {
            this.n = new MediaCodecList(this.m).getCodecInfos();
        }
        return this.n.length;
    }

    @Override
    public final boolean c(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public final MediaCodecInfo d(int i) {
        if (this.n == null) {
            this.n = new MediaCodecList(this.m).getCodecInfos();
        }
        // The index is not range-checked, so a value outside 0 to length minus 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.n[i];
    }

    @Override
    public final boolean e(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public final int f() {
        if (this.n == null) {
            this.n = new MediaCodecList(this.m).getCodecInfos();
        }
        return this.n.length;
    }

    @Override
    public final MediaCodecInfo v(int i) {
        if (this.n == null) {
            this.n = new MediaCodecList(this.m).getCodecInfos();
        }
        return this.n[i];
    }
}
