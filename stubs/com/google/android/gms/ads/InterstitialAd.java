// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no ad loads.
package com.google.android.gms.ads;

public class InterstitialAd {
    public void loadAd(AdRequest request) {
    }
}
