// Stand-in for a side sheet's settle animation over AndroidX's real ViewDragHelper: isSettling()
// moves the settle one step on and tells whether it is still moving.
package drag;

import androidx.customview.widget.ViewDragHelper;

public class SettleAnimator {
    public final ViewDragHelper dragHelper;

    public SettleAnimator(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    public boolean isSettling() {
        return dragHelper.continueSettling(true);
    }
}
