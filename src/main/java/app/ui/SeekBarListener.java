/*
 * Applies seek-bar movement either to the system music volume or to the metronome volume,
 * depending on the kind. Kind 0 targets a VolumePopupWindow. Any other kind targets a
 * MetronomePanel: the value is saved to preferences and, during looped playback, pushed to the
 * player. Both tracking callbacks do nothing for every kind.
 */
package app.ui;

import android.widget.SeekBar;

import app.sounds.ResourcePlayer;

import drums.MetronomePanel;

import prefs.LockPrefs;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void volumeTrackingStarted(SeekBar seekBar) {
    }

    private final void volumeTrackingStopped(SeekBar seekBar) {
    }

    private final void metronomeTrackingStarted(SeekBar seekBar) {
    }

    private final void metronomeTrackingStopped(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                ((VolumePopupWindow) target).audioManager.setStreamVolume(3, progress, 0);
                break;
            default:
                MetronomePanel panel = (MetronomePanel) target;
                LockPrefs settings = LockPrefs.getInstance(panel.context);
                // seekBar.getProgress() gives the same value as the progress argument.
                int progress2 = seekBar.getProgress();
                settings.getClass();
                // The volume is saved on every change; apply() writes it asynchronously.
                LockPrefs.preferences.edit().putInt("MetronomeVolume", progress2).apply();
                ResourcePlayer player = ResourcePlayer.getInstance();
                if (ResourcePlayer.playing) {
                    // The player's volume changes live only while it is playing with loopMode 200.
                    // In every other case the value is only saved.
                    if (player.loopMode == 200) {
                        ResourcePlayer.getInstance().setVolume(seekBar.getProgress());
                    }
                } else {
                    player.getClass();
                }
                break;
        }
    }

    /**
     * Starting or stopping a drag has no effect for any kind.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                break;
        }
    }
}
