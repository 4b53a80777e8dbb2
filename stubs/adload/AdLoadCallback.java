// Stand-in for the ads SDK's AdLoadCallback: told the loaded ad (an interstitial or rewarded ad)
// or the load error.
package adload;

import ads.AdError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
