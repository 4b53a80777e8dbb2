/*
 * Plain mutable holder for one device song; toggled is set after construction, so a new entry
 * starts unstarred.
 */
package songs;

/** A music file found on the device: one row of device_songs. */
public final class SongEntry {
    public long id;
    public String title;
    public String uri;
    /** The favourite star; column isFavorite. */
    public boolean toggled;

    public SongEntry(long id, String title, String uri) {
        this.id = id;
        this.title = title;
        this.uri = uri;
    }
}
