package app.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for SongListAdapter; the adapter sets title and button after inflating.
 */
public final class ItemRowViewHolder extends RecyclerView.ViewHolder {
  public ImageButton button;
  public TextView title;

  public ItemRowViewHolder(View itemView) {
    super(itemView);
  }
}
