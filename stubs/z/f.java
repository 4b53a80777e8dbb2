// Stand-in for AndroidX core's recreate watcher (obfuscated name): lifecycle callbacks registered
// while an activity is relaunched below API 28. token is the relaunch token (handed over by yo
// kind 26); activity is dropped once that activity is destroyed.
package z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class f implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;

    public f(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
