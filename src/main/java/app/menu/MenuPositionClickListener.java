/*
 * Handles taps on MenuAdapter rows of types 0 and 1. It looks up the bound position in a DrumMaps
 * table and returns that id to the host PlayMenuActivity as a ResultData. Mode 0 reads
 * allKitSoundIds and sets the third flag. Any other mode reads PRESET_ICON_IDS and sets the fourth
 * flag.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import app.model.ResultData;
import app.sounds.DrumMaps;

public final class MenuPositionClickListener implements View.OnClickListener {
  public final int mode;
  public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  /**
   * The position is fixed when the row is bound, so each table's order must match the order of the
   * adapter's data.
   */
  public final int position;

  public MenuPositionClickListener(
      RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
      switch (mode) {
          case 0: {
              MenuAdapter adapter = (MenuAdapter) this.adapter;
              String[] items = (String[]) adapter.data;
              int position = this.position;
              String s = items[position];
              PlayMenuActivity activity = (PlayMenuActivity) adapter.host;
              // Tapping the third row (position 2) sends allKitSoundIds[2].
              Integer key = DrumMaps.allKitSoundIds[position];
              activity.returnResult(new ResultData(false, false, true, false, key, null, null));
              break;
          }
          default: {
              PlayMenuActivity playMenuActivity = ((PlayMenuActivity) ((MenuAdapter) this.adapter).host);

              final int index = this.position;
              Integer key = DrumMaps.PRESET_ICON_IDS[index];
              playMenuActivity.returnResult(new ResultData(false, false, false, true, key, null, null));
              break;
          }
      }
  }
}
