// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.applovin.sdk;

public interface AppLovinAd {
}
