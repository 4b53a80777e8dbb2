/*
 * Builds a fresh SoundManager from the given context and DrumSetRegistry on each call; nothing is
 * cached here.
 */
package modules;

import android.content.Context;

import app.data.DrumSetRegistry;
import app.sounds.SoundManager;

/**
 * Makes the objects that belong to one component rather than to the whole app.
 */
public final class DefaultModule {

    public final SoundManager soundManager(Context context, DrumSetRegistry registry) {
        return new SoundManager(context, registry);
    }
}
