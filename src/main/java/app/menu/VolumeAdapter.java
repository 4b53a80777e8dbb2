/*
 * Shows one volume seek bar per drum label for the current activity. Each bar's progress is stored
 * in shared preferences under a key built from the activity name and the row index. The set of
 * labels is chosen from the ActivityTarget that matches that name. While useTempProgress is set,
 * every row shows tempProgress instead of its stored value; VolumeSeekListener sets it while row 0
 * is dragged.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.sounds.ActivityTarget;
import app.sounds.DrumMaps;
import prefs.LockPrefs;

public final class VolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean useTempProgress;
    public int tempProgress;
    public final int maxProgress;
    public final LockPrefs settings;
    public final String prefix;
    public final List items;

    public VolumeAdapter(Context ctx, int maxProgress) {
        this.maxProgress = maxProgress;
        settings = LockPrefs.getInstance(ctx.getApplicationContext());

        prefix = LockPrefs.getActivityName();

        ActivityTarget target = (ActivityTarget) ActivityTarget.BY_ACTIVITY_NAME.get(prefix);

        // some screens use their own set of volume labels
        String[] stringArray = DrumMaps.MAIN_KIT_NAMES;
        // Target ordinals 2 and 5 use PAD_KIT_NAMES and 8 uses ALT_KIT_NAMES; any other ordinal,
        // or no matching target, keeps MAIN_KIT_NAMES.
        if (target != null) {
            int ordinal = target.ordinal();
            if (ordinal != 2 && ordinal != 5) {
                if (ordinal == 8) {
                    stringArray = DrumMaps.ALT_KIT_NAMES;
                }
            } else {
                stringArray = DrumMaps.PAD_KIT_NAMES;
            }
        }

        // The fixed-size list wraps the chosen array, so the row count equals the number of
        // labels.
        items = Arrays.asList(stringArray);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeekBarViewHolder seekBarHolder = (SeekBarViewHolder) holder;

        CharSequence title = (CharSequence) items.get(position);
        seekBarHolder.label.setText(title);

        SeekBar seekBar = seekBarHolder.seekBar;
        int maxProgress = this.maxProgress;
        seekBar.setMax(maxProgress);

        // The new listener is attached before setProgress, so the callback from that call reaches
        // it with fromUser false and is ignored.
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, position));

        int progress;
        if (!useTempProgress) {
            String key = keyFor(position);
            // A key with no saved value falls back to maxProgress, so a row that has never been
            // moved starts full.
            progress = Math.round(LockPrefs.preferences.getInt(key, maxProgress));
        } else {
            progress = tempProgress;
        }
        seekBar.setProgress(progress);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(2131492941, parent, false);
        SeekBarViewHolder holder = new SeekBarViewHolder(view);

        return holder;
    }

    public final String keyFor(int position) {
        // A prefix of "Main" with position 3 gives "Main_SeekBar_3".
        return prefix + "_SeekBar_" + position;
    }
}
