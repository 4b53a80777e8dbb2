/*
 * Runs the shared kit checks from Kits under Robolectric: one play test per kit screen, then the
 * option, slider and left-layout rules looped over all nine kits. A separate test swaps in
 * StreamSoundPool, a SoundPool shadow that numbers streams and records stop calls, to check that
 * the closed hi-hat cuts the open one. The looped tests stop at the first kit that fails.
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import app.customsounds.BaseDrumActivity;

/** The nine kit screens (issues 7, 8 and 9): one test a screen, then the rules they share. */
@RunWith(RobolectricTestRunner.class)
public class KitsTest {

    /**
     * The order here is the order the looped tests visit the kits; the first failing kit ends that
     * test.
     */
    private static final Kits.Kit[] KITS = {Kits.ROCK, Kits.ROCK_DB, Kits.ROCK_FULL, Kits.METAL, Kits.METAL_DB,
            Kits.METAL_FULL, Kits.JAZZ, Kits.JAZZ_DB, Kits.HIPHOP};

    @Test
    public void rockPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.ROCK);
    }

    @Test
    public void rockDbPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.ROCK_DB);
    }

    @Test
    public void rockFullPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.ROCK_FULL);
    }

    @Test
    public void metalPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.METAL);
    }

    @Test
    public void metalDbPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.METAL_DB);
    }

    @Test
    public void metalFullPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.METAL_FULL);
    }

    @Test
    public void jazzPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.JAZZ);
    }

    @Test
    public void jazzDbPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.JAZZ_DB);
    }

    @Test
    public void hipHopPlaysEachPad() throws Exception {
        Kits.assertEachPadPlaysItsSound(Kits.HIPHOP);
    }

    @Test
    public void optionsPickTheSounds() throws Exception {
        for (Kits.Kit kit : KITS) {
            Kits.assertOptionsPickTheSounds(kit);
        }
    }

    @Test
    public void slidersChangeVolumesLive() throws Exception {
        for (Kits.Kit kit : KITS) {
            Kits.assertSlidersChangeVolumesLive(kit);
        }
    }

    @Test
    public void leftLayoutMirrorsThePads() throws Exception {
        for (Kits.Kit kit : KITS) {
            Kits.assertLeftLayoutMirrorsThePads(kit);
        }
    }

    /**
     * A closed hi-hat stops the open hi-hat's stream (SoundManager, shared by every kit), for each
     * hi-hat type; another pad leaves it ringing.
     */
    @Test
    @Config(shadows = StreamSoundPool.class)
    public void closedHiHatCutsTheOpenHiHat() throws Exception {
        // The last open hi-hat stream is static; one left by an earlier test would be stopped too.
        app.sounds.DrumMaps.lastStreamId = 0;
        // The Rock kit stands in for every kit here, because the hi-hat cut is shared code.
        BaseDrumActivity rock = Kits.open(Kits.ROCK);
        StreamSoundPool pool = Shadow.extract(rock.soundEngine.soundPool);
        for (int type = 1; type <= 3; type++) {
            Kits.choose(rock, Kits.HI_HAT[type]);
            Kits.tap(rock, Kits.OPEN_HI_HAT);
            // _play numbers streams in order, so the current count is the id the open hi-hat just
            // got.
            int open = pool.streams;
            // A snare tap in between must leave the open stream running.
            Kits.tap(rock, Kits.SNARE);
            assertFalse("hi-hat " + type, pool.stopped.contains(open));
            Kits.tap(rock, Kits.CLOSED_HI_HAT);
            assertTrue("hi-hat " + type, pool.stopped.contains(open));
        }
    }

    /** The SoundPool shadow, with numbered streams and a record of the stopped ones. */
    @Implements(SoundPool.class)
    public static class StreamSoundPool extends ShadowSoundPool {
        final List<Integer> stopped = new ArrayList<>();
        int streams;

        @Implementation
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            // The parent call keeps the usual playback record.
            super._play(soundId, left, right, priority, loop, rate, playerId);
            // Returns 1, 2, 3 …, so each stream id is distinct and never 0.
            return ++streams;
        }

        @Implementation
        protected void stop(int streamId) {
            // Records the id only; the parent's stop is not called.
            stopped.add(streamId);
        }
    }
}
