/*
 * Runs on whatever thread executes it and blocks that thread while it sleeps between hits. It
 * loads every hit at once through the RecordDao reachable from the SoundManager. It then marks the
 * manager as playing and times each hit against one fixed start.
 */
package app.settings;

import android.os.SystemClock;

import java.util.List;

import app.data.RecordDetail;
import app.sounds.SoundManager;

/**
 * Plays back the recording titled parentId: each hit at its recorded offset and volume, until
 * the end marker (rawRes -1) or until playback is cleared (SoundManager.playing).
 */
public final class PlaybackTask implements Runnable {
    public final SoundManager soundManager;
    public final int kind;
    public final String parentId;

    public PlaybackTask(SoundManager soundManager, int kind, String parentId) {
        this.soundManager = soundManager;
        this.kind = kind;
        this.parentId = parentId;
    }

    @Override
    public final void run() {
        SoundManager manager = this.soundManager;
        List<RecordDetail> details = manager.recorder.recordDao.getDetails(parentId);
        manager.playing = true;
        long start = SystemClock.uptimeMillis();
        for (RecordDetail detail : details) {
            // Each wait is measured from the fixed start, not from the previous hit, so time spent
            // in playSound does not pile up. With hits at 0, 250 and 500 ms and 10 ms spent per
            // play, the later hits still sound near 250 and 500. A late hit gets a wait of 0 or
            // less and plays at once.
            long wait = detail.recordTime - (SystemClock.uptimeMillis() - start);
            if (wait > 0) {
                SystemClock.sleep(wait);
            }
            // Checked after the sleep, so clearing playing during a wait stops playback before the
            // next hit. The end marker itself is never played.
            if (!manager.playing || detail.rawRes == -1) {
                break;
            }
            manager.playSound(detail.rawRes, detail.volume);
        }
        // Reset after an early break as well, so the manager reads as idle once the loop ends.
        manager.playing = false;
    }
}
