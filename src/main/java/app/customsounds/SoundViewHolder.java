/*
 * Caches one sound row's two text views and three buttons; SoundListAdapter assigns these public
 * fields right after constructing it.
 */
package app.customsounds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView fileNameView;
    public Button resetButton;
    public Button chooseButton;
    public Button deleteButton;

    public SoundViewHolder(View view) {
        super(view);
    }

}
