// Stand-in for the app-set API's feature list.
package appsetid;

import availability.ServiceFeature;

public final class AppSetFeatures {
    public static final ServiceFeature FEATURE = new ServiceFeature("app_set_id", 1L);
    /** Every feature the app-set service offers. */
    public static final ServiceFeature[] FEATURES = {FEATURE};

    private AppSetFeatures() {
    }
}
