// Stand-in for the media player's codec-list interface (second copy, see ads.HI): f() = codec
// count, v(i) = codec at i, g() = secure playback supported, h() = secure decoders listed apart.
package codecs;

import android.media.MediaCodecInfo;

public interface CodecListSource {
    int f();

    MediaCodecInfo v(int index);

    boolean g(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean h();
}
