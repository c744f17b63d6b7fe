// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it only logs the show.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "Showing a StartApp interstitial");
    }
}
