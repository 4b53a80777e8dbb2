/*
 * Assembles the object graph in a fixed order. The ProviderModule must exist before the
 * AppComponent, because the component's constructor reads container.context and
 * container.providers.
 */
package di;

import com.drabetor.simpledrumsbasic.MainApp;

import app.di.AppComponent;
import emoji.EmojiConfig;
import modules.DefaultModule;
import modules.ProviderModule;

/**
 * The app's dependency graph, built once in MainApp.onCreate: the app-wide providers and the
 * app's component.
 */
public final class DependencyContainer {
    public final MainApp context;
    public final EmojiConfig config;
    public final ProviderModule providers;
    /** This container, as MainApp.getComponent reads it. */
    public final Object delegate;
    public final Object appComponent;

    public DependencyContainer(MainApp app, EmojiConfig config) {
        this.context = app;
        this.config = config;
        this.providers = new ProviderModule(app);
        // Points back at this container.
        this.delegate = this;
        this.appComponent = new AppComponent(this, new DefaultModule());
    }
}
