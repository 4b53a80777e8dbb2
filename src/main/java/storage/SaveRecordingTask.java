/*
 * Stores a named recording and its hits in one recordDao.insert call, tagging it with the kit that
 * is current when run executes, not when the task is built.
 */
package storage;

import java.util.ArrayList;

import app.data.DrumSetRegistry;
import app.data.RecordDetail;
import app.data.Recording;
import prefs.LockPrefs;

/** Saves a finished recording: its title under the current kit, and its hits. */
public final class SaveRecordingTask implements Runnable {
    public final DrumSetRegistry registry;
    public final ArrayList events;
    public final String name;
    public final int kind;

    public SaveRecordingTask(DrumSetRegistry registry, ArrayList events, String name, int kind) {
        this.registry = registry;
        this.events = events;
        this.name = name;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // events must hold only RecordDetail; the cast is unchecked, so a wrong element fails
        // later, where it is read.
        registry.recordDao.insert(new Recording(name, LockPrefs.getActivityName()), (ArrayList<RecordDetail>) events);
    }
}
