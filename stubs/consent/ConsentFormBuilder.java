// Stand-in for the consent SDK's privacy-options form manager: the form loaded for the next
// privacy-options request (presenterRef; loaded by work.FormRunnable kind 3) and the executor it
// loads on.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormBuilder {
    public final ConsentComponent component;
    public final AtomicReference<ConsentExecutor> presenterRef = new AtomicReference<>();
    public final Executor executor;

    ConsentFormBuilder(ConsentComponent component) {
        this.component = component;
        this.executor = component.executor;
    }
}
