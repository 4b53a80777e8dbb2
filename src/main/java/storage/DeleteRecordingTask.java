/*
 * Packages a delete by title as a Runnable; run calls the registry's recordDao with the title
 * fixed at construction.
 */
package storage;

import app.data.DrumSetRegistry;

/** Deletes the recording titled title, with its hits. */
public final class DeleteRecordingTask implements Runnable {
    public final DrumSetRegistry registry;
    public final int kind;
    public final String title;

    public DeleteRecordingTask(DrumSetRegistry registry, int kind, String title) {
        this.registry = registry;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final void run() {
        // The registry is read at run time, so its recordDao must exist by then.
        registry.recordDao.delete(title);
    }
}
