// Stand-in for Material side sheet's settle task: TaskRunner kind 9 runs it once a frame while the
// sheet settles towards targetState; continueSettling(state) schedules the next frame.
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.dispatch.TaskRunner;

public class SideSheetHideTask {
    public final View view;
    public final SideSheetBehavior behavior;
    public int targetState;
    /** A run is posted and has not started yet. */
    public boolean pending;

    public SideSheetHideTask(View view, SideSheetBehavior behavior) {
        this.view = view;
        this.behavior = behavior;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            view.postOnAnimation(new TaskRunner(this, 9));
        }
    }
}
