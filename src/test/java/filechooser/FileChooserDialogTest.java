/*
 * Walks the custom-sounds screen through a pick made in the in-app chooser. The test writes audio
 * and other files into Robolectric's external storage, sets the current drum set, builds the
 * activity and lays out its list so rows exist, then lowers SDK_INT and clicks the first row's
 * choose button. It reads the dialog's rows from its adapter, opens the folder, picks the file,
 * and checks the path and id stored for the pad and the registry entry. tearDown puts back the two
 * static fields that the test and the screen change.
 */
package filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.data.CustomSound;

/** The in-app chooser that the custom-sounds screen opens below Android Q (faked by SDK_INT on SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class FileChooserDialogTest {

    /**
     * JUnit makes a new instance for each test, so these hold the values from before the test's
     * own changes, for tearDown to write back.
     */
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        // CustomSoundsActivity switches the app to night mode for good
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", nightMode);
        // The test lowers SDK_INT to P; restoring it keeps that value from reaching tests that run
        // afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void belowQTheChooserListsOggAndWavFilesAndSavesThePickOnThePad() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File folder = new File(storage, "drums");
        // mkdirs returns false when the folder already exists, so this also checks that storage
        // starts without it.
        assertTrue(folder.mkdirs());
        // Top-level files: notes.txt and song.mp3 are expected to be left out of the list, and
        // loop.OGG being listed shows the extension match ignores case.
        for (String name : new String[]{"kick.wav", "loop.OGG", "notes.txt", "song.mp3"}) {
            Files.write(new File(storage, name).toPath(), new byte[]{1});
        }
        File snare = new File(folder, "snare.wav");
        Files.write(snare.toPath(), new byte[]{2});
        // commit writes synchronously, so the activity built next sees RockActivity as the current
        // set, the key the stored sound is looked up under below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_drum_set", "RockActivity").commit();
        CustomSoundsActivity screen = Robolectric.buildActivity(CustomSoundsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.custom_sounds_list);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The snare row's choose button on Android P
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_chooseSound).performClick();
        // Runs the main-looper work the click posted, such as adding the dialog fragment.
        shadowOf(Looper.getMainLooper()).idle();

        // No activity was started for a result, so the screen took the in-app dialog path instead.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        FileChooserDialog chooser = (FileChooserDialog) screen.getSupportFragmentManager().getFragments().get(0);
        // The folder comes first with a trailing slash; notes.txt and song.mp3 are absent.
        assertEquals(Arrays.asList("drums/", "kick.wav", "loop.OGG"), labels(chooser));
        ListView rows = findListView(chooser.getDialog().getWindow().getDecorView());
        // Row 0 is the folder; clicking it replaces the rows with Back and the folder's one file.
        rows.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("Back", "snare.wav"), labels(chooser));
        // Row 1 is now snare.wav; the idle lets work posted by the pick run before the checks.
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        CustomSound stored = screen.soundDao.getSound("RockActivity", screen.keyFor(0));
        assertEquals(snare.getAbsolutePath(), stored.path);
        assertEquals(2131755130, stored.defaultResourceId);
        // The same id must be a key in the registry's samples; a negative indexOfKey would mean it
        // is absent.
        assertTrue(screen.soundRegistry.samples.indexOfKey(2131755130) >= 0);
        // The pick also removes the chooser.
        assertFalse(chooser.isAdded());
    }

    /**
     * Reads labels from the adapter itself, so the rows need not be laid out on screen.
     */
    private static List<String> labels(FileChooserDialog chooser) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chooser.rows.getCount(); i++) {
            labels.add(chooser.rows.getItem(i));
        }
        return labels;
    }

    /**
     * Depth-first search from the dialog's decor view; returns the first ListView met, or null if
     * there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
