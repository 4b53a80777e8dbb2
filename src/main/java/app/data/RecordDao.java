/*
 * Writes and reads saved recordings through Room insertion adapters and raw statements on the
 * database it is given. A recording row and its hit rows are linked only by text:
 * record_details.parentId equals recordings.title. For that reason insert and delete each touch
 * both tables inside one transaction. getDetails rebuilds RecordDetail objects from a cursor in
 * play order for PlaybackTask.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import com.drabetor.simpledrumsbasic.db.AppDatabase;

/** The recordings table and the hits of each recording in record_details (parentId = title). */
public final class RecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Recording> recordingAdapter;
    public final EntityInsertionAdapter<RecordDetail> detailAdapter;

    public RecordDao(RoomDatabase database) {
        this.database = database;
        // Binds the two text columns of a recording, turning null texts into SQL NULL through
        // bindText. The id column is left out, so SQLite assigns it through AUTOINCREMENT.
        this.recordingAdapter = new EntityInsertionAdapter<Recording>(database) {
            @Override
            protected String createQuery() {
                return "INSERT INTO recordings (title, activityName) VALUES (?, ?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Recording recording) {
                AppDatabase.bindText(statement, 1, recording.title);
                AppDatabase.bindText(statement, 2, recording.activityName);
            }
        };
        // Bind positions 1 to 7 must follow the order of the column list in the query.
        // isCustomSound is stored as 1 or 0 because its column is an INTEGER, and id is again left
        // to AUTOINCREMENT.
        this.detailAdapter = new EntityInsertionAdapter<RecordDetail>(database) {
            @Override
            protected String createQuery() {
                return "INSERT INTO record_details (parentId, recordTime, rawRes, volume, isCustomSound,"
                        + " customSoundPath, defaultResourceId) VALUES (?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecordDetail detail) {
                AppDatabase.bindText(statement, 1, detail.parentId);
                statement.bindLong(2, detail.recordTime);
                statement.bindLong(3, detail.rawRes);
                statement.bindDouble(4, detail.volume);
                statement.bindLong(5, detail.isCustomSound ? 1 : 0);
                AppDatabase.bindText(statement, 6, detail.customSoundPath);
                statement.bindLong(7, detail.defaultResourceId);
            }
        };
    }

    /** Saves a recording and its hits in one transaction. */
    public final void insert(Recording recording, List<RecordDetail> details) {
        database.beginTransaction();
        try {
            recordingAdapter.insert(recording);
            detailAdapter.insert(details);
            // Reached only when both inserts succeeded. If either one throws, endTransaction in
            // the finally block rolls back both tables, so a recording is never kept without its
            // hits.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The hits of the recording titled parentId, in the order they were played. */
    public final List<RecordDetail> getDetails(String parentId) {
        // Ordering by recordTime and then id keeps hits with the same offset in the order they
        // were saved, because AUTOINCREMENT ids only grow. For offsets 0, 120 and 120, the two
        // hits at 120 come back in insert order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM record_details WHERE parentId = ? ORDER BY recordTime, id", 1);
        query.bindString(1, parentId);
        Cursor cursor = database.query(query, null);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if
            // a column is missing instead of returning a wrong index.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int recordTime = CursorUtil.getColumnIndexOrThrow(cursor, "recordTime");
            int rawRes = CursorUtil.getColumnIndexOrThrow(cursor, "rawRes");
            int volume = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int isCustomSound = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomSound");
            int customSoundPath = CursorUtil.getColumnIndexOrThrow(cursor, "customSoundPath");
            int defaultResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "defaultResourceId");
            ArrayList<RecordDetail> details = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // parentId comes from the argument rather than the row, since every row matched
                // it. The remaining fields are set after construction because the constructor
                // takes only four values.
                RecordDetail detail = new RecordDetail(parentId, cursor.getLong(recordTime), cursor.getInt(rawRes),
                        cursor.getFloat(volume));
                detail.id = cursor.getLong(id);
                // The column holds 1 or 0, so any non-zero value reads as true.
                detail.isCustomSound = cursor.getInt(isCustomSound) != 0;
                detail.customSoundPath = cursor.getString(customSoundPath);
                detail.defaultResourceId = cursor.getInt(defaultResourceId);
                details.add(detail);
            }
            return details;
        } finally {
            // The cursor is closed and the query is handed back to Room's pool even when reading
            // throws. The query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    /** Deletes the recording titled title and its hits in one transaction. */
    public final void delete(String title) {
        database.beginTransaction();
        try {
            // Matches by title text. The title column is not unique, so every recording with that
            // title is removed, together with all hits whose parentId equals it.
            SupportSQLiteStatement recording = database.compileStatement("DELETE FROM recordings WHERE title = ?");
            recording.bindString(1, title);
            recording.executeUpdateDelete();
            SupportSQLiteStatement details = database.compileStatement("DELETE FROM record_details WHERE parentId = ?");
            details.bindString(1, title);
            details.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
