/*
 * Passes lifecycle Observer updates into the play menu's adapters. Kind 0 replaces the master song
 * list and filters it again. Any other kind refills the recordings list in place. Both adapters
 * belong to PlayMenuActivity, so the observer holds only the activity and its kind.
 */
package app.customsounds;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuAdapter;
import app.menu.SongListAdapter;

/**
 * The play menu's live queries. Kind 0 takes the device_songs rows into the songs list (through
 * its search, which also sorts favourites first); kind 1 takes the recording titles into the
 * recordings list.
 */
public final class PlayMenuObserver implements Observer<Object> {
    public final PlayMenuActivity activity;
    public final int kind;

    public PlayMenuObserver(PlayMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SongListAdapter songs = activity.songsAdapter;
                // The list is copied, so later changes to the delivered list do not reach
                // allItems. filter then builds the shown list from that copy.
                songs.allItems = new ArrayList((List) value);
                // A new list (a rescan, a toggled star) keeps the search that is typed.
                EditText search = activity.findViewById(R.id.song_search);
                // findViewById returns null until the songs page has been built, and in that case
                // an empty query shows every song.
                songs.filter(search == null ? "" : search.getText().toString());
                break;
            }
            default: {
                MenuAdapter recordings = activity.recordingsAdapter;
                List<String> titles = (List<String>) recordings.data;
                // Clearing and refilling keeps the adapter's list object the same. The cast needs
                // data to be a mutable List.
                titles.clear();
                titles.addAll((List<String>) value);
                recordings.notifyDataSetChanged();
                break;
            }
        }
    }
}
