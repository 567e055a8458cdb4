// Stand-in for the Facebook Audience Network SDK (no ad server here): SDK settings.
package com.facebook.ads;

public class AdSettings {
    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }
}
