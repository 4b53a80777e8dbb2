/*
 * Plays drum samples when a pad is touched, and one listener class serves several pads through the
 * mode fixed at construction. onTouch switches on mode and reads the activity's current settings
 * at touch time: layoutType, reverbType, hiHatType and several level fields. It then calls the
 * activity's soundEngine.playSound with a sample resource ID and one of those fields. Changes the
 * activity makes to these fields take effect on the next touch without rebuilding the listener.
 * Only mode 0 also starts an animation.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MetalFullActivity;

public final class MetalFullTouchListener implements View.OnTouchListener
{
    /**
     * Selects which switch branch runs; values 0 to 4 have their own branches and every other
     * value shares the default one.
     */
    public final int mode;
    /**
     * Shared owner of the settings and the sound engine; every branch reads its fields on each
     * touch instead of caching them.
     */
    public final MetalFullActivity activity;
    
    public MetalFullTouchListener(final MetalFullActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int mode = this.mode;
        // Stands in for the return value: 1 means the event is consumed, 0 means it is passed on.
        int n = 0;
        // Every branch acts only on ACTION_DOWN and returns true just then. Move and up events
        // return false, so holding or dragging never plays a sound again.
        switch (mode) {
            case 4: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    n = 1;
                    // The pad only sounds when the touched view has this ID, but n is already 1,
                    // so a down event on any other view is still consumed silently.
                    if (view.getId() == 2131296508) {
                        MetalFullActivity metalFullActivity;
                        // Layout type 2 uses a different sample set and sends bendValue; any other
                        // layout type sends volumeLeft. A reverbType outside 1 to 3 plays nothing.
                        if (this.activity.layoutType == 2) {
                            metalFullActivity = this.activity;
                            if (metalFullActivity.reverbType == 1) {
                                metalFullActivity.soundEngine.playSound(2131755130, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity = this.activity;
                            if (activity.reverbType == 1) {
                                activity.soundEngine.playSound(2131755123, this.activity.volumeLeft);
                            }
                        }
                        // The three blocks test distinct reverbType values, so one touch plays at
                        // most one sample; for example layoutType 2 with reverbType 2 skips the
                        // first and third blocks and plays only the middle one.
                        MetalFullActivity metalFullActivity2;
                        if (this.activity.layoutType == 2) {
                            metalFullActivity2 = this.activity;
                            if (metalFullActivity2.reverbType == 2) {
                                metalFullActivity2.soundEngine.playSound(2131755132, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity2 = this.activity;
                            if (activity2.reverbType == 2) {
                                activity2.soundEngine.playSound(2131755125, this.activity.volumeLeft);
                            }
                        }
                        if (this.activity.layoutType == 2) {
                            final MetalFullActivity activity3 = this.activity;
                            if (activity3.reverbType == 3) {
                                activity3.soundEngine.playSound(2131755131, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity4 = this.activity;
                            if (activity4.reverbType == 3) {
                                activity4.soundEngine.playSound(2131755124, this.activity.volumeLeft);
                            }
                        }
                    }
                }
                else {
                    n = 0;
                }
                return n != 0;
            }
            // Mode 3 repeats mode 4 with the same samples and level fields, and differs only in
            // the view ID it accepts.
            case 3: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    n = 1;
                    if (view.getId() == 2131296507) {
                        MetalFullActivity metalFullActivity3;
                        if (this.activity.layoutType == 2) {
                            metalFullActivity3 = this.activity;
                            if (metalFullActivity3.reverbType == 1) {
                                metalFullActivity3.soundEngine.playSound(2131755130, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity5 = this.activity;
                            if (activity5.reverbType == 1) {
                                activity5.soundEngine.playSound(2131755123, this.activity.volumeLeft);
                            }
                        }
                        MetalFullActivity metalFullActivity4;
                        if (this.activity.layoutType == 2) {
                            metalFullActivity4 = this.activity;
                            if (metalFullActivity4.reverbType == 2) {
                                metalFullActivity4.soundEngine.playSound(2131755132, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity6 = this.activity;
                            if (activity6.reverbType == 2) {
                                activity6.soundEngine.playSound(2131755125, this.activity.volumeLeft);
                            }
                        }
                        if (this.activity.layoutType == 2) {
                            final MetalFullActivity activity7 = this.activity;
                            if (activity7.reverbType == 3) {
                                activity7.soundEngine.playSound(2131755131, this.activity.bendValue);
                            }
                        }
                        else {
                            final MetalFullActivity activity8 = this.activity;
                            if (activity8.reverbType == 3) {
                                activity8.soundEngine.playSound(2131755124, this.activity.volumeLeft);
                            }
                        }
                    }
                }
                else {
                    n = 0;
                }
                return n != 0;
            }
            // Unlike modes 1, 3 and 4, this branch checks no view ID, so any view given this
            // listener plays the sample, scaled by masterGain.
            case 2: {
                boolean b = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.activity.soundEngine.playSound(2131755017, this.activity.masterGain);
                    b = true;
                }
                return b;
            }
            // Picks the sample from hiHatType and passes releaseTime; a hiHatType outside 1 to 3
            // plays nothing yet still returns true on a down event.
            case 1: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    n = 1;
                    if (view.getId() == 2131296510) {
                        if (this.activity.hiHatType == 1) {
                            this.activity.soundEngine.playSound(2131755073, this.activity.releaseTime);
                        }
                        if (this.activity.hiHatType == 2) {
                            this.activity.soundEngine.playSound(2131755074, this.activity.releaseTime);
                        }
                        if (this.activity.hiHatType == 3) {
                            this.activity.soundEngine.playSound(2131755075, this.activity.releaseTime);
                        }
                    }
                }
                else {
                    n = 0;
                }
                return n != 0;
            }
            case 0: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The animation runs on the activity's extraButtonView, not the touched view,
                    // and starts before the sound.
                    this.activity.extraButtonView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.hh_closed_rotate));
                    // No view ID is checked here either; the animation resource is loaded again on
                    // every touch, and the sound uses echoMix.
                    this.activity.soundEngine.playSound(2131755021, this.activity.echoMix);
                    n = 1;
                }
                return n != 0;
            }
            default: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Any mode not listed above lands here and plays with volumeRight.
                    this.activity.soundEngine.playSound(2131755129, this.activity.volumeRight);
                    n = 1;
                }
                return n != 0;
            }
        }
    }
}
