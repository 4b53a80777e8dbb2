// Stand-in for the consent SDK's component (its object graph): one per application, holding the
// consent state (Checker), the form loader, the privacy-options form builder and the executor the
// consent-info update runs on. The stand-in service has nothing to ask, unless a test sets
// consentRequired.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentComponent {
    /**
     * Test-only: set before the activity starts to make the stand-in service answer that consent
     * is required (status 3, a form to show, no ads until it is completed). Nothing else sets it.
     */
    public static volatile boolean consentRequired;

    private static ConsentComponent instance;

    public final Context application;
    public final Factory applicationFactory;
    public final ConsentSettings settings = new ConsentSettings();
    public final Provider handlerProvider = new Factory(new Handler(Looper.getMainLooper()), 0);
    // The stand-in does no network work, so the update runs on the main looper, posted.
    public final Executor executor = ((Handler) handlerProvider.get())::post;
    public final Provider executorProvider = new Factory(executor, 0);
    public final Provider formLoaderProvider;
    public final Provider formBuilderProvider;
    // The one Checker, under the three names the callers use.
    public final Provider provider;
    public final Provider checkerProvider;
    public final Provider consentInfoProvider;

    private ConsentComponent(Context application) {
        this.application = application;
        applicationFactory = new Factory(application, 0);
        FormLoader formLoader = new FormLoader(this);
        formLoaderProvider = new Factory(formLoader, 0);
        formBuilderProvider = new Factory(new ConsentFormBuilder(this), 0);
        provider = new Factory(new Checker(this, formLoader), 0);
        checkerProvider = provider;
        consentInfoProvider = provider;
    }

    /** One component per application (a new application, as in each test, gets a new one). */
    public static synchronized ConsentComponent from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }

    public static ConsentComponent getInstance(Context context) {
        return from(context);
    }
}
