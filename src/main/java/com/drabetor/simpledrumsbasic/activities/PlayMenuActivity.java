/*
 * Full-screen menu that shows two live lists in a ViewPager with tabs, one from the device_songs
 * table and one from the recordings table, and passes a ResultData back to its caller through
 * returnResult. onCreate pulls SoundManager and DrumSetRegistry from the app component, checks the
 * storage read permission through Dexter, wires three buttons, builds empty adapters and attaches
 * two Room LiveData queries whose PlayMenuObserver instances receive the results. The leaving flag
 * links onBackPressed and onPause: a back exit skips the audio teardown that every other pause
 * performs.
 */
package com.drabetor.simpledrumsbasic.activities;

import app.data.DrumSetRegistry;
import prefs.LockPrefs;

import storage.LiveQueryFactory;
import app.data.RecordDao;

import app.di.AppComponent;

import inject.CachedProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;

import base.PermissionHost;

import java.util.ArrayList;

import modules.ProviderModule;

import storage.RoomQuery;

import app.customsounds.PageAdapter;
import app.customsounds.PageChangeListener;
import app.customsounds.PermissionCallback;
import app.customsounds.PlayMenuClickListener;
import app.customsounds.PlayMenuObserver;

import app.menu.MenuAdapter;

import app.sounds.ResourcePlayer;
import app.sounds.SoundManager;

import callbacks.MenuHost;

import app.model.ResultData;
import songs.SongDao;

import app.menu.SongListAdapter;

public class PlayMenuActivity extends PermissionHost implements MenuHost {

    public static final int DEFAULT_VALUE = 0;
    public SoundManager soundPlayer;
    public boolean leaving;
    public SongListAdapter songsAdapter;
    public MenuAdapter recordingsAdapter;
    public DrumSetRegistry drumSetRegistry;

    /**
     * Puts the song under the intent_data key with RESULT_OK before leaving, so the caller
     * receives it once this activity finishes.
     */
    public final void returnResult(ResultData song) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_data", song);
        setResult(RESULT_OK, returnIntent);
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both providers are read before super.onCreate, so the two fields are set before any
        // base-class onCreate work runs.
        AppComponent appComponent = MainApp.instance.getComponent();
        this.soundPlayer = (SoundManager) ((CachedProvider) appComponent.soundManagerProvider).get();
        this.drumSetRegistry = (DrumSetRegistry) ((CachedProvider) ((ProviderModule) appComponent.dataComponent).registryProvider).get();
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if the content has
        // already been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(2131492894);
        MainApp.playMenuOpen = true;
        Dexter.withContext(this).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionCallback(this, 1)).check();
        TabLayout tabLayout = this.findViewById(R.id.tabLayout);
        ViewPager viewPager = this.findViewById(R.id.viewPager);
        View button = this.findViewById(R.id.buttonBack);
        button.setOnClickListener(new PlayMenuClickListener(this, 0));
        button = this.findViewById(R.id.buttonHelp);
        button.setOnClickListener(new PlayMenuClickListener(this, 1));
        button = this.findViewById(R.id.buttonSetls);
        button.setOnClickListener(new PlayMenuClickListener(this, 2));
        SongListAdapter songsAdapter = new SongListAdapter();
        // Both adapters get empty lists and this activity as host before the PageAdapter and the
        // observers, which also receive this activity, are created.
        songsAdapter.items = new ArrayList<>();
        songsAdapter.host = this;
        this.songsAdapter = songsAdapter;
        MenuAdapter recordingsAdapter = new MenuAdapter(2);
        recordingsAdapter.data = new ArrayList<>();
        recordingsAdapter.host = this;
        this.recordingsAdapter = recordingsAdapter;
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new PageAdapter(this));
        // Restores the saved page, or 0 when none is stored; the change listener is added after
        // this call, so restoring the page is not reported to it.
        viewPager.setCurrentItem(LockPrefs.prefs.getInt("selectedPage", 0));
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);

        SongDao songDao = this.drumSetRegistry.songDao;
        RoomQuery songsQuery = RoomQuery.acquire(0, "SELECT * FROM device_songs");
        // The LiveData runs the query again whenever device_songs is invalidated, and because it
        // is observed with this activity as lifecycle owner, delivery stops once the activity is
        // destroyed.
        songDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"device_songs"}, new LiveQueryFactory(songDao, 2, songsQuery))
                .observe(this, new PlayMenuObserver(this, 0));

        String activityName = LockPrefs.getActivityName();
        RecordDao recordDao = this.drumSetRegistry.recordDao;
        RoomQuery recordingsQuery = RoomQuery.acquire(1, "SELECT title FROM recordings WHERE activityName == ? ORDER BY title DESC");
        // A null name binds SQL NULL, and activityName == NULL is never true, so the recordings
        // list is then empty; otherwise titles sort descending, for example C before B before A.
        if (activityName == null) {
            recordingsQuery.bindNull(1);
        } else {
            recordingsQuery.bindString(1, activityName);
        }
        recordDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"recordings"}, new LiveQueryFactory(recordDao, 1, recordingsQuery))
                .observe(this, new PlayMenuObserver(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainApp.playMenuOpen = false;
        // Teardown runs only when the exit did not come through onBackPressed: it releases the
        // ResourcePlayer singleton, clears playing, stops everything while recording, then stops
        // the current stream if a pool exists.
        if (!this.leaving) {
            ResourcePlayer.getInstance().release();
            SoundManager instance = this.soundPlayer;
            if (instance.playing) {
                instance.playing = false;
            }

            if (instance.recording) {
                instance.stopAll();
            }

            if (instance.soundPool != null) {
                instance.soundPool.stop(instance.streamId);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Set before finish so the onPause that follows sees it and skips the audio teardown.
        this.leaving = true;
        this.finish();
        // Called right after finish, where Android applies it as this activity's exit animation.
        this.overridePendingTransition(R.anim.menu_return, R.anim.menu_exit);
    }
}
