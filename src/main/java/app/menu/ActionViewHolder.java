package app.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import l0.X_2;

/**
 * Row holder for MenuAdapter's list-backed type, with a title and an action button.
 */
public final class ActionViewHolder extends X_2 {
  public TextView title;
  public ImageButton button;

  public ActionViewHolder(View itemView) {
    super(itemView);
  }
}
