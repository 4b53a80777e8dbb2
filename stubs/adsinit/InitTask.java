// Stand-in for the ads SDK's background initialization task (kind 0: the background executor,
// kind 1: the fallback executor); both run the initialization.
package adsinit;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsInitializer ads;
    public final Context context;
    public final int kind;

    public InitTask(AdsInitializer ads, Context context, int kind) {
        this.ads = ads;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ads.initialize(context);
    }
}
