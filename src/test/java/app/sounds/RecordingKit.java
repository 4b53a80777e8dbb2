/*
 * Helpers the recording tests use to drive the Rock kit and its play menu, and to read back what
 * was saved. A typical test calls start, then option with Record, hit, option with Stop, and
 * finally waitFor on recordDao. Another calls recordDao().insert, then openPlayMenu and waitFor on
 * row. Each UI step ends with idle so that work posted to the paused main looper runs before the
 * next step. Reads of the database go through the same AppDatabase instance the app uses.
 */
package app.sounds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;
import com.drabetor.simpledrumsbasic.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.RecordDao;

/** The Rock kit and its play menu as the recording tests drive them, and the rows they leave. */
public final class RecordingKit {
    // Rock pads and the sounds they play at the default reverb type (RockPadTouchListener).
    public static final int SNARE_PAD = R.id.f8_thumpTo2;
    public static final int TOM_PAD = R.id.f8_pigCarrier;
    public static final int FLOOR_TOM_PAD = R.id.f8_whiteNoise;
    /**
     * Raw resource ids the pads are expected to play. Tests compare them with RecordDetail.rawRes
     * and use them as keys into SoundManager.loadedIds.
     */
    public static final int SNARE = 2131755130;
    public static final int TOM = 2131755143;
    public static final int FLOOR_TOM = 2131755163;

    /**
     * Static helpers only; never instantiated.
     */
    private RecordingKit() {
    }

    /** Starts the Rock kit as the current drum set. */
    public static RockActivity start() {
        // commit writes synchronously, so the activity sees the Rock kit as the current set when
        // it is created on the next line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_drum_set", "RockActivity").commit();
        RockActivity kit = Robolectric.buildActivity(RockActivity.class).setup().get();
        // Runs tasks the activity posted while starting up, so tests begin with those already
        // done.
        idle();
        return kit;
    }

    public static void idle() {
        // Under Robolectric's paused looper, posted work runs only when the main looper is idled,
        // which is why every UI step ends here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the kit's options dialog and clicks one of its buttons. */
    public static void option(RockActivity kit, int buttonId) {
        ArrayList<View> found = new ArrayList<>();
        // The options button is found by its label, and the first match is used. If no view
        // carries the label, get(0) throws.
        kit.getWindow().getDecorView().findViewsWithText(found, kit.getString(R.string.rock_options),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        // This is the platform android.app DialogFragment, not the androidx one, looked up by the
        // "OptionsDialog" tag it is shown under.
        android.app.DialogFragment options =
                (android.app.DialogFragment) kit.getFragmentManager().findFragmentByTag("OptionsDialog");
        options.getDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** Presses a pad. */
    public static void hit(Activity kit, int padId) {
        // A single ACTION_DOWN at (1, 1) with no matching UP is dispatched, since the pads act on
        // the press. The event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        kit.findViewById(padId).dispatchTouchEvent(down);
        down.recycle();
    }

    /** Opens the play menu with the options' Play button and shows its recordings tab. */
    public static PlayMenuActivity openPlayMenu(RockActivity kit) {
        option(kit, R.id.options_play);
        // Robolectric only records the request, so the menu is built by hand from that intent.
        Intent intent = shadowOf(kit).getNextStartedActivityForResult().intent;
        PlayMenuActivity menu = Robolectric.buildActivity(PlayMenuActivity.class, intent).setup().get();
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The recordings list lives on the third pager page, index 2, and is shown before the
        // looper runs.
        idle();
        return menu;
    }

    /** The recordings tab's row showing title, or null once no such row is shown. */
    public static View row(PlayMenuActivity menu, String title) {
        // Only attached children are scanned, so a row scrolled out of view counts as absent and
        // yields null.
        RecyclerView list = recordingsList(menu.findViewById(R.id.viewPager), menu);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.row_title)).getText().toString().equals(title)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the RecyclerView whose adapter is the menu's recordingsAdapter. The
     * match is by adapter identity, so other lists in the pager are skipped. Returns null if none
     * is found.
     */
    private static RecyclerView recordingsList(View view, PlayMenuActivity menu) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == menu.recordingsAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recordingsList(((ViewGroup) view).getChildAt(i), menu);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Polls (idling the main looper between polls) until done holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any sleep, so one that already holds returns at once.
        // Otherwise it makes up to 100 polls, 50 ms of real time apart.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Repeats the check so a condition still false after the last poll fails the test instead
        // of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    public static RecordDao recordDao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
    }

    /** The rows of the recordings table, as "title activityName". */
    public static List<String> recordings() {
        ArrayList<String> rows = new ArrayList<>();
        // Raw SQL ordered by id gives rows in insertion order. try-with-resources closes the
        // cursor even if a read throws.
        try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .query("SELECT title, activityName FROM recordings ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        return rows;
    }
}
