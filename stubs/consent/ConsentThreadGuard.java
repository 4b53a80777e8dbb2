// Stand-in for the consent SDK's main-thread utilities: the same check as Threads, and the main
// looper's Handler that results are posted to.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreadGuard {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        Threads.ensureMainThread();
    }
}
