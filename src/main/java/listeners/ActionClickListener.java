/*
 * Turns a tap on a song row into a result for the play menu, sending only the song's uri back
 * through the hosting activity.
 */
package listeners;

import android.view.View;

import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import app.menu.SongListAdapter;
import app.model.ResultData;
import songs.SongEntry;

/**
 * A tap on a device song (kind 1, the only kind built): hands the kit the song's uri with the
 * customSound flag, which BaseDrumActivity.onActivityResult plays looping.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int kind;
    public final SongEntry item;

    public ActionClickListener(SongListAdapter adapter, int kind, SongEntry item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's host must be a PlayMenuActivity; any other host throws ClassCastException
        // here.
        PlayMenuActivity activity = (PlayMenuActivity) adapter.host;
        // Title, id and star stay behind; only uri reaches the kit.
        activity.returnResult(new ResultData(false, true, false, false, null, null, item.uri));
    }
}
