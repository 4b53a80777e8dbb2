/*
 * Memoizes one factory result behind a synchronized get(), so concurrent first calls run the
 * factory only once.
 */
package inject;

import java.util.concurrent.Callable;

/**
 * Provides one instance: the factory runs on the first get() and its result is kept.
 */
public final class CachedProvider {
    private final Callable<?> factory;
    private Object instance;

    public CachedProvider(Callable<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A null result is not kept, so the factory runs again on the next get().
        if (instance == null) {
            try {
                instance = factory.call();
            } catch (Exception e) {
                // A checked factory failure surfaces unchecked; nothing is cached, so a later
                // get() tries again.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
