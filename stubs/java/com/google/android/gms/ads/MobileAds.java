// Stand-in for the ad service's MobileAds entry point: the ad service is not rebuilt here. It keeps
// nothing and hands out a rewarded video ad that never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * Does nothing here, whereas the SDK's initialize sets up the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
