/*
 * Touch handler for the drum pads of MetalFullActivity, built like the MetalDB pad handler. A
 * selector fixed at construction picks one of fourteen branches. On the first finger down, each
 * branch starts an animation on the stored ImageView and plays a sample through the activity's
 * soundEngine. The sample and its level come from the activity's fields at touch time, with
 * kitVariant, hiHatType or reverbType choosing among sample ids. Branches 0, 1, 3, 4 and 12 and
 * the default skip the view id check, so they play for whatever view they are attached to; the
 * rest play only for one id.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalFullActivity;

public final class MetalFullPadTouchListener implements View.OnTouchListener {

    /**
     * Values 0 to 12 have their own case. Any other value runs the default branch.
     */
    public final int selector;
    /**
     * Source of soundEngine, the application context for loading animations, and every level and
     * type field read during a touch.
     */
    public final MetalFullActivity activity;
    /**
     * The animation target. The onTouch parameter named view shadows it and is used only for the
     * getId() checks, so the animated view and the touched view can differ.
     */
    public final ImageView view;

    /**
     * Nothing is validated here. A null argument surfaces only when a down event reaches a branch
     * that uses it.
     */
    public MetalFullPadTouchListener(MetalFullActivity metalFullActivity, ImageView imageView, int i) {
        this.selector = i;
        this.activity = metalFullActivity;
        this.view = imageView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // action and f2 carry the sample id and the level into playSound; f is only an
        // intermediate slot.
        int action;
        float f;
        float f2;
        switch (this.selector) {
            case 0:
                MetalFullActivity metalFullActivity = this.activity;
                // Branch 0 has no id check: whatever view this listener is set on animates and
                // plays.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ImageView imageView = this.view;
                    imageView.startAnimation(AnimationUtils.loadAnimation(metalFullActivity.getApplicationContext(), R.anim.hh_closed_small_rotate));
                    // Example: reverbType 3 fails the first two tests and plays 2131755167 at
                    // sustainLevel. A value outside 1 to 3 plays nothing.
                    int i = metalFullActivity.reverbType;
                    if (i == 1) {
                        metalFullActivity.soundEngine.playSound(2131755166, metalFullActivity.sustainLevel);
                    }
                    if (metalFullActivity.reverbType == 2) {
                        metalFullActivity.soundEngine.playSound(2131755168, metalFullActivity.sustainLevel);
                    }
                    if (metalFullActivity.reverbType == 3) {
                        metalFullActivity.soundEngine.playSound(2131755167, metalFullActivity.sustainLevel);
                    }
                    // True is returned even when no sample played, so the gesture is consumed
                    // anyway.
                    return true;
                }
                return false;
            case 1:
                MetalFullActivity metalFullActivity2 = this.activity;
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                Animation loadAnimation = AnimationUtils.loadAnimation(metalFullActivity2.getApplicationContext(), R.anim.rotate_snare_heavy);
                ImageView imageView2 = this.view;
                imageView2.startAnimation(loadAnimation);
                // One fixed sample at swingAmount, after the rotate_snare_heavy animation. No id
                // check applies.
                metalFullActivity2.soundEngine.playSound(2131755122, metalFullActivity2.swingAmount);
                return true;
            case 2:
                MetalFullActivity metalFullActivity3 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(metalFullActivity3.getApplicationContext(), R.anim.hh_closed_rotate);
                    ImageView imageView3 = this.view;
                    imageView3.startAnimation(loadAnimation2);
                    // Only impackTight plays. kitVariant 1 uses cutoffFrequency as the level, 2
                    // uses tempoScale, and any other value plays nothing after the animation has
                    // started.
                    switch (view.getId()) {
                        case R.id.f8_impackTight /* 2131296511 */:
                            int i2 = metalFullActivity3.kitVariant;
                            if (i2 == 1) {
                                f2 = metalFullActivity3.cutoffFrequency;
                                action = 2131755023;
                                metalFullActivity3.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity3.kitVariant == 2) {
                                f = metalFullActivity3.tempoScale;
                                action = 2131755136;
                                // f only relays tempoScale into f2, which is what playSound
                                // receives.
                                f2 = f;
                                metalFullActivity3.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 3:
                MetalFullActivity metalFullActivity4 = this.activity;
                int action3 = motionEvent.getAction();
                // 0 is ACTION_DOWN, the same test written with the constant elsewhere.
                if (action3 != 0) {
                    return false;
                }
                Animation loadAnimation3 = AnimationUtils.loadAnimation(metalFullActivity4.getApplicationContext(), R.anim.hh_open_rotate);
                ImageView imageView4 = this.view;
                imageView4.startAnimation(loadAnimation3);
                // Branches 3 and 4 share hh_open_rotate and skip the id check. They differ in
                // sample and level: resonance here, velocityScale below.
                f2 = metalFullActivity4.resonance;
                action = 2131755024;
                metalFullActivity4.soundEngine.playSound(action, f2);
                return true;
            case 4:
                MetalFullActivity metalFullActivity5 = this.activity;
                int action4 = motionEvent.getAction();
                if (action4 != 0) {
                    return false;
                }
                Animation loadAnimation4 = AnimationUtils.loadAnimation(metalFullActivity5.getApplicationContext(), R.anim.hh_open_rotate);
                ImageView imageView5 = this.view;
                imageView5.startAnimation(loadAnimation4);
                f = metalFullActivity5.velocityScale;
                action = 2131755018;
                f2 = f;
                metalFullActivity5.soundEngine.playSound(action, f2);
                return true;
            case 5:
                MetalFullActivity metalFullActivity6 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation5 = AnimationUtils.loadAnimation(metalFullActivity6.getApplicationContext(), R.anim.hh_closed_amb_rotate);
                    ImageView imageView6 = this.view;
                    imageView6.startAnimation(loadAnimation5);
                    // Only impackLoose plays. The hh_closed_amb_rotate animation has already
                    // started for any id.
                    switch (view.getId()) {
                        case R.id.f8_impackLoose /* 2131296520 */:
                            // hiHatType 1, 2 and 3 pick three samples, all at reverbMix. Other
                            // values play nothing.
                            int i3 = metalFullActivity6.hiHatType;
                            if (i3 == 1) {
                                f2 = metalFullActivity6.reverbMix;
                                action = 2131755070;
                                metalFullActivity6.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity6.hiHatType == 2) {
                                f2 = metalFullActivity6.reverbMix;
                                action = 2131755071;
                                metalFullActivity6.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity6.hiHatType == 3) {
                                f2 = metalFullActivity6.reverbMix;
                                action = 2131755072;
                                metalFullActivity6.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 6:
                MetalFullActivity metalFullActivity7 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Branches 6 to 9 start main_instrument_rotate and then chip_animation on the
                    // same ImageView, and choose by reverbType at pitchShift. Each is gated on a
                    // different view id.
                    Animation loadAnimation6 = AnimationUtils.loadAnimation(metalFullActivity7.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView7 = this.view;
                    imageView7.startAnimation(loadAnimation6);
                    imageView7.startAnimation(AnimationUtils.loadAnimation(metalFullActivity7.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        case R.id.f8_pirateDeep /* 2131296506 */:
                            // Example: reverbType 1 plays 2131755011 at pitchShift, and the two
                            // tests that follow fail.
                            int i4 = metalFullActivity7.reverbType;
                            if (i4 == 1) {
                                f2 = metalFullActivity7.pitchShift;
                                action = 2131755011;
                                metalFullActivity7.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity7.reverbType == 2) {
                                f2 = metalFullActivity7.pitchShift;
                                action = 2131755013;
                                metalFullActivity7.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity7.reverbType == 3) {
                                f2 = metalFullActivity7.pitchShift;
                                action = 2131755012;
                                metalFullActivity7.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 7:
                MetalFullActivity metalFullActivity8 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation7 = AnimationUtils.loadAnimation(metalFullActivity8.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView8 = this.view;
                    imageView8.startAnimation(loadAnimation7);
                    imageView8.startAnimation(AnimationUtils.loadAnimation(metalFullActivity8.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // Same steps as branch 6, answering to the pirate id instead of
                        // pirateDeep.
                        case R.id.f8_pirate /* 2131296505 */:
                            int i5 = metalFullActivity8.reverbType;
                            if (i5 == 1) {
                                f2 = metalFullActivity8.pitchShift;
                                action = 2131755011;
                                metalFullActivity8.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity8.reverbType == 2) {
                                f2 = metalFullActivity8.pitchShift;
                                action = 2131755013;
                                metalFullActivity8.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity8.reverbType == 3) {
                                f2 = metalFullActivity8.pitchShift;
                                action = 2131755012;
                                metalFullActivity8.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 8:
                MetalFullActivity metalFullActivity9 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation8 = AnimationUtils.loadAnimation(metalFullActivity9.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView9 = this.view;
                    imageView9.startAnimation(loadAnimation8);
                    imageView9.startAnimation(AnimationUtils.loadAnimation(metalFullActivity9.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // Same reverbType pattern at pitchShift, answering to trapDeep with its
                        // own three sample ids.
                        case R.id.f8_trapDeep /* 2131296504 */:
                            int i6 = metalFullActivity9.reverbType;
                            if (i6 == 1) {
                                f2 = metalFullActivity9.pitchShift;
                                action = 2131296743;
                                metalFullActivity9.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity9.reverbType == 2) {
                                f2 = metalFullActivity9.pitchShift;
                                action = 2131296745;
                                metalFullActivity9.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity9.reverbType == 3) {
                                f2 = metalFullActivity9.pitchShift;
                                action = 2131296744;
                                metalFullActivity9.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 9:
                MetalFullActivity metalFullActivity10 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation9 = AnimationUtils.loadAnimation(metalFullActivity10.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView10 = this.view;
                    imageView10.startAnimation(loadAnimation9);
                    imageView10.startAnimation(AnimationUtils.loadAnimation(metalFullActivity10.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // Branch 9 plays the same three samples as branches 6 and 7, answering to
                        // the trap id.
                        case R.id.f8_trap /* 2131296514 */:
                            int i7 = metalFullActivity10.reverbType;
                            if (i7 == 1) {
                                f2 = metalFullActivity10.pitchShift;
                                action = 2131755011;
                                metalFullActivity10.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity10.reverbType == 2) {
                                f2 = metalFullActivity10.pitchShift;
                                action = 2131755013;
                                metalFullActivity10.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity10.reverbType == 3) {
                                f2 = metalFullActivity10.pitchShift;
                                action = 2131755012;
                                metalFullActivity10.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 10:
                MetalFullActivity metalFullActivity11 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation10 = AnimationUtils.loadAnimation(metalFullActivity11.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    // Here the field is used without a local variable; the effect is the same as
                    // in the other branches.
                    this.view.startAnimation(loadAnimation10);
                    switch (view.getId()) {
                        case R.id.f8_thumpTo2 /* 2131296519 */:
                            // Only thumpTo2 reaches this point; reverbType 1 to 3 choose among
                            // three samples at bendValue.
                            int i8 = metalFullActivity11.reverbType;
                            if (i8 == 1) {
                                f2 = metalFullActivity11.bendValue;
                                action = 2131755130;
                                metalFullActivity11.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity11.reverbType == 2) {
                                f2 = metalFullActivity11.bendValue;
                                action = 2131755132;
                                metalFullActivity11.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity11.reverbType == 3) {
                                f2 = metalFullActivity11.bendValue;
                                action = 2131755131;
                                metalFullActivity11.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 11:
                MetalFullActivity metalFullActivity12 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation11 = AnimationUtils.loadAnimation(metalFullActivity12.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView11 = this.view;
                    imageView11.startAnimation(loadAnimation11);
                    switch (view.getId()) {
                        // Only pigCarrier plays. panPosition is read at the moment of the press
                        // and used for whichever of the three samples matches.
                        case R.id.f8_pigCarrier /* 2131296516 */:
                            int i9 = metalFullActivity12.reverbType;
                            if (i9 == 1) {
                                f2 = metalFullActivity12.panPosition;
                                action = 2131755137;
                                metalFullActivity12.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity12.reverbType == 2) {
                                f2 = metalFullActivity12.panPosition;
                                action = 2131755139;
                                metalFullActivity12.soundEngine.playSound(action, f2);
                            }
                            if (metalFullActivity12.reverbType == 3) {
                                f2 = metalFullActivity12.panPosition;
                                action = 2131755138;
                                metalFullActivity12.soundEngine.playSound(action, f2);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 12:
                MetalFullActivity metalFullActivity13 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation12 = AnimationUtils.loadAnimation(metalFullActivity13.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView12 = this.view;
                    imageView12.startAnimation(loadAnimation12);
                    // Branch 12 has no id check. attackTime is the level for all three reverbType
                    // samples, and other values play nothing.
                    int i10 = metalFullActivity13.reverbType;
                    if (i10 == 1) {
                        f2 = metalFullActivity13.attackTime;
                        action = 2131755146;
                        metalFullActivity13.soundEngine.playSound(action, f2);
                    }
                    if (metalFullActivity13.reverbType == 2) {
                        f2 = metalFullActivity13.attackTime;
                        action = 2131755148;
                        metalFullActivity13.soundEngine.playSound(action, f2);
                    }
                    if (metalFullActivity13.reverbType == 3) {
                        f2 = metalFullActivity13.attackTime;
                        action = 2131755147;
                        metalFullActivity13.soundEngine.playSound(action, f2);
                    }
                    // Returns true whether or not a sample played.
                    return true;
                }
                return false;
            default:
                // The default covers selector 13 and above and all negative selectors.
                MetalFullActivity metalFullActivity14 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation13 = AnimationUtils.loadAnimation(metalFullActivity14.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView13 = this.view;
                    imageView13.startAnimation(loadAnimation13);
                    // Unlike the default of the MetalDB pad handler, this one plays without
                    // checking for the whiteNoise id, choosing by reverbType at decayTime.
                    int i11 = metalFullActivity14.reverbType;
                    if (i11 == 1) {
                        f2 = metalFullActivity14.decayTime;
                        action = 2131755155;
                        metalFullActivity14.soundEngine.playSound(action, f2);
                    }
                    if (metalFullActivity14.reverbType == 2) {
                        f2 = metalFullActivity14.decayTime;
                        action = 2131755159;
                        metalFullActivity14.soundEngine.playSound(action, f2);
                    }
                    if (metalFullActivity14.reverbType == 3) {
                        f2 = metalFullActivity14.decayTime;
                        action = 2131755158;
                        metalFullActivity14.soundEngine.playSound(action, f2);
                    }
                    // Any down event is consumed here, even when reverbType matched none of the
                    // three values.
                    return true;
                }
                return false;
        }
    }
}
