/*
 * Tests that stored recordings replay correctly on the Rock kit. The first test writes a recording
 * straight through the DAO, picks it in the play menu and hands the menu's result back to the kit.
 * It then checks the sound id, volume and clock time of each sound-pool play. The second test
 * records a hit on a pad backed by a custom sound, deletes the custom sound, then replays the
 * recording and checks that the file was played. Both tests depend on the TimedSoundPool shadow,
 * which the class's Config installs for every SoundPool.
 */
package app.customsounds;

import static app.sounds.RecordingKit.FLOOR_TOM;
import static app.sounds.RecordingKit.SNARE;
import static app.sounds.RecordingKit.TOM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;
import com.drabetor.simpledrumsbasic.db.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import app.data.CustomSound;
import app.data.RecordDetail;
import app.data.Recording;
import app.model.ResultData;
import app.sounds.RecordingKit;
import app.sounds.SoundManager;
import storage.CustomSoundRepository;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseDrumActivityTest.TimedSoundPool.class)
public class BaseDrumActivityTest {

    /** Robolectric's sound pool, also noting each play as "soundId volume @ clock time". */
    @Implements(SoundPool.class)
    public static final class TimedSoundPool extends ShadowSoundPool {
        /**
         * Plays are appended while the test polls this list in waitFor and later compares it. A
         * copy-on-write list allows these reads during appends without a
         * ConcurrentModificationException.
         */
        final List<String> plays = new CopyOnWriteArrayList<>();

        /**
         * Robolectric uses this override only when the test runs at API level 34 or higher.
         */
        @Implementation(minSdk = 34)
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            // Only the left volume is noted, so an entry looks like "7 0.6 @1150": the sound id,
            // the left volume, then uptime.
            plays.add(soundId + " " + left + " @" + SystemClock.uptimeMillis());
            // Calling the parent keeps ShadowSoundPool's own bookkeeping, which the custom-sound
            // test reads through wasPathPlayed and wasResourcePlayed.
            return super._play(soundId, left, right, priority, loop, rate, playerId);
        }
    }

    /**
     * MainApp.playMenuOpen is static and outlives a test. Opening the play menu sets it, so it is
     * cleared here to keep tests independent.
     */
    @After
    public void closePlayMenu() {
        MainApp.playMenuOpen = false;
    }

    @Test
    public void tappingARecordingPlaysItsHitsInOrderAtTheirVolumesAndTimes() throws Exception {
        RockActivity kit = RecordingKit.start();
        // The three hits sit at 0, 150 and 400 ms with raw volumes 15, 9 and 3. The row at 650 ms
        // with sound -1 and volume 0 is the end marker.
        RecordingKit.recordDao().insert(new Recording("Record_groove", "RockActivity"), Arrays.asList(
                new RecordDetail("Record_groove", 0, SNARE, 15f),
                new RecordDetail("Record_groove", 150, TOM, 9f),
                new RecordDetail("Record_groove", 400, FLOOR_TOM, 3f),
                new RecordDetail("Record_groove", 650, -1, 0f)));
        PlayMenuActivity menu = RecordingKit.openPlayMenu(kit);
        // The menu fills its list only after looper work runs, so the row is polled for instead of
        // read at once.
        RecordingKit.waitFor(() -> RecordingKit.row(menu, "Record_groove") != null);

        SoundManager sounds = kit.soundEngine;
        // Shadow.extract returns the TimedSoundPool here because the class Config installs it as
        // SoundPool's shadow.
        TimedSoundPool pool = Shadow.extract(sounds.soundPool);
        // Clicking the title sets the menu's result. It does not finish into the kit by itself, so
        // receiveResult below delivers that result as if the menu had closed.
        RecordingKit.row(menu, "Record_groove").findViewById(R.id.row_title).performClick();
        // Taken before the result is delivered. Each expected play time is this reading plus the
        // row's offset, so the times match only if the clock has not moved before playback starts.
        long start = SystemClock.uptimeMillis();
        shadowOf(kit).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(),
                shadowOf(menu).getResultIntent());
        // Three plays, not four: the end-marker row produces no play. Waiting for playing to clear
        // then lets the clock reach the marker's offset.
        RecordingKit.waitFor(() -> pool.plays.size() == 3);
        RecordingKit.waitFor(() -> !sounds.playing);

        // Each expected volume is the stored value divided by maxVolume. For example, with a
        // maxVolume of 15, the raw 9 becomes 0.6 in the noted string.
        float max = sounds.maxVolume;
        assertEquals(Arrays.asList(
                sounds.loadedIds.get(SNARE) + " " + 15f / max + " @" + start,
                sounds.loadedIds.get(TOM) + " " + 9f / max + " @" + (start + 150),
                sounds.loadedIds.get(FLOOR_TOM) + " " + 3f / max + " @" + (start + 400)), pool.plays);
        // Playback lasts until the end marker, which plays nothing.
        assertEquals(start + 650, SystemClock.uptimeMillis());
    }

    /** A hit on a custom sound keeps the file's path, and plays that file back after it left the pad. */
    @Test
    public void customSoundHitIsRecordedWithItsPathAndReplayedFromTheFile() throws Exception {
        // Only the file's existence and path matter here, so an empty file is enough.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clap.wav");
        new FileOutputStream(file).close();
        CustomSound clap = new CustomSound("RockActivity_snare", "clap.wav", file.getPath(), "RockActivity", 6, SNARE);
        CustomSoundRepository customSounds =
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).customSoundDao();
        // The row is stored before the kit starts, so the kit finds the snare pad already mapped
        // to the clap file.
        customSounds.insertionAdapter.insert(clap);
        RockActivity kit = RecordingKit.start();
        RecordingKit.option(kit, R.id.options_record);
        // Read after Record is clicked: this is the title under which the hit and end marker are
        // saved.
        String title = kit.soundEngine.recordName;
        RecordingKit.hit(kit, RecordingKit.SNARE_PAD);
        RecordingKit.option(kit, R.id.options_stop);
        // Details are saved after Stop without blocking, so the test polls until the first row
        // appears.
        RecordingKit.waitFor(() -> !RecordingKit.recordDao().getDetails(title).isEmpty());
        RecordDetail hit = RecordingKit.recordDao().getDetails(title).get(0);
        // The hit keeps the snare's resource id both as rawRes and as defaultResourceId, next to
        // the custom-sound flag and the file path.
        assertEquals(SNARE, hit.rawRes);
        assertTrue(hit.isCustomSound);
        assertEquals(file.getPath(), hit.customSoundPath);
        assertEquals(SNARE, hit.defaultResourceId);

        // With the custom sound deleted, the new kit has no custom sample loaded, as the empty
        // samples check below confirms. Replay can only reach the file through the path stored in
        // the recording.
        customSounds.delete(clap);
        RockActivity again = RecordingKit.start();
        SoundManager sounds = again.soundEngine;
        assertEquals(0, sounds.samples.size());
        // Request code 100 is the one the options' Play button uses, as OptionsDialogFragmentTest
        // checks. The ResultData carries the recording's title.
        again.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("intent_data",
                new ResultData(true, false, false, false, null, title, null)));
        TimedSoundPool pool = Shadow.extract(sounds.soundPool);
        // A single play means the hit was replayed, and the cleared playing flag means the end
        // marker was reached.
        RecordingKit.waitFor(() -> pool.plays.size() == 1 && !sounds.playing);
        // The shadow reports a play from the file's path and none from the snare resource, so
        // replay chose the stored path over the default sound.
        assertTrue(pool.wasPathPlayed(file.getPath()));
        assertFalse(pool.wasResourcePlayed(SNARE));
    }
}
