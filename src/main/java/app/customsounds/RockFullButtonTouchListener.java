/*
 * Turns a press on one pad of a RockFullActivity into a sound. On ACTION_DOWN, onTouch asks the
 * activity's soundEngine to play one sample id, passing a level read from one of the activity's
 * fields. The listener keeps no state of its own beyond padType and the activity. Every type
 * setting and level (hiHatType, reverbType, layoutType, echoMix and the rest) is read from the
 * activity at the moment of the press, so a change made there takes effect on the next touch. Pads
 * 1, 3 and 4 also check the id of the touched view, so the same listener sounds only on the view
 * it expects.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.sounds.SoundManager;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockFullActivity;

/**
 * Touch handler for one pad of a RockFullActivity. padType picks the sample and which activity
 * field is passed to playSound.
 */
public final class RockFullButtonTouchListener implements View.OnTouchListener {

    // Selects which pad this listener plays
    public final int padType;

    /**
     * Held by reference, not copied, so any setting changed on the activity after construction is
     * seen on the next press. It supplies the context for loading animations, the extraButtonView,
     * the soundEngine and every type and level field read in onTouch.
     */
    public final RockFullActivity activity;

    /**
     * The pad kind i is fixed for the listener's life. Values 0 to 4 each have their own branch;
     * any other int, negatives included, falls to the default branch.
     */
    public RockFullButtonTouchListener(RockFullActivity rockfullActivity, int i) {
        this.padType = i;
        this.activity = rockfullActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every branch assigns this, and only ACTION_DOWN sets it true. So each press is consumed
        // once, while the move and up events of the same gesture return false and fall through to
        // the view's own onTouchEvent.
        boolean dispatch;
        switch (this.padType) {
            case 0:
                // Pad 0 starts its pulse animation before its sound. The animation is loaded again
                // on every press.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    RockFullActivity rockfullActivity = this.activity;

                    // loadAnimation needs a Context, and the application context serves here. The
                    // animation is started on the activity's extraButtonView, not on the view that
                    // was touched.
                    Animation animation = AnimationUtils.loadAnimation(rockfullActivity.getApplicationContext(), R.anim.hh_closed_rotate);
                    rockfullActivity.extraButtonView.startAnimation(animation);

                    SoundManager soundManager = rockfullActivity.soundEngine;
                    int soundRes = 2131755021;
                    // startAnimation returns at once and does not wait for the animation to end,
                    // so the sound starts together with the visual pulse.
                    soundManager.playSound(soundRes, rockfullActivity.echoMix);
                    dispatch = true;
                } else {
                    dispatch = false;
                }
                break;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The id is taken from the view passed into onTouch, not from a stored view.
                    // So one listener instance can be attached to several views while only the
                    // expected one sounds.
                    int viewId = view.getId();
                    dispatch = true;
                    // For padType 1, sound plays only when this listener is attached to the hihat
                    // view. A down on any other view still returns true but plays nothing.
                    if (viewId == R.id.f8_padVol) {
                        RockFullActivity rockfullActivity = this.activity;
                        // hiHatType 1, 2 and 3 each pick one sample. Any other value plays
                        // nothing. The field is read again before each check.
                        if (rockfullActivity.hiHatType == 1) {
                            // All three hiHatType samples use releaseTime as the level, so only
                            // the sample id changes with the type. Example: hiHatType 2 fails this
                            // check, passes the next one and plays 2131755074 once; the third
                            // check then fails.
                            SoundManager soundManager = rockfullActivity.soundEngine;
                            int soundRes = 2131755073;
                            soundManager.playSound(soundRes, rockfullActivity.releaseTime);
                        }
                        // this.activity is final, so rockfullActivity2 and rockfullActivity3 are
                        // the same object as rockfullActivity. The three ifs are independent, but
                        // one hiHatType value can satisfy at most one of them, so a press plays at
                        // most one sample.
                        RockFullActivity rockfullActivity2 = this.activity;
                        if (rockfullActivity2.hiHatType == 2) {
                            SoundManager soundManager = rockfullActivity2.soundEngine;
                            int soundRes = 2131755074;
                            soundManager.playSound(soundRes, rockfullActivity2.releaseTime);
                        }
                        RockFullActivity rockfullActivity3 = this.activity;
                        if (rockfullActivity3.hiHatType == 3) {
                            SoundManager soundManager = rockfullActivity3.soundEngine;
                            int soundRes = 2131755075;
                            soundManager.playSound(soundRes, rockfullActivity3.releaseTime);
                        }
                    }
                } else {
                    dispatch = false;
                }
                break;
            case 2:
                // padType 2 has no view id check and no type choice. It plays one fixed sample at
                // masterGain on whatever view it is attached to.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    RockFullActivity rockfullActivity = this.activity;
                    SoundManager soundManager = rockfullActivity.soundEngine;
                    int soundRes = 2131755017;
                    soundManager.playSound(soundRes, rockfullActivity.masterGain);
                    dispatch = true;
                } else {
                    dispatch = false;
                }
                break;
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int viewId = view.getId();
                    dispatch = true;
                    // Only the f8_masterReverb view plays here. layoutType 2 selects the samples
                    // played with bendValue; any other layoutType selects the ones played with
                    // volumeLeft.
                    if (viewId == R.id.f8_masterReverb) {
                        RockFullActivity rockfullActivity = this.activity;
                        // reverbType 1, 2 and 3 each select one sample per layout. Any other
                        // reverbType plays nothing, but the press is still consumed.
                        if (rockfullActivity.layoutType == 2) {
                            // The reverbType test is nested inside the layoutType test. With
                            // layoutType 2, the else-if below is never evaluated, whatever
                            // reverbType holds.
                            if (rockfullActivity.reverbType == 1) {
                                SoundManager soundManager = rockfullActivity.soundEngine;
                                int soundRes = 2131755130;
                                soundManager.playSound(soundRes, rockfullActivity.bendValue);
                            }
                        } else if (rockfullActivity.reverbType == 1) {
                            SoundManager soundManager = rockfullActivity.soundEngine;
                            int soundRes = 2131755123;
                            soundManager.playSound(soundRes, rockfullActivity.volumeLeft);
                        }
                        // The three blocks need reverbType 1, 2 and 3 respectively, so at most one
                        // of the six playSound calls runs per press. Example: with layoutType 2
                        // and reverbType 3, the first two blocks fail their inner test and the
                        // third plays 2131755131 at bendValue. With layoutType 1 and the same
                        // reverbType, the third block instead plays 2131755124 at volumeLeft.
                        RockFullActivity rockfullActivity2 = this.activity;
                        if (rockfullActivity2.layoutType == 2) {
                            if (rockfullActivity2.reverbType == 2) {
                                SoundManager soundManager = rockfullActivity2.soundEngine;
                                int soundRes = 2131755132;
                                soundManager.playSound(soundRes, rockfullActivity2.bendValue);
                            }
                        } else if (rockfullActivity2.reverbType == 2) {
                            SoundManager soundManager = rockfullActivity2.soundEngine;
                            int soundRes = 2131755125;
                            soundManager.playSound(soundRes, rockfullActivity2.volumeLeft);
                        }
                        RockFullActivity rockfullActivity3 = this.activity;
                        if (rockfullActivity3.layoutType == 2) {
                            if (rockfullActivity3.reverbType == 3) {
                                SoundManager soundManager = rockfullActivity3.soundEngine;
                                int soundRes = 2131755131;
                                soundManager.playSound(soundRes, rockfullActivity3.bendValue);
                            }
                        } else if (rockfullActivity3.reverbType == 3) {
                            SoundManager soundManager = rockfullActivity3.soundEngine;
                            int soundRes = 2131755124;
                            soundManager.playSound(soundRes, rockfullActivity3.volumeLeft);
                        }
                    }
                } else {
                    dispatch = false;
                }
                break;
            case 4:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // padType 4 repeats padType 3's six-way choice line for line. A change to the
                    // sample or level mapping in one branch must be made in the other as well, or
                    // the two pads will stop sounding alike.
                    int viewId = view.getId();
                    dispatch = true;
                    // The selection is the same as for padType 3, but it is bound to the
                    // f8_delay view.
                    if (viewId == R.id.f8_delay) {
                        // As in padType 3, a press on another view, or with reverbType outside 1
                        // to 3, still returns true without any sound.
                        RockFullActivity rockfullActivity = this.activity;
                        if (rockfullActivity.layoutType == 2) {
                            if (rockfullActivity.reverbType == 1) {
                                SoundManager soundManager = rockfullActivity.soundEngine;
                                int soundRes = 2131755130;
                                soundManager.playSound(soundRes, rockfullActivity.bendValue);
                            }
                        } else if (rockfullActivity.reverbType == 1) {
                            SoundManager soundManager = rockfullActivity.soundEngine;
                            int soundRes = 2131755123;
                            soundManager.playSound(soundRes, rockfullActivity.volumeLeft);
                        }
                        RockFullActivity rockfullActivity2 = this.activity;
                        if (rockfullActivity2.layoutType == 2) {
                            if (rockfullActivity2.reverbType == 2) {
                                SoundManager soundManager = rockfullActivity2.soundEngine;
                                int soundRes = 2131755132;
                                soundManager.playSound(soundRes, rockfullActivity2.bendValue);
                            }
                        } else if (rockfullActivity2.reverbType == 2) {
                            SoundManager soundManager = rockfullActivity2.soundEngine;
                            int soundRes = 2131755125;
                            soundManager.playSound(soundRes, rockfullActivity2.volumeLeft);
                        }
                        RockFullActivity rockfullActivity3 = this.activity;
                        if (rockfullActivity3.layoutType == 2) {
                            if (rockfullActivity3.reverbType == 3) {
                                SoundManager soundManager = rockfullActivity3.soundEngine;
                                int soundRes = 2131755131;
                                soundManager.playSound(soundRes, rockfullActivity3.bendValue);
                            }
                        } else if (rockfullActivity3.reverbType == 3) {
                            SoundManager soundManager = rockfullActivity3.soundEngine;
                            int soundRes = 2131755124;
                            soundManager.playSound(soundRes, rockfullActivity3.volumeLeft);
                        }
                    }
                } else {
                    dispatch = false;
                }
                break;
            // Any padType outside 0 to 4 plays this sample.
            default:
                // The default plays one fixed sample at volumeRight with no view id check. It also
                // starts no animation, unlike pad 0.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    RockFullActivity rockfullActivity = this.activity;
                    SoundManager soundManager = rockfullActivity.soundEngine;
                    int soundRes = 2131755129;
                    soundManager.playSound(soundRes, rockfullActivity.volumeRight);
                    dispatch = true;
                } else {
                    dispatch = false;
                }
                break;
        }
        // Every branch reaches this single exit; no branch returns early.
        return dispatch;
    }
}
