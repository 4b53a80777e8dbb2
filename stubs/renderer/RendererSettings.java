// Stand-in for the media library's renderers factory. MediaPlayer renders by itself, so the
// arguments are not kept.
package renderer;

import android.content.Context;

public final class RendererSettings {
    public RendererSettings(Context context, boolean extensions) {
    }
}
