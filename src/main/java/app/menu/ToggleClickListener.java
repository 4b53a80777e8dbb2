/*
 * Each tap flips the song entry's toggled flag and queues a TaskRunner with code 27 for that entry
 * on AsyncTask's shared executor.
 */
package app.menu;

import app.dispatch.TaskRunner;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;

import songs.SongEntry;

public final class ToggleClickListener implements View.OnClickListener {
  public final SongListAdapter adapter;
  public final SongEntry item;
  public final ImageButton button;

  public ToggleClickListener(
      SongListAdapter adapter, SongEntry item, ImageButton button) {
    this.adapter = adapter;
    this.item = item;
    this.button = button;
  }

  @Override
  public final void onClick(View view) {
    item.toggled ^= true;

    Runnable r = new TaskRunner(item, 27);
    AsyncTask.execute(r);

    // The icon is redrawn from the new flag at once, without waiting for the queued task.
    SongListAdapter.updateButtonIcon(this.button, item);
  }
}
