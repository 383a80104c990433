// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// reachable from this build serves. No network and no real ads: only the members the app calls.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * loadAd posts "loaded" to the main looper, so isLoaded() turns true (and onRewardedVideoAdLoaded
 * is called) only once the main looper runs it. show() of a loaded ad runs the whole ad at once:
 * opened, started, rewarded (one item), completed, closed. The stand-in never fails to load and
 * never calls onRewardedVideoAdLeftApplication. After destroy() it does nothing.
 */
public class RewardedVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean loading;
    private boolean destroyed;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** The ad unit id is ignored: there is no ad server to ask. */
    public void loadAd(String adUnitId, AdRequest request) {
        if (loading || destroyed) return; // one pending load at a time
        loading = true;
        mainHandler.post(new Runnable() {
            public void run() {
                loading = false;
                if (destroyed) return;
                loaded = true;
                if (listener != null) listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onRewardedVideoAdOpened();
        if (listener != null) listener.onRewardedVideoStarted();
        if (listener != null) listener.onRewarded(new RewardItem() { });
        if (listener != null) listener.onRewardedVideoCompleted();
        if (listener != null) listener.onRewardedVideoAdClosed();
    }

    /** Nothing plays in the background, so pausing has nothing to stop. */
    public void pause(Context context) {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public void resume(Context context) {
    }

    public void destroy(Context context) {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
