/*
 * Builds the four play menu pages for a ViewPager when they are needed, and filters the song list
 * by the search field it puts on the last page. instantiateItem makes a vertical LinearLayout with
 * an optional header above a RecyclerView and adds it to the container. It returns the page itself
 * as the key, which isViewFromObject and destroyItem rely on. The recordings and songs adapters
 * belong to the activity, so their data survives when a page is destroyed and built again.
 */
package app.customsounds;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import app.menu.MenuAdapter;
import app.menu.SongListAdapter;
import app.sounds.DrumMaps;
import drums.MetronomePanel;

/**
 * The play menu's tabs: beats (MenuAdapter type 0), metronome (type 1, under its volume slider),
 * the activity's recordings list and its device songs list (under a search field). It also
 * watches that search field and filters the songs by it.
 */
public final class PageAdapter extends PagerAdapter implements TextWatcher {
    public final PlayMenuActivity activity;

    public PageAdapter(PlayMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count is fixed at four. getPageTitle and instantiateItem send every position from 3
        // up to the songs page.
        return 4;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.playmenu_tab_beats);
            case 1:
                return activity.getString(R.string.playmenu_tab_metronome);
            case 2:
                return activity.getString(R.string.playmenu_tab_recordings);
            default:
                return activity.getString(R.string.playmenu_tab_songs);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        // A new RecyclerView is made each time a page is built. The beats and metronome adapters
        // are made along with it, so nothing of theirs carries over from an earlier build.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        switch (position) {
            case 0: {
                MenuAdapter beats = new MenuAdapter(0);
                // Same order as DrumMaps.allKitSoundIds, which the click reads by position.
                beats.data = DrumMaps.PRESET_NAMES;
                // The host is the activity, so a tap on a beat reaches the activity.
                beats.host = activity;
                list.setAdapter(beats);
                break;
            }
            case 1: {
                page.addView(new MetronomePanel(activity));
                MenuAdapter clicks = new MenuAdapter(1);
                // Same order as DrumMaps.PRESET_ICON_IDS, which the click reads by position.
                clicks.data = activity.getResources().getStringArray(R.array.metronome_names);
                clicks.host = activity;
                list.setAdapter(clicks);
                break;
            }
            case 2:
                list.setAdapter(activity.recordingsAdapter);
                break;
            default: {
                EditText search = new EditText(activity);
                search.setId(R.id.song_search);
                search.setSingleLine(true);
                search.setHint(R.string.playmenu_search_hint);
                // This adapter is itself the watcher, so every edit to the field goes through
                // afterTextChanged below.
                search.addTextChangedListener(this);
                page.addView(search, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                list.setAdapter(activity.songsAdapter);
                // A page built again starts with an empty search, so it shows every song again.
                afterTextChanged(search.getText());
                break;
            }
        }
        // Height 0 with weight 1 lets the list fill whatever space is left below the metronome
        // panel or the search field.
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        container.addView(page);
        // The page itself serves as the key object and is matched by identity in isViewFromObject.
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is always the page that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SongListAdapter songs = activity.songsAdapter;
        // allItems is set when the first device_songs list arrives (PlayMenuObserver kind 0).
        if (songs.allItems != null) {
            // Until that list arrives, typing only changes the field. PlayMenuObserver applies the
            // current text when the list comes in.
            songs.filter(s.toString());
        }
    }
}
