/*
 * Registers two raw-audio decoders with Robolectric's shadow codec list, then checks what an II
 * built with true reports over them: 2 from both b() and f(), the first name at index 0, and the
 * same object from d and v at index 1.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class IITest {

    /**
     * Sets only a name and one capability format with the raw-audio MIME type; the name is what
     * the test reads back.
     */
    private static MediaCodecInfo decoder(String name) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW);
        return MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .build())
                .build();
    }

    @Test
    public void listsTheCodecs() {
        // The assertions below rely on index 0 being the first codec added.
        ShadowMediaCodecList.addCodec(decoder("test.raw.decoder"));
        ShadowMediaCodecList.addCodec(decoder("test.raw.decoder.2"));

        II codecs = new II(true);
        assertEquals(2, codecs.b());
        assertEquals(2, codecs.f());
        assertEquals("test.raw.decoder", codecs.d(0).getName());
        assertSame(codecs.d(1), codecs.v(1));
        assertEquals("test.raw.decoder.2", codecs.v(1).getName());
    }
}
