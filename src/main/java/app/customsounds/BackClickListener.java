/*
 * Click listener that sends the custom sounds screen back by calling onBackPressed on target.
 * Target is cast to CustomSoundsActivity on every click, so it must be one, or the click throws
 * ClassCastException.
 */
package app.customsounds;

import android.view.View;

import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;

/**
 * The custom sounds screen's add_button (kind 4, the only kind built): it goes back to the kit.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 4: the sounds are saved as they are picked, so the button only goes back to the kit
        ((CustomSoundsActivity) target).onBackPressed();
    }
}
