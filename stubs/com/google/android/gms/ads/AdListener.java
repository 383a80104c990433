// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads;

/** Interstitial events; every method is an empty hook for the app to override. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /** Never called by the stand-in: its ads cannot be clicked. */
    public void onAdLeftApplication() {
    }
}
