package com.google.android.material.datepicker;

import android.view.View;

import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;

/**
 * Merged click listeners, told apart by kind. Kind 4 is the custom sounds screen's add_button.
 */
public final class k_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 4: the sounds are saved as they are picked, so the button only goes back to the kit
        ((CustomSoundsActivity) target).onBackPressed();
    }
}
