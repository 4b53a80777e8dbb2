/*
 * Maps SongEntry to device_songs both ways: writer binds an entry into an insert-or-replace row,
 * and read turns a query cursor back into entries, with the star stored as 0 or 1.
 */
package songs;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import com.drabetor.simpledrumsbasic.db.AppDatabase;

/** The device_songs table. writer replaces a row with the same id, so a toggled star is saved. */
public final class SongDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SongEntry> writer;

    public SongDao(RoomDatabase database) {
        this.database = database;
        this.writer = new EntityInsertionAdapter<SongEntry>(database) {
            @Override
            protected String createQuery() {
                // Column order here must match the bind indexes below: id 1, title 2, uri 3,
                // isFavorite 4.
                return "INSERT OR REPLACE INTO device_songs (id, title, uri, isFavorite) VALUES (?, ?, ?, ?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SongEntry song) {
                statement.bindLong(1, song.id);
                AppDatabase.bindText(statement, 2, song.title);
                AppDatabase.bindText(statement, 3, song.uri);
                // SQLite has no boolean, so true is stored as 1 and false as 0.
                statement.bindLong(4, song.toggled ? 1 : 0);
            }
        };
    }

    /** The rows of a SELECT * FROM device_songs cursor. */
    public static ArrayList<SongEntry> read(Cursor cursor) {
        // Each lookup throws if the cursor lacks that column, so read fails fast on a narrower
        // SELECT.
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int uri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
        int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
        ArrayList<SongEntry> songs = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            SongEntry song = new SongEntry(cursor.getLong(id), cursor.getString(title), cursor.getString(uri));
            // Any non-zero value reads as starred, so 1 gives true and 0 gives false.
            song.toggled = cursor.getInt(favorite) != 0;
            songs.add(song);
        }
        return songs;
    }
}
