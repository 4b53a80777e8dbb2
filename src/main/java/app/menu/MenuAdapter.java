/*
 * Serves three kinds of menu list, chosen by a fixed type. Types 0 and 1 show a String[] as single
 * titles. Any other type shows a List<String> with a title and a button on each row. data and host
 * must be set to the matching shape before layout, or the casts throw ClassCastException. Row taps
 * are handed to listeners that call back through host.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callbacks.MenuHost;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * getItemViewType is not overridden, so all rows share one view type, and onCreateViewHolder
   * ignores viewType and switches on this field instead.
   */
  public final int type;
  public Object data;
  public MenuHost host;

  public MenuAdapter(int type) {
    super();
    this.type = type;
  }

  @Override
  public final int getItemCount() {
      switch (this.type) {
          default: {
              // A list of three values gives three rows; a null data throws here.
              return ((List<String>) this.data).size();
          }
          case 0: {
              return ((String[]) this.data).length;
          }
          case 1: {
              return ((String[]) this.data).length;
          }
      }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (this.type) {
      case 0: {
        TitleViewHolder item = (TitleViewHolder) holder;
        String text = ((String[]) this.data)[position];
        // An empty string hides the title and clears the listener of the row's earlier binding.
        if (!text.isEmpty()) {
          item.title.setVisibility(View.VISIBLE);
          item.title.setText(text);
          // The listener keeps the position from bind time and later uses it to index both data
          // and a DrumMaps table.
          View.OnClickListener listener = new MenuPositionClickListener(this, position, 0);
          item.itemView.setOnClickListener(listener);
        } else {
          item.title.setVisibility(View.GONE);
          item.itemView.setOnClickListener(null);
        }
        break;
      }
      case 1: {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.title.setText(((String[]) this.data)[position]);
        View.OnClickListener listener = new MenuPositionClickListener(this, position, 1);
        item.itemView.setOnClickListener(listener);
        break;
      }
      default: {
        // Each bind replaces both listeners, so a recycled row never keeps the previous row's
        // value.
        ActionViewHolder item = (ActionViewHolder) holder;
        String value = (String) ((List<String>) this.data).get(position);

        item.title.setText(value);

        View.OnClickListener listener;
        // Tapping the title returns the value as a result; the button (mode 1) runs a
        // DeleteRecordingTask for the same value.
        listener = new MenuValueClickListener(this, value, 0);
        item.title.setOnClickListener(listener);
        listener = new MenuValueClickListener(this, value, 1);
        item.button.setOnClickListener(listener);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (this.type) {
      default:{
        View view = inflater.inflate(2131492943, parent, false);
        ActionViewHolder holder = new ActionViewHolder(view);
        holder.title = view.findViewById(2131296850);
        holder.button = view.findViewById(2131296378);

        return holder;
      }

      // Types 0 and 1 inflate the same layout but wrap it in different holder classes; all three
      // types look up the title under the same id.
      case 0:{
        View view = inflater.inflate(2131492939, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        holder.title = view.findViewById(2131296850);
        return holder;
      }

      case 1:{
        View view = inflater.inflate(2131492939, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.title = view.findViewById(2131296850);
        return holder;
      }
    }
  }
}
