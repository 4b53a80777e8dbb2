/*
 * Defines the Room database and hands it out as one instance per Application. The instance owns
 * one object of each of the three DAOs, so every call to songDao, recordDao or customSoundDao
 * returns the same object. bindText is the helper the DAOs share for writing text columns that can
 * be null.
 */
package com.drabetor.simpledrumsbasic.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.RecordDao;
import songs.SongDao;
import storage.CustomSoundRepository;

/**
 * The app's database (recordings, record_details, device_songs, custom_sounds). Room builds it
 * as AppDatabase_Impl, which holds the schema.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Both fields are written only inside the synchronized getInstance.
     */
    private static AppDatabase instance;
    private static Context owner;

    /**
     * Created as field initialisers, so each DAO receives this before the database is opened.
     * RecordDao's constructor only stores the reference and builds its insert adapters.
     */
    private final SongDao songDao = new SongDao(this);
    private final RecordDao recordDao = new RecordDao(this);
    private final CustomSoundRepository customSoundDao = new CustomSoundRepository(this);

    /**
     * One database per Application object: a new Application (as in each Robolectric test) gets a
     * new one. Main-thread queries are allowed because the kit and custom-sounds screens query on it.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // The application context is used, so an Activity passed in is neither held by the
        // database nor treated as a new owner.
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, AppDatabase.class, "app_database").allowMainThreadQueries().build();
            owner = app;
        }
        return instance;
    }

    public final SongDao songDao() {
        return songDao;
    }

    public final RecordDao recordDao() {
        return recordDao;
    }

    public final CustomSoundRepository customSoundDao() {
        return customSoundDao;
    }

    /** Binds a text column of the DAOs' statements, NULL for null. */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Android's SQLite statements do not accept null in bindString, so null goes through
        // bindNull.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
