// Stand-in for AppCompatDelegate's night-mode statics (the default mode, the lock and the open
// delegates) that CustomSoundsActivity's inlined setDefaultNightMode reads. Walking the open
// delegates hands the new mode to the real AppCompatDelegate, which applies it to its own.
package compat;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Collections;

public abstract class NightModeDelegate {
    public static int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
    public static final Object delegatesLock = new Object();
    /** AppCompat keeps its open delegates itself and switches them, so none are left to walk here. */
    public static final Iterable<Object> activeDelegates = () -> {
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
        return Collections.emptyIterator();
    };
}
