// Stand-in for a merged library lambda (obfuscated name) posted by TaskRunner's recreate branch:
// kind 26 hands the relaunch token to the recreate callbacks (a z.f), kind 27 unregisters those
// callbacks from the Application.
package com.google.android.gms.internal.ads;

import android.app.Application;

import z.f;

public final class yo implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public yo(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                ((f) first).token = second;
                return;
            case 27:
                ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
                return;
            default:
                return;
        }
    }
}
