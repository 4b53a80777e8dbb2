/*
 * Touch handler for several MetalDBActivity buttons. The int given at construction picks one of
 * six branches, and each branch plays a sample through the activity's soundEngine when the first
 * finger goes down. The activity's public fields are read at touch time. They supply the level
 * passed to playSound and the type fields (hiHatType, layoutType, reverbType) that choose among
 * sample ids. Only branch 0 starts an animation, and it targets the activity's crash1Image. A
 * branch returns true only for the down event it handles, so the framework sends the rest of that
 * gesture here, where it is ignored.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalDBActivity;

public final class MetalDbButtonTouchListener implements View.OnTouchListener {

    /**
     * Set once in the constructor and never changed afterwards. Values 0 to 4 have their own case.
     * Any other int, negative or larger, runs the default branch.
     */
    public final int selector;
    /**
     * Kept for the listener's whole life. Every field onTouch uses is read from it at the moment
     * of the touch, so a setting changed after construction applies from the next press on.
     */
    public final MetalDBActivity activity;

    /**
     * Neither argument is checked. A null activity only fails later, when a branch reads a field
     * from it.
     */
    public MetalDbButtonTouchListener(MetalDBActivity metalDBActivity, int i) {
        this.selector = i;
        this.activity = metalDBActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // action holds a sample id for playSound, not a MotionEvent action, and f holds the level
        // that goes with it. Both are scratch slots shared by the branches.
        int action;
        float f;
        switch (this.selector) {
            case 0:
                MetalDBActivity metalDBActivity = this.activity;
                int action2 = motionEvent.getAction();
                // getAction() is not masked. A second finger's ACTION_POINTER_DOWN carries pointer
                // index bits and never equals ACTION_DOWN, so only the first pointer of a gesture
                // triggers the sample.
                if (action2 != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The animation is loaded from the application context again on every press; no
                // instance is reused between touches.
                Animation loadAnimation = AnimationUtils.loadAnimation(metalDBActivity.getApplicationContext(), R.anim.hh_closed_rotate);
                // Animates the activity's crash1Image, not the touched view, so giving selector 0
                // to another view still animates that button.
                metalDBActivity.crash1Image.startAnimation(loadAnimation);
                // The level passed is reverbMix as it stands when the finger lands.
                metalDBActivity.soundEngine.playSound(2131755021, metalDBActivity.reverbMix);
                return true;
            case 1:
                MetalDBActivity metalDBActivity2 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only the padVol id has a case. A view with any other id plays nothing, yet
                    // the branch still returns true and keeps the gesture.
                    switch (view.getId()) {
                        case R.id.f8_padVol /* 2131296510 */:
                            // hiHatType 1 to 3 each pick one sample at sustainLevel.
                            // Other values play nothing.
                            int i = metalDBActivity2.hiHatType;
                            if (i == 1) {
                                f = metalDBActivity2.sustainLevel;
                                action = 2131755073;
                                metalDBActivity2.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity2.hiHatType == 2) {
                                f = metalDBActivity2.sustainLevel;
                                action = 2131755074;
                                metalDBActivity2.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity2.hiHatType == 3) {
                                f = metalDBActivity2.sustainLevel;
                                action = 2131755075;
                                metalDBActivity2.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 2:
                MetalDBActivity metalDBActivity3 = this.activity;
                int action3 = motionEvent.getAction();
                // 0 is the value of MotionEvent.ACTION_DOWN, so this is the same down-only test
                // the other branches write with the constant.
                if (action3 != 0) {
                    return false;
                }
                // No animation runs in this branch; it only plays the one sample, at swingAmount.
                metalDBActivity3.soundEngine.playSound(2131755017, metalDBActivity3.swingAmount);
                return true;
            case 3:
                MetalDBActivity metalDBActivity4 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // As in branch 1, only the masterReverb id plays anything. Other views consume
                    // the down event silently.
                    switch (view.getId()) {
                        case R.id.f8_masterReverb /* 2131296507 */:
                            // layoutType picks the level and the sample set: any value but 2 uses
                            // volumeLeft, and 2 uses bendValue. Example: layoutType 0 with
                            // reverbType 3 fails the tests for 1 and 2, passes the check below and
                            // plays 2131755124 at volumeLeft.
                            if (metalDBActivity4.layoutType != 2) {
                                int i2 = metalDBActivity4.reverbType;
                                if (i2 == 1) {
                                    metalDBActivity4.soundEngine.playSound(2131755123, metalDBActivity4.volumeLeft);
                                }
                                if (metalDBActivity4.reverbType == 2) {
                                    metalDBActivity4.soundEngine.playSound(2131755125, metalDBActivity4.volumeLeft);
                                }
                                // A reverbType outside 1 to 3, such as 0, leaves the inner switch
                                // here with no sound, and the method still returns true.
                                if (metalDBActivity4.reverbType != 3) {
                                    break;
                                }
                                f = metalDBActivity4.volumeLeft;
                                action = 2131755124;
                                metalDBActivity4.soundEngine.playSound(action, f);
                                break;
                            } else {
                                // In layout 2, reverbType values 1 to 3 select a second set of
                                // three samples, each at bendValue. Any other value reaches the
                                // break below without playing.
                                int i3 = metalDBActivity4.reverbType;
                                if (i3 == 1) {
                                    metalDBActivity4.soundEngine.playSound(2131755130, metalDBActivity4.bendValue);
                                }
                                if (metalDBActivity4.reverbType == 2) {
                                    metalDBActivity4.soundEngine.playSound(2131755132, metalDBActivity4.bendValue);
                                }
                                if (metalDBActivity4.reverbType == 3) {
                                    f = metalDBActivity4.bendValue;
                                    action = 2131755131;
                                    metalDBActivity4.soundEngine.playSound(action, f);
                                    break;
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 4:
                MetalDBActivity metalDBActivity5 = this.activity;
                // This branch repeats branch 3 test for test, including the layoutType split. It
                // answers to the delay id instead of masterReverb.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.f8_delay /* 2131296508 */:
                            if (metalDBActivity5.layoutType != 2) {
                                int i4 = metalDBActivity5.reverbType;
                                if (i4 == 1) {
                                    metalDBActivity5.soundEngine.playSound(2131755123, metalDBActivity5.volumeLeft);
                                }
                                if (metalDBActivity5.reverbType == 2) {
                                    metalDBActivity5.soundEngine.playSound(2131755125, metalDBActivity5.volumeLeft);
                                }
                                if (metalDBActivity5.reverbType != 3) {
                                    break;
                                }
                                f = metalDBActivity5.volumeLeft;
                                action = 2131755124;
                                metalDBActivity5.soundEngine.playSound(action, f);
                                break;
                            } else {
                                int i5 = metalDBActivity5.reverbType;
                                if (i5 == 1) {
                                    metalDBActivity5.soundEngine.playSound(2131755130, metalDBActivity5.bendValue);
                                }
                                if (metalDBActivity5.reverbType == 2) {
                                    metalDBActivity5.soundEngine.playSound(2131755132, metalDBActivity5.bendValue);
                                }
                                if (metalDBActivity5.reverbType == 3) {
                                    f = metalDBActivity5.bendValue;
                                    action = 2131755131;
                                    metalDBActivity5.soundEngine.playSound(action, f);
                                    break;
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            // Catches every selector outside 0 to 4.
            default:
                MetalDBActivity metalDBActivity6 = this.activity;
                int action4 = motionEvent.getAction();
                if (action4 != 0) {
                    return false;
                }
                // Plays one fixed sample at volumeRight. It does not check the view id and starts
                // no animation.
                metalDBActivity6.soundEngine.playSound(2131755129, metalDBActivity6.volumeRight);
                return true;
        }
    }
}
