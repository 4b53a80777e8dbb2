package app.menu;

import android.view.View;
import android.widget.TextView;

import l0.X_2;

/**
 * Row holder for type 0 menus; MenuAdapter sets title after inflating.
 */
public final class TitleViewHolder extends X_2 {
  public TextView title;

  public TitleViewHolder(View itemView) {
    super(itemView);
  }
}
