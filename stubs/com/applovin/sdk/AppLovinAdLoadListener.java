// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
