/*
 * Wraps three app-wide factories in CachedProvider, so each object is built lazily on its first
 * get() and reused after that.
 */
package modules;

import android.content.Context;

import com.drabetor.simpledrumsbasic.db.AppDatabase;

import app.data.DrumSetRegistry;
import inject.CachedProvider;
import prefs.LockPrefs;

/**
 * The app-wide providers: LockPrefs, the custom-sound repository and the DrumSetRegistry, each
 * made once.
 */
public final class ProviderModule {
    public final CachedProvider settingsProvider;
    public final CachedProvider repositoryProvider;
    public final CachedProvider registryProvider;

    public ProviderModule(Context app) {
        // The lambdas capture app, so every factory later runs against the context given here, not
        // one from whoever calls get().
        settingsProvider = new CachedProvider(() -> LockPrefs.getInstance(app));
        repositoryProvider = new CachedProvider(() -> AppDatabase.getInstance(app).customSoundDao());
        registryProvider = new CachedProvider(() -> new DrumSetRegistry(AppDatabase.getInstance(app)));
    }
}
