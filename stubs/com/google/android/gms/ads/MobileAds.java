// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    /** A new rewarded ad for each call, so one screen's destroy() does not affect another's. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
