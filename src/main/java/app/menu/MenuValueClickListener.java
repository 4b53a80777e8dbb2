package app.menu;

import android.os.AsyncTask;
import android.view.View;

import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import app.model.ResultData;
import storage.DeleteRecordingTask;

/**
 * Mode 0 returns the row's value to the PlayMenuActivity host; any other mode hands it to a
 * DeleteRecordingTask on AsyncTask's shared executor, off the UI thread.
 */
public final class MenuValueClickListener implements View.OnClickListener {
  public final int mode;
  public final MenuAdapter adapter;
  public final String value;

  public MenuValueClickListener(MenuAdapter adapter, String value, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.value = value;
  }

  @Override
  public final void onClick(View view) {
      switch (mode) {
          default: {
              Runnable runnable = new DeleteRecordingTask(((PlayMenuActivity) adapter.host).drumSetRegistry, 0, value);
              AsyncTask.execute(runnable);
              break;
          }
          case 0: {
              PlayMenuActivity playMenuActivity = ((PlayMenuActivity) adapter.host);
              playMenuActivity.returnResult(new ResultData(
                  true, false, false, false, null, value, null));
              break;
          }
      }
  }
}
