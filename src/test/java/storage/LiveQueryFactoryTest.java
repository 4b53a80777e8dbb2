/*
 * Starts a RockActivity kit through RecordingKit and stores three recordings with one detail each,
 * two on that kit and one on JazzActivity. It then opens the kit's play menu, waits for its list
 * to fill and compares the adapter's titles. The After method sets MainApp's static playMenuOpen
 * flag back to false.
 */
package storage;

import static org.junit.Assert.assertEquals;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.RecordDao;
import app.data.RecordDetail;
import app.data.Recording;
import app.sounds.RecordingKit;

@RunWith(RobolectricTestRunner.class)
public class LiveQueryFactoryTest {

    @After
    public void closePlayMenu() {
        // The flag is static, so resetting it keeps later tests from starting with it true.
        MainApp.playMenuOpen = false;
    }

    /** A kit's play menu lists only the recordings made on that kit, titles in descending order. */
    @Test
    public void recordingsListHoldsOnlyTheKitsRecordings() throws Exception {
        RockActivity kit = RecordingKit.start();
        RecordDao records = RecordingKit.recordDao();
        // Inserted out of order and with one JazzActivity recording, so the expected list shows
        // both the filter and the descending sort.
        for (String[] recording : new String[][] {
                {"Record_A", "RockActivity"}, {"Record_C", "JazzActivity"}, {"Record_B", "RockActivity"}}) {
            records.insert(new Recording(recording[0], recording[1]),
                    Collections.singletonList(new RecordDetail(recording[0], 0, -1, 0f)));
        }
        PlayMenuActivity menu = RecordingKit.openPlayMenu(kit);
        // Waits until Record_A has a row, so the adapter is read only after the list has been
        // filled.
        RecordingKit.waitFor(() -> RecordingKit.row(menu, "Record_A") != null);
        assertEquals(Arrays.asList("Record_B", "Record_A"), menu.recordingsAdapter.data);
    }
}
