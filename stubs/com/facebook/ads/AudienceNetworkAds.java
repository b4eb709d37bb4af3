// Stand-in for the ad SDK: no ad server is here, so no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
