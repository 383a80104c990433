// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in has nothing to send, so it carries no data. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Accepted and ignored: the stand-in serves no real ads, test or otherwise. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
