package app.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import l0.X_2;

/**
 * Row holder for SoundListAdapter; the adapter sets title and button after inflating.
 */
public final class ItemRowViewHolder extends X_2 {
  public ImageButton button;
  public TextView title;

  public ItemRowViewHolder(View itemView) {
    super(itemView);
  }
}
