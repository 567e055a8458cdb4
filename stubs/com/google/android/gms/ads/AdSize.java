// Stand-in for the Google Mobile Ads SDK (no ad server here): banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
