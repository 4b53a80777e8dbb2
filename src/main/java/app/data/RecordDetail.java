/*
 * Carries one recorded hit between RecordDao and PlaybackTask as public fields. The constructor
 * takes the four values every hit has. id and the custom-sound fields are filled afterwards, by
 * RecordDao when it reads rows back.
 */
package app.data;

/**
 * One hit of a recording: one row of record_details. parentId is the recording's title and
 * recordTime the hit's offset in milliseconds from the first hit. The end marker has rawRes -1.
 */
public final class RecordDetail {
    /**
     * Stays 0 on a new hit, because the insert leaves the id to SQLite.
     */
    public long id;
    public String parentId;
    public long recordTime;
    public int rawRes;
    public float volume;
    /** Set when the pad played a custom file: its path and the pad's built-in sound. */
    public boolean isCustomSound;
    public String customSoundPath;
    public int defaultResourceId;

    public RecordDetail(String parentId, long recordTime, int rawRes, float volume) {
        this.parentId = parentId;
        this.recordTime = recordTime;
        this.rawRes = rawRes;
        this.volume = volume;
    }
}
