/*
 * Writes a PagerSavedState holding a view super state, a position and an adapter bundle into a
 * Parcel, reads it back through CREATOR, and checks each part, the bytes consumed and the ending
 * of toString.
 */
package pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerSavedStateTest {

    @Test
    public void survivesAParcelRoundTrip() {
        Bundle viewState = new Bundle();
        viewState.putString("view", "scrolled");
        Bundle adapterState = new Bundle();
        adapterState.putInt("page", 7);
        PagerSavedState saved = new PagerSavedState(viewState);
        saved.position = 3;
        saved.state = adapterState;

        Parcel parcel = Parcel.obtain();
        try {
            saved.writeToParcel(parcel, 0);
            // Rewinds, so reading starts where writing began.
            parcel.setDataPosition(0);
            PagerSavedState restored = PagerSavedState.CREATOR.createFromParcel(parcel);

            assertEquals(3, restored.position);
            assertEquals(7, ((Bundle) restored.state).getInt("page"));
            assertEquals("scrolled", ((Bundle) restored.getSuperState()).getString("view"));
            // Reading consumed exactly the bytes that were written.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            assertTrue(restored.toString().endsWith(" position=3}"));
        } finally {
            // Returns the parcel to its pool even when an assertion fails.
            parcel.recycle();
        }
    }
}
