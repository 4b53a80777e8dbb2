/*
 * Bundles the three data-access objects of one AppDatabase so that callers receive them together.
 * Each object is fetched once, at construction, and soundLists is the custom_sounds access object
 * under another name.
 */
package app.data;

import com.drabetor.simpledrumsbasic.db.AppDatabase;

import songs.SongDao;
import storage.CustomSoundRepository;

/** The app database's DAOs, as the screens and the SoundManager take them. */
public final class DrumSetRegistry {
    public final SongDao songDao;
    public final RecordDao recordDao;
    public final CustomSoundRepository soundLists;

    public DrumSetRegistry(AppDatabase database) {
        this.songDao = database.songDao();
        this.recordDao = database.recordDao();
        this.soundLists = database.customSoundDao();
    }
}
