// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.applovin.sdk;

public class AppLovinAdService {
    public static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Fails at once on the caller's thread; the real service answers later.
        listener.failedToReceiveAd(NO_FILL);
    }
}
