package com.welmetec.rassyahidayah.util;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializeHelper {

    /**
     * Initialises the Audience Network SDK; called once, from the splash screen.
     */
    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
