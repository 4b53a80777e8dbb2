// Stand-in for the ads SDK's log utility; it writes to Android's log under the logger's tag.
package adutil;

import android.util.Log;

import com.google.android.gms.internal.ads.Em;

public final class AdLog {
    public static final Em logger = new Em("Ads");

    public static void info(String message) {
        Log.i(logger.tag, message);
    }

    public static void debug(String message) {
        Log.d(logger.tag, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(logger.tag, message, error);
    }
}
