// Stand-in for AndroidX core's reflective recreate helper. The relaunch through the hidden
// ActivityThread below API 28 is not rebuilt: only a (the ActivityThread class) and g (a
// main-thread handler) are set, and b-f stay null, so TaskRunner's default branch ends in
// Activity.recreate() on every API level.
package z;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Class<?> a = activityThreadClass();
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }
}
