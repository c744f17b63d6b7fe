// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here. No ad
// network is reachable, so a load always fails and there is never an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("Network Error"));
        }
    }

    public boolean show() {
        Log.i("FacebookInterstitialAd", "show() called, but no ad is loaded");
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
