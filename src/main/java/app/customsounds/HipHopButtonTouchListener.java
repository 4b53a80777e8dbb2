package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.HipHopDbActivity;

/**
 * Touch listener for the hip-hop kit that takes no view of its own to animate. mode picks the
 * sound, and only mode 0 animates anything.
 */
public final class HipHopButtonTouchListener implements View.OnTouchListener  {
    public final int mode;
    public final HipHopDbActivity activity;
    public HipHopButtonTouchListener(HipHopDbActivity activity, int mode) {
        this.mode = mode;
        this.activity= activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each mode consumes only ACTION_DOWN. Modes 1, 3 and 4 still return true when the view id
        // does not match, and then play nothing.
        switch (mode){
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_rotate);
                    // The animation runs on the activity's lastTouchedImage, not on v, so it lands
                    // on whichever image that field holds at touch time.
                    activity.lastTouchedImage.startAnimation(buttonAnimation);

                        activity.soundManager.playSound(R.raw.hh_open_with_emphasis, activity.gainI);


                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Plays only for z_hihat_closed_tight. reverbIndex 1 to 3 picks the tight
                    // sample with the same number at gainG.
                    switch (v.getId()) {
                        case R.id.z_hihat_closed_tight:
                            if (activity.reverbIndex == 1) {
                                activity.soundManager.playSound(R.raw.hh_closed_tight_1, activity.gainG);
                            }
                            if (activity.reverbIndex == 2) {
                                activity.soundManager.playSound(R.raw.hh_closed_tight_2, activity.gainG);
                            }
                            if (activity.reverbIndex == 3) {
                                activity.soundManager.playSound(R.raw.hh_closed_tight_3, activity.gainG);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Mode 2 ignores the view id and always plays the open hi-hat.
                    activity.soundManager.playSound(R.raw.hh_open, activity.gainN);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    switch (v.getId()) {
                        case R.id.z_rim:



                            // sliderMode 2 swaps the rim samples for closed hi-hat samples at
                            // gainZ, and any other sliderMode plays rim samples at gainA. In both,
                            // variantIndex 2 picks the _3 sample and 3 the _2 sample.
                            if (activity.sliderMode == 2) {
                                if (activity.variantIndex == 1) {
                                    activity.soundManager.playSound(R.raw.hh_closed_1, activity.gainZ);
                                }
                            } else {
                                if (activity.variantIndex == 1) {
                                    activity.soundManager.playSound(R.raw.rim_1, activity.gainA);
                                }
                            }
                            if (activity.sliderMode == 2) {
                                if (activity.variantIndex == 2) {
                                    activity.soundManager.playSound(R.raw.hh_closed_3, activity.gainZ);
                                }
                            } else {
                                if (activity.variantIndex == 2) {
                                    activity.soundManager.playSound(R.raw.rim_3, activity.gainA);
                                }
                            }
                            if (activity.sliderMode == 2) {
                                if(activity.variantIndex == 3) {
                                    activity.soundManager.playSound(R.raw.hh_closed_2, activity.gainZ);
                                }
                            }else{
                                if(activity.variantIndex == 3) {
                                    activity.soundManager.playSound(R.raw.rim_2, activity.gainA);
                                }  }


                            break;
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    switch (v.getId()) {
                        case R.id.z_snared:

                            // Same mapping as mode 3, applied only to z_snared.
                            if (activity.sliderMode == 2) {
                                if (activity.variantIndex == 1) {
                                    activity.soundManager.playSound(R.raw.hh_closed_1, activity.gainZ);
                                }
                            } else {
                                if (activity.variantIndex == 1) {
                                    activity.soundManager.playSound(R.raw.rim_1, activity.gainA);
                                }
                            }

                            if (activity.sliderMode == 2) {
                                if (activity.variantIndex == 2) {
                                    activity.soundManager.playSound(R.raw.hh_closed_3, activity.gainZ);
                                }
                            } else {
                                if (activity.variantIndex == 2) {
                                    activity.soundManager.playSound(R.raw.rim_3, activity.gainA);
                                }
                            }
                            if (activity.sliderMode == 2) {
                                if (activity.variantIndex == 3) {
                                    activity.soundManager.playSound(R.raw.hh_closed_2, activity.gainZ);
                                }
                            } else {
                                if (activity.variantIndex == 3) {
                                    activity.soundManager.playSound(R.raw.rim_2, activity.gainA);
                                }
                            }

                            break;
                    }
                    return true;
                }
                return false;
            // Every mode outside 0 to 4 plays crash1 at gainB, whatever the view id.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundManager.playSound(R.raw.crash1, activity.gainB);
                    return true;
                }
                return false;
        }

    }
}
