/*
 * Maps a touch-down on one of RockFullActivity's images to an animation and a sound. Each instance
 * fixes an activity, an ImageView and a case index at construction. onTouch switches on the index,
 * starts that case's animation on the stored ImageView, and calls the activity's SoundManager with
 * a sound id and one of the activity's float fields. Most cases first test the touched view's id
 * and a selector field (kitVariant, hiHatType or reverbType) to choose the sound. Every case
 * returns on its own, and selector and float values are read afresh on each press.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockFullActivity;

import app.sounds.SoundManager;

/**
 * All fields are final, so the binding to activity, view and case index cannot change after
 * construction.
 */
public final class RockFullTouchListener implements View.OnTouchListener {

    // selects which pad of the activity this listener serves
    public final int caseIndex;
    /**
     * Read-only from here: supplies soundManager and the selector and float fields; one float may
     * serve several cases, as pitchShift does for cases 5 to 7.
     */
    public final RockFullActivity activity;
    /**
     * Receives every animation; the id tests look at the View argument of onTouch instead, which
     * need not be this object.
     */
    public final ImageView view;

    /**
     * i is not validated: values 0 to 11 have their own case, and anything else, negatives
     * included, selects the default branch.
     */
    public RockFullTouchListener(RockFullActivity rockFullActivity, ImageView imageView, int i) {
        this.caseIndex = i;
        this.activity = rockFullActivity;
        this.view = imageView;
    }

    /**
     * The parameter view hides the field: this.view receives the animation, and view.getId()
     * decides the sound. Returns true only for ACTION_DOWN; other actions return false,
     * so each press plays once.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // These locals are shared by all cases and assigned before use; several cases skip them
        // and call through the activity field directly.
        RockFullActivity rockFullActivity;
        boolean handled = false;
        SoundManager soundManager;
        float f;
        int id;
        ImageView imageView;
        Animation loadAnimation;
        // Each case ends in its own return, so no case falls through into the next and no code
        // follows the switch.
        switch (this.caseIndex) {
            // No id test or selector: every press plays one fixed sound at swingAmount after the
            // rotate_snare_heavy animation.
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    // The animation is loaded before imageView is assigned; both are ready before
                    // startAnimation, so swapping these two steps changes nothing.
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.rotate_snare_heavy);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    soundManager = rockFullActivity.soundManager;
                    id = 2131755122;
                    f = rockFullActivity.swingAmount;
                    soundManager.playSound(id, f);
                    handled = true;
                }
                return handled;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    id = view.getId();
                    // Only this literal view id sounds: kitVariant 1 plays 2131755023 at
                    // cutoffFrequency, kitVariant 2 plays 2131755136 at tempoScale, and any other
                    // kitVariant plays nothing though the press returns true.
                    if (id == 2131296511) {
                        // The activity is re-read before each test; the field is final, so every
                        // read yields the same object and the result is unchanged.
                        rockFullActivity = this.activity;
                        if (rockFullActivity.kitVariant == 1) {
                            rockFullActivity.soundManager.playSound(2131755023, rockFullActivity.cutoffFrequency);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.kitVariant == 2) {
                            rockFullActivity.soundManager.playSound(2131755136, rockFullActivity.tempoScale);
                        }
                    }
                    handled = true;
                }
                return handled;
            // Fixed sound at resonance after the open rotation, with no view-id or selector check.
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_open_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    rockFullActivity = this.activity;
                    rockFullActivity.soundManager.playSound(2131755024, rockFullActivity.resonance);
                    handled = true;
                }
                return handled;
            // Same open rotation as case 2 but a different fixed sound, played at velocityScale.
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_open_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    soundManager = rockFullActivity.soundManager;
                    id = 2131755018;
                    f = rockFullActivity.velocityScale;
                    soundManager.playSound(id, f);
                    handled = true;
                }
                return handled;
            case 4:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_amb_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    id = view.getId();
                    // A press on any view without this id still animates and returns true but
                    // plays nothing.
                    if (id == 2131296520) {
                        rockFullActivity = this.activity;
                        // hiHatType 1 to 3 picks one of three sounds, all at reverbMix (the HiHat
                        // Close slider); other values are silent.
                        if (rockFullActivity.hiHatType == 1) {
                            rockFullActivity.soundManager.playSound(2131755070, rockFullActivity.reverbMix);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.hiHatType == 2) {
                            rockFullActivity.soundManager.playSound(2131755071, rockFullActivity.reverbMix);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.hiHatType == 3) {
                            rockFullActivity.soundManager.playSound(2131755072, rockFullActivity.reverbMix);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 5:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.main_instrument_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    // chip_animation is started on the same ImageView right after
                    // main_instrument_rotate; cases 5, 6 and 7 repeat this pair in this order.
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.chip_animation));
                    id = view.getId();
                    // reverbType 1, 2 and 3 pick three sounds at pitchShift, with 2 playing
                    // 2131755016 and 3 playing 2131755015; case 7 reuses these ids for the view
                    // with id 2131296514.
                    if (id == 2131296506) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131755014, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131755016, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131755015, rockFullActivity.pitchShift);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 6:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.main_instrument_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.chip_animation));
                    id = view.getId();
                    // Same reverbType selection at pitchShift as case 5, but for the view with id
                    // 2131296504 and its own three sound ids.
                    if (id == 2131296504) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131296743, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131296745, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131296744, rockFullActivity.pitchShift);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 7:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.main_instrument_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.chip_animation));
                    id = view.getId();
                    if (id == 2131296514) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131755014, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131755016, rockFullActivity.pitchShift);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131755015, rockFullActivity.pitchShift);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 8:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    id = view.getId();
                    // Accepts only the view with id 2131296519; reverbType 1, 2, 3 play
                    // 2131755130, 2131755132 and 2131755131 at bendValue.
                    if (id == 2131296519) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131755130, rockFullActivity.bendValue);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131755132, rockFullActivity.bendValue);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131755131, rockFullActivity.bendValue);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 9:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    id = view.getId();
                    // Accepts only the view with id 2131296516; reverbType 1, 2, 3 play
                    // 2131755143, 2131755145 and 2131755144 at panPosition.
                    if (id == 2131296516) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131755143, rockFullActivity.panPosition);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131755145, rockFullActivity.panPosition);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131755144, rockFullActivity.panPosition);
                        }
                    }
                    handled = true;
                }
                return handled;
            // Unlike cases 8, 9 and 11, this case has no view-id test, so any view whose listener
            // carries index 10 plays by reverbType at attackTime.
            case 10:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 1) {
                        rockFullActivity.soundManager.playSound(2131755152, rockFullActivity.attackTime);
                    }
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 2) {
                        rockFullActivity.soundManager.playSound(2131755154, rockFullActivity.attackTime);
                    }
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 3) {
                        rockFullActivity.soundManager.playSound(2131755153, rockFullActivity.attackTime);
                    }
                    handled = true;
                }
                return handled;
            case 11:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    id = view.getId();
                    // Accepts only the view with id 2131296518; reverbType 1, 2, 3 play
                    // 2131755163, 2131755165 and 2131755164 at decayTime, and other values are
                    // silent.
                    if (id == 2131296518) {
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 1) {
                            rockFullActivity.soundManager.playSound(2131755163, rockFullActivity.decayTime);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 2) {
                            rockFullActivity.soundManager.playSound(2131755165, rockFullActivity.decayTime);
                        }
                        rockFullActivity = this.activity;
                        if (rockFullActivity.reverbType == 3) {
                            rockFullActivity.soundManager.playSound(2131755164, rockFullActivity.decayTime);
                        }
                    }
                    handled = true;
                }
                return handled;
            // Reached for index 12 and above or any negative index; with no id test, reverbType 1
            // to 3 picks a sound played at sustainLevel, so reverbType 2 plays 2131755171.
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockFullActivity = this.activity;
                    loadAnimation = AnimationUtils.loadAnimation(rockFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    imageView = this.view;
                    imageView.startAnimation(loadAnimation);
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 1) {
                        rockFullActivity.soundManager.playSound(2131755169, rockFullActivity.sustainLevel);
                    }
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 2) {
                        rockFullActivity.soundManager.playSound(2131755171, rockFullActivity.sustainLevel);
                    }
                    rockFullActivity = this.activity;
                    if (rockFullActivity.reverbType == 3) {
                        rockFullActivity.soundManager.playSound(2131755170, rockFullActivity.sustainLevel);
                    }
                    handled = true;
                }
                // A non-ACTION_DOWN event skips the block above and returns false here, as in
                // every other case.
                return handled;
        }
    }
}
