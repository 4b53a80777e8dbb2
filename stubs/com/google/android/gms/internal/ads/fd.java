// Stand-in for the ads SDK's RewardedAd: a() loads one (see AdRequest.deliver); b() stands for
// the user watching the ad to its end and closing it: the full-screen callback in c.m is told
// shown, the reward listener is told the reward is earned, then the callback is told dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adload.AdLoadCallback;
import adrequest.AdRequest;
import ads.FullScreenCallback;
import ads.RewardCallback;

public final class fd {
    public final Content c = new Content();

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        request.deliver(new fd(), callback);
    }

    /**
     * All three calls run before this returns; the SDK's RewardedAd.show returns first and reports
     * them as the ad plays.
     */
    public void b(Activity activity, RewardCallback rewardListener) {
        FullScreenCallback callback = c.m;
        if (callback != null) {
            callback.onAdShown();
        }
        rewardListener.onRewardEarned();
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    /** The ad's full-screen callback slot. */
    public static final class Content {
        public FullScreenCallback m;
    }
}
