// Stand-in for Google Mobile Ads: the reward handed to OnUserEarnedRewardListener; the project
// reads nothing of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
