package app.sounds;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundManager manager;

    public SoundLoadListener(SoundManager manager) {
        this.manager = manager;
    }

    /**
     * Calls restartStream for any finished load, whatever its status, then unhooks itself so later
     * loads do not restart the stream again.
     */
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundManager mgr = this.manager;
        mgr.restartStream();
        // Only the first completed load is of interest.
        SoundPool pool = mgr.soundPool;
        if (pool != null) {
            pool.setOnLoadCompleteListener(null);
        }
    }
}
