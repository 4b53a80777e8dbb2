// Stand-in for the media library's buffering (load) control. MediaPlayer buffers by itself, so
// it holds nothing.
package core;

public final class LoadSettings {
}
