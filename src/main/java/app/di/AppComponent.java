/*
 * Holds the providers a screen draws from. The ProviderModule and its settings and registry
 * providers are taken over as they are, so every component shares them. The SoundManager provider
 * is created anew in each component. Both public constructors lead into the private one, so a
 * child component keeps its parent's context and providers and differs only in its SoundManager
 * provider.
 */
package app.di;

import android.content.Context;

import app.data.DrumSetRegistry;
import di.DependencyContainer;
import inject.CachedProvider;
import modules.DefaultModule;
import modules.ProviderModule;

/**
 * What the screens take their objects from: the app-wide providers, shared by every component,
 * and a SoundManager provider of this component's own. A kit screen builds one from the app's
 * component and stores it in MainApp.component, so the play menu and the custom-sounds screen
 * reach the same SoundManager.
 */
public final class AppComponent {
    public final ProviderModule providerModule;
    public final ProviderModule dataComponent;
    public final CachedProvider lockPrefsProvider;
    public final CachedProvider drumSetRegistryProvider;
    public final CachedProvider soundManagerProvider;

    public AppComponent(DependencyContainer container, DefaultModule module) {
        this(container.context, container.providers, module);
    }

    public AppComponent(AppComponent parent, DefaultModule module) {
        // The child receives the parent's context and ProviderModule, not copies of its providers.
        this(parent.context, parent.providerModule, module);
    }

    private final Context context;

    private AppComponent(Context context, ProviderModule providers, DefaultModule module) {
        this.context = context;
        this.providerModule = providers;
        // The same ProviderModule object as providerModule, under a second name.
        this.dataComponent = providers;
        this.lockPrefsProvider = providers.settingsProvider;
        this.drumSetRegistryProvider = providers.registryProvider;
        // The lambda reads the registry from the shared provider only when it runs. Constructing
        // the component therefore builds no SoundManager.
        this.soundManagerProvider = new CachedProvider(
                () -> module.soundManager(context, (DrumSetRegistry) providers.registryProvider.get()));
    }
}
