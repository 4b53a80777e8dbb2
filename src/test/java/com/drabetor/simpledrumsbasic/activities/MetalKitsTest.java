package com.drabetor.simpledrumsbasic.activities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Metal, Metal Double Bass and Metal Full kit screens (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class MetalKitsTest {

    private static final Kits.Kit[] KITS = {Kits.METAL, Kits.METAL_DB, Kits.METAL_FULL};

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
