package com.evlelor.ofclansgems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsBothConvertersAndLogsTheFailedFacebookLoad() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.editText, R.id.btnfi, R.id.editText2, R.id.btnsc}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals("Network Error", ShadowLog.getLogsForTag("interstitialAd").get(0).msg);
    }
}
