// Stand-in for the media library's playback-state snapshot: only the playback state number
// (1 = idle) is kept.
package core;

public final class PlaybackState {
    public final int playbackState;

    public PlaybackState(int playbackState) {
        this.playbackState = playbackState;
    }
}
