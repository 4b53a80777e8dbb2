/*
 * Holds one VolumeAdapter row and looks up its seek bar and label once, at construction, so each
 * rebind reuses them.
 */
package app.menu;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SeekBarViewHolder extends RecyclerView.ViewHolder {
  public final SeekBar seekBar;
  public final TextView label;

  public SeekBarViewHolder(View itemView) {
    super(itemView);
    seekBar = itemView.findViewById(2131296774);
    label = itemView.findViewById(2131296848);
  }
}
