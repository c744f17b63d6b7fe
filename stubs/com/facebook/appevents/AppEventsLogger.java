// Stand-in for the Facebook core SDK, a sign-in and analytics service that is not rebuilt here.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
