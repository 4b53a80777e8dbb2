// Stand-in for the media library's track selector. MediaPlayer picks the tracks by itself, so the
// argument is not kept.
package selection;

public final class SelectionSettings {
    public SelectionSettings(int flags) {
    }
}
