/*
 * Drives each button of the kit's options dialog and checks where it leads. The buttons are: Play
 * opens the play menu for a result, Left Layout swaps in the mirrored layout, Stop stops the
 * player and saves, Custom Sounds and Main Menu start other screens, and Record starts once. A
 * last test repeats Play, Left Layout and Stop with ads on, checking that the interstitial is used
 * and replaced, or skipped while the player is busy. Static state (showAds, playMenuOpen and the
 * ResourcePlayer singleton) is reset after every test so runs stay independent.
 */
package app.ui;

import static app.ui.KitScreen.clickOption;
import static app.ui.KitScreen.hit;
import static app.ui.KitScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;
import com.drabetor.simpledrumsbasic.activities.MainActivity;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.sounds.ResourcePlayer;
import interstitial.AdInterstitialLoader;
import prefs.LockPrefs;

/** The options dialog of a kit screen: each of its buttons, without and with ads. */
@RunWith(RobolectricTestRunner.class)
public class OptionsDialogFragmentTest {

    /**
     * Kept so tearDown can take the same activity through pause, stop and destroy.
     */
    private ActivityController<RockActivity> controller;

    /** Starts the Rock kit; ads are turned off unless the test wants them. */
    private RockActivity start(boolean ads) {
        controller = KitScreen.start();
        // Set after the kit is built, so only code that reads the flag from here on sees this
        // value.
        MainApp.showAds = ads;
        // Media the player can open, so a started sound plays until it is stopped
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return controller.get();
    }

    @After
    public void tearDown() {
        // The kit is torn down, then every static the tests touch is put back. Releasing the
        // shared ResourcePlayer keeps a looping sound from reaching the next test.
        controller.pause().stop().destroy();
        MainApp.showAds = true;
        MainApp.playMenuOpen = false;
        ResourcePlayer.getInstance().release();
    }

    @Test
    public void playOpensThePlayMenuForAResult() {
        RockActivity activity = start(false);

        clickOption(activity, R.id.options_play);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayMenuActivity.class.getName(), next.intent.getComponent().getClassName());
        // 100 is the request code the kit's result handling is called with in
        // BaseDrumActivityTest.
        assertEquals(100, next.requestCode);
        assertTrue(MainApp.playMenuOpen);
        // The options dialog is gone once Play has acted.
        assertNull(activity.getFragmentManager().findFragmentByTag("OptionsDialog"));
    }

    @Test
    public void leftLayoutSwitchesToTheMirroredLayoutWithWorkingPads() {
        RockActivity activity = start(false);
        // Compares id sequences instead of views: before any click, the content matches a fresh
        // inflation of the right-hand layout.
        assertEquals(ids(inflate(activity, R.layout.rock)), ids(content(activity)));

        clickOption(activity, R.id.options_left_layout);

        // The default false means this passes only if true was actually stored. The later check
        // uses default true for the same reason.
        assertTrue(LockPrefs.prefs.getBoolean("left_layout", false));
        assertEquals(ids(inflate(activity, R.layout.rock_left)), ids(content(activity)));
        // The snare pad still plays after the content swap, so the new layout's pads got their
        // touch handling.
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));

        // A second click goes back to the right-hand layout.
        clickOption(activity, R.id.options_left_layout);

        assertFalse(LockPrefs.prefs.getBoolean("left_layout", true));
        assertEquals(ids(inflate(activity, R.layout.rock)), ids(content(activity)));
        assertTrue(hit(activity, KitScreen.SNARE_PAD).wasResourcePlayed(KitScreen.SNARE_NONE));
    }

    @Test
    public void stopStopsThePlayerAndSavesTheRecording() throws InterruptedException {
        RockActivity activity = start(false);
        // Starts a looping sound so Stop has a player to stop.
        ResourcePlayer.getInstance().playRaw(R.raw.bell_tree, true);
        assertTrue(ResourcePlayer.playing);
        clickOption(activity, R.id.options_record);
        hit(activity, KitScreen.SNARE_PAD);
        String name = activity.soundEngine.recordName;

        clickOption(activity, R.id.options_stop);

        // Stop clears the static playing flag and drops the player instance, besides ending the
        // recording.
        assertFalse(ResourcePlayer.playing);
        assertNull(ResourcePlayer.getInstance().player);
        assertFalse(activity.soundEngine.recording);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        // The recording (the snare hit and the end mark) is written on a background thread.
        List<?> saved = new ArrayList<>();
        // Polls until both rows, the hit and the end marker, are read, or the deadline passes.
        for (long end = SystemClock.elapsedRealtime() + 10_000; saved.size() < 2
                && SystemClock.elapsedRealtime() < end; ) {
            Thread.sleep(50);
            idle();
            saved = activity.drumSetRegistry.recordDao.getDetails(name);
        }
        assertEquals(2, saved.size());
    }

    @Test
    public void customSoundsOpensTheCustomSoundsScreen() {
        RockActivity activity = start(false);

        clickOption(activity, R.id.options_custom_sounds);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomSoundsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainMenuReturnsToTheMainScreen() {
        RockActivity activity = start(false);

        clickOption(activity, R.id.options_main_menu);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main Menu starts the main screen and also finishes the kit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordStartsARecordingOnlyOnce() {
        RockActivity activity = start(false);

        clickOption(activity, R.id.options_record);

        assertTrue(activity.soundEngine.recording);
        String name = activity.soundEngine.recordName;
        assertTrue(name, name.startsWith("Record_"));
        assertEquals("Recording has started...", ShadowToast.getTextOfLatestToast());

        clickOption(activity, R.id.options_record);

        assertTrue(activity.soundEngine.recording);
        // assertSame shows the second Record keeps the very same name object, not just an equal
        // string.
        assertSame(name, activity.soundEngine.recordName);
        assertEquals("Already Recording", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAdsPlayLeftLayoutAndStopShowTheInterstitialFirst() {
        RockActivity activity = start(true);

        // Play: the ad is shown (and used up), then the play menu opens and a new ad loads.
        AdInterstitialLoader ad = activity.interstitialAd;
        // With ads on, the kit holds a loaded interstitial before any button is used.
        assertNotNull(ad);
        clickOption(activity, R.id.options_play);
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNotNull(activity.interstitialAd);
        // A different loader instance after Play shows the old ad was used and a new one loaded.
        assertNotEquals(ad, activity.interstitialAd);
        // Cleared here because this Play click set the flag and no menu is run to close it.
        MainApp.playMenuOpen = false;

        // Left layout: the ad, then the layout switch.
        ad = activity.interstitialAd;
        clickOption(activity, R.id.options_left_layout);
        assertTrue(LockPrefs.isLeftLayout());
        assertEquals(ids(inflate(activity, R.layout.rock_left)), ids(content(activity)));
        assertNotNull(activity.interstitialAd);
        assertNotEquals(ad, activity.interstitialAd);

        // Stop: the player stops, then the ad.
        ad = activity.interstitialAd;
        ResourcePlayer.getInstance().playRaw(R.raw.bell_tree, true);
        clickOption(activity, R.id.options_stop);
        // The player must be stopped by the Stop click while an ad is also shown and replaced.
        assertFalse(ResourcePlayer.playing);
        assertNotNull(activity.interstitialAd);
        assertNotEquals(ad, activity.interstitialAd);

        // Play while the player is busy skips the ad.
        ad = activity.interstitialAd;
        ResourcePlayer.getInstance().playRaw(R.raw.bell_tree, true);
        clickOption(activity, R.id.options_play);
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The loader is still the same instance, so no ad was shown while the player was busy.
        assertSame(ad, activity.interstitialAd);
    }

    private static View content(RockActivity activity) {
        // The first child of android.R.id.content is the root of the layout the activity set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View inflate(RockActivity activity, int layout) {
        // Inflated with no parent only to compare ids; it is never attached.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    /** The view ids of a tree in drawing order: the two kit layouts hold the same pads mirrored. */
    private static List<Integer> ids(View view) {
        // Pre-order walk: a view's id, if it has one, comes before its children's. Two trees give
        // equal lists only if they have the same ids in the same order.
        List<Integer> ids = new ArrayList<>();
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ids.addAll(ids(((ViewGroup) view).getChildAt(i)));
            }
        }
        return ids;
    }
}
