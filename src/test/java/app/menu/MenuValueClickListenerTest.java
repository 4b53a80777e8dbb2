/*
 * Checks that deleting a recording from the play menu removes it from every place it lives. The
 * test stores a recording with one hit and an end marker, opens the play menu and clicks the row's
 * delete button. It then polls until the row disappears and checks that the adapter data, the
 * recordings table and the detail rows are all empty.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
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

import app.data.RecordDetail;
import app.data.Recording;
import app.sounds.RecordingKit;

@RunWith(RobolectricTestRunner.class)
public class MenuValueClickListenerTest {

    /**
     * The play menu sets this static flag when it opens, so it is cleared after each test.
     */
    @After
    public void closePlayMenu() {
        MainApp.playMenuOpen = false;
    }

    @Test
    public void deleteRemovesTheRecordingFromTheListAndTheDatabase() throws Exception {
        RockActivity kit = RecordingKit.start();
        RecordingKit.recordDao().insert(new Recording("Record_old", "RockActivity"), Arrays.asList(
                new RecordDetail("Record_old", 0, RecordingKit.SNARE, 15f),
                new RecordDetail("Record_old", 100, -1, 0f)));
        PlayMenuActivity menu = RecordingKit.openPlayMenu(kit);
        RecordingKit.waitFor(() -> RecordingKit.row(menu, "Record_old") != null);

        RecordingKit.row(menu, "Record_old").findViewById(R.id.recording_delete).performClick();
        // Deletion finishes asynchronously, so the test polls until the row is gone rather than
        // asserting right after the click.
        RecordingKit.waitFor(() -> RecordingKit.row(menu, "Record_old") == null);
        assertTrue(((List<?>) menu.recordingsAdapter.data).isEmpty());
        assertEquals(0, RecordingKit.recordings().size());
        // Detail rows must go too, not only the recordings row, or orphaned hits would remain
        // under the title.
        assertEquals(0, RecordingKit.recordDao().getDetails("Record_old").size());
    }
}
