// Stand-in for the ads SDK's thread check: calls that must run on the main thread throw with the
// given message elsewhere.
package app.checks;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
