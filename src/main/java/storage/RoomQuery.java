/*
 * Adapts a pooled RoomSQLiteQuery to SupportSQLiteQuery by passing every call through to the
 * wrapped query.
 */
package storage;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's pooled RoomSQLiteQuery, acquired with the argument count first. Its constructor is
 * private, so this wraps one and hands it on wherever Room takes a SupportSQLiteQuery.
 */
public final class RoomQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private RoomQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * Note the argument order: count before sql, the reverse of RoomSQLiteQuery.acquire.
     */
    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * Indices are 1-based, as in SQLite; index 1 is the first placeholder.
     */
    public final void bindNull(int index) {
        query.bindNull(index);
    }

    public final void bindString(int index, String value) {
        query.bindString(index, value);
    }

    /**
     * Hands the wrapped query back to Room's pool; neither this wrapper nor the query should be
     * used afterwards.
     */
    public final void release() {
        query.release();
    }

    @Override
    public final String getSql() {
        return query.getSql();
    }

    @Override
    public final int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }
}
