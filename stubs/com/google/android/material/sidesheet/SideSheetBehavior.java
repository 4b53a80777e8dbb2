// Stand-in for Material's side-sheet behavior (not in material 1.2.1; obfuscated members):
// h = sheet state (2 = settling), i = its settle animation, s(state) = set the state.
package com.google.android.material.sidesheet;

import drag.SettleAnimator;

public class SideSheetBehavior {
    public int h;
    public SettleAnimator i;

    public void s(int state) {
        h = state;
    }
}
