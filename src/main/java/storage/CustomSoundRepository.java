/*
 * Reads and writes custom_sounds rows as CustomSound objects: the insertion adapter writes with
 * INSERT OR REPLACE, the getters run pooled parameterized SELECTs through select, and read maps
 * any SELECT * cursor to objects, for LiveQueryFactory too. Every query runs on the calling
 * thread.
 */
package storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import com.drabetor.simpledrumsbasic.db.AppDatabase;

import app.data.CustomSound;

/**
 * The custom_sounds table. A new file for the same pad key replaces the row before it.
 */
public final class CustomSoundRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CustomSound> insertionAdapter;

    public CustomSoundRepository(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CustomSound>(database) {
            @Override
            protected String createQuery() {
                // The six placeholders are bound in this column order by bind below.
                return "INSERT OR REPLACE INTO custom_sounds"
                        + " (soundName, fileName, path, drumSetName, padIndex, defaultResourceId)"
                        + " VALUES (?, ?, ?, ?, ?, ?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CustomSound sound) {
                // soundName goes through bindString, which the platform statement rejects when
                // null, so every stored sound needs one; the other text columns use
                // AppDatabase.bindText.
                statement.bindString(1, sound.soundName);
                AppDatabase.bindText(statement, 2, sound.fileName);
                AppDatabase.bindText(statement, 3, sound.path);
                AppDatabase.bindText(statement, 4, sound.drumSetName);
                // padIndex and defaultResourceId widen from int to long for binding.
                statement.bindLong(5, sound.padIndex);
                statement.bindLong(6, sound.defaultResourceId);
            }
        };
    }

    /** The kit's sound stored under the pad key soundName, or null. */
    public final CustomSound getSound(String drumSetName, String soundName) {
        ArrayList<CustomSound> sounds = select(
                "SELECT * FROM custom_sounds WHERE drumSetName == ? AND soundName == ?", drumSetName, soundName);
        // If several rows match, the first one the cursor yields is returned.
        return sounds.isEmpty() ? null : sounds.get(0);
    }

    /** Every custom sound stored for the kit, read at once on the calling thread. */
    public final ArrayList<CustomSound> getKitSounds(String drumSetName) {
        return select("SELECT * FROM custom_sounds WHERE drumSetName == ?", drumSetName);
    }

    public final void delete(CustomSound sound) {
        // The delete runs in its own transaction; endTransaction in finally rolls back if the
        // statement throws before setTransactionSuccessful.
        database.beginTransaction();
        try {
            // The match is on soundName alone, so every row with that name goes, whatever its
            // drumSetName.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM custom_sounds WHERE soundName = ?");
            statement.bindString(1, sound.soundName);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private ArrayList<CustomSound> select(String sql, String... args) {
        // Arguments bind at 1-based positions: for getSound, drumSetName is 1 and soundName is 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null argument is bound as NULL; NULL matches no row in an == comparison, so the
            // result is then empty.
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, args[i]);
            }
        }
        Cursor cursor = database.query(query, null);
        try {
            return read(cursor);
        } finally {
            cursor.close();
            // release returns the query to Room's pool, so it must not be used after this.
            query.release();
        }
    }

    /** The rows of a SELECT * FROM custom_sounds cursor. */
    public static ArrayList<CustomSound> read(Cursor cursor) {
        int soundName = CursorUtil.getColumnIndexOrThrow(cursor, "soundName");
        int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        int drumSetName = CursorUtil.getColumnIndexOrThrow(cursor, "drumSetName");
        int padIndex = CursorUtil.getColumnIndexOrThrow(cursor, "padIndex");
        int defaultResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "defaultResourceId");
        // Sizing the list by getCount avoids regrowth; an empty cursor gives an empty list.
        ArrayList<CustomSound> sounds = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            sounds.add(new CustomSound(cursor.getString(soundName), cursor.getString(fileName), cursor.getString(path),
                    cursor.getString(drumSetName), cursor.getInt(padIndex), cursor.getInt(defaultResourceId)));
        }
        return sounds;
    }
}
