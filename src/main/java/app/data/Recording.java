/*
 * Plain holder for a recording row. RecordDao.insert writes only title and activityName, so the id
 * is left to SQLite.
 */
package app.data;

/** A saved recording: one row of recordings, listed per kit screen (activityName). */
public final class Recording {
    public long id;
    public String title;
    public String activityName;

    public Recording(String title, String activityName) {
        this.title = title;
        this.activityName = activityName;
    }
}
