/*
 * Drives the app's kit screens under Robolectric and checks that each pad plays the right sound at
 * the right volume. Pad and Options describe what a tap should play, and Pad.plays derives the
 * expected {raw id, slider slot} from the chosen options. Kit ties a screen class to its pad table
 * and to the field that shows the slider restore has finished. open saves slider n as n and waits
 * for that field, so every later volume check can tell which slider a pad read. The assert…
 * methods at the end combine open, choose, tap and the sound pool's record into the checks each
 * test runs on every kit.
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import com.drabetor.simpledrumsbasic.R;

import app.customsounds.BaseDrumActivity;

/**
 * What the kit screen tests share: each kit's pads (view id, the volume slider its volume comes
 * from, the sounds it can play) and the user's ways of playing a kit: open it, tap a pad, choose
 * in the volume popup, slide a pad's slider, switch to the left-hand layout.
 */
final class Kits {

    /** Sounds are written as NNN in the tables below: raw id 2131755000 + NNN. */
    static final int RAW = 2131755000;

    /**
     * Pad view ids used directly by the tests; each is 2131296000 plus a table number, so SNARE is
     * the id of reverb(519, "Snare", …) and CRASH_SPLASH is the id crashSplash gives its pad.
     */
    static final int SNARE = 2131296519;
    static final int CRASH_SPLASH = 2131296511;
    static final int OPEN_HI_HAT = 2131296510;
    static final int CLOSED_HI_HAT = 2131296520;

    // The volume popup's choices (popup_volume.xml).
    static final int NO_REVERB = R.id.choice_6;
    static final int ROOM_REVERB = R.id.choice_9;
    static final int HALL_REVERB = R.id.choice_10;
    static final int RIM_SHOT_ON = R.id.choice_11;
    static final int RIM_SHOT_OFF = R.id.choice_12;
    /**
     * Index 0 is a filler, so HI_HAT[type] lines up with the hiHat option 1 to 3.
     */
    static final int[] HI_HAT = {0, R.id.choice_13, R.id.choice_14, R.id.choice_15};
    static final int CRASH = R.id.choice_16;
    static final int SPLASH = R.id.choice_7;

    /** The options a pad's sound depends on. */
    static final class Options {
        /**
         * 1 off, 2 room, 3 hall; plays uses reverb - 1 as an index into a pad's sounds, so values
         * outside 1..3 throw ArrayIndexOutOfBoundsException.
         */
        final int reverb;
        final int hiHat;
        final boolean rimShotOff;
        final boolean splash;

        Options(int reverb, int hiHat, boolean rimShotOff, boolean splash) {
            this.reverb = reverb;
            this.hiHat = hiHat;
            this.rimShotOff = rimShotOff;
            this.splash = splash;
        }
    }

    /** No reverb, hi-hat 1, rim shot on, crash: what a kit starts with. */
    static final Options DEFAULTS = new Options(1, 1, false, false);

    /**
     * One pad: which sound it plays under which option, and the slider of its volume (its number
     * and its label in the volume popup).
     */
    static final class Pad {
        /**
         * The view id: 2131296000 plus the table number, or CRASH_SPLASH for the crash/splash pad.
         */
        final int id;
        final String label;
        /**
         * Picks the branch in plays: 'r' reverb, 'm' rim shot, 'h' hi-hat, 'c' crash/splash,
         * anything else a single sound.
         */
        final char rule;
        /**
         * 1-based index into the sliders array the tests build, so it must stay within
         * 1..kit.sliders.
         */
        final int slot;
        /**
         * Read only under rule 'c' with splash chosen; 0 for every other pad.
         */
        final int splashSlot;
        /**
         * Sound numbers without the RAW offset, in the order the rule indexes them.
         */
        final int[] sounds;

        Pad(int id, String label, char rule, int slot, int splashSlot, int... sounds) {
            this.id = id;
            this.label = label;
            this.rule = rule;
            this.slot = slot;
            this.splashSlot = splashSlot;
            this.sounds = sounds;
        }

        @Override
        public String toString() {
            return label + " (" + id + ")";
        }

        /** {raw id, slider slot} this pad plays with these options. */
        int[] plays(Kit kit, Options options) {
            // Example: the Rock snare reverb(519, "Snare", 1, 130, 132, 131) with room reverb (2)
            // gives sounds[1] = 132, so {RAW + 132, 1}.
            switch (rule) {
                case 'r':
                    return new int[] {RAW + sounds[options.reverb - 1], slot};
                // The recursion ends at once, because the snare pad found by kit.pad(SNARE) has
                // rule 'r'.
                case 'm':
                    // Rim shot off: the rim pads play the snare, at the snare's volume.
                    return options.rimShotOff ? kit.pad(SNARE).plays(kit, options)
                            : new int[] {RAW + sounds[options.reverb - 1], slot};
                case 'h':
                    return new int[] {RAW + sounds[options.hiHat - 1], slot};
                case 'c':
                    // Rock's crashSplash(11, 23, 13, 136) with splash chosen gives {RAW + 136,
                    // 13}; with crash it gives {RAW + 23, 11}.
                    return options.splash ? new int[] {RAW + sounds[1], splashSlot} : new int[] {RAW + sounds[0], slot};
                default:
                    return new int[] {RAW + sounds[0], slot};
            }
        }
    }

    /** A pad with one sound. */
    static Pad one(int id, String label, int slot, int sound) {
        // For example, one(509, …) makes a pad with view id 2131296509.
        return new Pad(2131296000 + id, label, '1', slot, 0, sound);
    }

    /** A pad whose sound follows the reverb: off, room, hall. */
    static Pad reverb(int id, String label, int slot, int off, int room, int hall) {
        return new Pad(2131296000 + id, label, 'r', slot, 0, off, room, hall);
    }

    /** A rim shot pad: its sound follows the reverb; with rim shot off it plays the snare. */
    static Pad rim(int id, int slot, int off, int room, int hall) {
        return new Pad(2131296000 + id, "RimShot", 'm', slot, 0, off, room, hall);
    }

    /** A hi-hat pad: its sound follows the hi-hat type 1, 2, 3. */
    static Pad hiHat(int id, String label, int slot, int type1, int type2, int type3) {
        return new Pad(2131296000 + id, label, 'h', slot, 0, type1, type2, type3);
    }

    /** The crash/splash pad: crash or splash, each with its own slider. */
    static Pad crashSplash(int crashSlot, int crash, int splashSlot, int splash) {
        return new Pad(CRASH_SPLASH, "Crash 2", 'c', crashSlot, splashSlot, crash, splash);
    }

    /** One kit screen and its pads. */
    static final class Kit {
        final Class<? extends BaseDrumActivity> screen;
        /** Volume sliders, numbered 1 to this; the restore thread reads the last one last. */
        final int sliders;
        /**
         * Reads one float field of the screen; open polls it until it equals sliders, because
         * slider n is saved as n and this field is filled from the last slider.
         */
        final ToDoubleFunction<BaseDrumActivity> lastSlider;
        final int crashImage;
        final int splashImage;
        final Pad[] pads;

        Kit(Class<? extends BaseDrumActivity> screen, int sliders, ToDoubleFunction<BaseDrumActivity> lastSlider,
                int crashImage, int splashImage, Pad[] pads) {
            this.screen = screen;
            this.sliders = sliders;
            this.lastSlider = lastSlider;
            this.crashImage = crashImage;
            this.splashImage = splashImage;
            this.pads = pads;
        }

        String name() {
            return screen.getSimpleName();
        }

        /**
         * Linear search returning the first pad with this id; a missing id fails the test with the
         * kit's name instead of returning null.
         */
        Pad pad(int id) {
            for (Pad pad : pads) {
                if (pad.id == id) {
                    return pad;
                }
            }
            throw new AssertionError(name() + " has no pad " + id);
        }

        @Override
        public String toString() {
            return name();
        }
    }

    /**
     * Returns a new array, pads followed by more; neither input is changed, so the base tables
     * stay shared by the plain kits.
     */
    static Pad[] with(Pad[] pads, Pad... more) {
        List<Pad> all = new ArrayList<>(Arrays.asList(pads));
        all.addAll(Arrays.asList(more));
        return all.toArray(new Pad[0]);
    }

    // Sixteen sliders: 1 Snare, 2 RimShot, 3 SideStick, 4 Bass, 5-7 Tom 1-3, 8 HiHat Open,
    // 9 HiHat Close, 10 Crash 1, 11 Crash 2, 12 Crash 3, 13 Splash, 14 Ride, 15 Bell, 16 China.
    static final Pad[] ROCK_PADS = {
        reverb(519, "Snare", 1, 130, 132, 131),
        rim(507, 2, 123, 125, 124),
        rim(508, 2, 123, 125, 124),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 14, 16, 15),
        reverb(514, "Bass", 4, 14, 16, 15),
        reverb(516, "Tom 1", 5, 143, 145, 144),
        reverb(518, "Tom 2", 6, 152, 154, 153),
        reverb(515, "Tom 3", 7, 163, 165, 164),
        hiHat(510, "HiHat Open", 8, 73, 74, 75),
        hiHat(520, "HiHat Close", 9, 70, 71, 72),
        one(521, "Crash 1", 10, 21),
        crashSplash(11, 23, 13, 136),
        one(512, "Crash 3", 12, 24),
        one(522, "Ride", 14, 122),
        one(523, "Bell", 15, 17),
        one(513, "China", 16, 18),
    };

    /**
     * Same pads and slots as ROCK_PADS; only the bass and tom sounds differ.
     */
    static final Pad[] METAL_PADS = {
        reverb(519, "Snare", 1, 130, 132, 131),
        rim(507, 2, 123, 125, 124),
        rim(508, 2, 123, 125, 124),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 11, 13, 12),
        reverb(514, "Bass", 4, 11, 13, 12),
        reverb(516, "Tom 1", 5, 137, 139, 138),
        reverb(518, "Tom 2", 6, 146, 148, 147),
        reverb(515, "Tom 3", 7, 155, 159, 158),
        hiHat(510, "HiHat Open", 8, 73, 74, 75),
        hiHat(520, "HiHat Close", 9, 70, 71, 72),
        one(521, "Crash 1", 10, 21),
        crashSplash(11, 23, 13, 136),
        one(512, "Crash 3", 12, 24),
        one(522, "Ride", 14, 122),
        one(523, "Bell", 15, 17),
        one(513, "China", 16, 18),
    };

    /**
     * Same pads and slots as ROCK_PADS; the snare, rim, bass and tom sounds differ.
     */
    static final Pad[] JAZZ_PADS = {
        reverb(519, "Snare", 1, 133, 135, 134),
        rim(507, 2, 126, 128, 127),
        rim(508, 2, 126, 128, 127),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 8, 10, 9),
        reverb(514, "Bass", 4, 8, 10, 9),
        reverb(516, "Tom 1", 5, 140, 142, 141),
        reverb(518, "Tom 2", 6, 149, 151, 150),
        reverb(515, "Tom 3", 7, 160, 162, 161),
        hiHat(510, "HiHat Open", 8, 73, 74, 75),
        hiHat(520, "HiHat Close", 9, 70, 71, 72),
        one(521, "Crash 1", 10, 21),
        crashSplash(11, 23, 13, 136),
        one(512, "Crash 3", 12, 24),
        one(522, "Ride", 14, 122),
        one(523, "Bell", 15, 17),
        one(513, "China", 16, 18),
    };

    // Hip Hop: the same sixteen, with FX 1 and FX 2 where the others have Crash 3 and China.
    static final Pad[] HIPHOP_PADS = {
        reverb(519, "Snare", 1, 46, 48, 47),
        rim(507, 2, 42, 44, 43),
        rim(508, 2, 42, 44, 43),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 25, 29, 26),
        reverb(514, "Bass", 4, 25, 29, 26),
        reverb(505, "Bass", 4, 25, 29, 26),
        reverb(504, "Bass", 4, 25, 29, 26),
        reverb(516, "Tom 1", 5, 49, 51, 50),
        reverb(518, "Tom 2", 6, 52, 54, 53),
        reverb(515, "Tom 3", 7, 55, 57, 56),
        hiHat(510, "HiHat Open", 8, 73, 74, 75),
        hiHat(520, "HiHat Close", 9, 70, 71, 72),
        one(521, "Crash 1", 10, 21),
        crashSplash(11, 23, 13, 136),
        one(512, "FX 1", 12, 35),
        one(522, "Ride", 14, 32),
        one(523, "Bell", 15, 31),
        one(513, "FX 2", 16, 37),
    };

    // Seventeen sliders: as above with 8 Tom4 inserted, so HiHat Open is 9 ... China 17.
    static final Pad[] ROCK_FULL_PADS = {
        reverb(519, "Snare", 1, 130, 132, 131),
        rim(507, 2, 123, 125, 124),
        rim(508, 2, 123, 125, 124),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 14, 16, 15),
        reverb(514, "Bass", 4, 14, 16, 15),
        reverb(505, "Bass", 4, 14, 16, 15),
        reverb(504, "Bass", 4, 14, 16, 15),
        reverb(516, "Tom 1", 5, 143, 145, 144),
        reverb(517, "Tom 2", 6, 152, 154, 153),
        reverb(518, "Tom 3", 7, 163, 165, 164),
        reverb(515, "Tom4", 8, 169, 171, 170),
        hiHat(510, "HiHat Open", 9, 73, 74, 75),
        hiHat(520, "HiHat Close", 10, 70, 71, 72),
        one(521, "Crash 1", 11, 21),
        crashSplash(12, 23, 14, 136),
        one(512, "Crash 3", 13, 24),
        one(522, "Ride", 15, 122),
        one(523, "Bell", 16, 17),
        one(513, "China", 17, 18),
    };

    /**
     * ROCK_FULL_PADS with the Metal bass and tom sounds, plus a Metal Tom4.
     */
    static final Pad[] METAL_FULL_PADS = {
        reverb(519, "Snare", 1, 130, 132, 131),
        rim(507, 2, 123, 125, 124),
        rim(508, 2, 123, 125, 124),
        one(509, "SideStick", 3, 129),
        reverb(506, "Bass", 4, 11, 13, 12),
        reverb(514, "Bass", 4, 11, 13, 12),
        reverb(505, "Bass", 4, 11, 13, 12),
        reverb(504, "Bass", 4, 11, 13, 12),
        reverb(516, "Tom 1", 5, 137, 139, 138),
        reverb(517, "Tom 2", 6, 146, 148, 147),
        reverb(518, "Tom 3", 7, 155, 159, 158),
        reverb(515, "Tom4", 8, 166, 168, 167),
        hiHat(510, "HiHat Open", 9, 73, 74, 75),
        hiHat(520, "HiHat Close", 10, 70, 71, 72),
        one(521, "Crash 1", 11, 21),
        crashSplash(12, 23, 14, 136),
        one(512, "Crash 3", 13, 24),
        one(522, "Ride", 15, 122),
        one(523, "Bell", 16, 17),
        one(513, "China", 17, 18),
    };

    // The double-bass kits add a second touch area of the bass (505) and a second bass (504).
    static final Kit ROCK = new Kit(RockActivity.class, 16, a -> ((RockActivity) a).masterGain,
            R.drawable.pad_crash, R.drawable.pad_splash, ROCK_PADS);
    /**
     * ROCK_PADS has no 505 or 504, so with appends them without duplicating any pad id.
     */
    static final Kit ROCK_DB = new Kit(RockDbActivity.class, 16, a -> ((RockDbActivity) a).masterGain,
            R.drawable.pad_crash, R.drawable.pad_splash,
            with(ROCK_PADS, reverb(505, "Bass", 4, 14, 16, 15), reverb(504, "Bass", 4, 14, 16, 15)));
    /**
     * The 17-slider kits expose the last slider through velocityScale rather than masterGain.
     */
    static final Kit ROCK_FULL = new Kit(RockFullActivity.class, 17, a -> ((RockFullActivity) a).velocityScale,
            R.drawable.pad_crash, R.drawable.pad_splash, ROCK_FULL_PADS);
    static final Kit METAL = new Kit(MetalActivity.class, 16, a -> ((MetalActivity) a).masterGain,
            R.drawable.pad_crash, R.drawable.pad_splash, METAL_PADS);
    static final Kit METAL_DB = new Kit(MetalDBActivity.class, 16, a -> ((MetalDBActivity) a).masterGain,
            R.drawable.pad_crash, R.drawable.pad_splash,
            with(METAL_PADS, reverb(505, "Bass", 4, 11, 13, 12), reverb(504, "Bass", 4, 11, 13, 12)));
    static final Kit METAL_FULL = new Kit(MetalFullActivity.class, 17, a -> ((MetalFullActivity) a).velocityScale,
            R.drawable.pad_crash, R.drawable.pad_splash, METAL_FULL_PADS);
    static final Kit JAZZ = new Kit(JazzActivity.class, 16, a -> ((JazzActivity) a).gainO,
            R.drawable.pad_crash, R.drawable.pad_splash, JAZZ_PADS);
    static final Kit JAZZ_DB = new Kit(JazzDBActivity.class, 16, a -> ((JazzDBActivity) a).masterGain,
            R.drawable.pad_crash, R.drawable.pad_splash,
            with(JAZZ_PADS, reverb(505, "Bass", 4, 8, 10, 9), reverb(504, "Bass", 4, 8, 10, 9)));
    /**
     * The Hip Hop table already holds 505 and 504, and this kit has its own crash and splash
     * pictures.
     */
    static final Kit HIPHOP = new Kit(HipHopDbActivity.class, 16, a -> ((HipHopDbActivity) a).gainO,
            R.drawable.pad_hiphop_crash, R.drawable.pad_hiphop_splash, HIPHOP_PADS);

    private Kits() {
    }

    /**
     * Runs the tasks queued on the main looper; clicks and the restore thread post work there, and
     * it does not run until this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Slider n saved as n before the start, so each pad's volume tells which slider it read. */
    static int[] savedSliders(Kit kit) {
        // Index 0 is unused, so sliders[pad.slot] works with the 1-based slots; for Rock the array
        // has 17 entries, sliders[16] = 16.
        int[] sliders = new int[kit.sliders + 1];
        for (int n = 1; n <= kit.sliders; n++) {
            sliders[n] = n;
        }
        return sliders;
    }

    /**
     * Opens the kit as the main screen does (current_drum_set names it), with slider n saved as
     * n, and waits for the restore thread onCreate starts to fill the volume fields.
     */
    static BaseDrumActivity open(Kit kit) throws InterruptedException {
        // clear drops values left by an earlier test, so only this kit's keys, name_SeekBar_1 …
        // name_SeekBar_n, are present.
        SharedPreferences.Editor prefs = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("current_drum_set", kit.name());
        for (int n = 1; n <= kit.sliders; n++) {
            prefs.putInt(kit.name() + "_SeekBar_" + n, n);
        }
        prefs.commit();
        // setup takes the screen through create, start and resume.
        BaseDrumActivity screen = Robolectric.buildActivity(kit.screen).setup().get();
        // Waits at most 10 s: idle runs posted work and sleep lets the background thread progress;
        // for Rock the loop ends once the field reads 16.0.
        long deadline = System.currentTimeMillis() + 10_000;
        while (kit.lastSlider.applyAsDouble(screen) != kit.sliders) {
            assertTrue(kit + ": the slider restore did not finish", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
        return screen;
    }

    static void tap(BaseDrumActivity screen, int padId) {
        View pad = screen.findViewById(padId);
        assertNotNull(screen.getClass().getSimpleName() + " has no pad " + padId, pad);
        // Only a down event at the view's origin is sent, with no up; recycle returns it once
        // dispatched.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        pad.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Taps the pad and checks it played exactly its own sound, once, at its slider's volume. */
    static void assertPadPlays(BaseDrumActivity screen, Kit kit, Pad pad, Options options, int[] sliders) {
        // clearPlayed drops earlier taps, so the list below holds only this tap's playbacks.
        ShadowSoundPool pool = shadowOf(screen.soundEngine.soundPool);
        pool.clearPlayed();
        tap(screen, pad.id);
        int[] expected = pad.plays(kit, options);
        List<String> played = new ArrayList<>();
        // Every sound of the kit is searched, not only the expected one, so a wrong or extra sound
        // shows up in the compared list.
        for (int raw : kitSounds(kit)) {
            for (ShadowSoundPool.Playback playback : pool.getResourcePlaybacks(raw)) {
                // The recorded volume is scaled back by maxVolume and rounded, so it compares with
                // the saved slider value.
                played.add(sound(raw, Math.round(playback.leftVolume * screen.soundEngine.maxVolume)));
            }
        }
        // Exactly one entry is expected; for the Rock snare with DEFAULTS: sounds[0] = 130 and
        // slot 1 with sliders[1] = 1, so "130 at volume 1".
        assertEquals(kit + " " + pad,
                List.of(sound(expected[0], sliders[expected[1]])), played);
    }

    static void assertPadsPlay(BaseDrumActivity screen, Kit kit, Options options, int[] sliders) {
        for (Pad pad : kit.pads) {
            assertPadPlays(screen, kit, pad, options, sliders);
        }
    }

    private static String sound(int raw, int volume) {
        // Prints the sound number without the RAW offset, padded to three digits, e.g. "023".
        return String.format("%03d at volume %d", raw - RAW, volume);
    }

    private static int[] kitSounds(Kit kit) {
        // distinct is needed because pads share sounds (both rim pads list 123); without it, a
        // single playback would be reported twice.
        return Arrays.stream(kit.pads).flatMapToInt(pad -> Arrays.stream(pad.sounds)).distinct().map(n -> RAW + n).toArray();
    }

    /** The kit layouts' one button, "Options", which opens the options dialog (showPopUp). */
    static Button optionsButton(View view) {
        // Depth-first over the view tree, returning the first Button whose text is "Options"; it
        // gives null if there is none, and clickInOptions would then throw NullPointerException.
        if (view instanceof Button && "Options".contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = optionsButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** Options, then a button of the options dialog. */
    static void clickInOptions(BaseDrumActivity screen, int dialogButton) {
        // idle after each click lets the dialog, and whatever its button shows, be created before
        // the next lookup.
        optionsButton(screen.getWindow().getDecorView()).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        idle();
    }

    /** Options, then Volume: the popup with the sound choices and one slider per pad. */
    static PopupWindow openVolumePopup(BaseDrumActivity screen) {
        clickInOptions(screen, R.id.options_volume);
        // Takes the most recently shown popup of the application, and asserts it is open.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Chooses one of the popup's sound options (the popup closes after each). */
    static void choose(BaseDrumActivity screen, int... choices) {
        for (int choice : choices) {
            // The popup is reopened for every choice, since each choice closes it.
            openVolumePopup(screen).getContentView().findViewById(choice).performClick();
            idle();
        }
    }

    /** The open popup's slider with this label. */
    static SeekBar slider(PopupWindow popup, String label) {
        // Only rows the RecyclerView has laid out as children are searched; the first row with the
        // label wins, so the two Bass pads or the two rim pads share one slider.
        RecyclerView list = popup.getContentView().findViewById(R.id.pad_volume_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.row_label)).getText())) {
                return row.findViewById(R.id.row_seekbar);
            }
        }
        throw new AssertionError("no slider " + label);
    }

    /** Taps the far left end of the slider, which sets it to 0. */
    static void slideToZero(SeekBar slider) {
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // x = 0 is the far left end, and y is the middle of the bar.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, y, 0));
        idle();
        assertEquals(0, slider.getProgress());
    }

    static int image(BaseDrumActivity screen, int padId) {
        // The drawable resource the pad's image was made from; it is compared with the kit's
        // crashImage or splashImage.
        return shadowOf(((ImageView) screen.findViewById(padId)).getDrawable()).getCreatedFromResId();
    }

    /** The pads' centres in the window, as {x, y} by pad. */
    static int[][] centres(BaseDrumActivity screen, Kit kit) {
        // The centres are stored in kit.pads order, so the right and left layouts can be compared
        // by index.
        int[][] centres = new int[kit.pads.length][];
        for (int i = 0; i < kit.pads.length; i++) {
            View pad = screen.findViewById(kit.pads[i].id);
            int[] at = new int[2];
            pad.getLocationInWindow(at);
            // Window position plus half the size; integer division can be off by one pixel.
            centres[i] = new int[] {at[0] + pad.getWidth() / 2, at[1] + pad.getHeight() / 2};
        }
        return centres;
    }

    // ---- The jobs and rules every kit follows; each kit's test class runs them on its kits. ----

    /**
     * Opens the kit with its sliders saved; each pad plays its own sound, once, at the volume of
     * its own slider (filled by the restore thread onCreate starts).
     */
    static void assertEachPadPlaysItsSound(Kit kit) throws InterruptedException {
        assertPadsPlay(open(kit), kit, DEFAULTS, savedSliders(kit));
    }

    /**
     * Each popup choice changes the sound of the pads it is for: reverb (off, room, hall) the
     * snare, rim, bass and tom pads; rim shot off turns the rim pads into the snare; hi-hat type
     * the two hi-hats; crash/splash pad 511, whose picture follows (resetPads/releaseResources).
     */
    static void assertOptionsPickTheSounds(Kit kit) throws InterruptedException {
        // The options carry over from one choose to the next, so each step's Options states the
        // full set in force.
        BaseDrumActivity screen = open(kit);
        int[] sliders = savedSliders(kit);
        assertEquals(kit.name(), kit.crashImage, image(screen, CRASH_SPLASH));

        // Room reverb, rim shot off, hi-hat 2 and splash together give Options(2, 2, true, true).
        choose(screen, ROOM_REVERB, RIM_SHOT_OFF, HI_HAT[2], SPLASH);
        assertPadsPlay(screen, kit, new Options(2, 2, true, true), sliders);
        assertEquals(kit.name(), kit.splashImage, image(screen, CRASH_SPLASH));

        choose(screen, HALL_REVERB, RIM_SHOT_ON, HI_HAT[3], CRASH);
        assertPadsPlay(screen, kit, new Options(3, 3, false, false), sliders);
        assertEquals(kit.name(), kit.crashImage, image(screen, CRASH_SPLASH));

        // No crash/splash choice here, so CRASH from the step before keeps splash false.
        choose(screen, NO_REVERB, RIM_SHOT_OFF, HI_HAT[1]);
        assertPadsPlay(screen, kit, new Options(1, 1, true, false), sliders);
    }

    /**
     * With the volume popup open, sliding the slider labelled with a pad's name to 0 makes that
     * pad play at volume 0 at once (the kit's DrumPrefsListener); the Splash slider is checked
     * once splash is chosen.
     */
    static void assertSlidersChangeVolumesLive(Kit kit) throws InterruptedException {
        BaseDrumActivity screen = open(kit);
        int[] sliders = savedSliders(kit);
        PopupWindow popup = openVolumePopup(screen);
        // Pads sharing a slot, such as the Bass pads or the rim pads on slot 2, zero the same
        // slider again; the expected array is updated the same way, so the check still holds.
        for (Pad pad : kit.pads) {
            slideToZero(slider(popup, pad.label));
            sliders[pad.slot] = 0;
            assertPadPlays(screen, kit, pad, DEFAULTS, sliders);
        }
        Pad crashSplash = kit.pad(CRASH_SPLASH);
        // The Splash slider has no pad of its own: slot 13 in 16-slider kits, 14 in 17-slider
        // kits.
        slideToZero(slider(popup, "Splash"));
        sliders[crashSplash.splashSlot] = 0;
        // The popup is closed first, since choose opens it again.
        popup.dismiss();
        choose(screen, SPLASH);
        assertPadPlays(screen, kit, crashSplash, new Options(1, 1, false, true), sliders);
    }

    /**
     * Options, Left layout: the kit shows its other layout, every pad mirrored left to right at
     * the same height, and each pad still plays its own sound at its own volume.
     */
    static void assertLeftLayoutMirrorsThePads(Kit kit) throws InterruptedException {
        BaseDrumActivity screen = open(kit);
        int[][] right = centres(screen, kit);

        clickInOptions(screen, R.id.options_left_layout);

        // A mirrored pad's x is width minus its old x; the tolerance of 3 allows for the pixel
        // rounding of the centres.
        int width = screen.getWindow().getDecorView().getWidth();
        int[][] left = centres(screen, kit);
        for (int i = 0; i < kit.pads.length; i++) {
            String pad = kit + " " + kit.pads[i];
            assertEquals(pad, width - right[i][0], left[i][0], 3);
            // Height must be unchanged exactly.
            assertEquals(pad, right[i][1], left[i][1]);
        }
        assertPadsPlay(screen, kit, DEFAULTS, savedSliders(kit));
    }
}
