/*
 * Keeps the default SharedPreferences in static fields that only the constructor fills, so the
 * static getters and savers work only after getInstance has run once; per-kit keys are built from
 * the current drum set name.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.Checker;

/**
 * The app's one SharedPreferences and the keys the screens share: the current drum set, the
 * left-hand layout flag and the per-set reverb and hi-hat choices, plus the consent and ads flags.
 */
public final class LockPrefs {
    /** The one store; callers read it as prefs, preferences or store. */
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences store;
    /** The consent state; ads may be requested once it is ready. */
    public static Checker checker;
    /** Set when onBillingReady has run, so it runs once until BillingActivity.onDestroy. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean layoutChanging = new AtomicBoolean(false);
    /**
     * Rebuilt when a different application context arrives, which also refreshes the static prefs
     * fields.
     */
    private static LockPrefs instance;
    private final Context context;

    private LockPrefs(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        preferences = prefs;
        store = prefs;
    }

    /** One instance per application. */
    public static synchronized LockPrefs getInstance(Context context) {
        // Keeping the application context rather than an activity lets the instance outlive any
        // one screen.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new LockPrefs(app);
        }
        return instance;
    }

    public static LockPrefs with(Context context) {
        return getInstance(context);
    }

    /** The simple name of the kit screen last opened, or "default" before the first. */
    public static String getActivityName() {
        // Throws NullPointerException if no LockPrefs has been built yet, since prefs is still
        // null then.
        return prefs.getString("current_drum_set", "default");
    }

    public static boolean isLeftLayout() {
        return prefs.getBoolean("left_layout", false);
    }

    public static void saveReverb(int reverbType) {
        // The key carries the current kit name: before any kit screen it is default_reverb_type.
        // apply writes in the background.
        prefs.edit().putInt(getActivityName() + "_reverb_type", reverbType).apply();
    }

    public static void saveHiHat(int hiHatType) {
        prefs.edit().putInt(getActivityName() + "_hi_hat_type", hiHatType).apply();
    }
}
