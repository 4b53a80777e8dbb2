/*
 * An immutable Serializable value, so the whole answer can be handed between screens in a single
 * object.
 */
package app.model;

import java.io.Serializable;

/**
 * What the play menu hands back to the kit screen. The first true flag picks the action:
 * stop plays the beat soundId, metronome loops the click soundId, customSound loops the song at
 * customSoundPath, reloadSounds plays back the recording titled parentId.
 */
public final class ResultData implements Serializable {
    public final boolean stop;
    public final boolean metronome;
    public final boolean customSound;
    public final boolean reloadSounds;
    public final Integer soundId;
    public final String customSoundPath;
    public final String parentId;

    /**
     * The parameter order differs from the field order: reloadSounds comes first and
     * customSoundPath last, so callers must follow this signature. soundId is a boxed Integer and
     * can therefore carry null.
     */
    public ResultData(boolean reloadSounds, boolean customSound, boolean stop, boolean metronome, Integer soundId,
            String parentId, String customSoundPath) {
        this.reloadSounds = reloadSounds;
        this.customSound = customSound;
        this.stop = stop;
        this.metronome = metronome;
        this.soundId = soundId;
        this.parentId = parentId;
        this.customSoundPath = customSoundPath;
    }
}
