package app.support;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil, whose private constructor rules out a subclass. */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
