/*
 * Implements RewardCallback with an empty onRewardEarned, so earning a reward triggers no action
 * from any instance, whatever its kind.
 */
package app.dispatch;

import ads.RewardCallback;

/**
 * Small callbacks chosen by kind. Kind 9 is the rewarded unlock's earned-reward listener: the set
 * is unlocked by UnlockRewardCallback once the ad is closed, so the reward itself needs nothing
 * more here.
 */
public final class SimpleCallback implements RewardCallback {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRewardEarned() {
    }
}
