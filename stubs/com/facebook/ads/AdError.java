// Stand-in for the Facebook Audience Network SDK (no ad server here): why an ad failed to load.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
