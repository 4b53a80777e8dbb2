// Stand-in for a library's merged Parcelable creator (obfuscated name); kind picks the class it
// creates, and kind 9 (the only one in this tree) is the pager's saved state.
package S;

import android.os.Parcel;
import android.os.Parcelable;

import pager.PagerSavedState;

public final class b_2 implements Parcelable.ClassLoaderCreator<PagerSavedState> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source) {
        return new PagerSavedState(source, null);
    }

    @Override
    public PagerSavedState[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
