/*
 * Checks the seek points a ConstantBitrateSeekMap gives for a time on a block boundary, one
 * between blocks and one past the end, using one second of 16-bit stereo PCM; plain JUnit, no
 * Robolectric.
 */
package seeking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import r1.i_2;

public class ConstantBitrateSeekMapTest {

    /** 16-bit stereo at 44100 Hz: 4-byte blocks, 176400 bytes a second; one second of data after a 44-byte header. */
    private static ConstantBitrateSeekMap oneSecondOfPcm() {
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(4, 44100, 176400, 4, 1, 16);
        map.dataStart = 44;
        map.dataEnd = 176400;
        return map;
    }

    @Test
    public void seekPointsOfATime() {
        ConstantBitrateSeekMap map = oneSecondOfPcm();
        assertTrue(map.d());
        // One second in microseconds: 176400 bytes at 176400 bytes a second.
        assertEquals(1000000L, map.h());

        // On a block boundary: one point, the same for both.
        i_2 exact = map.g(500000);
        assertEquals(500000L, exact.first.timeUs);
        assertEquals(88244L, exact.first.position);
        assertSame(exact.first, exact.second);

        // Between blocks: the block at or before the time, then the next one.
        i_2 between = map.g(500010);
        assertEquals(500000L, between.first.timeUs);
        assertEquals(88244L, between.first.position);
        assertEquals(500022L, between.second.timeUs);
        assertEquals(88248L, between.second.position);

        // Past the end: clamped to the last block, which has no next block.
        i_2 past = map.g(2000000);
        assertEquals(999977L, past.first.timeUs);
        assertEquals(176440L, past.first.position);
        assertSame(past.first, past.second);
    }
}
