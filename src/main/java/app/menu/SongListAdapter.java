/*
 * Shows songs in a RecyclerView, one row per entry with a title and a toggle button, and narrows
 * them by a text query. allItems is the full set and items the shown subset. filter refills and
 * sorts items, and both getItemCount and onBindViewHolder read items, so the rows follow whatever
 * filter last produced. Title clicks go to ActionClickListener kind 1 and button clicks to
 * ToggleClickListener, each given the adapter and the entry.
 */
package app.menu;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import callbacks.MenuHost;
import comparators.SongComparator;
import listeners.ActionClickListener;
import songs.SongEntry;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The full list that filter draws from; this class only reads it.
   */
  public ArrayList allItems;
  public MenuHost host;
  /**
   * Must be set before the RecyclerView asks for a count, since getItemCount calls size on it.
   */
  public List items;

  /**
   * Picks one of two drawables by the toggled flag; the 24-pixel padding is reapplied on every
   * call.
   */
  public static void updateButtonIcon(ImageButton button, SongEntry item) {
    Resources res;
    int id;

    if (!item.toggled) {
      res = button.getResources();
      id = 2131230992;
    } else {
      res = button.getResources();
      id = 2131230991;
    }

    Drawable icon = ResourcesCompat.getDrawable(res, id, null);
    button.setImageDrawable(icon);
    // setPadding takes pixels, so this inset is not scaled by screen density.
    button.setPadding(24, 24, 24, 24);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    ItemRowViewHolder row = (ItemRowViewHolder) holder;

    // The position indexes items, not allItems, so after a filter row 0 is the first match.
    SongEntry item = (SongEntry) items.get(pos);
    row.title.setText(item.title);

    // A new listener is made on every bind, so a recycled row never keeps the entry of its earlier
    // position.
    View.OnClickListener listener = new ActionClickListener(this, 1, item);
    row.title.setOnClickListener(listener);

    ImageButton button = row.button;
    // The icon is set on every bind because a recycled button may still show the state of the
    // previous entry.
    updateButtonIcon(button, item);
    listener = new ToggleClickListener(this, item, button);
    button.setOnClickListener(listener);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false, since the RecyclerView attaches the row itself. The two
    // child views are looked up once here and kept on the holder.
    View view = LayoutInflater.from(parent.getContext()).inflate(2131492938, parent, false);
    ItemRowViewHolder holder = new ItemRowViewHolder(view);
    holder.title = view.findViewById(2131296850);
    holder.button = view.findViewById(2131296524);
    return holder;
  }

  /**
   * Rebuilds items from allItems: an empty query restores everything, otherwise only titles
   * containing the query, ignoring case, are kept. Both paths sort with SongComparator(2).
   */
  public final void filter(String query) {
    // Cleared and refilled in place, so items must be a mutable list separate from allItems; if
    // both were the same list, clearing would lose every entry.
    items.clear();

    boolean formatted = query.isEmpty();
    if (formatted) {
      this.items.addAll(allItems);
    } else {
      // Both sides are lowercased, so "Kick" matches the query "ki".
      query = query.toLowerCase();
      Iterator iterator = allItems.iterator();

      ArrayList matches = new ArrayList<>();
      while (iterator.hasNext()) {
        SongEntry recording = (SongEntry) iterator.next();
        String title = recording.title;
        if (title.toLowerCase().contains(query)) {
          matches.add(recording);
        }
      }

      items.addAll(matches);
    }

    // Sorting runs on both paths, so favourites lead even when nothing is filtered. For example, a
    // toggled "Zed" comes before an untoggled "Abba".
    SongComparator cmp = new SongComparator(2);
    Collections.sort(items, cmp);
    // Redraws every row, since the same call may add, remove and reorder entries.
    notifyDataSetChanged();
  }
}
