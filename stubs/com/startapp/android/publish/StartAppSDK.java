// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: nothing to set up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean option) {
    }
}
