/*
 * Replaces the whole device_songs table with a new list, using SongDao's database and writer.
 */
package helpers;

import java.util.ArrayList;

import songs.SongDao;
import songs.SongEntry;

/** Device-song table helper; the caller holds the transaction. */
public final class DeviceSongTable {
    private DeviceSongTable() {
    }

    /** Replaces every row of device_songs with songs. */
    public static void replaceDeviceSongs(SongDao dao, ArrayList<SongEntry> songs) {
        // Delete runs first, so an empty list leaves the table empty.
        dao.database.compileStatement("DELETE FROM device_songs").executeUpdateDelete();
        dao.writer.insert(songs);
    }
}
