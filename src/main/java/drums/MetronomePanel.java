/*
 * Builds its views in code, with no layout file: a vertical LinearLayout holding a label and a
 * SeekBar. LockPrefs.getInstance is called and its result discarded before LockPrefs.prefs is
 * read, so that static field is ready when the saved volume is read.
 */
package drums;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabetor.simpledrumsbasic.R;

import app.ui.SeekBarListener;

import prefs.LockPrefs;

/**
 * The metronome volume slider that heads the play menu's metronome page. It shows the saved
 * "MetronomeVolume" (0-100, the range ResourcePlayer.setVolume takes; 100 when none is saved,
 * as BaseDrumActivity reads it) and SeekBarListener kind 1 saves each change and applies it to a
 * playing metronome.
 */
public final class MetronomePanel extends LinearLayout {
    public final Context context;
    public final SeekBar seekBar;

    public MetronomePanel(Context context) {
        // Passes null attributes, which is the form used when the panel is created in code.
        this(context, null);
    }

    /** Also lets a layout declare the panel as a drums.MetronomePanel element. */
    public MetronomePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Converts 8 dp to pixels with the screen density, so a density of 2.0 gives 16 pixels on
        // each side.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        TextView label = new TextView(context);
        label.setText(R.string.metronome_volume);
        addView(label);

        seekBar = new SeekBar(context);
        // A max of 100 matches the stored range, so progress serves as the volume without scaling.
        seekBar.setMax(100);
        LockPrefs.getInstance(context);
        seekBar.setProgress(LockPrefs.prefs.getInt("MetronomeVolume", 100));
        // Attached after the saved value is shown, so showing it writes nothing.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        // Full width so the slider spans the panel, with the height wrapping the bar.
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
