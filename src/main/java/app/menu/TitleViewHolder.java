/*
 * Holds a MenuAdapter type 0 row; onCreateViewHolder assigns title after inflating.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
  public TextView title;

  public TitleViewHolder(View itemView) {
    super(itemView);
  }
}
