// Stand-in for the Facebook Audience Network SDK (no ad server here): initialisation; ads never run in a process of their own.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
