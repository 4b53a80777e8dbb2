/*
 * Saves a row's progress when the user lets go of its seek bar. Row 0 works as a master: while it
 * is dragged, its value goes into the adapter's tempProgress. On release, every row is rebound to
 * show that value and a TaskRunner with code 26 is queued.
 */
package app.menu;

import app.dispatch.TaskRunner;

import android.os.AsyncTask;
import android.widget.SeekBar;

import prefs.LockPrefs;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final VolumeAdapter owner;
  public final int index;

  public VolumeSeekListener(VolumeAdapter owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // fromUser filters out the setProgress calls made during binding.
    if (this.index == 0 && fromUser) {
      VolumeAdapter volume = this.owner;
      volume.useTempProgress = true;
      volume.tempProgress = progress;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    VolumeAdapter volume = this.owner;
    final int index = this.index;

    String key = volume.keyFor(index);
    // The key matches VolumeAdapter.keyFor, so the next bind that does not use tempProgress reads
    // this value back; apply writes it asynchronously.
    LockPrefs.preferences.edit().putInt(key, seekBar.getProgress()).apply();

    if (index == 0) {
      volume.notifyDataSetChanged();
      Runnable r = new TaskRunner(volume, 26);
      AsyncTask.execute(r);
    }
  }
}
