// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAd posts "loaded" to the main looper, so isLoaded() turns true (and onAdLoaded is called)
 * only once the main looper runs it. show() of a loaded ad calls onAdOpened, then onAdClosed.
 */
public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    /** Accepted and ignored: there is no ad server to ask. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (loading) return; // one pending load at a time
        loading = true;
        mainHandler.post(new Runnable() {
            public void run() {
                loading = false;
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdOpened();
        if (listener != null) listener.onAdClosed();
    }
}
