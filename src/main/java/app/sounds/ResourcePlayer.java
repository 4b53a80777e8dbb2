/*
 * Keeps one lazily created instance that builds a dp for a single raw resource: playRaw tears down
 * any previous dp, wraps a rawresource URI in a raw data source, a media source and a wrapper, and
 * hands that to the new dp. setVolume turns a 0 to 100 level into a gain that is kept in volume
 * and pushed to a live dp; release resets the player core and drops the dp.
 */
package app.sounds;

import selection.SelectionSettings;

import mediasource.UriMediaSource;
import mediasource.WrappedMediaSource;

import android.net.Uri;

import com.google.android.gms.internal.ads.dp;
import com.drabetor.simpledrumsbasic.MainApp;

import parsing.ParserSet;

import core.LoadSettings;
import core.PlaybackState;
import core.PlayerCore;

import datasource.RawSource;
import datasource.SourceRequest;

import defaults.ParserDefaults;

import renderer.RendererSettings;

import commands.ViewCommand;

public final class ResourcePlayer {

    public static volatile ResourcePlayer instance;
    public dp player;
    public static boolean playing = false;
    public float volume;
    public int loopMode;

    /**
     * Double-checked locking on the volatile field: volume is set to 1.0 before the volatile
     * write, so any thread that sees instance also sees that volume.
     */
    public static ResourcePlayer getInstance() {
        if (instance == null) {
            synchronized (ResourcePlayer.class) {
                if (instance == null) {
                    ResourcePlayer created = new ResourcePlayer();
                    created.volume = 1.0f;
                    instance = created;
                }
            }
        }
        return instance;
    }

    public final void playRaw(int rawId, boolean loop) {
        release();
        // Only 200 is tested below: when looping, the stored volume is passed to e before d is
        // called.
        if (loop) {
            loopMode = 200;
        } else {
            loopMode = 100;
        }
        playing = true;
        try {
            MainApp app = MainApp.instance;
            SelectionSettings factory = new SelectionSettings(14);
            player = new dp(new RendererSettings(app, false), factory, new LoadSettings());
            SourceRequest request = new SourceRequest(Uri.parse("rawresource:///" + rawId));
            RawSource rawSource = new RawSource(MainApp.instance, 1);
            rawSource.open(request);
            ViewCommand command = new ViewCommand(rawSource, 10);
            ParserSet parsers = ParserDefaults.defaultSet;

            UriMediaSource mediaSource = new UriMediaSource((Uri) rawSource.uri, command, parsers);
            WrappedMediaSource wrapper = new WrappedMediaSource(mediaSource);
            player.b(wrapper);
            if (loopMode == 200) {
                player.e(this.volume);
            }
            player.d();
        } catch (Exception exception) {
            release();
        }
    }

    // Maps a 0-100 value onto a logarithmic gain.
    public final void setVolume(int volume) {
        // Callers pass 0 to 100: 90 gives 1 - log 10 / log 100 = 0.5, 0 gives 0, and 100 takes log
        // 0, which is negative infinity, so the result is infinite and is replaced below by 1.0.
        float vol = (float) (1.0 - (Math.log((double) (100 - volume)) / Math.log((double) 100)));
        if (Float.isInfinite(vol)) {
            vol = 1.0f;
        }
        this.volume = vol;
        if (player != null) {
            player.e(vol);
        }
    }

    public final void release() {
        playing = false;
        // Runs under the instance lock; the dp field is nulled at the end, so a second call finds
        // nothing to release.
        synchronized (this) {
            if (player != null) {
                PlayerCore playerCore = (PlayerCore) player.o;
                PlaybackState state = playerCore.resetState(1, false, false);
                playerCore.pendingOps++;
                playerCore.worker.handlerHolder.handler.obtainMessage(6, 0, 0).sendToTarget();
                playerCore.applyState(state, false, 1);
                player.c();
                player = null;
            }
        }
    }
}
