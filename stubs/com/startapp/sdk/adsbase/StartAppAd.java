// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public static void showAd(Context context) {
    }
}
