// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads.reward;

/** The reward passed to onRewarded. The app reads nothing from it, so it has no members. */
public interface RewardItem {
}
