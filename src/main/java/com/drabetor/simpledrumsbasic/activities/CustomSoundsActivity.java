/*
 * Lets the user replace a drum pad's sound in the current kit with an audio file of their own.
 * onCreate resolves the kit from LockPrefs' activity name and reads its stored reverb and hi-hat
 * types. From these it picks pad names and a copy of the default resource table. It then checks
 * the storage permission and binds a list adapter to a Room live query of this kit's custom_sounds
 * rows. A picker result with request code 999 is copied into a per-pad cache folder, and
 * saveSoundFile stores a row and loads it into SoundManager; the insert also re-runs the live
 * query. keyFor names both the folder and the row, and selectedIndex must point at a pad before
 * the result arrives.
 */
package com.drabetor.simpledrumsbasic.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import app.di.AppComponent;

import com.karumi.dexter.Dexter;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;

import commands.ViewCommand;

import base.PermissionHost;

import app.customsounds.BackClickListener;
import app.customsounds.PermissionCallback;
import app.customsounds.SoundListAdapter;

import emoji.EmojiInitializer;

import inject.CachedProvider;

import modules.ProviderModule;

import storage.RoomQuery;

import prefs.LockPrefs;

import results.ResultListener;

import app.sounds.ActivityTarget;
import app.sounds.DrumMaps;
import app.sounds.ReverbType;
import app.sounds.SoundManager;

import app.data.CustomSound;
import storage.CustomSoundRepository;
import storage.LiveQueryFactory;

import emoji.EmojiConfig;

import util.FileNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class CustomSoundsActivity extends PermissionHost implements ResultListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * These three come from the app component's cached providers at the very start of onCreate,
     * before super.onCreate is called.
     */
    public LockPrefs settings;
    public CustomSoundRepository soundDao;
    public SoundManager soundRegistry;

    public List customSounds;
    /**
     * Built in onCreate around this activity and attached to the custom_sounds_list RecyclerView.
     */
    public SoundListAdapter adapter;

    /**
     * Set from LockPrefs.getActivityName in onCreate; it is the lookup key into
     * ActivityTarget.BY_ACTIVITY_NAME, the drumSetName stored with each row, and the query filter.
     */
    public String drumSetName;
    /**
     * Read from prefs under "<activity name>_reverb_type" and "<activity name>_hi_hat_type", both
     * defaulting to 1; keyFor puts one of them into every typed key.
     */
    public int hiHatType, reverbType;
    /**
     * Pad names for the kit, indexed by pad; keyFor reads them, and the default case of the kit
     * switch leaves this null.
     */
    public String[] soundNames;
    /**
     * Default resource id per pad after the hi-hat swap; saveSoundFile stores the entry at
     * selectedIndex with the new row.
     */
    public int[] soundResIds;
    /**
     * Stays -1 until a pad is chosen. saveSoundFile and keyFor index arrays with it, so it must
     * hold a valid pad index before a picker result arrives; it is kept across a recreation.
     */
    public int selectedIndex = -1;
    /**
     * Empty until onCreate sets drumSetName + "_"; keyFor adds another "_" after it, which gives
     * the double underscore in typed keys.
     */
    public String keyPrefix = "";

    /**
     * Builds the row from the copied file: key from keyFor, bare name, absolute path, kit name,
     * pad index and that pad's default resource id.
     */
    public final void saveSoundFile(File file) {
        CustomSound note = new CustomSound(
                keyFor(selectedIndex),
                file.getName(),
                file.getAbsolutePath(),
                drumSetName,
                selectedIndex,
                soundResIds[selectedIndex]
        );

        RoomDatabase database = soundDao.database;
        // Room's check that this blocking transaction is not opened inside a suspending one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // endTransaction in finally commits only when setTransactionSuccessful was reached; if
        // insert throws, the transaction rolls back and the exception skips loadSample.
        try {
            soundDao.insertionAdapter.insert(note);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs only after the commit, and the insert has already invalidated custom_sounds, so the
        // query observed in onCreate re-runs with the new row.
        soundRegistry.loadSample(note);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Any other request, a cancelled pick or a missing Intent goes to super only, and nothing
        // is copied.
        if (requestCode == 999 && resultCode == RESULT_OK && returnIntent != null) {
            // The application instance, not this activity, supplies the cache folder and the
            // content resolver.
            Context context = MainApp.instance;
            Uri uri = returnIntent.getData();
            File outputFile = null;
            InputStream in = null;

            try {
                // Display name reported for the picked content; it can be null, and the null check
                // only skips the name trimming.
                String fileName = FileNames.queryFileName(context, uri);
                if (fileName != null) {
                    // Keep only the last path segment so the copy stays inside the cache folder
                    fileName = new File(fileName).getName();
                }
                // Each pad key has its own folder, so only this pad's earlier file of the same
                // name is overwritten by the copy, because FileOutputStream truncates it.
                File padFolder = new File(context.getCacheDir(), keyFor(selectedIndex));
                // The result of mkdirs is not checked; if the folder is missing, opening the
                // output stream below throws and lands in the copy's catch.
                padFolder.mkdirs();
                outputFile = new File(padFolder, fileName);
                in = context.getContentResolver().openInputStream(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (in != null) {
                // A copy that fails part way is deleted, so it is not used
                try (InputStream input = in; OutputStream out = new FileOutputStream(outputFile)) {
                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes
                    // reads of 1024, 1024 and 452. try-with-resources closes both streams either
                    // way.
                    byte[] buffer = new byte[1024];
                    for (int len; (len = input.read(buffer)) > 0; ) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    outputFile.delete();
                }
            }

            // The file is still present only when the copy finished, since a failed copy deleted
            // it.
            if (in != null && outputFile.exists()) {
                saveSoundFile(outputFile);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = MainApp.instance.getComponent();
        ProviderModule providerModule = (ProviderModule) appComponent.providerModule;
        this.settings = (LockPrefs) ((CachedProvider) providerModule.settingsProvider).get();
        this.soundDao = (CustomSoundRepository) ((CachedProvider) providerModule.repositoryProvider).get();
        this.soundRegistry = (SoundManager) ((CachedProvider) appComponent.soundManagerProvider).get();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pad chosen before recreation; -1 when the bundle lacks the key.
            this.selectedIndex = savedInstanceState.getInt("selectedIndex", -1);
        }

        // Switch every active delegate to night mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.custom_sounds_list);

        this.drumSetName = LockPrefs.getActivityName();
        this.reverbType = LockPrefs.prefs.getInt(LockPrefs.getActivityName() + "_reverb_type", 1);
        this.hiHatType = LockPrefs.prefs.getInt(LockPrefs.getActivityName() + "_hi_hat_type", 1);
        this.keyPrefix = drumSetName + "_";

        // Null when the activity name is not in the map; names then stays PAD_NAMES.
        ActivityTarget target = (ActivityTarget) ActivityTarget.BY_ACTIVITY_NAME.get(this.drumSetName);
        String[] names = DrumMaps.PAD_NAMES;
        if (target != null) {
            // Ordinals 0, 3 and 7 keep PAD_NAMES; for example ordinal 4 takes
            // PAD_NAMES_KITS_1_4_6, and an ordinal above 8 makes soundNames null.
            switch (target.ordinal()) {
                case 0:
                case 3:
                case 7:
                    break;
                case 1:
                case 4:
                case 6:
                    names = DrumMaps.PAD_NAMES_KITS_1_4_6;
                    break;
                case 2:
                case 5:
                    names = DrumMaps.PAD_NAMES_KITS_2_5;
                    break;
                case 8:
                    names = DrumMaps.PAD_NAMES_KIT_8;
                    break;
                default:
                    names = null;
                    break;
            }
        }
        this.soundNames = names;

        // The stored code (default 1) selects a ReverbType; its ordinal 0, 1 or 2 chooses among
        // the kit's three tables, and any other ordinal leaves soundIds empty.
        ReverbType reverb = (ReverbType) ReverbType.BY_CODE.get(reverbType);
        int[] soundIds = new int[0];
        // A labelled block: "break pickSounds" skips the trailing kit-5 code. A plain "break" only
        // leaves the switch, so case 5 runs that code.
        pickSounds:
        {
            switch (target.ordinal()) {
                case 0: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_0_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_0_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_0_REVERB_2;
                    }
                    break pickSounds;
                }
                case 1: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_1_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_1_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_1_REVERB_2;
                    }
                    break pickSounds;
                }
                case 2: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_2_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_2_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_2_REVERB_2;
                    }
                    break pickSounds;
                }
                case 3: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_3_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_3_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_3_REVERB_2;
                    }
                    break pickSounds;
                }
                case 4: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_4_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_4_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_4_REVERB_2;
                    }
                    break pickSounds;
                }
                case 5:
                    break;
                case 6: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_6_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_6_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_6_REVERB_2;
                    }
                    break pickSounds;
                }
                case 7: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_7_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_7_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_7_REVERB_2;
                    }
                    break pickSounds;
                }
                case 8: {
                    int reverbOrdinal = reverb.ordinal();
                    if (reverbOrdinal == 0) {
                        soundIds = DrumMaps.SOUNDS_KIT_8_REVERB_0;
                    } else if (reverbOrdinal == 1) {
                        soundIds = DrumMaps.SOUNDS_KIT_8_REVERB_1;
                    } else if (reverbOrdinal == 2) {
                        soundIds = DrumMaps.SOUNDS_KIT_8_REVERB_2;
                    }
                    break pickSounds;
                }
                default:
                    break pickSounds;
            }
            // Kit 5 ends up here
            int reverbOrdinal = reverb.ordinal();
            if (reverbOrdinal == 0) {
                soundIds = DrumMaps.SOUNDS_KIT_5_REVERB_0;
            } else if (reverbOrdinal == 1) {
                soundIds = DrumMaps.SOUNDS_KIT_5_REVERB_1;
            } else if (reverbOrdinal == 2) {
                soundIds = DrumMaps.SOUNDS_KIT_5_REVERB_2;
            }
        }

        // A copy, so the swap below leaves the shared DrumMaps table as it is for the next visit
        soundIds = soundIds.clone();
        // Swap in the samples of the selected hi-hat type
        if (hiHatType != 2) {
            // Only types 2 and 3 change the table; any other value, including the default 1, keeps
            // it as DrumMaps has it.
            if (hiHatType == 3) {
                // ROCK_FULL and METAL_FULL have their hi-hats one slot later, at 6 and 7, as
                // keyFor expects; other kits use 5 and 6. Example: type 3 on ordinal 0 sets slots
                // 5 and 6.
                if (target != ActivityTarget.ROCK_FULL && target != ActivityTarget.METAL_FULL) {
                    soundIds[5] = 2131755075;
                    soundIds[6] = 2131755072;
                } else {
                    soundIds[6] = 2131755075;
                    soundIds[7] = 2131755072;
                }
            }
        } else if (target != ActivityTarget.ROCK_FULL && target != ActivityTarget.METAL_FULL) {
            // Type 2 fills the same two slots as type 3, with a different pair of fixed resource
            // ids.
            soundIds[5] = 2131755074;
            soundIds[6] = 2131755071;
        } else {
            soundIds[6] = 2131755074;
            soundIds[7] = 2131755071;
        }
        // Kept for saveSoundFile, which stores soundResIds[selectedIndex] with each row.
        this.soundResIds = soundIds;

        // Asks for READ_EXTERNAL_STORAGE through Dexter; PermissionCallback receives the outcome.
        Dexter.withActivity(this).
                withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).
                withListener(new PermissionCallback(this, 0)).check();

        RecyclerView customSoundsList = findViewById(R.id.custom_sounds_list);

        this.adapter = new SoundListAdapter(this);
        customSoundsList.setAdapter(adapter);

        View addSound = findViewById(R.id.add_button);
        // The add button's behaviour comes from BackClickListener, created with this activity and
        // code 4.
        addSound.setOnClickListener(new BackClickListener(this, 4));

        CustomSoundRepository repository = soundDao;
        String setName = drumSetName;
        // One bind argument, filled below; a null name is bound as NULL, and in SQL "== NULL"
        // matches no rows.
        RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM custom_sounds WHERE drumSetName == ?");
        if (setName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, setName);
        }
        // Room re-runs the query whenever custom_sounds is invalidated, as after the insert in
        // saveSoundFile; results go to ViewCommand with code 7 while this activity's lifecycle is
        // active.
        repository.database.getInvalidationTracker()
                .createLiveData(new String[]{"custom_sounds"}, new LiveQueryFactory(repository, 0, query))
                .observe(this, new ViewCommand(this, 7));

        // Close the app when it runs under a different package
        if (!getPackageName().contains(getString(R.string.app_id))) {
            finishAffinity();
        }

        EmojiConfig config = new EmojiConfig(16);
        new EmojiInitializer(this, config);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same key.
        outState.putInt("selectedIndex", selectedIndex);
    }

    /**
     * Keys depend on the current reverb or hi-hat type, so one pad gets a separate sound per type.
     * Example: prefix "Rock_", reverbType 1, name "Kick" gives "Rock__1_Kick". Pads 5 and 6 (6 and 7
     * on the full kits) use hiHatType instead. An index outside soundNames, including -1, throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String keyFor(int sound) {
        // The full kits' fourth tom at 5 moves their hi-hats to 6 and 7 and their basses to 8 and 9
        ActivityTarget kit = (ActivityTarget) ActivityTarget.BY_ACTIVITY_NAME.get(drumSetName);
        // Example: ROCK_FULL with hiHatType 2 gives pad 6 the key prefix + "_2_" + its name, while
        // pads 5, 8 and 9 take reverbType.
        if ((kit == ActivityTarget.ROCK_FULL || kit == ActivityTarget.METAL_FULL) && sound >= 5 && sound <= 9) {
            return keyPrefix + "_" + (sound == 6 || sound == 7 ? hiHatType : reverbType) + "_" + soundNames[sound];
        }
        // Other kits, and the full kits' pads 0 to 4.
        switch (sound) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
                return keyPrefix + "_" + reverbType + "_" + soundNames[sound];

            case 5:
            case 6:
                return keyPrefix + "_" + hiHatType + "_" + soundNames[sound];

            // Pad 8 includes the reverb type only for ordinals 1, 2, 4, 5, 6 and 8 (its bass). Other
            // kits give "Rock_" + name.
            case 8: {
                ActivityTarget target = (ActivityTarget) ActivityTarget.BY_ACTIVITY_NAME.get(drumSetName);
                int ordinal = target.ordinal();
                if (ordinal != 1 && ordinal != 2 && ordinal != 4 && ordinal != 5 && ordinal != 6 && ordinal != 8) {
                    return keyPrefix.concat(soundNames[sound]);
                }
                return keyPrefix + "_" + reverbType + "_" + soundNames[sound];
            }

            default:
                // Index 9 and above take no type, so one sound is shared across all reverb and
                // hi-hat types.
                return keyPrefix.concat(soundNames[sound]);
        }
    }
}
