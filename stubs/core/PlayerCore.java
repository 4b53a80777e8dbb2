// Stand-in for the media library's player internals: the playback state and the worker that
// stops playback on message 6. The MediaPlayer it holds does the real playing.
package core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerCore implements Handler.Callback {
    /** The message the worker stops playback on. */
    public static final int MSG_STOP = 6;

    public final Worker worker = new Worker(new Handler(Looper.getMainLooper(), this));
    public MediaPlayer mediaPlayer;
    public PlaybackState state = new PlaybackState(1);
    /** Messages sent to the worker and not yet handled. */
    public int pendingOps;

    /** A fresh state in the given playback state; MediaPlayer keeps position and source itself. */
    public final PlaybackState resetState(int playbackState, boolean resetPosition, boolean resetSource) {
        return new PlaybackState(playbackState);
    }

    public final void applyState(PlaybackState state, boolean positionChanged, int reason) {
        this.state = state;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != MSG_STOP) {
            return false;
        }
        // The player may already be released by the time the message is handled.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        pendingOps--;
        return true;
    }

    public static final class Worker {
        public final HandlerHolder handlerHolder;

        public Worker(Handler handler) {
            this.handlerHolder = new HandlerHolder(handler);
        }
    }

    public static final class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }
}
