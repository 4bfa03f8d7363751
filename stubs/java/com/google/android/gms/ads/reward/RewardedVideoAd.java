// Stand-in for the ad service's rewarded video ad: it never has an ad. isLoaded() is false, and a
// load request tells the listener that the ad failed to load (no fill).
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final int NO_FILL = 3;
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) {
            // Fails at once on the caller's thread, whereas the SDK reports later, asynchronously.
            listener.onRewardedVideoAdFailedToLoad(NO_FILL);
        }
    }

    public void show() {
    }
}
