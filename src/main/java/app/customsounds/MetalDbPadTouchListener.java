/*
 * Touch handler for the drum pads of MetalDBActivity. Each instance pairs the activity, an
 * ImageView to animate and a selector fixed at construction, and onTouch runs one of thirteen
 * branches chosen by that selector. On the first finger down, a branch loads an animation
 * resource, starts it on the stored ImageView and plays a sample through the activity's
 * soundEngine. Most branches then check the touched view's id and use kitVariant, hiHatType or
 * reverbType to pick the sample, with the level read from another activity field. Down events are
 * consumed with true; every other event returns false.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalDBActivity;

public final class MetalDbPadTouchListener implements View.OnTouchListener {

    /**
     * Values 0 to 11 each have a case. Every other value takes the default branch, which plays
     * only for the whiteNoise id.
     */
    public final int selector;
    /**
     * Supplies soundEngine, the application context used to load animations, and every level and
     * type field read at touch time.
     */
    public final MetalDBActivity activity;
    /**
     * The animation target, fixed at construction. onTouch's own view parameter shadows this name,
     * so the code writes this.view for the target and uses the parameter only for getId(). The two
     * can be different views.
     */
    public final ImageView view;

    /**
     * No argument is checked. A null imageView fails only when a down event reaches
     * startAnimation.
     */
    public MetalDbPadTouchListener(MetalDBActivity metalDBActivity, ImageView imageView, int i) {
        this.selector = i;
        this.activity = metalDBActivity;
        this.view = imageView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // action carries a sample id and f or f2 the level for playSound. They are scratch slots
        // reused across branches, not event data.
        int action;
        float f;
        float f2;
        switch (this.selector) {
            case 0:
                MetalDBActivity metalDBActivity = this.activity;
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The animation is inflated from the application context on every press rather
                // than kept between touches.
                Animation loadAnimation = AnimationUtils.loadAnimation(metalDBActivity.getApplicationContext(), R.anim.rotate_snare_heavy);
                ImageView imageView = this.view;
                imageView.startAnimation(loadAnimation);
                // Branch 0 plays one fixed sample at tempoScale, with no view id check.
                metalDBActivity.soundEngine.playSound(2131755122, metalDBActivity.tempoScale);
                return true;
            case 1:
                MetalDBActivity metalDBActivity2 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The animation starts before the id check, so a view with a different id
                    // still animates but plays no sound.
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(metalDBActivity2.getApplicationContext(), R.anim.hh_closed_rotate);
                    ImageView imageView2 = this.view;
                    imageView2.startAnimation(loadAnimation2);
                    switch (view.getId()) {
                        case R.id.f8_impackTight /* 2131296511 */:
                            int i = metalDBActivity2.kitVariant;
                            // kitVariant 1 and 2 each select one sample at their own level,
                            // echoMix or resonance. Any other value plays nothing.
                            if (i == 1) {
                                f = metalDBActivity2.echoMix;
                                action = 2131755023;
                                metalDBActivity2.soundEngine.playSound(action, f);
                            }
                            // f2 only relays resonance into f, so the call gets resonance
                            // unchanged. Example: kitVariant 2 fails the first test, then plays
                            // 2131755136 at resonance.
                            if (metalDBActivity2.kitVariant == 2) {
                                f2 = metalDBActivity2.resonance;
                                action = 2131755136;
                                f = f2;
                                metalDBActivity2.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 2:
                MetalDBActivity metalDBActivity3 = this.activity;
                int action3 = motionEvent.getAction();
                // 0 is ACTION_DOWN, the same down-only test written with the constant elsewhere.
                if (action3 != 0) {
                    return false;
                }
                Animation loadAnimation3 = AnimationUtils.loadAnimation(metalDBActivity3.getApplicationContext(), R.anim.hh_open_rotate);
                ImageView imageView3 = this.view;
                imageView3.startAnimation(loadAnimation3);
                // Branches 2 and 3 both use hh_open_rotate and skip the id check. They differ only
                // in sample id and level: cutoffFrequency here, masterGain below.
                f = metalDBActivity3.cutoffFrequency;
                action = 2131755024;
                metalDBActivity3.soundEngine.playSound(action, f);
                return true;
            case 3:
                MetalDBActivity metalDBActivity4 = this.activity;
                int action4 = motionEvent.getAction();
                if (action4 != 0) {
                    return false;
                }
                Animation loadAnimation4 = AnimationUtils.loadAnimation(metalDBActivity4.getApplicationContext(), R.anim.hh_open_rotate);
                ImageView imageView4 = this.view;
                imageView4.startAnimation(loadAnimation4);
                // As in branch 1, f2 is only a relay; masterGain reaches playSound unchanged.
                f2 = metalDBActivity4.masterGain;
                action = 2131755018;
                f = f2;
                metalDBActivity4.soundEngine.playSound(action, f);
                return true;
            case 4:
                MetalDBActivity metalDBActivity5 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation5 = AnimationUtils.loadAnimation(metalDBActivity5.getApplicationContext(), R.anim.hh_closed_amb_rotate);
                    ImageView imageView5 = this.view;
                    imageView5.startAnimation(loadAnimation5);
                    // Only impackLoose plays. The hh_closed_amb_rotate animation above has already
                    // started whatever the id is.
                    switch (view.getId()) {
                        case R.id.f8_impackLoose /* 2131296520 */:
                            // hiHatType 1, 2 and 3 select one of three samples, all at releaseTime.
                            // Other values play nothing.
                            int i2 = metalDBActivity5.hiHatType;
                            if (i2 == 1) {
                                f = metalDBActivity5.releaseTime;
                                action = 2131755070;
                                metalDBActivity5.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity5.hiHatType == 2) {
                                f = metalDBActivity5.releaseTime;
                                action = 2131755071;
                                metalDBActivity5.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity5.hiHatType == 3) {
                                f = metalDBActivity5.releaseTime;
                                action = 2131755072;
                                metalDBActivity5.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 5:
                MetalDBActivity metalDBActivity6 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Branches 5 to 8 each start main_instrument_rotate and then chip_animation on
                    // the same ImageView, both loaded fresh on every press.
                    Animation loadAnimation6 = AnimationUtils.loadAnimation(metalDBActivity6.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView6 = this.view;
                    imageView6.startAnimation(loadAnimation6);
                    imageView6.startAnimation(AnimationUtils.loadAnimation(metalDBActivity6.getApplicationContext(), R.anim.chip_animation));
                    // Only pirateDeep has a case here. Other ids get the animations and a true
                    // return but no sound.
                    switch (view.getId()) {
                        case R.id.f8_pirateDeep /* 2131296506 */:
                            // reverbType is read again before each of the three tests. Values 1, 2
                            // and 3 each pick one sample at pitchShift, and any other value plays
                            // nothing.
                            int i3 = metalDBActivity6.reverbType;
                            if (i3 == 1) {
                                f = metalDBActivity6.pitchShift;
                                action = 2131755011;
                                metalDBActivity6.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity6.reverbType == 2) {
                                f = metalDBActivity6.pitchShift;
                                action = 2131755013;
                                metalDBActivity6.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity6.reverbType == 3) {
                                f = metalDBActivity6.pitchShift;
                                action = 2131755012;
                                metalDBActivity6.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 6:
                MetalDBActivity metalDBActivity7 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation7 = AnimationUtils.loadAnimation(metalDBActivity7.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView7 = this.view;
                    imageView7.startAnimation(loadAnimation7);
                    imageView7.startAnimation(AnimationUtils.loadAnimation(metalDBActivity7.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // This branch matches branch 5 step for step but answers to the pirate id
                        // instead of pirateDeep.
                        case R.id.f8_pirate /* 2131296505 */:
                            int i4 = metalDBActivity7.reverbType;
                            if (i4 == 1) {
                                f = metalDBActivity7.pitchShift;
                                action = 2131755011;
                                metalDBActivity7.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity7.reverbType == 2) {
                                f = metalDBActivity7.pitchShift;
                                action = 2131755013;
                                metalDBActivity7.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity7.reverbType == 3) {
                                f = metalDBActivity7.pitchShift;
                                action = 2131755012;
                                metalDBActivity7.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 7:
                MetalDBActivity metalDBActivity8 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation8 = AnimationUtils.loadAnimation(metalDBActivity8.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView8 = this.view;
                    imageView8.startAnimation(loadAnimation8);
                    imageView8.startAnimation(AnimationUtils.loadAnimation(metalDBActivity8.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // Same reverbType pattern at pitchShift, answering to trapDeep, with its
                        // own three sample ids.
                        case R.id.f8_trapDeep /* 2131296504 */:
                            int i5 = metalDBActivity8.reverbType;
                            if (i5 == 1) {
                                f = metalDBActivity8.pitchShift;
                                action = 2131296743;
                                metalDBActivity8.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity8.reverbType == 2) {
                                f = metalDBActivity8.pitchShift;
                                action = 2131296745;
                                metalDBActivity8.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity8.reverbType == 3) {
                                f = metalDBActivity8.pitchShift;
                                action = 2131296744;
                                metalDBActivity8.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 8:
                MetalDBActivity metalDBActivity9 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation9 = AnimationUtils.loadAnimation(metalDBActivity9.getApplicationContext(), R.anim.main_instrument_rotate);
                    ImageView imageView9 = this.view;
                    imageView9.startAnimation(loadAnimation9);
                    imageView9.startAnimation(AnimationUtils.loadAnimation(metalDBActivity9.getApplicationContext(), R.anim.chip_animation));
                    switch (view.getId()) {
                        // Branch 8 plays the same three samples as branches 5 and 6, answering to
                        // the trap id.
                        case R.id.f8_trap /* 2131296514 */:
                            int i6 = metalDBActivity9.reverbType;
                            if (i6 == 1) {
                                f = metalDBActivity9.pitchShift;
                                action = 2131755011;
                                metalDBActivity9.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity9.reverbType == 2) {
                                f = metalDBActivity9.pitchShift;
                                action = 2131755013;
                                metalDBActivity9.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity9.reverbType == 3) {
                                f = metalDBActivity9.pitchShift;
                                action = 2131755012;
                                metalDBActivity9.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 9:
                MetalDBActivity metalDBActivity10 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Branches 9 to 11 and the default share hh_closed_small_rotate and the
                    // reverbType 1 to 3 pattern. Each has its own view id, sample set and level:
                    // bendValue, panPosition, attackTime and decayTime in turn.
                    Animation loadAnimation10 = AnimationUtils.loadAnimation(metalDBActivity10.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView10 = this.view;
                    imageView10.startAnimation(loadAnimation10);
                    switch (view.getId()) {
                        case R.id.f8_thumpTo2 /* 2131296519 */:
                            // Example: reverbType 2 fails the first test, plays 2131755132 at
                            // bendValue, and then fails the third test.
                            int i7 = metalDBActivity10.reverbType;
                            if (i7 == 1) {
                                f = metalDBActivity10.bendValue;
                                action = 2131755130;
                                metalDBActivity10.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity10.reverbType == 2) {
                                f = metalDBActivity10.bendValue;
                                action = 2131755132;
                                metalDBActivity10.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity10.reverbType == 3) {
                                f = metalDBActivity10.bendValue;
                                action = 2131755131;
                                metalDBActivity10.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 10:
                MetalDBActivity metalDBActivity11 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation11 = AnimationUtils.loadAnimation(metalDBActivity11.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView11 = this.view;
                    imageView11.startAnimation(loadAnimation11);
                    switch (view.getId()) {
                        // Plays only for pigCarrier. The level is panPosition as read at the
                        // moment of the press.
                        case R.id.f8_pigCarrier /* 2131296516 */:
                            int i8 = metalDBActivity11.reverbType;
                            if (i8 == 1) {
                                f = metalDBActivity11.panPosition;
                                action = 2131755137;
                                metalDBActivity11.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity11.reverbType == 2) {
                                f = metalDBActivity11.panPosition;
                                action = 2131755139;
                                metalDBActivity11.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity11.reverbType == 3) {
                                f = metalDBActivity11.panPosition;
                                action = 2131755138;
                                metalDBActivity11.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            case 11:
                MetalDBActivity metalDBActivity12 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation12 = AnimationUtils.loadAnimation(metalDBActivity12.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView12 = this.view;
                    imageView12.startAnimation(loadAnimation12);
                    switch (view.getId()) {
                        // Plays only for thumpTo, with attackTime as the level for all three
                        // reverbType samples.
                        case R.id.f8_thumpTo /* 2131296518 */:
                            int i9 = metalDBActivity12.reverbType;
                            if (i9 == 1) {
                                f = metalDBActivity12.attackTime;
                                action = 2131755146;
                                metalDBActivity12.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity12.reverbType == 2) {
                                f = metalDBActivity12.attackTime;
                                action = 2131755148;
                                metalDBActivity12.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity12.reverbType == 3) {
                                f = metalDBActivity12.attackTime;
                                action = 2131755147;
                                metalDBActivity12.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    return true;
                }
                return false;
            default:
                // The default catches selector 12 and above and every negative selector. It still
                // needs the whiteNoise id before anything plays.
                MetalDBActivity metalDBActivity13 = this.activity;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation loadAnimation13 = AnimationUtils.loadAnimation(metalDBActivity13.getApplicationContext(), R.anim.hh_closed_small_rotate);
                    ImageView imageView13 = this.view;
                    imageView13.startAnimation(loadAnimation13);
                    switch (view.getId()) {
                        case R.id.f8_whiteNoise /* 2131296515 */:
                            int i10 = metalDBActivity13.reverbType;
                            // reverbType 1, 2 and 3 map to three samples at decayTime. A value
                            // outside that range plays nothing after the animation has started.
                            if (i10 == 1) {
                                f = metalDBActivity13.decayTime;
                                action = 2131755155;
                                metalDBActivity13.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity13.reverbType == 2) {
                                f = metalDBActivity13.decayTime;
                                action = 2131755159;
                                metalDBActivity13.soundEngine.playSound(action, f);
                            }
                            if (metalDBActivity13.reverbType == 3) {
                                f = metalDBActivity13.decayTime;
                                action = 2131755158;
                                metalDBActivity13.soundEngine.playSound(action, f);
                            }
                            break;
                    }
                    // True is returned for any down event in this branch, even when the id did not
                    // match or no sample played.
                    return true;
                }
                return false;
        }
    }
}
