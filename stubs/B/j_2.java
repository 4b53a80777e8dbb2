// Stand-in for the resource-compat helper (ResourcesCompat) under its shrunk library name:
// a(res, id, theme) is getDrawable, handed on to the real androidx ResourcesCompat.
package B;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class j_2 {
    private j_2() {
    }

    /** The drawable with this id, styled by theme (may be null). */
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
