package app.pdfviewer.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.config.AdConfig;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;

/**
 * Interstitial listener for the main screen. It tries Facebook first and AdMob after a Facebook
 * error, and the progress overlay is hidden on show or when both fail.
 */
public class MainInterstitialAdListener implements InterstitialAdListener {
    public final Aprameya_MainActivity_AA activity;
    public final InterstitialAd interstitialAd;

    public MainInterstitialAdListener(Aprameya_MainActivity_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        //if 1st preferred partner is unable to show the ad ,check for 2nd partner to show the ad
        //first preferred is Facebook
        //second preferred is admob
        final com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        AdRequest adMobRequest = new AdRequest.Builder().build();
        // Loading starts before the listener is set, the same order as the other interstitial
        // listeners.
        adMobInterstitial.loadAd(adMobRequest);
        adMobInterstitial.setAdListener(new AdListener() {//setting up adListener for admob

            //if admob was also unable to load an ad,hide the progress bar
            @Override
            public void onAdFailedToLoad(int errorCode) {
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();//if ad is loaded show the ad
                // The shared ad counter is reset only when AdMob shows the ad.
                AdConfig.adsCount = 0;
                activity.hideProgressOverlay();
            }
            //Ad closed

            @Override
            public void onAdClosed() {
                //do nothing when ad closed
            }

            @Override
            public void onAdLeftApplication() {//do nothing

            }

            @Override
            public void onAdOpened() {//do nothing

            }
        });

    }


    //if ad is loaded properly , show it
    @Override
    public void onAdLoaded(Ad ad) {
        // A successful Facebook load shows the ad at once and leaves AdConfig.adsCount
        // unchanged.
        interstitialAd.show();
        // The overlay is cleared right after show, not when the ad is dismissed.
        activity.hideProgressOverlay();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {//do nothing

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {//do nothing

    }
}
