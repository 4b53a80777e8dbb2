/*
 * Supplies Room with the open helper and the invalidation tracker for AppDatabase.
 * createOpenHelper wraps a delegate at schema version 1: createAllTables runs on a new file and
 * dropAllTables removes every listed table. The helper is then built by the configured factory
 * under the configured name. TABLES feeds dropping, the invalidation tracker and clearAllTables,
 * so a new table must be added both there and in createAllTables.
 */
package com.drabetor.simpledrumsbasic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** What Room's code generator would write for AppDatabase: the schema, version 1. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Listed in the same order as the CREATE statements, and every loop below walks it in this
     * order.
     */
    private static final String[] TABLES = {"recordings", "record_details", "device_songs", "custom_sounds"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 1 and the identity string passed last are what RoomOpenHelper checks against
        // an existing file when it opens it.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Uses an AUTOINCREMENT id, which RecordDao never binds on insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `title` TEXT, `activityName` TEXT)");
                // parentId is plain TEXT with no foreign key, so removing a recording's hits
                // depends on RecordDao.delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `parentId` TEXT, `recordTime` INTEGER NOT NULL, `rawRes` INTEGER NOT NULL,"
                        + " `volume` REAL NOT NULL, `isCustomSound` INTEGER NOT NULL, `customSoundPath` TEXT,"
                        + " `defaultResourceId` INTEGER NOT NULL)");
                // The id is the primary key without AUTOINCREMENT, so the caller supplies it, and
                // inserting the same id twice conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_songs` (`id` INTEGER NOT NULL, `title` TEXT, `uri` TEXT,"
                        + " `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // soundName is the only key and is NOT NULL, so each pad key holds at most one
                // custom sound.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_sounds` (`soundName` TEXT NOT NULL, `fileName` TEXT,"
                        + " `path` TEXT, `drumSetName` TEXT, `padIndex` INTEGER NOT NULL,"
                        + " `defaultResourceId` INTEGER NOT NULL, PRIMARY KEY(`soundName`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database in RoomDatabase's mDatabase and starts change
                // tracking on it, which Room's observed queries rely on to learn of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "data-schema-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two maps for shadow tables and views are empty, so only the four real tables are
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, even though getInstance allows queries there.
        assertNotMainThread();
        beginTransaction();
        try {
            for (String table : TABLES) {
                // DELETE keeps the schema. All tables are emptied inside one transaction, so a
                // failure leaves every table as it was.
                getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
