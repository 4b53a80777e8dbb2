/*
 * Loads built-in and user samples into one SoundPool and plays them by resource id. loadedIds maps
 * each resource id to its pool sample id, and samples holds CustomSound overrides keyed by the
 * resource they replace; playSound checks samples first. While recording is set, each played pad
 * becomes a RecordDetail timed from the first event, and stopAll hands the list to a
 * SaveRecordingTask. restartStream loops the sample loaded for 2131755121, and SoundLoadListener
 * calls it once that sample has finished loading.
 */
package app.sounds;

import app.data.CustomSound;

import app.data.DrumSetRegistry;
import storage.SaveRecordingTask;

import app.data.RecordDetail;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class SoundManager {

    public final Context context;
    public int streamId;
    public long recordStartTime;
    public String recordName;
    /**
     * Nothing here assigns recordEvents or recordName or sets recording to true; whoever starts a
     * recording must set all three before playSound runs.
     */
    public ArrayList recordEvents;
    public final DrumSetRegistry recorder;
    public final int maxVolume;
    /**
     * Maps a raw resource id to the SoundPool sample id returned by load; SparseIntArray.get gives
     * 0 for ids never loaded.
     */
    public SparseIntArray loadedIds = new SparseIntArray();
    public SparseArray samples = new SparseArray();
    public boolean recording = false;
    public boolean playing = false;
    public SparseIntArray defaultSampleIds = new SparseIntArray();
    public SparseArray defaultSounds = new SparseArray();
    public SoundPool soundPool;

    public SoundManager(Context context, DrumSetRegistry recorder) {
        SoundPool pool;
        AudioAttributes attributes;
        int sdkVersion = Build.VERSION.SDK_INT;
        // API 24 to 27 get a 10-stream pool; the other two branches build the same pool with 99
        // streams.
        if (sdkVersion >= 28) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            attributes = builder.setUsage(14).setContentType(4).build();
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            pool = poolBuilder.setAudioAttributes(attributes).setMaxStreams(99).build();
        } else if (sdkVersion >= 24) {
            attributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
            pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            attributes = builder.setUsage(14).setContentType(4).build();
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            pool = poolBuilder.setAudioAttributes(attributes).setMaxStreams(99).build();
        }
        this.soundPool = pool;
        this.context = context;
        Object audioService = context.getSystemService("audio");
        android.media.AudioManager audioManager = (android.media.AudioManager) audioService;
        this.maxVolume = audioManager.getStreamMaxVolume(3);
        this.recorder = recorder;
    }

    // On API 24 and 25 only, restarts the looping background stream.
    public final void restartStream() {
        SoundPool pool = this.soundPool;
        if (pool == null) return;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 24) return;
        if (sdkVersion >= 26) return;
        // Stops the previous stream first; streamId stays 0 until the first restart. A loop value
        // of -1 repeats the sample until it is stopped, at priority 2, above the priority 1 used
        // for pads.
        pool.stop(this.streamId);
        SparseIntArray ids = this.loadedIds;
        int id = ids.get(2131755121);
        int newStreamId = this.soundPool.play(id, 1.0f, 1.0f, 2, -1, 1.0f);
        this.streamId = newStreamId;
    }

    public final void load(int resId) {
        loadSound(resId);
    }

    public final void resume() {
        restartStream();
    }

    public final void loadSound(int resId) {
        SoundPool pool = this.soundPool;
        if (resId == 2131755121) {
            // The listener is installed before load is called, so the completion of this load
            // reaches it; it then removes itself.
            SoundLoadListener listener = new SoundLoadListener(this);
            pool.setOnLoadCompleteListener(listener);
        }
        int loadedId = pool.load(this.context, resId, 1);
        SparseIntArray ids = this.loadedIds;
        ids.put(resId, loadedId);
        // Bass sounds are also stored under the matching second bass pad id.
        switch (resId) {
            // A later load overwrites the shared key: loading 2131755014 and then 2131755008
            // leaves 2131296743 pointing at the 2131755008 sample.
            case 2131755008:
            case 2131755011:
            case 2131755014:
                ids.put(2131296743, loadedId);
                break;
            case 2131755009:
            case 2131755012:
            case 2131755015:
                ids.put(2131296744, loadedId);
                break;
            case 2131755010:
            case 2131755013:
            case 2131755016:
                ids.put(2131296745, loadedId);
                break;
            case 2131755025:
                ids.put(2131296743, loadedId);
                break;
            case 2131755026:
                ids.put(2131296744, loadedId);
                break;
            case 2131755029:
                ids.put(2131296745, loadedId);
                break;
        }
    }

    public final void loadSample(CustomSound sound) {
        Objects.toString(sound);
        File soundFile = new File(sound.path);
        // A missing file changes nothing, so the resource keeps playing its built-in sample.
        if (!soundFile.exists()) return;
        // Reuse the pool id of a sample already loaded from the same file.
        int existingId = 0;
        int i = 0;
        while (i < this.samples.size()) {
            CustomSound cached = (CustomSound) this.samples.valueAt(i);
            if (cached == null) {
                break;
            }
            if (cached.path.equals(sound.path)) {
                existingId = cached.soundId;
                break;
            }
            i++;
        }
        // A new load happens only when the scan found no earlier entry with the same path and a
        // positive id; putting the sound under defaultResourceId replaces any custom sound that
        // resource had before.
        sound.soundId = existingId <= 0 ? this.soundPool.load(sound.path, 1) : existingId;
        this.samples.put(sound.defaultResourceId, sound);
    }

    public final void playSound(int resId, float volume) {
        // With a maxVolume of 15, a volume of 15 plays at 1.0 and 7.5 at 0.5; the unscaled volume
        // is the one that gets recorded.
        float scaledVolume = volume / (float) this.maxVolume;
        SparseArray samples = this.samples;
        // A custom sample wins over the built-in one, and an id in neither map passes 0 on.
        int streamId = samples.indexOfKey(resId) >= 0 ?
                ((CustomSound) samples.get(resId)).soundId : this.loadedIds.get(resId);
        playWithVolume(scaledVolume, resId, streamId);
        if (this.recording) {
            recordEvent(resId, volume);
        }
    }

    // Open hi-hat streams are tracked so that a closing hi-hat can cut them off.
    public final void playWithVolume(float volume, int resId, int streamId) {
        if (resId == 2131755073 || resId == 2131755074 || resId == 2131755075) {
            // The new stream is started before the old one is stopped and its id stored, so each
            // repeat of the first group cuts off the stream from the one before.
            int newStreamId = soundPool.play(streamId, volume + 0.0f, volume + 0.0f, 1, 0, 1.0f);
            int oldStreamId = DrumMaps.lastStreamId;
            DrumMaps.lastStreamId = newStreamId;
            soundPool.stop(oldStreamId);
        } else {
            SoundPool pool = soundPool;
            if (resId == 2131755070 || resId == 2131755071 || resId == 2131755072) {
                // The second group only stops the stored stream; lastStreamId keeps its old value.
                pool.stop(DrumMaps.lastStreamId);
            }
            SoundPool p = soundPool;
            p.play(streamId, volume + 0.0f, volume + 0.0f, 1, 0, 1.0f);
        }
    }

    public final void recordEvent(int resId, float volume) {
        if (this.recording) {
            // The first event of a recording sets the start time, so its offset is 0 and each
            // later offset is the milliseconds since that event.
            if (this.recordStartTime == 0L) {
                this.recordStartTime = System.currentTimeMillis();
            }
            RecordDetail soundRecord = new RecordDetail(this.recordName,
                    System.currentTimeMillis() - this.recordStartTime, resId, volume);
            SparseArray samples = this.samples;
            // For a custom pad the event also keeps the file path and the default resource id,
            // which equals resId because loadSample keys samples by that id.
            if (samples.indexOfKey(resId) >= 0) {
                soundRecord.isCustomSound = true;
                Object sample = samples.get(resId);
                CustomSound customSound = (CustomSound) sample;
                soundRecord.customSoundPath = customSound.path;
                soundRecord.defaultResourceId = customSound.defaultResourceId;
            }
            this.recordEvents.add(soundRecord);
        }
    }

    public final void stopAll() {
        String msg;
        if (this.recording) {
            // Only a non-empty recording is saved: an end marker with resId -1 and volume 0 is
            // appended, then the list is handed to a SaveRecordingTask on a background thread.
            if (this.recordEvents.size() > 0) {
                recordEvent(-1, 0.0f);
                ArrayList events = this.recordEvents;
                String name = this.recordName;
                DrumSetRegistry recorder = this.recorder;
                Runnable saveTask = new SaveRecordingTask(recorder, events, name, 0);
                AsyncTask.execute(saveTask);
            }
            this.recording = false;
            msg = "Recording Saved";
        } else if (this.playing) {
            this.playing = false;
            msg = "Playing Stopped";
        } else {
            msg = "No Playing or Recording is running";
        }
        Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
    }
}
