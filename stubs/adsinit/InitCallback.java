// Stand-in for the ads SDK's initialization listener: kind 0 marks the initializer done.
package adsinit;

public final class InitCallback {
    public final AdsInitializer ads;
    public final int kind;

    public InitCallback(AdsInitializer ads, int kind) {
        this.ads = ads;
        this.kind = kind;
    }

    public void onInitialized() {
        synchronized (ads.lock) {
            ads.initializing = false;
            ads.initialized = true;
        }
    }
}
