// Stand-in for the ad service's reward: no ad is ever shown here, so no reward is ever given.
package com.google.android.gms.ads.reward;

/**
 * Unlike the SDK's RewardItem, declares no getAmount or getType.
 */
public interface RewardItem {
}
