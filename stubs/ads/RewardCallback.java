// Stand-in for the ads SDK's earned-reward listener of a rewarded ad.
package ads;

public interface RewardCallback {
    void onRewardEarned();
}
