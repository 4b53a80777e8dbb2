/*
 * Helpers the options and popup tests use to drive the Rock kit screen: start it, open its options
 * dialog, click a dialog button and press a pad. start returns the ActivityController so a test
 * can pause, stop and destroy the kit to check what survives a restart. hit clears the sound
 * pool's history before pressing, so the returned pool answers only for that one press.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** The Rock kit screen as the options tests drive it: started, its options opened, its pads hit. */
final class KitScreen {
    // Rock pads (RockPadTouchListener / RockTouchListener) and the sounds they play.
    static final int SNARE_PAD = R.id.f8_thumpTo2;
    static final int HIHAT_OPEN_PAD = R.id.f8_padVol;
    static final int RIM_PAD = R.id.f8_masterReverb;
    static final int CRASH_PAD = R.id.f8_impackTight;
    /**
     * Resource ids the pads are expected to play, checked through ShadowSoundPool's
     * wasResourcePlayed and getResourcePlaybacks.
     */
    static final int SNARE_NONE = 2131755130;
    static final int SNARE_ROOM = 2131755132;
    static final int SNARE_HALL = 2131755131;
    static final int RIM_NONE = 2131755123;
    static final int HIHAT_1 = 2131755073;
    static final int HIHAT_2 = 2131755074;
    static final int HIHAT_3 = 2131755075;
    static final int CRASH = 2131755023;
    static final int SPLASH = 2131755136;

    private KitScreen() {
    }

    /** Starts the Rock kit as the current drum set. */
    static ActivityController<RockActivity> start() {
        // Committed synchronously so the kit starts as the current drum set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_drum_set", "RockActivity").commit();
        // The controller is kept so callers can later pause, stop and destroy this same activity.
        ActivityController<RockActivity> controller = Robolectric.buildActivity(RockActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the kit's "Options" button and returns the dialog it opens. */
    static OptionsDialogFragment openOptions(RockActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(
                found, activity.getString(R.string.rock_options), View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view labelled with the options text. It throws if there is none.
        found.get(0).performClick();
        idle();
        // Returns null if no dialog was shown under the "OptionsDialog" tag.
        return (OptionsDialogFragment) activity.getFragmentManager().findFragmentByTag("OptionsDialog");
    }

    /** Opens the options and clicks one of the dialog's buttons. */
    static void clickOption(RockActivity activity, int buttonId) {
        // Each call opens a fresh dialog, so one click per call.
        openOptions(activity).getDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** Presses a pad and returns the kit's sound pool, holding only what that press played. */
    static ShadowSoundPool hit(RockActivity activity, int padId) {
        // Earlier plays are cleared first. wasResourcePlayed on the returned pool then sees only
        // the sounds from this press, for example telling a splash press from an earlier crash.
        ShadowSoundPool pool = shadowOf(activity.soundEngine.soundPool);
        pool.clearPlayed();
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (1, 1) is what triggers a pad. No UP is sent.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        activity.findViewById(padId).dispatchTouchEvent(down);
        down.recycle();
        return pool;
    }
}
