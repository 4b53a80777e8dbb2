// Stand-in for a Material text-field icon helper: setIconShown shows or hides its icon view
// (TaskRunner kind 10 shows it).
package popup;

import android.view.View;

public class PopupController {
    public final View icon;

    public PopupController(View icon) {
        this.icon = icon;
    }

    public void setIconShown(boolean shown) {
        icon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
