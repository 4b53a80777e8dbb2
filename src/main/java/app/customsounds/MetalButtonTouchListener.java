/*
 * Plays MetalActivity's pad sounds on its soundEngine when a finger goes down. The variant picks
 * the pad. The activity's hiHatType, layoutType and reverbType, read at each press, pick the
 * sample and its volume. The listener keeps only the variant and the activity reference, so
 * several listeners with different variants can share one activity and always see its current
 * settings.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalActivity;

/**
 * Pad listener for MetalActivity. The variant picks the pad, and any value other than 0 to 4
 * becomes the click on crash1Image.
 */
public final class MetalButtonTouchListener implements View.OnTouchListener {
    /**
     * Only 0 to 4 have their own case, and every other value, negatives included, reaches the
     * default branch.
     */
    public final int variant;
    /**
     * Sounds, volumes and settings are read through this reference at touch time, so the
     * activity's soundEngine must exist before the first press.
     */
    public final MetalActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // A sound plays on ACTION_DOWN only. Returning true there claims
        // the gesture, and returning false on later events means moving or releasing plays
        // nothing.
        switch (this.variant) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Other view ids are consumed but stay silent. A hiHatType outside 1 to 3
                    // plays nothing, and at most one of the three checks matches.
                    if (view.getId() == 2131296510) {
                        MetalActivity metalActivity = this.activity;
                        // All three hi-hat samples play at sustainLevel, so that one field sets
                        // the loudness of whichever sample is chosen.
                        if (metalActivity.hiHatType == 1) {
                            metalActivity.soundEngine.playSound(2131755073, metalActivity.sustainLevel);
                        }
                        if (metalActivity.hiHatType == 2) {
                            metalActivity.soundEngine.playSound(2131755074, metalActivity.sustainLevel);
                        }
                        if (metalActivity.hiHatType == 3) {
                            metalActivity.soundEngine.playSound(2131755075, metalActivity.sustainLevel);
                        }
                    }
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    // There is no view id check, so any view carrying variant 1 plays this at
                    // swingAmount.
                    metalActivity.soundEngine.playSound(2131755017, metalActivity.swingAmount);
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (view.getId() == 2131296507) {
                        MetalActivity metalActivity = this.activity;
                        // layoutType 2 plays one sound set at rideVolume. Any other layoutType, 0
                        // included, plays a different set at volume. Each reverbType from 1 to 3
                        // matches only one check, so at most one sound plays, and other values
                        // play nothing.
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 1) {
                                metalActivity.soundEngine.playSound(2131755130, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755123, metalActivity.volume);
                        }
                        // layoutType is read again in each block. Since nothing here changes it,
                        // all three blocks take the same side of the split.
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 2) {
                                metalActivity.soundEngine.playSound(2131755132, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755125, metalActivity.volume);
                        }
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 3) {
                                metalActivity.soundEngine.playSound(2131755131, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755124, metalActivity.volume);
                        }
                    }
                    // Returned even when the view id did not match, so a press on another view is
                    // swallowed with no sound.
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This makes the same choice as variant 2, for a different view id.
                    if (view.getId() == 2131296508) {
                        MetalActivity metalActivity = this.activity;
                        // The sound ids and volumes match variant 2, so if one of them changes,
                        // both variants must change together.
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 1) {
                                metalActivity.soundEngine.playSound(2131755130, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755123, metalActivity.volume);
                        }
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 2) {
                                metalActivity.soundEngine.playSound(2131755132, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755125, metalActivity.volume);
                        }
                        if (metalActivity.layoutType == 2) {
                            if (metalActivity.reverbType == 3) {
                                metalActivity.soundEngine.playSound(2131755131, metalActivity.rideVolume);
                            }
                        } else if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755124, metalActivity.volume);
                        }
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    // This plays without an id check, on whatever view the listener is attached
                    // to.
                    metalActivity.soundEngine.playSound(2131755129, metalActivity.volumeRight);
                    return true;
                }
                return false;
            // Negative variants also end up here.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    // Unlike the other pads, this one animates crash1Image before playing.
                    metalActivity.crash1Image.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_rotate));
                    metalActivity.soundEngine.playSound(2131755021, metalActivity.reverbMix);
                    return true;
                }
                return false;
        }
    }

    /**
     * The variant is fixed here and must match a case in onTouch. Unmatched values fall to the
     * crash1Image click.
     */
    public MetalButtonTouchListener(MetalActivity metalActivity, int variant) {
        this.variant = variant;
        this.activity = metalActivity;
    }
}
