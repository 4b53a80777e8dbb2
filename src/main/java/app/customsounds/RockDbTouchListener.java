/*
 * Turns a touch-down on one of RockDbActivity's images into an animation and a sound. Each
 * instance is bound at construction to one activity, one ImageView and one case index. onTouch
 * switches on that index, starts the case's animation on the stored ImageView, and then asks the
 * activity's SoundManager to play a sound id with one of the activity's float fields. Most cases
 * first test the touched view's id and a selector field of the activity (kitVariant, hiHatType or
 * reverbType) to choose that sound id. The activity's fields are read at each press, so values
 * changed there after construction apply to the next touch.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockDbActivity;

import app.sounds.SoundManager;

/**
 * All three fields are final and set once in the constructor, so one instance serves a single view
 * and case for its whole life and keeps no mutable state of its own.
 */
public final class RockDbTouchListener implements View.OnTouchListener {

    // selects which pad of the activity this listener serves
    public final int caseIndex;
    /**
     * Supplies soundManager plus every selector and float field consulted in onTouch; this
     * listener only reads them and never writes back.
     */
    public final RockDbActivity activity;
    /**
     * Receives every animation started here; it need not be the View passed to onTouch, whose id
     * is what the id checks compare against.
     */
    public final ImageView view;

    /**
     * Arguments are stored unchanged; i is not range-checked, so any value other than 0 to 10,
     * negatives included, lands in the default branch of onTouch.
     */
    public RockDbTouchListener(RockDbActivity activity, ImageView imageView, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.view = imageView;
    }

    /**
     * The parameter view hides the field. this.view (and iv) is the stored ImageView that gets
     * animated, while view is the touched view whose id controls the sound. Returns true only for
     * ACTION_DOWN, so a sound plays once per press; all other actions return false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The locals below are declared once and reused by every case; each case assigns them
        // before reading, so no value carries over from one branch to another.
        boolean handled = false;
        RockDbActivity rockDb;
        SoundManager soundManager;
        float f;
        ImageView iv;
        Animation anim;
        // Only caseIndex picks the branch; within a branch the animation resource and the activity
        // field passed as playSound's float are fixed.
        switch (this.caseIndex) {
            case 0:
                // Only the press itself is acted on, so sliding or lifting the finger does not
                // retrigger the sound; those events return false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    // A fresh Animation is loaded from the resource on every press, so no
                    // Animation object is shared between presses or listeners.
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_rotate);
                    iv.startAnimation(anim);

                    int viewId = view.getId();
                    // The sound plays only when the touched view has this literal id; any other
                    // view still gets the animation and returns true, but stays silent.
                    if (viewId == 2131296511) {
                        // The two kitVariant tests are independent ifs, so at most one matches:
                        // kitVariant 1 plays 2131755023 at echoMix, kitVariant 2 plays 2131755136
                        // at resonance, and any other value plays nothing.
                        if (rockDb.kitVariant == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755023;
                            float value = rockDb.echoMix;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.kitVariant == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755136;
                            float value = rockDb.resonance;
                            soundManager.playSound(sound, value);
                        }
                    }

                    handled = true;
                }
                break;
            // No id test and no selector: every touch-down routed here plays one fixed sound at
            // cutoffFrequency after the open rotation.
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_open_rotate);
                    iv.startAnimation(anim);
                    soundManager = rockDb.soundManager;
                    int sound = 2131755024;
                    float value = rockDb.cutoffFrequency;
                    soundManager.playSound(sound, value);
                    handled = true;
                }
                break;
            // Same shape as case 1, with the same open rotation but a different fixed sound and
            // masterGain as the float.
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_open_rotate);
                    iv.startAnimation(anim);
                    soundManager = rockDb.soundManager;
                    int sound = 2131755018;
                    float value = rockDb.masterGain;
                    soundManager.playSound(sound, value);
                    handled = true;
                }
                break;
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_amb_rotate);
                    iv.startAnimation(anim);
                    // The view id is read from the onTouch argument, not from the stored
                    // ImageView, so the id test depends on which view the listener is attached to.
                    int viewId = view.getId();
                    if (viewId == 2131296520) {
                        // hiHatType 1, 2 and 3 each map to their own sound, all at releaseTime;
                        // for example hiHatType 3 on the view with id 2131296520 plays 2131755072.
                        // Any other hiHatType is silent but the press still returns true.
                        if (rockDb.hiHatType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755070;
                            float value = rockDb.releaseTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.hiHatType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755071;
                            float value = rockDb.releaseTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.hiHatType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755072;
                            float value = rockDb.releaseTime;
                            soundManager.playSound(sound, value);
                        }
                    }

                    handled = true;
                }
                break;
            case 4:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.main_instrument_rotate);
                    iv.startAnimation(anim);
                    // chip_animation is started on the same ImageView right after
                    // main_instrument_rotate; cases 4, 5 and 6 all repeat this pair in this order.
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.chip_animation));
                    int viewId = view.getId();
                    if (viewId == 2131296506) {
                        // reverbType 1, 2 and 3 select three sounds, all at pitchShift; reverbType
                        // 2 plays 2131755016 and 3 plays 2131755015, so the ids do not rise with
                        // the type.
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755014;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755016;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755015;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }
                    }

                    handled = true;
                }
                break;
            case 5:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.main_instrument_rotate);
                    iv.startAnimation(anim);
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.chip_animation));
                    int viewId = view.getId();
                    // Same reverbType selection at pitchShift as case 4, but it accepts only view
                    // id 2131296504 and passes its own three sound ids.
                    if (viewId == 2131296504) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131296743;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131296745;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131296744;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }
                    }

                    handled = true;
                }
                break;
            case 6:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.main_instrument_rotate);
                    iv.startAnimation(anim);
                    this.view.startAnimation(AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.chip_animation));
                    int viewId = view.getId();
                    // Uses exactly case 4's three sound ids, so a press on the view with id
                    // 2131296514 sounds like one on the view with id 2131296506 for the same
                    // reverbType.
                    if (viewId == 2131296514) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755014;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755016;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755015;
                            float value = rockDb.pitchShift;
                            soundManager.playSound(sound, value);
                        }
                    }

                    handled = true;
                }
                break;
            case 7:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    // Cases 7 to 10 share the small closed rotation and a reverbType selection;
                    // each pairs its own accepted view id with its own float field, bendValue
                    // here, then panPosition, attackTime and decayTime.
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    iv.startAnimation(anim);
                    int viewId = view.getId();
                    // reverbType 1 plays 2131755130, 2 plays 2131755132 and 3 plays 2131755131,
                    // each at bendValue; other values play nothing.
                    if (viewId == 2131296519) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755130;
                            float value = rockDb.bendValue;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755132;
                            float value = rockDb.bendValue;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755131;
                            // The shared local f carries the float in this branch only; the value
                            // passed is still bendValue, so the three branches behave alike.
                            f = rockDb.bendValue;
                            soundManager.playSound(sound, f);
                        }
                    }

                    handled = true;
                }
                break;
            case 8:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    iv.startAnimation(anim);
                    int viewId = view.getId();
                    // Accepts only the view with id 2131296516; reverbType 1, 2, 3 play
                    // 2131755143, 2131755145 and 2131755144 at panPosition.
                    if (viewId == 2131296516) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755143;
                            float value = rockDb.panPosition;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755145;
                            float value = rockDb.panPosition;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755144;
                            f = rockDb.panPosition;
                            soundManager.playSound(sound, f);
                        }
                    }

                    handled = true;
                }
                break;
            case 9:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    iv.startAnimation(anim);
                    int viewId = view.getId();
                    // Accepts only the view with id 2131296518; reverbType 1, 2, 3 play
                    // 2131755152, 2131755154 and 2131755153 at attackTime.
                    if (viewId == 2131296518) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755152;
                            float value = rockDb.attackTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755154;
                            float value = rockDb.attackTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755153;
                            f = rockDb.attackTime;
                            soundManager.playSound(sound, f);
                        }
                    }

                    handled = true;
                }
                break;
            case 10:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    iv.startAnimation(anim);
                    int viewId = view.getId();
                    // Accepts only the view with id 2131296515; reverbType 1, 2, 3 play
                    // 2131755163, 2131755165 and 2131755164 at decayTime.
                    if (viewId == 2131296515) {
                        if (rockDb.reverbType == 1) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755163;
                            float value = rockDb.decayTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 2) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755165;
                            float value = rockDb.decayTime;
                            soundManager.playSound(sound, value);
                        }

                        if (rockDb.reverbType == 3) {
                            soundManager = rockDb.soundManager;
                            int sound = 2131755164;
                            f = rockDb.decayTime;
                            soundManager.playSound(sound, f);
                        }
                    }

                    handled = true;
                }
                break;
            default:
                // Reached for any caseIndex outside 0 to 10; with no id test and no selector,
                // every press plays one fixed sound at tempoScale after the rotate_snare_heavy
                // animation.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    iv = this.view;
                    anim = AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.rotate_snare_heavy);
                    iv.startAnimation(anim);
                    soundManager = rockDb.soundManager;
                    int sound = 2131755122;
                    float value = rockDb.tempoScale;
                    soundManager.playSound(sound, value);
                    handled = true;
                }
        }
        // handled stays false unless the event was ACTION_DOWN, whichever case ran.
        return handled;
    }
}
