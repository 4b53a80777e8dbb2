/*
 * Turns a touch on one drum pad image of JazzDBActivity into an animation and, for most pads, a
 * sample played through the activity's soundManager. Each instance is bound to one ImageView and a
 * fixed index, and onTouch switches on that index to pick the animation, the view id it requires,
 * the sample and the gain field. kitVariant, hiHatType, reverbType and every gain are read from
 * the activity at the moment of each tap, so a change made there applies to the next tap without
 * building a new listener. Only ACTION_DOWN is acted on; every other action returns false.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.JazzDBActivity;

/**
 * Has no mutable state of its own; its three fields are final, and it only reads the activity and
 * never writes to it, so one instance serves every touch on its view.
 */
public final class JazzDBTouchListener implements View.OnTouchListener {
    /**
     * Source of soundManager, the selector fields and the gain fields. All are read on each down
     * and none are copied into this listener.
     */
    public final JazzDBActivity activity;
    /**
     * The view that animates. It is held apart from the touched View v, so the image that moves
     * and the view whose id is checked can be different views.
     */
    public final ImageView image;
    /**
     * Chooses the switch branch. 0 to 11 each have their own case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int index; // parts of the onTouch we're interested in listening

    /**
     * Stores its arguments as given with no null check, so a null activity or image only fails on
     * the first ACTION_DOWN, when the activity or image is first used.
     */
    public JazzDBTouchListener(JazzDBActivity activity, ImageView image, int index) {
        this.index  = index;
        this.activity = activity;
        this.image = image;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the single-animation cases assign this; cases 5 to 8 load two animations into their
        // own final locals instead.
        Animation theAnim = null;

        // Example: index 3 on ACTION_DOWN loads texttapred, starts it on image, plays dlm_np_3
        // with masterGain as the gain argument and returns true; the same index on ACTION_UP
        // returns false and does nothing.
        switch (index){
            // Plays on every down with no view-id or selector check, passing tempoScale as the
            // gain argument to playSound.
            case 0:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate_snare_heavy);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.perc_2_b,activity.tempoScale);
                    return true;
                }
                return false;
            case 1:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapgreen);
                    image.startAnimation(theAnim);
                    // The ride plays only for kitVariant 1 or 2, and each value uses its own gain
                    // field. The animation runs and the touch is consumed even when no sound
                    // plays.
                    if (v.getId() == 2131296511){
                        if (activity.kitVariant == 1) {
                            activity.soundManager.playSound(R.raw.drumkitb_c18, activity.echoMix);
                        }
                        if (activity.kitVariant == 2) {
                            activity.soundManager.playSound(R.raw.perc_4, activity.resonance);
                        }
                    }
                    return true;
                }
                return false;
            // Like case 3, this plays on every down without checking the view id; the two differ
            // only in sample and gain field.
            case 2:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapred);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.dlm_np_mp_5,activity.cutoffFrequency);
                    return true;
                }
                return false;
            case 3:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttapred);
                    image.startAnimation(theAnim);
                    activity.soundManager.playSound(R.raw.dlm_np_3,activity.masterGain);
                    return true;
                }
                return false;
            case 4:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.textgametap);
                    image.startAnimation(theAnim);
                    // hiHatType 1 to 3 picks the spoon sample, always at spoonGain. Other
                    // values animate but stay silent.
                    if (v.getId() == 2131296520){
                        // These are separate ifs rather than else-if, but hiHatType holds one
                        // value at a time, so at most one sample plays per tap.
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
            // Cases 5 to 8 start texttaporange and then expand on the same image, both before any
            // view-id or reverbType check, so the animation happens even when no sound follows.
            case 5:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Animation theAnim_1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttaporange);
                    image.startAnimation(theAnim_1);
                    final Animation theAnim_2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.expand);
                    image.startAnimation(theAnim_2);
                    // reverbType 1, 2 and 3 play voice_2, voice_4 and voice_3. Indexes 5, 6 and 8
                    // share this mapping and differ only in the view they require.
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
            case 6:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Animation theAnim_1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttaporange);
                    image.startAnimation(theAnim_1);
                    final Animation theAnim_2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.expand);
                    image.startAnimation(theAnim_2);
                    // Example: with reverbType 2 on this view, voice_4 plays at voiceGain; with
                    // reverbType 0 or 4 nothing plays, yet true is still returned.
                    if (v.getId() == 2131296505){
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
            case 7:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Animation theAnim_1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttaporange);
                    image.startAnimation(theAnim_1);
                    final Animation theAnim_2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.expand);
                    image.startAnimation(theAnim_2);
                    // The gateway pad uses the same reverbType 1 to 3 gate and voiceGain as the
                    // other orange pads.
                    if (v.getId() == 2131296504){
                        // The three ids passed to playSound are picked by reverbType 1, 2 and 3 in
                        // that order; any other reverbType plays nothing.
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(2131296743, activity.voiceGain);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(2131296745, activity.voiceGain);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(2131296744, activity.voiceGain);
                        }
                    }
                    // Returned for every down on this pad, whether or not a sample was played.
                    return true;
                }
                return false;
            // Requires view id 2131296514, the same id that index 5 of JazzTouchListener checks.
            case 8:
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
            case 9:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    // reverbType 1, 2 and 3 map to drumkit_24d, drumkit_24f and drumkit_24e,
                    // matching index 6 of JazzTouchListener.
                    if (v.getId() == 2131296519){
                        if (activity.reverbType == 1) {
                            activity.soundManager.playSound(R.raw.drumkit_24d, activity.altVolume);
                        }
                        if (activity.reverbType == 2) {
                            activity.soundManager.playSound(R.raw.drumkit_24f, activity.altVolume);
                        }
                        if (activity.reverbType == 3) {
                            activity.soundManager.playSound(R.raw.drumkit_24e, activity.altVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 10:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
                    // The stomp pad maps reverbType 1 to drum_8_b, 2 to drum_8_d and 3 to drum_8_c,
                    // all at drum8Gain.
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
            // Follows index 10: reverbType 1, 2 and 3 play the b, d and c samples, here drumkit_32
            // at kit32Gain, and only when the touched view has id 2131296518.
            case 11:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    theAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.texttappurple);
                    image.startAnimation(theAnim);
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
            // Reached for any index outside 0 to 11, e.g. 12 or -1. Such a listener acts as the
            // drumkit_35 pad and plays only when the touched view has id 2131296515 and reverbType
            // is 1 to 3.
            default:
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
                return false;
        }
    }
}
