/*
 * Declares integer count reads for a symbol, given an Android Context.
 */
package app.network;

import android.content.Context;

public interface StatusReader {
    int readCount(Context context, String symbol);

    int readCountForced(Context context, String symbol, boolean isReal);
}
