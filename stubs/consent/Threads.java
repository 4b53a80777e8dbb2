// Stand-in for the consent SDK's thread check: its form calls must come from the main thread.
package consent;

import android.os.Looper;

public final class Threads {
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
