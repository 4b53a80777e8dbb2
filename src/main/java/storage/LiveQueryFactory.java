/*
 * Runs one Room query against the database of the given DAO and maps the cursor by kind, returning
 * a fresh list on each call.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.RecordDao;
import songs.SongDao;

/**
 * Runs a live query each time its table changes. Kind 0: custom sounds (CustomSoundRepository),
 * kind 1: recording titles (RecordDao), kind 2: device songs (SongDao).
 */
public final class LiveQueryFactory implements Callable<List> {
    public final Object dao;
    public final int kind;
    public final RoomQuery query;

    public LiveQueryFactory(Object dao, int kind, RoomQuery query) {
        this.dao = dao;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final List call() {
        // kind picks the cast: 0 needs a CustomSoundRepository, 1 a RecordDao and any other value
        // a SongDao; a mismatched dao throws ClassCastException.
        RoomDatabase database = kind == 0 ? ((CustomSoundRepository) dao).database
                : kind == 1 ? ((RecordDao) dao).database : ((SongDao) dao).database;
        Cursor cursor = database.query(query, null);
        try {
            switch (kind) {
                case 0:
                    return CustomSoundRepository.read(cursor);
                case 1: {
                    ArrayList<String> titles = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the query must put the title first.
                        titles.add(cursor.getString(0));
                    }
                    return titles;
                }
                default:
                    return SongDao.read(cursor);
            }
        } finally {
            // Only the cursor is closed here; the query itself is not released, so one RoomQuery
            // serves every call.
            cursor.close();
        }
    }
}
