// Stand-in for the media library's player (built from renderer, track-selection and buffer
// settings; given a media source, played, set to a volume and released). It is not rebuilt:
// Android's own MediaPlayer does the playing.
package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;

import core.LoadSettings;
import core.PlayerCore;
import datasource.RawSource;
import mediasource.UriMediaSource;
import mediasource.WrappedMediaSource;
import renderer.RendererSettings;
import selection.SelectionSettings;

import java.io.IOException;

public final class dp {
    /** Holds the MediaPlayer and the playback state; ResourcePlayer.release stops through it. */
    public final PlayerCore o = new PlayerCore();
    public float volume = 1.0f;

    /** MediaPlayer picks its own renderers, tracks and buffering, so the settings are not kept. */
    public dp(RendererSettings renderers, SelectionSettings selection, LoadSettings loading) {
    }

    /**
     * Sets the source and prepares it. The wrapped source is a looping one. The MediaPlayer is
     * kept before it is set up, so c() releases it even when setting up fails.
     */
    public final void b(WrappedMediaSource source) throws IOException {
        UriMediaSource media = source.source;
        RawSource dataSource = media.factory.createDataSource();
        MediaPlayer mediaPlayer = new MediaPlayer();
        o.mediaPlayer = mediaPlayer;
        mediaPlayer.setDataSource(dataSource.context, media.uri);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.prepare();
    }

    /** Plays. */
    public final void d() {
        o.mediaPlayer.start();
    }

    /** Sets the volume (0 to 1), live when a source is set. */
    public final void e(float volume) {
        this.volume = volume;
        if (o.mediaPlayer != null) {
            o.mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Releases the MediaPlayer. */
    public final void c() {
        if (o.mediaPlayer != null) {
            o.mediaPlayer.release();
            o.mediaPlayer = null;
        }
    }
}
