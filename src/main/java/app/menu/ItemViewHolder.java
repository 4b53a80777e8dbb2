/*
 * Holds a MenuAdapter type 1 row; the adapter assigns title right after inflating.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public TextView title;

  public ItemViewHolder(View itemView) {
    super(itemView);
  }
}
