/*
 * Turns a touch on one drum pad image of JazzActivity into an animation and, when the view and
 * settings match, a sample played through the activity's soundManager. Each instance holds one
 * ImageView and a fixed index; onTouch switches on the index to choose the animation, the required
 * view id, the sample and the gain field, reading kitVariant, hiHatType, reverbType and the gains
 * from the activity at tap time. Only ACTION_DOWN is consumed. Its pads and samples are shared
 * with JazzDBTouchListener, which has two more orange pads and numbers its indexes differently:
 * the snare that is index 0 there is the default branch here.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.JazzActivity;

/**
 * Keeps no mutable state. The activity fields it reads may change between taps, and each tap sees
 * their current values.
 */
public final class JazzTouchListener implements View.OnTouchListener {
    /**
     * Provides soundManager, the selector fields and the gain fields gainJ, gainK, gainL, gainM,
     * gainO, gainZ, voiceGain, spoonGain, drum8Gain, kit32Gain and kit35Gain.
     */
    public final JazzActivity activity;
    /**
     * Animated on each down; it may be a different view from the touched View v whose id the pads
     * check.
     */
    public final ImageView image;
    /**
     * 0 to 9 select their own case; any other value runs default.
     */
    public final int index; // parts of the onTouch we're interested in listening

    /**
     * Stores its arguments as given. Nothing is checked here, so a null activity or image surfaces
     * only on the first ACTION_DOWN.
     */
    public JazzTouchListener(JazzActivity activity, ImageView image, int index) {
        this.index  = index;
        this.activity = activity;
        this.image = image;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Animation theAnim = null;

        switch (index){
            // Listed first, but a switch matches by value, so this runs only when index is none of
            // 0 to 9, e.g. 10 or -1. It plays perc_2_b at gainM on every down with no view-id
            // check.
            default:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate_snare_heavy);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.perc_2_b,activity.gainM);
                    return true;
                }
                return false;
            case 0:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapgreen);
                    image.startAnimation(theAnim);
                    // The sound plays only when the touched view is the ride. Any other view still
                    // animates and the touch is still consumed, with no sound. kitVariant values
                    // other than 1 or 2 also play nothing.
                    if (v.getId() == 2131296511){
                        if (activity.kitVariant == 1) {
                            activity.soundManager.playSound(R.raw.drumkitb_c18, activity.gainJ);
                        }
                        if (activity.kitVariant == 2) {
                            activity.soundManager.playSound(R.raw.perc_4, activity.gainL);
                        }
                    }
                    return true;
                }
                return false;
            // Plays dlm_np_mp_5 at gainK on every down, whichever view was touched, unlike the
            // pads that check a view id.
            case 1:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapred);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.dlm_np_mp_5,activity.gainK);
                    return true;
                }
                return false;
            case 2:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapred);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.dlm_np_3,activity.gainO);
                    return true;
                }
                return false;
            case 3:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.textgametap);
                    image.startAnimation(theAnim);
                    // hiHatType picks one of three spoon samples, all at spoonGain. Any value
                    // outside 1 to 3 leaves the tap silent but still consumed.
                    if (v.getId() == 2131296520){
                        // Separate ifs, but hiHatType has one value at a time, so at most one
                        // sample plays per tap.
                        if (activity.hiHatType == 1) {
                            activity.soundManager.playSound(R.raw.misc_ac_set_1_cc_36_a, activity.spoonGain);
                        }
                        if (activity.hiHatType == 2) {
                            activity.soundManager.playSound(R.raw.misc_ac_set_1_cc_47, activity.spoonGain);
                        }
                        if (activity.hiHatType == 3) {
                            activity.soundManager.playSound(R.raw.ensemble_drums_c1_c10, activity.spoonGain);
                        }
                    }
                    return true;
                }
                return false;
            case 4:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Animation theAnim_1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttaporange);
                    // Both animations are loaded from resources on every down and started before
                    // the view-id check, so the pad animates even when it plays nothing.
                    image.startAnimation(theAnim_1);
                    final Animation theAnim_2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.expand);
                    image.startAnimation(theAnim_2);
                    // Plays only on the socket view. reverbType 1, 2 and 3 play voice_2, voice_4 and
                    // voice_3, so the sample number does not follow the set number. Other reverbType
                    // values play nothing.
                    if (v.getId() == 2131296506){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.voice_2, activity.voiceGain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.voice_4, activity.voiceGain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.voice_3, activity.voiceGain);
                        }
                    }
                    return true;
                }
                return false;
            // Same animations, sample mapping and voiceGain as case 4; only the required view id,
            // 2131296514, differs.
            case 5:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Animation theAnim_1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttaporange);
                    image.startAnimation(theAnim_1);
                    final Animation theAnim_2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.expand);
                    image.startAnimation(theAnim_2);
                    if (v.getId() == 2131296514){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.voice_2, activity.voiceGain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.voice_4, activity.voiceGain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.voice_3, activity.voiceGain);
                        }
                    }
                    return true;
                }
                return false;
            case 6:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    // reverbType 1, 2 and 3 map to drumkit_24d, drumkit_24f and drumkit_24e, which
                    // is not letter order.
                    if (v.getId() == 2131296519){
                        // Example: reverbType 3 with the touched view matching plays drumkit_24e
                        // at gainZ; the same setting on another view plays nothing.
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.drumkit_24d, activity.gainZ);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.drumkit_24f, activity.gainZ);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.drumkit_24e, activity.gainZ);
                        }
                    }
                    return true;
                }
                return false;
            case 7:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    // The remaining purple pads share one mapping: reverbType 1 plays the b sample,
                    // 2 the d sample and 3 the c sample, each at its own gain field.
                    if (v.getId() == 2131296516){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.drum_8_b, activity.drum8Gain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.drum_8_d, activity.drum8Gain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.drum_8_c, activity.drum8Gain);
                        }
                    }
                    return true;
                }
                return false;
            case 8:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    // Example: reverbType 2 on view 2131296518 plays drumkit_32d at kit32Gain;
                    // reverbType 1 on any other view plays nothing but returns true.
                    if (v.getId() == 2131296518){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.drumkit_32b, activity.kit32Gain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.drumkit_32d, activity.kit32Gain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.drumkit_32c, activity.kit32Gain);
                        }
                    }
                    return true;
                }
                return false;
            // The last purple pad; it checks view id 2131296515, which the default branch of
            // JazzDBTouchListener also checks.
            case 9:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    if (v.getId() == 2131296515){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.drumkit_35b, activity.kit35Gain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.drumkit_35d, activity.kit35Gain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.drumkit_35c, activity.kit35Gain);
                        }
                    }
                    return true;
                }
                // As in every branch, a non-down action returns false here, so control never
                // leaves the switch without a return.
                return false;
        }
    }
}
