/*
 * Plays the pads of a RockActivity. On ACTION_DOWN it starts an animation on the stored image. For
 * most kinds it then plays a sample chosen by the activity's hiHatType, kitVariant or reverbType,
 * but only when the touched view has the id that kind expects. Because the stored ImageView and
 * the touched view are separate, the image animates on every press while the sound depends on
 * where the press landed. Settings and level fields are read from the activity at each press, so
 * changes there apply from the next touch.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockActivity;

/**
 * Touch listener for the pads of RockActivity (one bass drum). The kinds are RockDbTouchListener's
 * without its second-bass pad: 0 Crash 2/Splash, 1 Crash 3, 2 China, 3 HiHat Close, 4 Bass,
 * 5 Bass (second touch area), 6 Snare, 7 Tom 1, 8 Tom 2, 9 Tom 3, other Ride. this.view is the
 * image that gets animated; the id of the touched view decides whether a sound plays.
 */
public final class RockPadTouchListener implements View.OnTouchListener {

    // selects which pad of the activity this listener serves
    public final int caseIndex;
    /**
     * Supplies the application context for loading animations, the soundEngine, and the type and
     * level fields read on each press.
     */
    public final RockActivity activity;
    /**
     * Target of every startAnimation call in onTouch. It need not be the view this listener is
     * attached to.
     */
    public final ImageView view;

    public RockPadTouchListener(RockActivity activity, ImageView imageView, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.view = imageView;
    }

    /** Acts on ACTION_DOWN only and returns true then, so each press plays once. */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any event other than ACTION_DOWN returns here before any animation or sound. Those
        // events then reach the view's own onTouchEvent.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        RockActivity rock = this.activity;
        switch (this.caseIndex) {
            case 0:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_rotate));
                // The animation above has already started when this check runs. So a press on
                // another view animates the image but stays silent, and a kitVariant other than 1
                // or 2 is silent too.
                if (view.getId() == 2131296511) {
                    // kitVariant 1 is Crash 2, 2 is Splash.
                    if (rock.kitVariant == 1) {
                        // The two variants use different level fields: echoMix for 1 and resonance
                        // for 2.
                        rock.soundEngine.playSound(2131755023, rock.echoMix);
                    }
                    if (rock.kitVariant == 2) {
                        rock.soundEngine.playSound(2131755136, rock.resonance);
                    }
                }
                return true;
            case 1:
                // Kinds 1 and 2 have no view id check and no type choice. They always animate and
                // play one fixed sample, at cutoffFrequency and at masterGain respectively.
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_open_rotate));
                rock.soundEngine.playSound(2131755024, rock.cutoffFrequency);
                return true;
            case 2:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_open_rotate));
                rock.soundEngine.playSound(2131755018, rock.masterGain);
                return true;
            case 3:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_amb_rotate));
                // A hiHatType outside 1 to 3 still animates and returns true with no sound. All
                // three samples share releaseTime as their level.
                if (view.getId() == 2131296520) {
                    // A closed hi-hat also stops the open one (SoundManager.playWithVolume).
                    if (rock.hiHatType == 1) {
                        rock.soundEngine.playSound(2131755070, rock.releaseTime);
                    }
                    if (rock.hiHatType == 2) {
                        rock.soundEngine.playSound(2131755071, rock.releaseTime);
                    }
                    if (rock.hiHatType == 3) {
                        rock.soundEngine.playSound(2131755072, rock.releaseTime);
                    }
                }
                return true;
            case 4:
            case 5:
                // Both bass touch areas animate the bass image; 4 is the bass itself, 5 the
                // f8_trap area.
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.main_instrument_rotate));
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.chip_animation));
                // The ternary picks the one view id that kind 4 accepts and the one that kind 5
                // accepts, so a single body serves both. Example: caseIndex 5 pressed on the view
                // with id 2131296514, with reverbType 2, plays 2131755016 at pitchShift; the same
                // press on any other view plays nothing.
                if (view.getId() == (this.caseIndex == 4 ? 2131296506 : 2131296514)) {
                    // reverbType 1, 2 and 3 give the first, third and second id.
                    if (rock.reverbType == 1) {
                        rock.soundEngine.playSound(2131755014, rock.pitchShift);
                    }
                    if (rock.reverbType == 2) {
                        rock.soundEngine.playSound(2131755016, rock.pitchShift);
                    }
                    if (rock.reverbType == 3) {
                        rock.soundEngine.playSound(2131755015, rock.pitchShift);
                    }
                }
                return true;
            // Kinds 6 to 9 follow one pattern: the small-rotate animation, a fixed view id, and
            // reverbType 1, 2 or 3 picking one of three samples. Each kind has its own level
            // field: bendValue, panPosition, attackTime and decayTime. A reverbType outside 1 to 3
            // plays nothing.
            case 6:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_small_rotate));
                if (view.getId() == 2131296519) {
                    // These are the same three ids and level field that RockTouchListener plays
                    // for its rim pads when layoutType is 2.
                    if (rock.reverbType == 1) {
                        rock.soundEngine.playSound(2131755130, rock.bendValue);
                    }
                    if (rock.reverbType == 2) {
                        rock.soundEngine.playSound(2131755132, rock.bendValue);
                    }
                    if (rock.reverbType == 3) {
                        rock.soundEngine.playSound(2131755131, rock.bendValue);
                    }
                }
                return true;
            case 7:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_small_rotate));
                if (view.getId() == 2131296516) {
                    if (rock.reverbType == 1) {
                        rock.soundEngine.playSound(2131755143, rock.panPosition);
                    }
                    if (rock.reverbType == 2) {
                        rock.soundEngine.playSound(2131755145, rock.panPosition);
                    }
                    if (rock.reverbType == 3) {
                        rock.soundEngine.playSound(2131755144, rock.panPosition);
                    }
                }
                return true;
            case 8:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_small_rotate));
                if (view.getId() == 2131296518) {
                    if (rock.reverbType == 1) {
                        rock.soundEngine.playSound(2131755152, rock.attackTime);
                    }
                    if (rock.reverbType == 2) {
                        rock.soundEngine.playSound(2131755154, rock.attackTime);
                    }
                    if (rock.reverbType == 3) {
                        rock.soundEngine.playSound(2131755153, rock.attackTime);
                    }
                }
                return true;
            case 9:
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.hh_closed_small_rotate));
                if (view.getId() == 2131296515) {
                    if (rock.reverbType == 1) {
                        rock.soundEngine.playSound(2131755163, rock.decayTime);
                    }
                    if (rock.reverbType == 2) {
                        rock.soundEngine.playSound(2131755165, rock.decayTime);
                    }
                    if (rock.reverbType == 3) {
                        rock.soundEngine.playSound(2131755164, rock.decayTime);
                    }
                }
                return true;
            default:
                // Any caseIndex not matched above, including negatives, uses the
                // rotate_snare_heavy animation. It plays one fixed sample at tempoScale with no
                // view check.
                this.view.startAnimation(AnimationUtils.loadAnimation(rock.getApplicationContext(), R.anim.rotate_snare_heavy));
                rock.soundEngine.playSound(2131755122, rock.tempoScale);
                return true;
        }
    }
}
