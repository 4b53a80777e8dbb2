/*
 * Base for the drum-kit screens. On creation it wires each screen to a sound manager, preferences
 * and a kit registry, and on destruction it tears down the sound pool, media player and ads.
 * Subclasses supply the layout, the views, the preference listener and the pad reset. The play
 * menu is started with request code 100, and its result comes back through onActivityResult, which
 * stops playback, loops a metronome, loops a chosen file or restores the kit's sounds from saved
 * custom-sound records. MainApp.playMenuOpen, set by openPlayMenu, tells onPause not to silence
 * sounds during that hand-off.
 */
package app.customsounds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.dp;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.BillingActivity;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import callbacks.AdRequestBuilder;
import adrequest.AdRequest;
import callbacks.OptionsListener;
import callbacks.DrumHost;
import app.data.CustomSound;
import app.data.RecordDao;
import app.data.RecordDetail;
import datasource.SourceRequest;
import datasource.RawSource;
import storage.RoomQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import app.di.AppComponent;
import app.dispatch.TaskRunner;
import parsing.ParserSet;
import commands.ViewCommand;
import inject.CachedProvider;
import interstitial.AdInterstitialLoader;
import core.LoadSettings;
import mediasource.WrappedMediaSource;
import mediasource.UriMediaSource;
import app.model.ResultData;
import modules.DefaultModule;
import selection.SelectionSettings;
import app.data.DrumSetRegistry;
import prefs.LockPrefs;
import app.settings.PlaybackTask;
import app.sounds.ResourcePlayer;
import app.sounds.SoundManager;
import renderer.RendererSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseDrumActivity extends BillingActivity implements OptionsListener, DrumHost {
    /**
     * Fetched per activity in onCreate; onDestroy releases its sound pool and sets it to null.
     */
    public SoundManager soundEngine;
    public LockPrefs settings;
    public DrumSetRegistry drumSetRegistry;
    /**
     * Set by BillingResultCallback type 0 when a load succeeds, and set to null on a failed load,
     * when the ad is shown and in onDestroy.
     */
    public AdInterstitialLoader interstitialAd;
    public AdView adView;
    /**
     * reverbType and hiHatType are overwritten in onCreate from per-kit preferences, which also
     * default to 1.
     */
    public int reverbType = 1;
    public int layoutType = 1;
    public int hiHatType = 1;
    public int kitVariant = 1;
    /**
     * Highest volume index of the music stream, read in onCreate.
     */
    public int maxVolume;
    /** What a volume slider that was never moved reads as: full volume, as in DrumPrefsListener. */
    public int defaultValue;

    public abstract int getLayoutId();

    public abstract SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener();

    @Override
    public final void onBillingReady() {
        // Nothing is posted once the activity is finishing.
        if (!isFinishing()) {
            this.runOnUiThread(new TaskRunner(this, 13));
        }
    }

    public abstract void resetPads();

    @Override
    public final void onPurchaseAcknowledged() {
        // Hides the ad container once a purchase is acknowledged.
        findViewById(R.id.ads_container).setVisibility(View.GONE);
    }

    public final void reloadDrumSounds() {
        // Kit sounds are looked up by the concrete subclass's simple name, so each kit screen
        // loads its own list; an empty list loads nothing.
        ArrayList<CustomSound> sounds = drumSetRegistry.soundLists.getKitSounds(getClass().getSimpleName());
        for (int i = 0; i < sounds.size(); i++) {
            soundEngine.loadSample(sounds.get(i));
        }
    }

    public final void loadInterstitialAd() {
        // Each call starts a new load; BillingResultCallback type 0 later stores the loaded ad in
        // interstitialAd or clears it on failure.
        String adId = getString(2131820573);
        AdRequest request = new AdRequest(new AdRequestBuilder(19));
        AdInterstitialLoader.load(this, adId, request, new BillingResultCallback(this, 0));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the play menu's result (request 100, from openPlayMenu) with RESULT_OK is handled;
        // any other result changes nothing.
        if (i == 100 && i2 == RESULT_OK) {
            if (intent != null) {
                ResultData resultData = (ResultData) intent.getSerializableExtra("intent_data");
                Objects.toString(resultData);
                // The flags are checked in the order stop, metronome, customSound, reloadSounds,
                // and only the first one that is true acts.
                if (resultData.stop) {
                    ResourcePlayer.getInstance().playRaw(resultData.soundId, false);
                } else if (resultData.metronome) {
                    // The metronome volume comes from the MetronomeVolume preference, or 100 if it
                    // was never saved.
                    ResourcePlayer.getInstance().setVolume(LockPrefs.prefs.getInt("MetronomeVolume", 100));
                    ResourcePlayer.getInstance().playRaw(resultData.soundId, true);
                } else if (resultData.customSound) {
                    ResourcePlayer resourcePlayer = ResourcePlayer.getInstance();
                    // The previous player is released before the fields are reset and a new one is
                    // built.
                    resourcePlayer.release();
                    resourcePlayer.loopMode = 300;
                    ResourcePlayer.playing = true;
                    Uri uri = Uri.parse(resultData.customSoundPath);
                    try {
                        MainApp app = MainApp.instance;
                        SelectionSettings trackSelection = new SelectionSettings(14);
                        RendererSettings rendererSetup = new RendererSettings(app, false);
                        LoadSettings bufferControl = new LoadSettings();
                        resourcePlayer.player = new dp(rendererSetup, trackSelection, bufferControl);
                        SourceRequest sourceSpec = new SourceRequest(uri);
                        RawSource dataSource = new RawSource(MainApp.instance, 0);
                        dataSource.open(sourceSpec);
                        ViewCommand sourceProvider = new ViewCommand(dataSource, 10);
                        ParserSet extractors = new ParserSet();
                        UriMediaSource mediaSource = new UriMediaSource(uri, sourceProvider, extractors);
                        // Play the chosen file in a loop
                        WrappedMediaSource loopingSource = new WrappedMediaSource(mediaSource);
                        resourcePlayer.player.b(loopingSource);
                        resourcePlayer.player.d();
                    } catch (Exception e1) {
                        // Any exception while opening the file or building the player releases the
                        // player again instead of propagating.
                        resourcePlayer.release();
                    }
                } else if (resultData.reloadSounds) {
                    SoundManager soundManager = this.soundEngine;
                    // Recording and playback are stopped before the sample tables change.
                    if (soundManager.recording) {
                        soundManager.stopAll();
                    }
                    if (soundManager.playing) {
                        soundManager.playing = false;
                    }
                    int size = soundManager.samples.size();
                    SparseArray defaults = soundManager.defaultSounds;
                    // An empty table takes a full copy of the defaults; otherwise each default key
                    // is overwritten and other keys keep their entries. Example: samples {1:
                    // custom, 9: x} with defaults {1: d1} becomes {1: d1, 9: x}.
                    if (size == 0) {
                        soundManager.samples = defaults.clone();
                    } else {
                        for (int index = 0; index < defaults.size(); index++) {
                            soundManager.samples.put(defaults.keyAt(index), (CustomSound) defaults.valueAt(index));
                        }
                    }
                    // Loaded ids are restored from the defaults only when the list is empty; a
                    // non-empty list is left as it is.
                    if (soundManager.loadedIds.size() == 0) {
                        soundManager.loadedIds = soundManager.defaultSampleIds.clone();
                    }
                    RecordDao recordDao = soundManager.recorder.recordDao;
                    // Returns one row per pad (defaultResourceId) among this parent's custom-sound
                    // records; the query does not fix which row SQLite keeps within a group.
                    RoomQuery query = RoomQuery.acquire(1,
                            "SELECT * FROM record_details WHERE parentId = ? AND isCustomSound = 1 GROUP BY defaultResourceId");
                    String parentId = resultData.parentId;
                    // A null parent id binds SQL NULL, and parentId = NULL matches no row, so no
                    // custom sound is loaded.
                    if (parentId == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, parentId);
                    }
                    RoomDatabase database = recordDao.database;
                    database.assertNotSuspendingTransaction();
                    // The query runs on the calling thread, the UI thread for onActivityResult,
                    // after checking that no suspending transaction is open.
                    Cursor cursor = database.query(query, null);
                    ArrayList<RecordDetail> details;
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int recordTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recordTime");
                        int rawResColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rawRes");
                        int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
                        int isCustomSoundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomSound");
                        int customSoundPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSoundPath");
                        int defaultResourceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultResourceId");
                        // Each row becomes a RecordDetail; a null parentId or customSoundPath
                        // stays null, and any nonzero isCustomSound becomes true.
                        details = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String detailParentId = cursor.isNull(parentIdColumn) ? null : cursor.getString(parentIdColumn);
                            long recordTime = cursor.getLong(recordTimeColumn);
                            int rawRes = cursor.getInt(rawResColumn);
                            float volume = cursor.getFloat(volumeColumn);
                            RecordDetail detail = new RecordDetail(detailParentId, recordTime, rawRes, volume);
                            detail.id = cursor.getLong(idColumn);
                            detail.isCustomSound = cursor.getInt(isCustomSoundColumn) != 0;
                            detail.customSoundPath = cursor.isNull(customSoundPathColumn) ? null : cursor.getString(customSoundPathColumn);
                            detail.defaultResourceId = cursor.getInt(defaultResourceIdColumn);
                            details.add(detail);
                        }
                    } finally {
                        // The cursor is closed and the query released even when a column is
                        // missing, since getColumnIndexOrThrow throws in that case.
                        cursor.close();
                        query.release();
                    }
                    details.size();
                    for (RecordDetail detail : details) {
                        String path = detail.customSoundPath;
                        int resourceId = detail.defaultResourceId;
                        // Load the custom file only if it exists and is not already mapped to this pad
                        if (new File(path).exists()
                                && (soundManager.samples.indexOfKey(detail.defaultResourceId) < 0
                                        || !detail.customSoundPath.equals(((CustomSound) soundManager.samples.get(detail.defaultResourceId)).path))) {
                            // Example: pad key 5 holds a sound from /a while the record names an
                            // existing /b, so /b is loaded into the pool at priority 1 and key 5
                            // is replaced by a CustomSound carrying the new pool id.
                            int sampleId = soundManager.soundPool.load(path, 1);
                            CustomSound sound = new CustomSound(null, null, detail.customSoundPath, null, -1, detail.defaultResourceId);
                            sound.soundId = sampleId;
                            soundManager.samples.put(resourceId, sound);
                        }
                    }
                    // PlaybackTask with code 6 for this parent runs on a new thread, off the UI
                    // thread.
                    new Thread(new PlaybackTask(soundManager, 6, parentId)).start();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound manager comes from a new component built on the app-wide one, while settings
        // and the kit registry come from the app-wide container; all three are fetched before
        // super.onCreate.
        AppComponent container = (AppComponent) MainApp.instance.dependencyContainer.appComponent;
        AppComponent component = new AppComponent(container, new DefaultModule());
        this.soundEngine = (SoundManager) ((CachedProvider) component.soundManagerProvider).get();
        this.settings = (LockPrefs) ((CachedProvider) container.lockPrefsProvider).get();
        this.drumSetRegistry = (DrumSetRegistry) ((CachedProvider) container.drumSetRegistryProvider).get();
        // The new component stays published on MainApp until onDestroy sets it back to null.
        MainApp.instance.component = component;
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        AudioManager audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.defaultValue = this.maxVolume;
        this.setVolumeControlStream(3);
        // Keys are prefixed with LockPrefs.getActivityName(), so each kit keeps its own hi-hat and
        // reverb type, 1 if unset.
        this.hiHatType = LockPrefs.prefs.getInt(LockPrefs.getActivityName() + "_hi_hat_type", 1);
        this.reverbType = LockPrefs.prefs.getInt(LockPrefs.getActivityName() + "_reverb_type", 1);
        setContentView(getLayoutId());
        // Only when the stored activity name is "default" is this class saved as the current drum
        // set.
        if (LockPrefs.getActivityName().equals("default")) {
            String simpleName = getClass().getSimpleName();
            LockPrefs.prefs.edit().putString("current_drum_set", simpleName).apply();
        }
    }

    @Override
    public final void onDestroy() {
        SoundManager soundManager = this.soundEngine;
        // Both flags are cleared before the pool is released.
        if (soundManager.recording) {
            soundManager.recording = false;
        }
        if (soundManager.playing) {
            soundManager.playing = false;
        }
        soundManager.soundPool.release();
        // The pool is set to null after release, which is why onPause checks it for null.
        soundManager.soundPool = null;
        soundManager.defaultSampleIds.clear();
        soundManager.defaultSounds.clear();
        ResourcePlayer.getInstance().release();
        MainApp.instance.component = null;
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Sounds keep playing while the play menu is being opened
        if (!MainApp.playMenuOpen) {
            // Playback is cleared, recording is stopped through stopAll and the stream in streamId
            // is stopped.
            SoundManager soundManager = this.soundEngine;
            if (soundManager.playing) {
                soundManager.playing = false;
            }
            if (soundManager.recording) {
                soundManager.stopAll();
            }
            SoundPool soundPool = soundManager.soundPool;
            if (soundPool != null) {
                soundPool.stop(soundManager.streamId);
            }
            ResourcePlayer.getInstance().release();
        }
        // The banner is paused on every pause, whether or not sounds were kept, and resumed in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public final void openPlayMenu() {
        // Set before the menu starts so that the pause which follows keeps sounds playing; the
        // menu's result returns to onActivityResult with request code 100.
        MainApp.playMenuOpen = true;
        Intent intent = new Intent(this, PlayMenuActivity.class);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_hold);
    }

    public final void toggleLeftLayout() {
        boolean isLeft = LockPrefs.isLeftLayout();
        // Stores the opposite side, then clears layoutChanging, re-inflates the layout and reruns
        // initViews and startConnection, so views are bound again after setContentView replaces
        // them.
        LockPrefs.prefs.edit().putBoolean("left_layout", !isLeft).apply();
        LockPrefs.layoutChanging.set(false);
        setContentView(getLayoutId());
        initViews();
        startConnection();
    }

    /**
     * Called by toggleLeftLayout after each new content view, to bind views to it.
     */
    public abstract void initViews();

    public abstract void releaseResources();
}
