/*
 * Holds one custom pad sound as plain public fields that the database code and the sound loader
 * read and write directly. The constructor fills the six stored columns and leaves soundId at 0
 * until a loaded file sets it.
 */
package app.data;

/**
 * A sound file the user put on a pad of a kit: one row of custom_sounds. soundName is the pad's
 * key (see CustomSoundsActivity.keyFor), unique per kit, pad and reverb or hi-hat type.
 */
public final class CustomSound {
    public String soundName;
    public String fileName;
    public String path;
    public String drumSetName;
    public int padIndex;
    /** The built-in sound of the pad; SoundManager keys its samples by it. */
    public int defaultResourceId;
    /** The SoundPool id of the loaded file; not stored. */
    public int soundId;

    /**
     * soundName is the primary key of custom_sounds, so two sounds with the same name cannot be
     * stored as separate rows.
     */
    public CustomSound(String soundName, String fileName, String path, String drumSetName, int padIndex,
            int defaultResourceId) {
        this.soundName = soundName;
        this.fileName = fileName;
        this.path = path;
        this.drumSetName = drumSetName;
        this.padIndex = padIndex;
        this.defaultResourceId = defaultResourceId;
    }
}
