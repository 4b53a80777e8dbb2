/*
 * Plays the upper pads of a RockActivity on ACTION_DOWN. caseIndex picks the branch, and some
 * branches first check the touched view's id. The sample and level come from the activity's
 * hiHatType, layoutType, reverbType and level fields, read at the press. Only the default branch
 * animates, and it does so on the activity's extraButtonView, not on the touched view.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

/**
 * Touch listener for the six upper pads of RockActivity: 0 HiHat Open, 1 Bell, 2 and 3 RimShot
 * (or Snare when rim shot is off), 4 SideStick, other Crash 1. Same bodies as
 * RockDbButtonTouchListener, numbered as RockActivity wires them.
 */
public final class RockTouchListener implements View.OnTouchListener {

    // selects which pad of the activity this listener serves
    public final int caseIndex;
    /**
     * Held by reference, so setting changes made on the activity show from the next press.
     */
    public final RockActivity activity;

    public RockTouchListener(RockActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    /** Acts on ACTION_DOWN only and returns true then, so each press plays once. */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Non-down events return false before any sound, so one press plays at most once. The
        // view's own onTouchEvent still receives the rest of the gesture.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        RockActivity rock = this.activity;
        switch (this.caseIndex) {
            case 0:
                // A press on a view with another id returns true silently, as does a hiHatType
                // outside 1 to 3. All three samples use sustainLevel as their level.
                if (view.getId() == 2131296510) {
                    // The open hi-hat stream is kept so a closed hi-hat can cut it.
                    if (rock.hiHatType == 1) {
                        rock.soundEngine.playSound(2131755073, rock.sustainLevel);
                    }
                    if (rock.hiHatType == 2) {
                        rock.soundEngine.playSound(2131755074, rock.sustainLevel);
                    }
                    if (rock.hiHatType == 3) {
                        rock.soundEngine.playSound(2131755075, rock.sustainLevel);
                    }
                }
                return true;
            case 1:
                // Kinds 1 and 4 have no id check. Each plays one fixed sample, at swingAmount and
                // at volumeRight respectively, on any view.
                rock.soundEngine.playSound(2131755017, rock.swingAmount);
                return true;
            case 2:
            case 3:
                // The two rim pads differ only in the view id they accept. layoutType 2 is
                // "RimShot Off": the pad plays the snare at its volume instead of the rim shot.
                if (view.getId() == (this.caseIndex == 2 ? 2131296507 : 2131296508)) {
                    // Example: layoutType 2 with reverbType 3 plays 2131755131 at bendValue. Any
                    // other layoutType with reverbType 3 plays 2131755124 at volumeLeft. The same
                    // mapping appears in RockFullButtonTouchListener's pads 3 and 4.
                    if (rock.layoutType == 2) {
                        if (rock.reverbType == 1) {
                            rock.soundEngine.playSound(2131755130, rock.bendValue);
                        }
                        if (rock.reverbType == 2) {
                            rock.soundEngine.playSound(2131755132, rock.bendValue);
                        }
                        if (rock.reverbType == 3) {
                            rock.soundEngine.playSound(2131755131, rock.bendValue);
                        }
                    } else {
                        if (rock.reverbType == 1) {
                            rock.soundEngine.playSound(2131755123, rock.volumeLeft);
                        }
                        if (rock.reverbType == 2) {
                            rock.soundEngine.playSound(2131755125, rock.volumeLeft);
                        }
                        if (rock.reverbType == 3) {
                            rock.soundEngine.playSound(2131755124, rock.volumeLeft);
                        }
                    }
                }
                return true;
            case 4:
                rock.soundEngine.playSound(2131755129, rock.volumeRight);
                return true;
            default:
                // The animation runs on the activity's extraButtonView (the Crash 1 image).
                rock.extraButtonView.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_rotate));
                // reverbMix is the level here, while RockFullButtonTouchListener's pad 0 plays the
                // same sample id at echoMix.
                rock.soundEngine.playSound(2131755021, rock.reverbMix);
                return true;
        }
    }
}
