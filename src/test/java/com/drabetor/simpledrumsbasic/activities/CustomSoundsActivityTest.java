/*
 * Checks CustomSoundsActivity against kit screens that are really running. Each case stores the
 * kit in the default preferences, starts the kit and opens the custom-sounds screen. It drives the
 * screen's rows through clicks and direct onActivityResult calls. Results are read from the DAO
 * (keyed by kit class simple name and keyFor(row)), the copy in the cache folder, the kit's sound
 * registry and its SoundPool shadow. Helpers lay the RecyclerView out by hand so rows exist, poll
 * while Room's query catches up, and send touches straight to a pad view.
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import app.customsounds.BaseDrumActivity;
import app.data.CustomSound;
import app.sounds.ActivityTarget;

/**
 * The custom-sounds jobs on two kits (Rock, Metal Double Bass), each opened from its running kit screen as the
 * kit's options do: the list, a picked file on a pad, delete, preview; and the per-kit tables and keys they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSoundsActivityTest {

    /**
     * A kit screen, its row count on the custom-sounds list, one of its pads (its row, name and view id) and the
     * raw sound that pad plays.
     */
    private static final class Kit {
        final Class<? extends BaseDrumActivity> screen;
        /**
         * Must equal the list adapter's item count: 16 for Rock, 17 for Metal Double Bass.
         */
        final int rows;
        /**
         * Adapter position; the same index selects from soundNames and soundResIds and is passed
         * to keyFor.
         */
        final int row;
        final String padName;
        final int padId;
        final int builtInRaw;

        Kit(Class<? extends BaseDrumActivity> screen, int rows, int row, String padName, int padId, int builtInRaw) {
            this.screen = screen;
            this.rows = rows;
            this.row = row;
            this.padName = padName;
            this.padId = padId;
            this.builtInRaw = builtInRaw;
        }
    }

    // Rock's snare pad; Metal Double Bass's right bass pad, which plays its bass file (raw ...011) under the
    // second-bass id 2131296743.
    private static final Kit ROCK = new Kit(RockActivity.class, 16, 0, "Snare", R.id.f8_thumpTo2, 2131755130);
    private static final Kit METAL_DB = new Kit(MetalDBActivity.class, 17, 8, "Right Bass", R.id.f8_trapDeep, 2131755011);
    /**
     * Tests that loop over KITS run both kits in one application and one database, so a row stored
     * for Rock is still there while Metal Double Bass runs; lookups by kit class name keep them
     * apart.
     */
    private static final Kit[] KITS = {ROCK, METAL_DB};

    /**
     * JUnit builds a new instance per test, so this holds the mode from before the test ran.
     */
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();

    @After
    public void tearDown() {
        // CustomSoundsActivity switches the app to night mode for good
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", nightMode);
    }

    @Test
    public void listShowsTheKitsPads() {
        for (Kit kit : KITS) {
            startKit(kit);
            CustomSoundsActivity screen = openCustomSounds();

            RecyclerView list = screen.findViewById(R.id.custom_sounds_list);
            assertEquals(kit.rows, list.getAdapter().getItemCount());
            View row = rowView(screen, kit.row);
            assertEquals(kit.padName, ((TextView) row.findViewById(R.id.txt_nameSound)).getText().toString());
            // A pad with nothing stored shows "Default" as its file name.
            assertEquals("Default", ((TextView) row.findViewById(R.id.txt_fileName)).getText().toString());

            // The add button goes back to the kit
            screen.findViewById(R.id.add_button).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void pickedWavIsCopiedListedAndPlaysOnItsPad() throws Exception {
        for (Kit kit : KITS) {
            ActivityController<? extends BaseDrumActivity> kitScreen = startKit(kit);
            CustomSoundsActivity screen = openCustomSounds();
            File wav = wavFile(kit.screen.getSimpleName() + ".wav");

            String path = pick(screen, kit, kit.row, wav);

            // A copy in the pad's cache folder, stored under the pad's key with the pad's built-in sound
            File copy = new File(new File(screen.getCacheDir(), screen.keyFor(kit.row)), wav.getName());
            assertEquals(copy.getAbsolutePath(), path);
            assertArrayEquals(Files.readAllBytes(wav.toPath()), Files.readAllBytes(copy.toPath()));
            CustomSound stored = screen.soundDao.getSound(kit.screen.getSimpleName(), screen.keyFor(kit.row));
            // The stored row keeps the built-in sound it replaces, and the registry's samples hold
            // an entry under that same id, so the custom sample is registered under the id of the
            // sound it replaces.
            assertEquals(screen.soundResIds[kit.row], stored.defaultResourceId);
            assertTrue(screen.soundRegistry.samples.indexOfKey(stored.defaultResourceId) >= 0);
            assertEquals(wav.getName(), waitForFileName(screen, kit.row, wav.getName()));
            screen.findViewById(R.id.add_button).performClick();

            // At once on the open kit, and on the kit started again
            assertTrue(tapPad(kitScreen.get(), kit).wasPathPlayed(path));
            kitScreen.pause().stop().destroy();
            BaseDrumActivity restarted = startKit(kit).get();
            assertTrue(tapPad(restarted, kit).wasPathPlayed(path));
        }
    }

    @Test
    public void onlyAWholeCopyIsStoredAndOnlyOnThePadChosen() throws Exception {
        // Rock is started only so the preference and shared objects exist; the controller below is
        // kept to recreate the screen later.
        startKit(ROCK);
        ActivityController<CustomSoundsActivity> controller = Robolectric.buildActivity(CustomSoundsActivity.class).setup();
        idle();
        File wav = wavFile("kick.wav");
        String path = pick(controller.get(), ROCK, ROCK.row, wav);

        // A file of the same name on another pad leaves this pad's copy as it is
        File other = wavFile("kick.wav");
        Files.write(other.toPath(), "RIFF other".getBytes("UTF-8"));
        pick(controller.get(), ROCK, 2, other);
        // Each pad's copies go in its own keyFor folder, so row 2's kick.wav doesn't overwrite row
        // 0's.
        assertArrayEquals(Files.readAllBytes(wav.toPath()), Files.readAllBytes(new File(path).toPath()));

        // The picker's result reaches the pad chosen even when the screen was recreated meanwhile
        rowView(controller.get(), 3).findViewById(R.id.bt_chooseSound).performClick();
        // The click stored row 3 as the chosen one; recreate destroys that instance, so the result
        // only reaches row 3 if the choice survives into the new one.
        controller.recreate();
        idle();
        CustomSoundsActivity screen = controller.get();
        screen.onActivityResult(999, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        assertNotNull(screen.soundDao.getSound("RockActivity", screen.keyFor(3)));

        // A file that can't be opened stores nothing, though an earlier copy of that name lies in the pad's folder
        rowView(screen, 4).findViewById(R.id.bt_chooseSound).performClick();
        // A file is planted in row 4's folder under the name of a source file that doesn't exist,
        // so finding a file of that name at the destination must not count as a copy.
        File stale = new File(new File(screen.getCacheDir(), screen.keyFor(4)), "gone.wav");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), "RIFF old".getBytes("UTF-8"));
        screen.onActivityResult(999, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(wav.getParent(), "gone.wav"))));
        assertNull(screen.soundDao.getSound("RockActivity", screen.keyFor(4)));

        // Nor does a copy that fails part way
        Uri broken = Uri.parse("content://picker/broken.wav");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(broken, new InputStream() {
            // Gives 3000 bytes, then the 3001st call to read throws; InputStream's default bulk
            // read calls this method byte by byte, so a copy gets partway before the IOException
            // reaches it.
            int left = 3000;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) {
                    throw new IOException("card removed");
                }
                return 'x';
            }
        });
        screen.onActivityResult(999, Activity.RESULT_OK, new Intent().setData(broken));
        assertNull(screen.soundDao.getSound("RockActivity", screen.keyFor(4)));
    }

    @Test
    public void deleteBringsBackTheBuiltInSound() throws Exception {
        for (Kit kit : KITS) {
            BaseDrumActivity kitScreen = startKit(kit).get();
            CustomSoundsActivity screen = openCustomSounds();
            String path = pick(screen, kit, kit.row, wavFile("gone.wav"));
            int resId = screen.soundResIds[kit.row];
            waitForFileName(screen, kit.row, "gone.wav");

            rowView(screen, kit.row).findViewById(R.id.bt_deleteSound).performClick();

            assertNull(screen.soundDao.getSound(kit.screen.getSimpleName(), screen.keyFor(kit.row)));
            // indexOfKey is negative for a missing key, so the sample under the built-in id has
            // been removed.
            assertTrue(screen.soundRegistry.samples.indexOfKey(resId) < 0);
            assertEquals("Default", waitForFileName(screen, kit.row, "Default"));
            ShadowSoundPool pool = tapPad(kitScreen, kit);
            assertFalse(pool.wasPathPlayed(path));
            assertTrue(pool.wasResourcePlayed(kit.builtInRaw));
        }
    }

    @Test
    public void previewPlaysThePadsSound() {
        for (Kit kit : KITS) {
            BaseDrumActivity kitScreen = startKit(kit).get();
            CustomSoundsActivity screen = openCustomSounds();

            // bt_resetSound acts as the row's preview button; the sound is checked on the kit's
            // own SoundPool.
            rowView(screen, kit.row).findViewById(R.id.bt_resetSound).performClick();

            assertTrue(shadowOf(kitScreen.soundEngine.soundPool).wasResourcePlayed(kit.builtInRaw));
        }
    }

    @Test
    public void everyKitsRowsHoldItsPadSoundsUnderKeysOfTheTypesTheyDependOn() {
        // Indexed by hi-hat type 1 to 3; slot 0 is unused padding so the type can index directly.
        int[] hiHatOpen = {0, 2131755073, 2131755074, 2131755075};
        int[] hiHatClose = {0, 2131755070, 2131755071, 2131755072};
        // activityName is also the prefix of the kit's preference keys, e.g. a kit named X uses
        // X_reverb_type and X_hi_hat_type.
        for (ActivityTarget kit : ActivityTarget.values()) {
            String set = kit.activityName;
            // Reverb 1 with hi-hat 3 first: hi-hat 1 must then find the kit's own table, not that swap
            int[][] reverbAndHiHat = {{1, 3}, {2, 2}, {3, 1}, {1, 1}};
            CustomSoundsActivity[] screens = new CustomSoundsActivity[reverbAndHiHat.length];
            for (int s = 0; s < screens.length; s++) {
                int[] types = reverbAndHiHat[s];
                prefs().edit().putString("current_drum_set", set).putInt(set + "_reverb_type", types[0])
                        .putInt(set + "_hi_hat_type", types[1]).commit();
                CustomSoundsActivity screen = screens[s] = openCustomSounds();
                String what = set + " reverb " + types[0] + " hi-hat " + types[1];

                assertEquals(what, screen.soundNames.length, screen.soundResIds.length);
                List<String> names = Arrays.asList(screen.soundNames);
                // indexOf gives -1 for a missing name, which would throw here, so every kit must
                // list both hi-hat pads.
                assertEquals(what, hiHatOpen[types[1]], screen.soundResIds[names.indexOf("HiHat Open")]);
                assertEquals(what, hiHatClose[types[1]], screen.soundResIds[names.indexOf("HiHat Close")]);
                int rightBass = names.indexOf("Right Bass");
                if (rightBass >= 0) {
                    // The second bass pad's id, which the kit's right bass pad plays (reverb 1 / 2 / 3)
                    assertEquals(what, new int[]{0, 2131296743, 2131296745, 2131296744}[types[0]],
                            screen.soundResIds[rightBass]);
                }
            }
            // A pad's stored sound is found again (listed, deleted) under another reverb or hi-hat type
            // exactly when the pad plays the same built-in sound there
            CustomSoundsActivity base = screens[3];
            for (CustomSoundsActivity other : new CustomSoundsActivity[]{screens[0], screens[2]}) {
                for (int row = 0; row < base.soundNames.length; row++) {
                    // Key equality must match built-in id equality row by row. A hi-hat row whose
                    // id differs between hi-hat 1 and 3 must get a different key. A row the swap
                    // leaves alone keeps its key.
                    assertEquals(set + " row " + row + " " + base.soundNames[row],
                            base.soundResIds[row] == other.soundResIds[row], base.keyFor(row).equals(other.keyFor(row)));
                }
            }
        }
    }

    // --- helpers ---

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<? extends BaseDrumActivity> startKit(Kit kit) {
        // commit rather than apply, so the kit choice is written before the activity reads it.
        prefs().edit().putString("current_drum_set", kit.screen.getSimpleName()).commit();
        ActivityController<? extends BaseDrumActivity> controller = Robolectric.buildActivity(kit.screen).setup();
        idle();
        return controller;
    }

    private static CustomSoundsActivity openCustomSounds() {
        CustomSoundsActivity screen = Robolectric.buildActivity(CustomSoundsActivity.class).setup().get();
        idle();
        return screen;
    }

    private static View rowView(CustomSoundsActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.custom_sounds_list);
        // Rows are bound only when the list is laid out, so it is measured and laid out by hand at
        // 1080 by 100000 pixels, tall enough for every row. findViewHolderForAdapterPosition
        // returns null for a row that isn't bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static File wavFile(String name) throws Exception {
        File dir = Files.createTempDirectory("picked").toFile();
        File wav = new File(dir, name);
        // The bytes are "RIFF" plus the name, e.g. RIFFkick.wav, so files of different names
        // differ in content.
        Files.write(wav.toPath(), ("RIFF" + name).getBytes("UTF-8"));
        return wav;
    }

    /** Chooses a file for the pad at row through the row's choose button and the document picker; returns the stored path. */
    private static String pick(CustomSoundsActivity screen, Kit kit, int row, File wav) {
        rowView(screen, row).findViewById(R.id.bt_chooseSound).performClick();
        // Takes the next recorded start request and removes it, so each pick checks the request
        // its own click made.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(999, request.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertTrue(request.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("audio/*", request.intent.getType());
        assertTrue(Arrays.asList(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("audio/x-wav"));
        // The click must record the row before any result arrives; onActivityResult applies the
        // file to that row.
        assertEquals(row, screen.selectedIndex);
        // A cancelled picker stores nothing
        screen.onActivityResult(999, Activity.RESULT_CANCELED, null);
        assertNull(screen.soundDao.getSound(kit.screen.getSimpleName(), screen.keyFor(row)));

        screen.onActivityResult(999, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        CustomSound stored = screen.soundDao.getSound(kit.screen.getSimpleName(), screen.keyFor(row));
        assertNotNull(stored);
        return stored.path;
    }

    /** The row's file name once the live query has delivered want (Room runs it on a background thread). */
    private static String waitForFileName(CustomSoundsActivity screen, int position, String want) throws Exception {
        String shown = null;
        // At most 100 rounds of 50 ms, about five seconds; if want never shows, the last text is
        // returned so the caller's assertEquals reports what was shown.
        for (int i = 0; i < 100; i++) {
            idle();
            shown = ((TextView) rowView(screen, position).findViewById(R.id.txt_fileName)).getText().toString();
            if (shown.equals(want)) {
                break;
            }
            Thread.sleep(50);
        }
        return shown;
    }

    private static ShadowSoundPool tapPad(BaseDrumActivity kitScreen, Kit kit) {
        long now = SystemClock.uptimeMillis();
        // A down event at (10, 10) in the pad's own coordinates, sent straight to the pad view
        // rather than through the window.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        kitScreen.findViewById(kit.padId).dispatchTouchEvent(down);
        down.recycle();
        return shadowOf(kitScreen.soundEngine.soundPool);
    }
}
