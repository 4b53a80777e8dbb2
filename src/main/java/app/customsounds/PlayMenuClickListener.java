/*
 * Handles taps on the play menu's buttons, and each listener instance is bound to one action by
 * its mode. Mode 0 goes back, and mode 1 tries to open a music player app with a fallback to
 * viewing an audio item. Any other mode stops the app's own playback through the ResourcePlayer
 * singleton and the activity's SoundManager.
 */
package app.customsounds;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.sounds.ResourcePlayer;
import app.sounds.SoundManager;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

public final class PlayMenuClickListener implements View.OnClickListener
{
    public final int mode;
    public final PlayMenuActivity activity;
    
    public PlayMenuClickListener(final PlayMenuActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final PlayMenuActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final int defaultValue = PlayMenuActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                break;
            }
            case 1: {
                final int defaultValue2 = PlayMenuActivity.DEFAULT_VALUE;
                try {
                    final Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the music app opens in its
                    // own task.
                    makeMainSelectorActivity.addFlags(268435456);
                    activity.startActivity(makeMainSelectorActivity);
                }
                catch (Exception ex) {
                    // No music app selector available: try opening an internal audio item instead
                    try {
                        final String s = "audio/*";
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1"), s);
                        // If nothing resolves the intent the method returns quietly with no toast;
                        // the toast below shows only when building or starting this intent throws.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "No Music Player found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                final int defaultValue3 = PlayMenuActivity.DEFAULT_VALUE;
                // Stops in order: releases the ResourcePlayer, clears the playing flag, calls
                // stopAll only while recording, then stops the current stream on the sound pool.
                ResourcePlayer.getInstance().release();
                final SoundManager soundPlayer = activity.soundPlayer;
                if (soundPlayer.playing) {
                    soundPlayer.playing = false;
                }
                if (soundPlayer.recording) {
                    soundPlayer.stopAll();
                }
                // A null soundPool is skipped, so stopping still works before the pool exists.
                if (soundPlayer.soundPool != null) {
                    soundPlayer.soundPool.stop(soundPlayer.streamId);
                    break;
                }
                break;
            }
        }
    }
}
