// Stand-in for the Play Billing library's client. The Play Store service it would bind does not
// exist here: the client is connected to the in-process StandInStore as soon as it is built, so
// BillingActivity.startConnection finds it ready and reports OK. Requests run on the client's
// executor (v) and post their answers to the main thread (b()). BillingActivity uses the short
// member names and BillingPurchaseHandler readable ones; where both name one value, they are one
// member (fields assigned together, methods delegating).
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BillingClientImpl {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent along with a bind. */
    public final String b, billingLibraryVersion;
    /** Holds the app's purchases listener and the receivers that relay to it. */
    public final PurchaseBroadcastManager d, serviceConnection;
    public final Context e, applicationContext;
    /** The store the client talks to; null once torn down. */
    public StandInStore g;
    /** A bound service connection; only startConnection's bind would set it. */
    public BillingServiceConnection h;
    /** What the connected store supports: acknowledging (l), product details (p) and the purchase flow's options. */
    public boolean l, p, subsUpdateSupported, supportsOfferIds, supportsMultiItem, supportsPendingPurchase,
            supportsSkuOfferIds, supportsSkuPackageName;
    /** Client options the app never turns on. */
    public boolean enablePendingPurchases, enableAlternativeBilling;
    /** Runs the requests one at a time, in order; its thread ends after a minute idle. */
    public ExecutorService v = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /** The main-thread handler answers and timeouts are posted to; b() returns it. */
    public final Handler workerExecutor = new Handler(Looper.getMainLooper());

    /** settings (EmojiConfig kind 11) carries nothing the stand-in store needs. */
    public BillingClientImpl(Object settings, Context context, BillingServiceConfig listener) {
        e = applicationContext = context.getApplicationContext();
        b = billingLibraryVersion = "stand-in";
        d = serviceConnection = new PurchaseBroadcastManager(e, listener);
        // No service to bind: the in-process store answers every request kind the client sends.
        g = new StandInStore();
        // Starts connected, unlike the Play Billing library's client, which stays disconnected
        // until startConnection binds the Play Store's service.
        a = 2;
        // Every feature is reported supported, whereas the library's client learns what is
        // supported from the store service as it connects.
        l = p = subsUpdateSupported = supportsOfferIds = supportsMultiItem = supportsPendingPurchase
                = supportsSkuOfferIds = supportsSkuPackageName = true;
    }

    /** Whether the client is connected to the store. */
    public boolean a() {
        return a == 2 && g != null;
    }

    /** The name the purchase flow uses for a(). */
    public boolean isFeatureSupported() {
        return a();
    }

    public Handler b() {
        return workerExecutor;
    }

    /** The result for a request that could not be queued. */
    public BillingResult d() {
        return a == 0 || a == 3 ? BillingResponseCodes.SERVICE_DISCONNECTED : BillingResponseCodes.errorResult;
    }

    /**
     * Runs request on the executor; if it has not finished after timeoutMillis it is cancelled and
     * onTimeout (if any) runs on handler. Null when the client has no executor any more.
     */
    public Future<?> e(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        ExecutorService executor = v;
        if (executor == null) {
            return null;
        }
        Future<?> future = executor.submit(request);
        handler.postDelayed(() -> {
            if (future.cancel(true) && onTimeout != null) {
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Future<?> submit(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return e(request, timeoutMillis, onTimeout, handler);
    }

    public void f(C0_2 entry) {
        o_2.d("BillingClient", entry.toString());
    }

    public void g(C0_2 entry) {
        f(entry);
    }

    public void logEvent(C0_2 entry) {
        f(entry);
    }

    /** Reports a purchase flow that ended before any purchase screen to the app's listener. */
    public void notifyResult(BillingResult result) {
        d.serviceConfig.onPurchasesUpdated(result, null);
    }
}
