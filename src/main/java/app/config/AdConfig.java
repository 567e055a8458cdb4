package app.config;

/**
 * Ad settings shared by every screen. The splash screen fills them from the downloaded config;
 * until then they keep their defaults. adsCount counts screen openings, and past adsCountShow a
 * screen tries an interstitial.
 */
public class AdConfig {
    public static String facebookAppId;
    public static String facebookBannerId;
    public static String facebookInterstitialId;
    public static String startAppDeveloperId;
    public static String startAppAppId;
    public static String oneSignalProjectNumber;
    public static String oneSignalAppId;
    /**
     * Static and shared by every screen, so tests reset both counters before each run; each screen
     * opening adds one to adsCount.
     */
    public static int adsCount;
    public static int adsCountShow;
    public static String admobAppId;
    public static String admobBannerId;
    public static String admobInterstitialId;
}
