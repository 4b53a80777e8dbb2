/*
 * Plays JazzDBActivity's pad sounds on its soundEngine when a finger goes down. The variant, fixed
 * at construction, picks the pad. The activity's hiHatType, layoutType and reverbType, read at
 * press time, pick the sample id. Volumes also come from the activity: reverbMix, hiHatVolume,
 * swingAmount, altVolume, volume and volumeRight. The activity owns all this state, and the
 * listener keeps only the variant and its reference, so several listeners can share one activity.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.JazzDBActivity;

/**
 * Touch handler shared by several pads. The variant picks the behaviour, and any variant other
 * than 0 to 4 takes the default branch.
 */
public final class JazzDBButtonTouchListener implements View.OnTouchListener {
    /**
     * Only 0 to 4 have their own case. Everything else, negatives included, plays the default
     * sound.
     */
    public final int variant;
    /**
     * Every sound, volume and setting is looked up through this reference at each press, so the
     * soundEngine must be ready before the first touch.
     */
    public final JazzDBActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Every branch acts only on ACTION_DOWN and returns true there, so
        // the sound fires on press, not on release. Later events of the same gesture return false
        // and do nothing.
        switch (this.variant) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    JazzDBActivity activity = this.activity;
                    // Animates crash1Image, whichever view was touched. The animation is loaded
                    // again on every press.
                    activity.crash1Image.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hh_closed_rotate));
                    activity.soundEngine.playSound(2131755021, activity.reverbMix);
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch on any other view is still consumed by returning true, but nothing
                    // plays.
                    if (view.getId() == 2131296510) {
                        JazzDBActivity activity = this.activity;
                        // hiHatType picks one of three sounds, and a value outside 1 to 3 plays
                        // nothing. The checks test distinct values, so at most one sound plays.
                        if (activity.hiHatType == 1) {
                            // All three hi-hat samples use hiHatVolume, so changing it affects
                            // whichever one is chosen.
                            activity.soundEngine.playSound(2131755073, activity.hiHatVolume);
                        }
                        if (activity.hiHatType == 2) {
                            activity.soundEngine.playSound(2131755074, activity.hiHatVolume);
                        }
                        if (activity.hiHatType == 3) {
                            activity.soundEngine.playSound(2131755075, activity.hiHatVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    JazzDBActivity activity = this.activity;
                    // There is no view id check, so any view carrying variant 2 plays this at
                    // swingAmount.
                    activity.soundEngine.playSound(2131755017, activity.swingAmount);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (view.getId() == 2131296507) {
                        JazzDBActivity activity = this.activity;
                        // layoutType 2 (rim shot off) uses altVolume and the snare samples. Every
                        // other layoutType, 0 included, uses volume. A reverbType outside 1 to 3 plays
                        // nothing, and each press plays one sound at most.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 1) {
                                activity.soundEngine.playSound(2131755133, activity.altVolume);
                            }
                        } else if (activity.reverbType == 1) {
                            activity.soundEngine.playSound(2131755126, activity.volume);
                        }
                        // layoutType is read again in each block. Nothing in between writes it, so
                        // all three blocks take the same side.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 2) {
                                activity.soundEngine.playSound(2131755135, activity.altVolume);
                            }
                        } else if (activity.reverbType == 2) {
                            activity.soundEngine.playSound(2131755128, activity.volume);
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 3) {
                                activity.soundEngine.playSound(2131755134, activity.altVolume);
                            }
                        } else if (activity.reverbType == 3) {
                            activity.soundEngine.playSound(2131755127, activity.volume);
                        }
                    }
                    // Set even when the view id did not match, so a press on another view is
                    // consumed silently.
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This makes the same sound choice as variant 3, bound to a different view id.
                    if (view.getId() == 2131296508) {
                        JazzDBActivity activity = this.activity;
                        // If any sound id or volume changes in variant 3, the same change has to
                        // be made here.
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 1) {
                                activity.soundEngine.playSound(2131755133, activity.altVolume);
                            }
                        } else if (activity.reverbType == 1) {
                            activity.soundEngine.playSound(2131755126, activity.volume);
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 2) {
                                activity.soundEngine.playSound(2131755135, activity.altVolume);
                            }
                        } else if (activity.reverbType == 2) {
                            activity.soundEngine.playSound(2131755128, activity.volume);
                        }
                        if (activity.layoutType == 2) {
                            if (activity.reverbType == 3) {
                                activity.soundEngine.playSound(2131755134, activity.altVolume);
                            }
                        } else if (activity.reverbType == 3) {
                            activity.soundEngine.playSound(2131755127, activity.volume);
                        }
                    }
                    return true;
                }
                return false;
            // Negative variants also land here. The sound plays at volumeRight without an id
            // check.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    JazzDBActivity activity = this.activity;
                    activity.soundEngine.playSound(2131755129, activity.volumeRight);
                    return true;
                }
                return false;
        }
    }

    /**
     * The variant must match a case in onTouch. It is fixed here for the life of the listener.
     */
    public JazzDBButtonTouchListener(JazzDBActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}
