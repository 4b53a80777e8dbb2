/*
 * Finds a readable file name for a picked uri, asking the content provider first and falling back
 * to the uri's path.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Names a file picked through the document picker.
 */
public final class FileNames {
    private FileNames() {
    }

    /** The provider's display name for uri, or else its last path segment (null if it has none). */
    public static String queryFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // A null cursor is allowed in try-with-resources; it is simply not closed.
            try (Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
        }
        // Non-content uris, and content ones without a display name, end here.
        return uri.getLastPathSegment();
    }
}
