/*
 * Animates a pad image and plays a hip-hop kit sound on ACTION_DOWN, with the mode fixed at
 * construction picking the animation resource, the required view id and the sample. Modes 0, 2 and
 * 3 play one fixed sample for any view. The rest play only when the touched view's id matches
 * their case, and they choose the sample from kitVariant, hiHatType or reverbType, read from
 * HipHopDbActivity on each touch. Animations run on the ImageView given at construction, which
 * need not be the touched view, and every ACTION_DOWN is consumed even when nothing plays.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.HipHopDbActivity;

/**
 * Touch listener that animates the given image and plays the matching sound of the
 * hip-hop kit when a finger goes down on the view.
 */

public final class HipHopImageTouchListener implements View.OnTouchListener  {

    /**
     * Values 0 to 11 have branches; any other value uses the default branch with the splash
     * samples.
     */
    public final int mode;
    public final HipHopDbActivity activity;
    /**
     * Target of every animation started here; the touched view v is used only for its id.
     */
    public final ImageView animatedView;
    /**
     * Stores the activity, target image and mode; none of them change afterwards because all three
     * fields are final.
     */
    public HipHopImageTouchListener(HipHopDbActivity activity, ImageView v, int mode) {
        this.mode = mode;
        this.activity= activity;
        this.animatedView = v;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode){
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The animation is loaded from XML on each touch, so every tap starts a fresh
                    // instance.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate_snare_heavy);
                    animatedView.startAnimation(buttonAnimation);
                    // Mode 0 checks no view id or activity setting and always plays
                    // tom_medium_heavy at gainM.
                    activity.soundManager.playSound(R.raw.tom_medium_heavy, activity.gainM);
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Mode 1 uses hh_closed_rotate whatever kitVariant is, so the image spins even
                    // when no sample is chosen.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_rotate);
                    animatedView.startAnimation(buttonAnimation);
                    // A view with another id still gets the animation and a consumed touch, but no
                    // sound.
                    switch (v.getId()) {
                        case 2131296511:
                            // kitVariant 1 picks the crash at gainJ and 2 the splash
                            // one at gainL. Any other value stays silent.
                            if (activity.kitVariant == 1) {
                                // Example: kitVariant 2 skips the first test and plays sample
                                // 2131755136 at gainL; kitVariant 0 plays nothing, yet the image
                                // still animates.
                                activity.soundManager.playSound(2131755023, activity.gainJ);
                            }
                            if (activity.kitVariant == 2) {
                                activity.soundManager.playSound(2131755136, activity.gainL);
                            }
                            break;
                    }
                    return true;
                }
                // Non-down events break out here and reach the shared return false at the end,
                // which matches the direct returns of modes 0, 2 and 3.
                break;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Modes 2 and 3 share this hh_open_rotate animation and accept any view id.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_open_rotate);
                    animatedView.startAnimation(buttonAnimation);
                    // hh_open_tight_1 at gainK plays regardless of view id or reverbType.
                    activity.soundManager.playSound(R.raw.hh_open_tight_1, activity.gainK);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_open_rotate);
                    animatedView.startAnimation(buttonAnimation);
                    // Same animation as mode 2, but the sample is hh_closed at gainO.
                    activity.soundManager.playSound(R.raw.hh_closed, activity.gainO);
                    return true;
                }
                return false;

            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses hh_closed_amb_rotate, unlike the other hi-hat modes.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_amb_rotate);
                    animatedView.startAnimation(buttonAnimation);

                    switch (v.getId()) {
                        case 2131296520:
                            // hiHatType 1 to 3 picks the closed hi-hat sample of that type,
                            // all at gainH. Other values play nothing.
                            if (activity.hiHatType == 1) {
                                // Example: hiHatType 2 on view 2131296520 skips the first test and
                                // plays sample 2131755071 at gainH.
                                activity.soundManager.playSound(2131755070, activity.gainH);
                            }
                            if (activity.hiHatType == 2) {
                                activity.soundManager.playSound(2131755071, activity.gainH);
                            }
                            if (activity.hiHatType == 3) {
                                activity.soundManager.playSound(2131755072, activity.gainH);
                            }
                            break;
                    }

                    // Returned for every down event in this mode, including unmatched view ids, so
                    // the view's own onTouchEvent is never called for it.
                    return true;
                }
                break;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.main_instrument_rotate);
                    Animation buttonAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.chip_animation);
                    animatedView.startAnimation(buttonAnimation);
                    animatedView.startAnimation(buttonAnimation2);

                    // Modes 5 to 8 share this layout. Each accepts only its own view id, and
                    // reverbType 1, 2 or 3 selects one of three snare sounds at gainC. Other
                    // values play nothing.
                    switch (v.getId()) {
                        case 2131296506:
                            // Example: reverbType 2 on view 2131296506 plays snare_medium_soft at
                            // gainC; the same reverbType on any other view plays nothing.
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.snare_medium_heavy, activity.gainC);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.snare_medium_soft, activity.gainC);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.snare_medium_plate_medium, activity.gainC);
                            }
                            break;
                    }
                    // The touch is consumed after the animations start even when reverbType
                    // matches none of 1, 2 and 3.
                    return true;
                }
                break;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.main_instrument_rotate);
                    Animation buttonAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.chip_animation);
                    animatedView.startAnimation(buttonAnimation);
                    animatedView.startAnimation(buttonAnimation2);

                    switch (v.getId()) {
                        // Mode 6 has the same samples and gain as mode 5; only the accepted view
                        // id differs.
                        case 2131296505:
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.snare_medium_heavy, activity.gainC);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.snare_medium_soft, activity.gainC);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.snare_medium_plate_medium, activity.gainC);
                            }
                            break;
                    }
                    return true;
                }
                break;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.main_instrument_rotate);
                    Animation buttonAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.chip_animation);
                    animatedView.startAnimation(buttonAnimation);
                    animatedView.startAnimation(buttonAnimation2);

                    // Only view 2131296504 reaches the sound calls in mode 7.
                    switch (v.getId()) {
                        case 2131296504:
                            // the second bass pad's ids, which loadSound fills with the basses
                            if (activity.reverbType == 1) {
                                // Same reverbType tests and gainC as modes 5, 6 and 8, with these
                                // three ids in place of the snare samples. The ids do not rise
                                // with reverbType: 2 passes 2131296745 and 3 passes 2131296744.
                                activity.soundManager.playSound(2131296743, activity.gainC);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(2131296745, activity.gainC);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(2131296744, activity.gainC);
                            }
                            break;
                    }
                    return true;
                }
                break;

            case 8:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.main_instrument_rotate);
                    Animation buttonAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.chip_animation);
                    animatedView.startAnimation(buttonAnimation);
                    animatedView.startAnimation(buttonAnimation2);

                    switch (v.getId()) {
                        case 2131296514:
                            // Mode 8 repeats the snare mapping of mode 5 for view 2131296514.
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.snare_medium_heavy, activity.gainC);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.snare_medium_soft, activity.gainC);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.snare_medium_plate_medium, activity.gainC);
                            }
                            break;
                    }
                    return true;
                }
                break;

            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Modes 9 to 11 and the default all use hh_closed_small_rotate and differ in
                    // view id, sample family and gain field: closed at gainZ, open at gainD,
                    // scrunch at gainE and splash at gainF.
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    animatedView.startAnimation(buttonAnimation);

                    // In modes 9 to 11 and the default branch, reverbType 2 plays the _3 sample
                    // and 3 plays the _2 sample.
                    switch (v.getId()) {
                        case 2131296519:
                            if (activity.reverbType == 1) {
                                // Example: reverbType 3 on view 2131296519 passes the first two
                                // tests without a match and plays hh_closed_2 at gainZ.
                                activity.soundManager.playSound(R.raw.hh_closed_1, activity.gainZ);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.hh_closed_3, activity.gainZ);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.hh_closed_2, activity.gainZ);
                            }
                            break;
                    }
                    return true;
                }
                break;
            case 10:

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    animatedView.startAnimation(buttonAnimation);

                    switch (v.getId()) {
                        // Only view 2131296516 plays here; this open hi-hat set uses gainD,
                        // separate from the gainK of mode 2.
                        case 2131296516:
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.hh_open_1, activity.gainD);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.hh_open_3, activity.gainD);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.hh_open_2, activity.gainD);
                            }
                            break;
                    }
                    return true;
                }
                break;
            case 11:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    animatedView.startAnimation(buttonAnimation);

                    switch (v.getId()) {
                        case 2131296518:
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.hh_closed_scrunch_1, activity.gainE);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.hh_closed_scrunch_3, activity.gainE);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.hh_closed_scrunch_2, activity.gainE);
                            }
                            break;
                    }
                    return true;
                }
                break;


            // Reached for any mode below 0 or above 11.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    animatedView.startAnimation(buttonAnimation);
                    switch (v.getId()) {
                        // Only view 2131296515 plays a splash sample; a reverbType outside 1 to 3
                        // plays nothing.
                        case 2131296515:
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.hh_splash_1, activity.gainF);
                            }
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.hh_splash_3, activity.gainF);
                            }
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.hh_splash_2, activity.gainF);
                            }
                            break;
                    }
                    // Like every other branch, returns true for any ACTION_DOWN, including taps on
                    // views with other ids.
                    return true;
                }
                break;
        }
        // Shared exit for non-down events of modes 1, 4 to 11 and the default; together with the
        // early returns, only ACTION_DOWN is ever consumed.
        return false;
    }



}
