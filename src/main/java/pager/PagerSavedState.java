/*
 * Saves a pager's selected position and an optional nested Parcelable on top of the superclass's
 * saved state, so both can be written to a Parcel and rebuilt later. writeToParcel writes the
 * super state, then position, then state, and the Parcel constructor reads them back in that same
 * order; changing one order without the other breaks restoring.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import e4.m_2;

public final class PagerSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new S.b_2(9);
    public int position;
    public Parcelable state;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader so the nested state can still be
        // read.
        if (classLoader == null) {
            classLoader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.state = parcel.readParcelable(classLoader);
    }

    @Override
    public final String toString() {
        // The text starts with the identity hash in hex, so two instances with equal positions
        // still print differently.
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return m_2.f(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.state, i);
    }

    /**
     * Used when saving; position and state stay at 0 and null until assigned.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
