// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here; the real ad reports true once loaded.
        return false;
    }

    public void show() {
    }
}
