/*
 * Plays the bass sample of the f8_pirate pad for either double-bass activity. On ACTION_DOWN it
 * animates the stored bass image. If the touched view has the expected id, it takes the level from
 * the concrete activity's pitchShift and picks the sample by reverbType. caseIndex only decides
 * which subclass the activity is cast to; reverbType and soundEngine are read through
 * BaseDrumActivity.
 */
package app.customsounds;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.RockDbActivity;
import com.drabetor.simpledrumsbasic.activities.RockFullActivity;

/**
 * Touch listener for the f8_pirate pad (the second touch area of the left bass) of the two
 * double-bass Rock kits. Kind 0 serves a RockDbActivity, kind 1 a RockFullActivity; both keep the
 * Bass volume in pitchShift. this.view is the bass image that gets animated.
 */
public final class RockSharedPadTouchListener implements View.OnTouchListener {

    // selects which activity class the activity is
    public final int caseIndex;
    /**
     * caseIndex 0 casts this to RockDbActivity and any other value to RockFullActivity. The object
     * passed in must be an instance of the class its caseIndex casts to, or the cast throws
     * ClassCastException.
     */
    public final BaseDrumActivity activity;
    public final ImageView view;

    public RockSharedPadTouchListener(BaseDrumActivity activity, ImageView imageView, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.view = imageView;
    }

    /** Acts on ACTION_DOWN only and returns true then, so each press plays once. */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        BaseDrumActivity kit = this.activity;
        this.view.startAnimation(AnimationUtils.loadAnimation(kit.getApplicationContext(), R.anim.main_instrument_rotate));
        this.view.startAnimation(AnimationUtils.loadAnimation(kit.getApplicationContext(), R.anim.chip_animation));
        // The animations have already started before this check, so presses on other views animate
        // without sound.
        if (view.getId() == 2131296505) {
            float volume;
            // The cast runs only after the id matches, so a press on any other view never reaches
            // it.
            switch (this.caseIndex) {
                case 0:
                    volume = ((RockDbActivity) kit).pitchShift;
                    break;
                default:
                    volume = ((RockFullActivity) kit).pitchShift;
                    break;
            }
            // reverbType 1, 2 and 3 give the first, third and second id.
            if (kit.reverbType == 1) {
                kit.soundEngine.playSound(2131755014, volume);
            }
            if (kit.reverbType == 2) {
                kit.soundEngine.playSound(2131755016, volume);
            }
            if (kit.reverbType == 3) {
                kit.soundEngine.playSound(2131755015, volume);
            }
        }
        return true;
    }
}
