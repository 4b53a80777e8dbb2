package com.drabetor.simpledrumsbasic.activities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Jazz, Jazz Double Bass and Electric Hip Hop kit screens (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class JazzHipHopKitsTest {

    private static final Kits.Kit[] KITS = {Kits.JAZZ, Kits.JAZZ_DB, Kits.HIPHOP};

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
}
