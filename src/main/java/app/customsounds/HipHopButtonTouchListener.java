/*
 * Plays hip-hop kit sounds when a touch goes down on a pad, and the mode fixed at construction
 * chooses the branch. The sample, the gain and sometimes the view id that must match are read from
 * the HipHopDbActivity on each touch, so a change to hiHatType, layoutType, reverbType or a gain
 * field on the activity takes effect on the next tap. Each branch returns true for ACTION_DOWN and
 * false for every other action.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.HipHopDbActivity;

public final class HipHopButtonTouchListener implements View.OnTouchListener  {
    /**
     * Chooses the switch branch in onTouch; values 0 to 4 have their own branch and every other
     * value takes the default.
     */
    public final int mode;
    public final HipHopDbActivity activity;
    /**
     * The activity is held for the listener's lifetime and read on every touch.
     */
    public HipHopButtonTouchListener(HipHopDbActivity activity, int mode) {
        this.mode = mode;
        this.activity= activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode){
            case 0:
                // getAction is compared straight to ACTION_DOWN, so move, up and cancel events
                // fall through and return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Unlike the other modes, this one animates the activity's lastTouchedImage
                    // rather than the touched view, so that field has to be set before a mode 0
                    // touch.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_rotate);
                    activity.lastTouchedImage.startAnimation(buttonAnimation);

                        // Plays at gainI with the id passed directly to soundManager.
                        activity.soundManager.playSound(2131755021, activity.gainI);


                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Plays only for view 2131296510. hiHatType 1 to 3 picks the open hi-hat
                    // sample with the same number at gainG.
                    switch (v.getId()) {
                        case 2131296510:
                            if (activity.hiHatType == 1) {
                                activity.soundManager.playSound(2131755073, activity.gainG);
                            }
                            if (activity.hiHatType == 2) {
                                activity.soundManager.playSound(2131755074, activity.gainG);
                            }
                            if (activity.hiHatType == 3) {
                                activity.soundManager.playSound(2131755075, activity.gainG);
                            }
                            break;
                    }
                    // The touch is consumed even when the view id does not match or hiHatType is
                    // outside 1 to 3, so such a tap plays nothing.
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Mode 2 ignores the view id and every activity type field; only gainN varies.
                    activity.soundManager.playSound(R.raw.hh_open, activity.gainN);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    switch (v.getId()) {
                        case 2131296507:



                            // layoutType 2 swaps the rim samples for closed hi-hat samples at
                            // gainZ, and any other layoutType plays rim samples at gainA. In both,
                            // reverbType 2 picks the _3 sample and 3 the _2 sample.
                            if (activity.layoutType == 2) {
                                // The three blocks are independent, but reverbType equals at most
                                // one of 1, 2 and 3, so a tap plays one sample or none. Example:
                                // layoutType 2 with reverbType 3 plays hh_closed_2 at gainZ, and
                                // layoutType 1 with reverbType 2 plays rim_3 at gainA.
                                if (activity.reverbType == 1) {
                                    activity.soundManager.playSound(R.raw.hh_closed_1, activity.gainZ);
                                }
                            } else {
                                if (activity.reverbType == 1) {
                                    activity.soundManager.playSound(R.raw.rim_1, activity.gainA);
                                }
                            }
                            if (activity.layoutType == 2) {
                                if (activity.reverbType == 2) {
                                    activity.soundManager.playSound(R.raw.hh_closed_3, activity.gainZ);
                                }
                            } else {
                                if (activity.reverbType == 2) {
                                    activity.soundManager.playSound(R.raw.rim_3, activity.gainA);
                                }
                            }
                            if (activity.layoutType == 2) {
                                if(activity.reverbType == 3) {
                                    activity.soundManager.playSound(R.raw.hh_closed_2, activity.gainZ);
                                }
                            }else{
                                if(activity.reverbType == 3) {
                                    activity.soundManager.playSound(R.raw.rim_2, activity.gainA);
                                }  }


                            // Other view ids skip all sounds but still reach the return true
                            // below.
                            break;
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    switch (v.getId()) {
                        case 2131296508:

                            // Same mapping as mode 3, applied only to view 2131296508.
                            if (activity.layoutType == 2) {
                                // As in mode 3, a reverbType of 0 or above 3 leaves this pad
                                // silent while the touch is still consumed.
                                if (activity.reverbType == 1) {
                                    activity.soundManager.playSound(R.raw.hh_closed_1, activity.gainZ);
                                }
                            } else {
                                if (activity.reverbType == 1) {
                                    activity.soundManager.playSound(R.raw.rim_1, activity.gainA);
                                }
                            }

                            if (activity.layoutType == 2) {
                                if (activity.reverbType == 2) {
                                    activity.soundManager.playSound(R.raw.hh_closed_3, activity.gainZ);
                                }
                            } else {
                                if (activity.reverbType == 2) {
                                    activity.soundManager.playSound(R.raw.rim_3, activity.gainA);
                                }
                            }
                            if (activity.layoutType == 2) {
                                if (activity.reverbType == 3) {
                                    activity.soundManager.playSound(R.raw.hh_closed_2, activity.gainZ);
                                }
                            } else {
                                if (activity.reverbType == 3) {
                                    activity.soundManager.playSound(R.raw.rim_2, activity.gainA);
                                }
                            }

                            break;
                    }
                    return true;
                }
                return false;
            // Every mode outside 0 to 4 plays the side stick at gainB, whatever the view id.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundManager.playSound(2131755129, activity.gainB);
                    return true;
                }
                return false;
        }

    }
}
