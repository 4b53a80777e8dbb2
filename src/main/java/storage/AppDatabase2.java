package storage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's database base class, with its invalidation tracker as a field: the screens call
 * database.invalidationTracker.createLiveData(...).
 */
public abstract class AppDatabase2 extends RoomDatabase {
    /** Set after RoomDatabase's constructor has made the tracker. */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();

    /** Binds a text column of the DAOs' statements, NULL for null. */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
