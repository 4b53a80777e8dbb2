/*
 * Plays a jazz kit sample when a pad is pressed. The sound and gain depend on index and on
 * JazzActivity fields read at touch time: hiHatType, layoutType, reverbType and the gain values.
 * Every branch acts only on ACTION_DOWN and returns true there, which consumes the press. Any
 * other action returns false. The activity's soundManager must exist before the first touch, and
 * the default branch also needs lastTouchedImage.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.JazzActivity;

/**
 * Touch listener for the extra jazz pads. Only the default branch animates, and it animates the
 * activity's lastTouchedImage rather than the touched view. Indexes 0 to 4 only play a sound.
 */
public final class JazzButtonTouchListener implements View.OnTouchListener {
    /**
     * Every setting and gain is read through this reference on each touch, so a change made in the
     * activity applies from the next press.
     */
    public final JazzActivity activity;
    public final int index; // parts of the onTouch we're interested in listening

    /**
     * index is stored without a check, so any value outside 0 to 4, including a negative one,
     * takes the default branch.
     */
    public JazzButtonTouchListener(JazzActivity activity, int index) {
        this.index  = index;
        this.activity = activity;
    }
    /**
     * Same event rule as JazzTouchListener. Only ACTION_DOWN plays and is consumed, and every
     * other action returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (index){
            // Reached for any index other than 0 to 4. activity.lastTouchedImage is read at touch
            // time, so it must already hold a view when this runs.
            default:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The animation is loaded from resources on every press, so each tap starts a
                    // new animation object.
                    final Animation theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapgreen);
                    activity.lastTouchedImage.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.kit_24_c18, activity.gainI);
                    return true;
                }
                return false;
            case 0:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // hiHatType 1 to 3 picks the ride bell variant, always at rideBellGain.
                    // Other values, or a view other than ride_bell, consume the tap with no sound.
                    if (v.getId() == 2131296510){
                        // These are separate ifs, but one hiHatType value can match at most one of
                        // them, so no more than one sound plays.
                        if (activity.hiHatType == 1) {
                            activity.soundManager.playSound(R.raw.percussion_akai_1_c24_b, activity.rideBellGain);
                        }
                        if (activity.hiHatType == 2) {
                            activity.soundManager.playSound(R.raw.percussion_akai_1_c24_b_1, activity.rideBellGain);
                        }
                        if (activity.hiHatType == 3) {
                            activity.soundManager.playSound(R.raw.percussion_akai_1_c24_b_3, activity.rideBellGain);
                        }
                    }
                    return true;
                }
                return false;
            case 1:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Plays on every press at gainN, with no view id or setting check.
                    activity.soundManager.playSound(R.raw.cc_36_b,activity.gainN);
                    return true;
                }
                return false;
            case 2:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // layoutType 2 selects the drumkit_24 samples at gainZ. Every other layoutType
                    // value, including 0, selects the dry_hit_drum samples at gainA. The three
                    // blocks test different reverbType values, so at most one sound plays per tap.
                    if (v.getId() == 2131296507) {
                        // For example, layoutType 2 with reverbType 3 skips the first two blocks
                        // and plays drumkit_24e at gainZ. layoutType 0 with reverbType 3 plays
                        // dry_hit_drum_b00 at gainA, and reverbType 0 plays nothing in either
                        // case.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.drumkit_24d, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b, activity.gainA);
                            }
                        }
                        // layoutType and reverbType are tested again in each block. Nothing in
                        // between writes them, so the three blocks always agree on one branch.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.drumkit_24f, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b01, activity.gainA);
                            }
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.drumkit_24e, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b00, activity.gainA);
                            }
                        }
                    }
                    // Returned whether or not the view id matched, so a press on any other view is
                    // consumed with no sound.
                    return true;
                }
                return false;
            case 3:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same layoutType split as index 2, but requires te_ridebell instead of
                    // te_ridecym. Mode 2 plays drumkit_24 samples, and any other mode plays the
                    // dry_hit_drum ones.
                    if (v.getId() == 2131296508) {
                        // The sound ids and gains are identical to index 2, so a change to either
                        // case has to be copied to the other.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.drumkit_24d, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 1) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b, activity.gainA);
                            }
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.drumkit_24f, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 2) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b01, activity.gainA);
                            }
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.drumkit_24e, activity.gainZ);
                            }
                        } else {
                            if (activity.reverbType == 3) {
                                activity.soundManager.playSound(R.raw.dry_hit_drum_b00, activity.gainA);
                            }
                        }
                    }
                    // As in index 2, a press on a view with a different id is still consumed.
                    return true;
                }
                return false;
            case 4:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Plays at gainB on whatever view carries this listener, with no id check.
                    activity.soundManager.playSound(R.raw.bell_tree, activity.gainB);
                    return true;
                }
                return false;
        }
    }
}
