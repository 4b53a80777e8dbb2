/*
 * Relays full-screen ad lifecycle events to one of two kinds of target, chosen by the type code.
 * For types 0 to 2 the target is a drum activity. When the ad is shown, the activity's
 * interstitial reference is cleared. When the ad is dismissed or fails to show, a new interstitial
 * is requested, followed by an extra step: type 0 opens the play menu, type 1 flips the pad layout
 * and type 2 does nothing more. Any other type forwards the dismiss and show events to a mediation
 * listener.
 */
package app.customsounds;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.ot;

import adutil.AdLog;
import ads.FullScreenCallback;
import app.checks.ThreadChecks;
import app.mediation.AdListenerWrapper;

public final class AdEventForwarder extends FullScreenCallback {

    /**
     * Holds either a BaseDrumActivity or a mediation listener, and each switch casts it according
     * to type, so the two must match or the cast throws.
     */
    public final Object target;

    // Selects the behaviour: 0-2 act on a drum activity, 3 forwards to a mediation listener
    public final int type;

    /**
     * Always sets type 3, so every event takes the default branch of each switch.
     */
    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, AdListenerWrapper adListenerWrapper) {
        super();
        this.type = 3;
        this.target = adListenerWrapper;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                BaseDrumActivity baseDrumActivity = (BaseDrumActivity) this.target;
                // The next interstitial is requested first because onAdShown already cleared the
                // activity's reference to the ad that was just on screen.
                baseDrumActivity.loadInterstitialAd();
                baseDrumActivity.openPlayMenu();
                return;
            case 1:
                BaseDrumActivity baseDrumActivity2 = (BaseDrumActivity) this.target;
                baseDrumActivity2.loadInterstitialAd();
                baseDrumActivity2.toggleLeftLayout();
                return;
            case 2:
                ((BaseDrumActivity) this.target).loadInterstitialAd();
                return;
            default:
                ot listener = (ot) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener call is logged as a warning and not
                // rethrown.
                try {
                    ((Wa) listener.n).c();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    @Override
    public void onAdFailedToShow() {
        switch (this.type) {
            case 0:
                ((BaseDrumActivity) this.target).loadInterstitialAd();
                ((BaseDrumActivity) this.target).openPlayMenu();
                return;
            case 1:
                ((BaseDrumActivity) this.target).loadInterstitialAd();
                ((BaseDrumActivity) this.target).toggleLeftLayout();
                return;
            case 2:
                ((BaseDrumActivity) this.target).loadInterstitialAd();
                return;
            // Type 3, and any code other than 0 to 2, ignores a failure to show, and nothing is
            // forwarded.
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.type) {
            case 0:
                ((BaseDrumActivity) this.target).interstitialAd = null;
                return;
            case 1:
                ((BaseDrumActivity) this.target).interstitialAd = null;
                return;
            case 2:
                ((BaseDrumActivity) this.target).interstitialAd = null;
                return;
            default:
                ot listener = (ot) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((Wa) listener.n).q();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    /**
     * Meant for types 0 to 2; any other value falls to the default branches, which cast the
     * activity as a listener.
     */
    public AdEventForwarder(BaseDrumActivity baseDrumActivity, int i) {
        super();
        this.type = i;
        this.target = baseDrumActivity;
    }
}
