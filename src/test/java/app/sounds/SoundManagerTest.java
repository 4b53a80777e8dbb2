/*
 * Tests SoundManager's recording and stop behaviour on the Rock kit. The first test records three
 * pad hits, stops, and checks the saved rows: sound, volume and time for each hit, then the end
 * marker. It also checks that the recording is listed in the play menu. The second test covers the
 * three messages stopAll gives: after a recording, during playback, and with nothing running.
 */
package app.sounds;

import static app.sounds.RecordingKit.FLOOR_TOM;
import static app.sounds.RecordingKit.FLOOR_TOM_PAD;
import static app.sounds.RecordingKit.SNARE;
import static app.sounds.RecordingKit.SNARE_PAD;
import static app.sounds.RecordingKit.TOM;
import static app.sounds.RecordingKit.TOM_PAD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.RecordDetail;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    /**
     * Opening the play menu sets this static flag, so it is reset after every test.
     */
    @After
    public void closePlayMenu() {
        MainApp.playMenuOpen = false;
    }

    @Test
    public void recordingThreeHitsAndStoppingSavesItAndListsItInThePlayMenu() throws Exception {
        RockActivity kit = RecordingKit.start();
        RecordingKit.option(kit, R.id.options_record);
        // Read straight after Record: the recording's rows are stored under this name.
        String title = kit.soundEngine.recordName;
        RecordingKit.hit(kit, SNARE_PAD);
        // Real sleeps spread the hits apart. The loop below expects each of the first three rows
        // to be at least 20 ms later than the one before.
        Thread.sleep(20);
        RecordingKit.hit(kit, TOM_PAD);
        Thread.sleep(20);
        RecordingKit.hit(kit, FLOOR_TOM_PAD);
        RecordingKit.option(kit, R.id.options_stop);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(kit.soundEngine.recording);

        // Saving happens after Stop without blocking the UI, so the test waits for the detail rows
        // before reading them.
        RecordingKit.waitFor(() -> !RecordingKit.recordDao().getDetails(title).isEmpty());
        assertEquals(Arrays.asList(title + " RockActivity"), RecordingKit.recordings());
        List<RecordDetail> hits = RecordingKit.recordDao().getDetails(title);
        // Three hits plus the end marker row with sound -1 and volume 0.
        assertEquals(4, hits.size());
        int[] sounds = {SNARE, TOM, FLOOR_TOM, -1};
        // The expected stored volume of each pad is the kit field read here (bendValue,
        // panPosition, decayTime). The end marker stores 0.
        float[] volumes = {kit.bendValue, kit.panPosition, kit.decayTime, 0f};
        for (int i = 0; i < 4; i++) {
            assertEquals(sounds[i], hits.get(i).rawRes);
            assertEquals(volumes[i], hits.get(i).volume, 0f);
            if (i > 0) {
                // The end marker comes at Stop, after the last hit.
                assertTrue(hits.get(i).recordTime >= hits.get(i - 1).recordTime + (i < 3 ? 20 : 0));
            }
        }

        PlayMenuActivity menu = RecordingKit.openPlayMenu(kit);
        RecordingKit.waitFor(() -> RecordingKit.row(menu, title) != null);
    }

    /**
     * stopAll says what it stopped. Record then Stop with no hits still says "Recording Saved", as
     * the code has it, but saves nothing.
     */
    @Test
    public void stopSaysWhatItStopped() throws Exception {
        RockActivity kit = RecordingKit.start();
        SoundManager sounds = kit.soundEngine;
        RecordingKit.option(kit, R.id.options_record);
        RecordingKit.option(kit, R.id.options_stop);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(sounds.recording);

        // playing is set by hand to reach the stopAll branch that stops playback without starting
        // a real replay.
        sounds.playing = true;
        sounds.stopAll();
        assertEquals("Playing Stopped", ShadowToast.getTextOfLatestToast());
        assertFalse(sounds.playing);

        // With neither flag set, stopAll reports that nothing is running.
        sounds.stopAll();
        assertEquals("No Playing or Recording is running", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200); // time for a save, had one been started
        // An empty recording gets the "Recording Saved" toast but leaves no row in the recordings
        // table.
        assertEquals(0, RecordingKit.recordings().size());
    }
}
