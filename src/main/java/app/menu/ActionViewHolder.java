/*
 * Holds a MenuAdapter row for types other than 0 and 1; the adapter assigns title and button after
 * inflating.
 */
package app.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
  public TextView title;
  public ImageButton button;

  public ActionViewHolder(View itemView) {
    super(itemView);
  }
}
