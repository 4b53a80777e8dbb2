/*
 * Plays metal-kit pads on touch. When a finger goes down, the listener starts an animation on the
 * ImageView it was built with and asks the activity's soundEngine to play a sample id at a level
 * read from one of the activity's fields. The variant chosen at construction picks the pad, its
 * animation and the field that supplies the level. The activity's kitVariant, hiHatType or
 * reverbType, read at each press, choose among alternative samples. Most pads also need the
 * touched view to carry a specific id before any sound plays.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalActivity;

public final class MetalAnimatedTouchListener implements View.OnTouchListener {
    /**
     * Pad selector for onTouch. Values 0 to 9 have their own branches, and any other value falls
     * to the default branch, which uses rotate_snare_heavy.
     */
    public final int variant;
    /**
     * Receives the animations. It can differ from the View passed to onTouch, whose id alone gates
     * the sound in the id-checked branches.
     */
    public final ImageView view;
    /**
     * Supplies the soundEngine and the level and sample-choice fields. All of these are read at
     * the moment of each press, so a change takes effect on the next touch.
     */
    public final MetalActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Every branch reacts only to ACTION_DOWN and returns true there,
        // which keeps the rest of the gesture coming to this listener. Those later events return
        // false and do nothing, so each press plays once.
        switch (this.variant) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_rotate));
                    // The id test uses the touched view, not the stored one. When the id does not
                    // match, the animation still runs on every press and nothing is played.
                    if (view.getId() == 2131296511) {
                        // kitVariant 2 plays at resonance, not echoMix. Values other than 1 and
                        // 2 play nothing, though the press is still consumed.
                        if (metalActivity.kitVariant == 1) {
                            metalActivity.soundEngine.playSound(2131755023, metalActivity.echoMix);
                        }
                        if (metalActivity.kitVariant == 2) {
                            metalActivity.soundEngine.playSound(2131755136, metalActivity.resonance);
                        }
                    }
                    // The press is consumed here even when the id test failed, so a view with a
                    // non-matching id still takes the whole gesture and shows only the animation.
                    return true;
                }
                return false;
            // Variants 1 and 2 play with no id or mode check, so every press makes a sound. They
            // share an animation but differ in sample and level field.
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_open_rotate));
                    metalActivity.soundEngine.playSound(2131755024, metalActivity.cutoffFrequency);
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_open_rotate));
                    metalActivity.soundEngine.playSound(2131755018, metalActivity.masterGain);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_amb_rotate));
                    // As in variant 0, the touched view's id gates the sound but not the
                    // animation.
                    if (view.getId() == 2131296520) {
                        // A hiHatType outside 1 to 3 plays nothing. The checks test distinct
                        // values, so at most one sound plays.
                        if (metalActivity.hiHatType == 1) {
                            metalActivity.soundEngine.playSound(2131755070, metalActivity.releaseTime);
                        }
                        if (metalActivity.hiHatType == 2) {
                            metalActivity.soundEngine.playSound(2131755071, metalActivity.releaseTime);
                        }
                        if (metalActivity.hiHatType == 3) {
                            metalActivity.soundEngine.playSound(2131755072, metalActivity.releaseTime);
                        }
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    View imageView = this.view;
                    imageView.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.main_instrument_rotate));
                    imageView.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.chip_animation));
                    if (view.getId() == 2131296506) {
                        // reverbType 1, 2 and 3 each select a different sample, all played at
                        // bassVolume. The pairing is not in ascending id order, so edit each value
                        // and its id together. Values outside 1 to 3 play nothing, though the
                        // press is still consumed.
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755011, metalActivity.bassVolume);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755013, metalActivity.bassVolume);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755012, metalActivity.bassVolume);
                        }
                    }
                    return true;
                }
                return false;
            // Uses the same animations, samples and bassVolume level as variant 4. Only the id the
            // touched view must have differs, so two different views can trigger the same sounds.
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    View imageView = this.view;
                    imageView.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.main_instrument_rotate));
                    imageView.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.chip_animation));
                    if (view.getId() == 2131296514) {
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755011, metalActivity.bassVolume);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755013, metalActivity.bassVolume);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755012, metalActivity.bassVolume);
                        }
                    }
                    return true;
                }
                return false;
            // Variants 6 to 9 share hh_closed_small_rotate and the reverbType switch. Each has its
            // own required view id, three sample ids and level field: rideVolume, panPosition,
            // attackTime and decayTime, in that order.
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_small_rotate));
                    if (view.getId() == 2131296519) {
                        // For example, reverbType 2 on a view with the matching id plays the
                        // second listed sample at rideVolume, while reverbType 0 only animates.
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755130, metalActivity.rideVolume);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755132, metalActivity.rideVolume);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755131, metalActivity.rideVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_small_rotate));
                    if (view.getId() == 2131296516) {
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755137, metalActivity.panPosition);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755139, metalActivity.panPosition);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755138, metalActivity.panPosition);
                        }
                    }
                    return true;
                }
                return false;
            case 8:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_small_rotate));
                    if (view.getId() == 2131296518) {
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755146, metalActivity.attackTime);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755148, metalActivity.attackTime);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755147, metalActivity.attackTime);
                        }
                    }
                    return true;
                }
                return false;
            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.hh_closed_small_rotate));
                    // As in variants 6 to 8, only the id, the three sample ids and the decayTime
                    // level belong to this branch alone. Keep them matched when editing.
                    if (view.getId() == 2131296515) {
                        if (metalActivity.reverbType == 1) {
                            metalActivity.soundEngine.playSound(2131755155, metalActivity.decayTime);
                        }
                        if (metalActivity.reverbType == 2) {
                            metalActivity.soundEngine.playSound(2131755159, metalActivity.decayTime);
                        }
                        if (metalActivity.reverbType == 3) {
                            metalActivity.soundEngine.playSound(2131755158, metalActivity.decayTime);
                        }
                    }
                    return true;
                }
                return false;
            // Reached by any variant outside 0 to 9, including negative ones. Like variants 1 and
            // 2, it plays without any check, at tempoScale.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MetalActivity metalActivity = this.activity;
                    this.view.startAnimation(AnimationUtils.loadAnimation(metalActivity.getApplicationContext(), R.anim.rotate_snare_heavy));
                    metalActivity.soundEngine.playSound(2131755122, metalActivity.tempoScale);
                    return true;
                }
                return false;
        }
    }

    /**
     * The ImageView need not be the view the listener is registered on, because onTouch animates
     * this one but checks the id of the touched one.
     */
    public MetalAnimatedTouchListener(MetalActivity metalActivity, ImageView imageView, int variant) {
        this.variant = variant;
        this.activity = metalActivity;
        this.view = imageView;
    }
}
