package app.sounds;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundManager manager;

    public SoundLoadListener(SoundManager manager) {
        this.manager = manager;
    }

    /**
     * Once the background sound has loaded, whatever its status, calls restartStream and then
     * unhooks itself so later loads do not restart the stream again.
     */
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundManager mgr = this.manager;
        if (sampleId != mgr.loadedIds.get(2131755121)) return;
        mgr.restartStream();
        SoundPool pool = mgr.soundPool;
        if (pool != null) {
            pool.setOnLoadCompleteListener(null);
        }
    }
}
