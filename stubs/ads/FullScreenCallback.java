// Stand-in for the ads SDK's full-screen content callback. The stand-in ads call onAdShown and
// then onAdDismissed when shown. The app's callbacks name the events two ways: AdEventForwarder
// overrides the event names; UnlockRewardCallback overrides clearAd (shown: it drops the used ad),
// onUnlocked (dismissed: the set is unlocked once the rewarded ad was watched and closed, and an
// interstitial's set opens) and onAdClosed (failed to show: the interstitial's set still opens).
// Each event method forwards to its other name unless overridden.
package ads;

public abstract class FullScreenCallback {
    public void onAdShown() {
        clearAd();
    }

    public void onAdDismissed() {
        onUnlocked();
    }

    public void onAdFailedToShow() {
        onAdClosed();
    }

    public void clearAd() {
    }

    public void onUnlocked() {
    }

    public void onAdClosed() {
    }
}
