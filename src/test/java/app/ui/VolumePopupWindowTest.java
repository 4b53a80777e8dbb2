/*
 * Drives the popup that the options dialog's Volume button opens on the Rock kit. It checks that
 * reverb, hi-hat, rim-shot and crash/splash choices change what a pad plays, and that reverb and
 * hi-hat choices survive a restart. It also checks that closing hides the popup and brings back
 * the ad banner, and that privacy options appear only when consent is required. The remaining
 * tests cover the sliders: the master slider sets the music stream volume, each pad slider sets
 * one pad's volume, and the first slider sets every pad's volume. Restart destroys the kit and
 * builds a new one, so anything still correct afterwards must have been stored, not just held in
 * memory.
 */
package app.ui;

import static app.ui.KitScreen.hit;
import static app.ui.KitScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.sounds.DrumMaps;
import consent.ConsentComponent;
import prefs.LockPrefs;

/** The volume and sound popup that the options dialog's Volume button opens on a kit screen. */
@RunWith(RobolectricTestRunner.class)
public class VolumePopupWindowTest {

    /**
     * Reassigned by start, so the previous kit must be destroyed before start runs again.
     */
    private ActivityController<RockActivity> controller;

    private RockActivity start() {
        controller = KitScreen.start();
        // Ads are off for every test unless a test turns them back on.
        MainApp.showAds = false;
        return controller.get();
    }

    /** Closes the kit screen and opens it again. */
    private RockActivity restart() {
        // The old kit is destroyed before the new one starts, so the new one reads every setting
        // from storage.
        controller.pause().stop().destroy();
        return start();
    }

    @After
    public void tearDown() {
        // Resets the statics the tests change: ads back on and consent not required.
        controller.pause().stop().destroy();
        MainApp.showAds = true;
        ConsentComponent.consentRequired = false;
    }

    private static VolumePopupWindow openPopup(RockActivity activity) {
        KitScreen.clickOption(activity, R.id.options_volume);
        // The popup is taken as the latest popup window the application shadow saw, and must be
        // showing.
        VolumePopupWindow popup = (VolumePopupWindow)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Opens the popup and clicks one of its buttons, which also closes it. */
    private static void choose(RockActivity activity, int buttonId, String message) {
        VolumePopupWindow popup = openPopup(activity);
        popup.getContentView().findViewById(buttonId).performClick();
        idle();
        // Each choice is confirmed by its own toast and closes the popup, so every choose call
        // reopens it.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void reverbButtonsChangeWhatThePadsPlayAndSurviveARestart() {
        RockActivity activity = start();
        // A fresh kit plays the no-reverb snare.
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));

        choose(activity, R.id.choice_9, "Room Reverb");
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_ROOM));

        choose(activity, R.id.choice_10, "Hall Reverb");
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_HALL));
        // After a restart the Hall choice still holds, so it was saved rather than kept only in
        // the activity.
        activity = restart();
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_HALL));

        choose(activity, R.id.choice_6, "No Reverb");
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));
        activity = restart();
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));
    }

    @Test
    public void hiHatButtonsChangeWhatThePadsPlayAndSurviveARestart() {
        RockActivity activity = start();
        // A fresh kit plays the first hi-hat sound on the open hi-hat pad.
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_1));

        choose(activity, R.id.choice_14, "Hi-hat 2");
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_2));

        choose(activity, R.id.choice_15, "Hi-hat 3");
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_3));
        activity = restart();
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_3));

        choose(activity, R.id.choice_13, "Hi-hat 1");
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_1));
        activity = restart();
        assertTrue(hit(activity, KitScreen.HIHAT_OPEN_PAD).wasResourcePlayed(KitScreen.HIHAT_1));
    }

    @Test
    public void rimShotButtonsSwitchTheRimPadBetweenRimShotAndSnare() {
        RockActivity activity = start();
        assertTrue(hit(activity, KitScreen.RIM_PAD).wasResourcePlayed(KitScreen.RIM_NONE));

        choose(activity, R.id.choice_12, "RimShot Off");
        // With rim shots off, the rim pad plays the no-reverb snare instead of its own sound.
        assertTrue(hit(activity, KitScreen.RIM_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));

        choose(activity, R.id.choice_11, "RimShot On");
        assertTrue(hit(activity, KitScreen.RIM_PAD).wasResourcePlayed(KitScreen.RIM_NONE));
    }

    @Test
    public void crashAndSplashButtonsSwitchTheCrashPad() {
        RockActivity activity = start();
        assertTrue(hit(activity, KitScreen.CRASH_PAD).wasResourcePlayed(KitScreen.CRASH));

        choose(activity, R.id.choice_7, "Splash");
        assertTrue(hit(activity, KitScreen.CRASH_PAD).wasResourcePlayed(KitScreen.SPLASH));
        // A separate press whose history is cleared first, so this shows crash is no longer played
        // at all.
        assertFalse(hit(activity, KitScreen.CRASH_PAD).wasResourcePlayed(KitScreen.CRASH));

        choose(activity, R.id.choice_16, "Crash");
        assertTrue(hit(activity, KitScreen.CRASH_PAD).wasResourcePlayed(KitScreen.CRASH));
    }

    @Test
    public void closeHidesThePopupAndItsBannerComesBack() {
        RockActivity activity = start();
        // Ads are turned on after start so that opening the popup has a banner to hide.
        MainApp.showAds = true;
        VolumePopupWindow popup = openPopup(activity);
        assertEquals(View.GONE, activity.adView.getVisibility());

        popup.getContentView().findViewById(R.id.popup_close).performClick();
        idle();

        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // Closing without a choice leaves reverbType at 1.
        assertEquals(1, activity.reverbType);
    }

    @Test
    public void privacyOptionsShowOnlyWhenConsentIsRequired() {
        RockActivity activity = start();
        assertEquals(View.GONE, openPopup(activity).getContentView()
                .findViewById(R.id.privacy_options).getVisibility());
        // Destroyed by hand because start below overwrites the controller field, which would leave
        // this kit never destroyed.
        controller.pause().stop().destroy();

        // Set before start so the new kit and its popup see consent as required.
        ConsentComponent.consentRequired = true;
        activity = start();
        VolumePopupWindow popup = openPopup(activity);
        View privacy = popup.getContentView().findViewById(R.id.privacy_options);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        // Kept to tell the form apart from any dialog shown before the click.
        Dialog before = ShadowDialog.getLatestDialog();

        privacy.performClick();
        idle();

        // The privacy options form opens; no error toast.
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotSame(before, form);
        assertTrue(form.isShowing());
        // No toast at all, so no error message was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void masterSliderSetsTheMusicStreamVolume() {
        RockActivity activity = start();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar master = openPopup(activity).getContentView().findViewById(R.id.master_volume);
        // The slider's range is the device's music-stream range, so a slider step equals a volume
        // step.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), master.getMax());

        drag(master, 4);

        // Dragging to 4 sets the music stream to exactly 4.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void padSliderSetsThatPadsVolumeAndSurvivesARestart() throws InterruptedException {
        RockActivity activity = start();
        RecyclerView list = openPopup(activity).getContentView().findViewById(R.id.pad_volume_list);
        // One row per name in MAIN_KIT_NAMES, labelled in the same order.
        assertEquals(DrumMaps.MAIN_KIT_NAMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < DrumMaps.MAIN_KIT_NAMES.length; i++) {
            assertEquals(DrumMaps.MAIN_KIT_NAMES[i], label(list, i));
        }
        int max = activity.maxVolume;
        // Row 1 starts at the kit's maxVolume, its full value.
        assertEquals(max, row(list, 1).getProgress());

        drag(row(list, 1), 6);

        // Pad volumes are stored under "RockActivity_SeekBar_" plus the row index, so row 1 uses
        // key "RockActivity_SeekBar_1".
        assertEquals(6, LockPrefs.prefs.getInt("RockActivity_SeekBar_1", -1));
        // The pad plays at slider value over maxVolume. For example, with a maxVolume of 15, the
        // value 6 gives a left volume of 0.4.
        assertEquals(6f / max, hit(activity, KitScreen.SNARE_PAD)
                .getResourcePlaybacks(KitScreen.SNARE_NONE).get(0).leftVolume, 0.001f);
        // The other pads keep their volume.
        assertEquals(1f, hit(activity, KitScreen.HIHAT_OPEN_PAD)
                .getResourcePlaybacks(KitScreen.HIHAT_1).get(0).leftVolume, 0.001f);

        // The next start of the kit reads the saved volume back (TaskRunner kind 23, own thread).
        activity = restart();
        // Polls until the restarted kit's bendValue reads 6 or the deadline passes.
        for (long end = SystemClock.elapsedRealtime() + 10_000;
                activity.bendValue != 6 && SystemClock.elapsedRealtime() < end; ) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(6f / max, hit(activity, KitScreen.SNARE_PAD)
                .getResourcePlaybacks(KitScreen.SNARE_NONE).get(0).leftVolume, 0.001f);
        list = openPopup(activity).getContentView().findViewById(R.id.pad_volume_list);
        // The reopened popup shows the restored value on row 1.
        assertEquals(6, row(list, 1).getProgress());
    }

    @Test
    public void mainResetSetsEveryPadSlider() throws InterruptedException {
        RockActivity activity = start();
        RecyclerView list = openPopup(activity).getContentView().findViewById(R.id.pad_volume_list);
        int max = activity.maxVolume;

        // Row 0 is the main slider: setting it to 9 is expected to set every pad.
        drag(row(list, 0), 9);

        // Kind 26 writes the other sliders' keys on a background thread.
        String last = "RockActivity_SeekBar_" + (DrumMaps.MAIN_KIT_NAMES.length - 1);
        for (long end = SystemClock.elapsedRealtime() + 10_000;
                LockPrefs.prefs.getInt(last, -1) != 9 && SystemClock.elapsedRealtime() < end; ) {
            Thread.sleep(50);
            idle();
        }
        // One more idle lets the slider rows show the stored values before they are checked.
        idle();
        for (int i = 0; i < DrumMaps.MAIN_KIT_NAMES.length; i++) {
            assertEquals(9, LockPrefs.prefs.getInt("RockActivity_SeekBar_" + i, -1));
            assertEquals(9, row(list, i).getProgress());
        }
        // Both the snare and the hi-hat now play at 9 over maxVolume.
        assertEquals(9f / max, hit(activity, KitScreen.SNARE_PAD)
                .getResourcePlaybacks(KitScreen.SNARE_NONE).get(0).leftVolume, 0.001f);
        assertEquals(9f / max, hit(activity, KitScreen.HIHAT_OPEN_PAD)
                .getResourcePlaybacks(KitScreen.HIHAT_1).get(0).leftVolume, 0.001f);
    }

    private static SeekBar row(RecyclerView list, int position) {
        // Works only for rows that are laid out: findViewHolderForAdapterPosition gives null for
        // an off-screen position, and this line would then throw.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_seekbar);
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.row_label)).getText().toString();
    }

    /** Moves a slider the way a finger does: down and up at the point of the wanted value. */
    private static void drag(SeekBar bar, int value) {
        // The track width excludes padding, and the touch x is placed proportionally along it. For
        // example, with a width of 200, a left padding of 10 and a max of 20, the value 4 gives x
        // = 10 + 200 × 4 / 20 = 50.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * (float) value / bar.getMax();
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up land on the same point, 10 ms apart, as a tap would.
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
        bar.dispatchTouchEvent(down);
        bar.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
        // Fails if the touch did not land exactly on the wanted value.
        assertEquals(value, bar.getProgress());
    }
}
