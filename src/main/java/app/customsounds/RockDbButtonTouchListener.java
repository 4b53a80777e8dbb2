/*
 * Plays RockDbActivity's pad sounds through its soundManager on each press. caseIndex picks the
 * pad, and the activity's hiHatType, layoutType and reverbType choose the sample. The volumes,
 * reverbMix, sustainLevel, swingAmount, bendValue, volumeLeft and volumeRight, are also read from
 * the activity at that moment. The listener stores nothing that changes, so several of them with
 * different indexes can share one activity.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockDbActivity;

import app.sounds.SoundManager;

/**
 * Touch listener for controls of RockDbActivity. It plays one sound each time a finger goes down;
 * caseIndex picks the control's behaviour, and any index other than 0 to 4 takes the default
 * branch.
 */
public final class RockDbButtonTouchListener implements View.OnTouchListener {

    // selects which control of the activity this listener serves
    public final int caseIndex;
    /**
     * All sounds and settings are reached through this reference, so the activity's soundManager
     * must exist before the first touch.
     */
    public final RockDbActivity activity;

    /**
     * i is stored unchecked, so out-of-range or negative values use the default branch instead of
     * failing.
     */
    public RockDbButtonTouchListener(RockDbActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    /**
     * Returns true only for ACTION_DOWN, so a sound plays once per press; move
     * and up events return false and go to the view's own handling. Activity fields are read at
     * touch time, so a change there applies from the next press.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RockDbActivity rockDb;
        // Starts false, so any action other than ACTION_DOWN falls through every case and returns
        // false.
        boolean handled = false;
        // Scratch locals reused by several cases. Each is assigned before it is used within a
        // single branch.
        SoundManager soundManager;
        float f;
        switch (this.caseIndex) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    // The animation runs on the activity's extraButtonView, not on the touched
                    // view.
                    rockDb.extraButtonView.startAnimation(AnimationUtils.loadAnimation(rockDb.getApplicationContext(), R.anim.hh_closed_rotate));
                    // Plays at reverbMix on the same press that starts the animation.
                    rockDb.soundManager.playSound(2131755021, rockDb.reverbMix);
                    handled = true;
                }
                return handled;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = view.getId();
                    // The sound depends on this view id. On any other view the down event is still
                    // consumed, but nothing plays.
                    if (id == 2131296510) {
                        rockDb = this.activity;
                        // Only hiHatType 1, 2 or 3 plays, all at sustainLevel; any other value is
                        // silent. The checks are separate ifs, but one value can match at most one
                        // of them.
                        if (rockDb.hiHatType == 1) {
                            rockDb.soundManager.playSound(2131755073, rockDb.sustainLevel);
                        }
                        // Reading this.activity again always gives the same object, because the
                        // field is final.
                        rockDb = this.activity;
                        if (rockDb.hiHatType == 2) {
                            rockDb.soundManager.playSound(2131755074, rockDb.sustainLevel);
                        }
                        rockDb = this.activity;
                        if (rockDb.hiHatType == 3) {
                            rockDb.soundManager.playSound(2131755075, rockDb.sustainLevel);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    // There is no view id check, so any view carrying caseIndex 2 plays this at
                    // swingAmount.
                    rockDb.soundManager.playSound(2131755017, rockDb.swingAmount);
                    handled = true;
                }
                return handled;
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = view.getId();
                    // Cases 3 and 4 run the same selection and differ only in the view id they
                    // accept. Keep both in step when editing.
                    if (id == 2131296507) {
                        rockDb = this.activity;
                        // id is reused here to hold layoutType and later the sound id. Its first
                        // value, the view id, is not needed after the check above.
                        id = rockDb.layoutType;
                        // layoutType 2 selects one set of three sounds played at bendValue; any
                        // other layoutType selects a second set played at volumeLeft. In both sets
                        // reverbType 1, 2 and 3 each pick one sound, and other values play
                        // nothing.
                        if (id == 2) {
                            if (rockDb.reverbType == 1) {
                                soundManager = rockDb.soundManager;
                                id = 2131755130;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 1) {
                                soundManager = rockDb.soundManager;
                                id = 2131755123;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                        // Nothing between these blocks changes layoutType or reverbType, so
                        // rereading the activity still lets at most one of the three blocks play.
                        rockDb = this.activity;
                        id = rockDb.layoutType;
                        if (id == 2) {
                            if (rockDb.reverbType == 2) {
                                soundManager = rockDb.soundManager;
                                id = 2131755132;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 2) {
                                soundManager = rockDb.soundManager;
                                id = 2131755125;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                        rockDb = this.activity;
                        id = rockDb.layoutType;
                        if (id == 2) {
                            if (rockDb.reverbType == 3) {
                                soundManager = rockDb.soundManager;
                                id = 2131755131;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 3) {
                                soundManager = rockDb.soundManager;
                                id = 2131755124;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                    }
                    // Set whether or not the view id matched, so a press on any other view is
                    // consumed with no sound.
                    handled = true;
                }
                return handled;
            case 4:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = view.getId();
                    // Same branching and sound ids as case 3, for a different view id.
                    if (id == 2131296508) {
                        rockDb = this.activity;
                        id = rockDb.layoutType;
                        // For instance, layoutType 1 with reverbType 2 takes the else side of the
                        // second block and plays 2131755125 at volumeLeft.
                        if (id == 2) {
                            if (rockDb.reverbType == 1) {
                                soundManager = rockDb.soundManager;
                                id = 2131755130;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 1) {
                                soundManager = rockDb.soundManager;
                                id = 2131755123;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                        rockDb = this.activity;
                        id = rockDb.layoutType;
                        if (id == 2) {
                            if (rockDb.reverbType == 2) {
                                soundManager = rockDb.soundManager;
                                id = 2131755132;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 2) {
                                soundManager = rockDb.soundManager;
                                id = 2131755125;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                        rockDb = this.activity;
                        id = rockDb.layoutType;
                        if (id == 2) {
                            if (rockDb.reverbType == 3) {
                                soundManager = rockDb.soundManager;
                                id = 2131755131;
                                f = rockDb.bendValue;
                                soundManager.playSound(id, f);
                            }
                        } else {
                            if (rockDb.reverbType == 3) {
                                soundManager = rockDb.soundManager;
                                id = 2131755124;
                                f = rockDb.volumeLeft;
                                soundManager.playSound(id, f);
                            }
                        }
                    }
                    // As in case 3, a press on a view with another id is still consumed.
                    handled = true;
                }
                return handled;
            // Covers every caseIndex not listed above.
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rockDb = this.activity;
                    // Negative indexes land here too. The sound plays at volumeRight with no view
                    // id check.
                    rockDb.soundManager.playSound(2131755129, rockDb.volumeRight);
                    handled = true;
                }
                return handled;
        }
    }
}
