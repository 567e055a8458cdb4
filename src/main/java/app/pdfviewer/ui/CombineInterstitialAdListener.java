/*
 * Handles a Facebook interstitial for the combine activity. When it loads, it is shown and the
 * activity's progress overlay is hidden. On error an AdMob interstitial is requested instead. If
 * that loads, it is shown, the shared AdConfig.adsCount counter is set to 0 and the overlay is
 * hidden. If it fails, only the overlay is hidden. Each load result on either path therefore ends
 * with hideProgressOverlay.
 */
package app.pdfviewer.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.config.AdConfig;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;

public class CombineInterstitialAdListener implements InterstitialAdListener {
    public final Aprameya_CombineActivity_AA activity;
    public final InterstitialAd interstitialAd;

    public CombineInterstitialAdListener(Aprameya_CombineActivity_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    //facebook ad failed to load ,so now show adMob Ad
    @Override
    public void onError(Ad ad, AdError adError) {
        // This is declared final so that the anonymous listener below can call show on this same
        // instance.
        final com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        AdRequest adMobRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adMobRequest);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //ad closed do nothing
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //both facebook and adMob Ads failed to load
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdLeftApplication() {
                //do nothing
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();
                // Only the AdMob path resets adsCount; the Facebook onAdLoaded below leaves it as
                // it was.
                AdConfig.adsCount=0;
                activity.hideProgressOverlay();

            }

            @Override
            public void onAdOpened() {

            }
        });

    }


    @Override
    public void onAdLoaded(Ad ad) {
        //if facebook ad is loaded properly , show it
        interstitialAd.show();
        // The overlay is hidden right after show, which acts on the ad passed to the constructor
        // rather than on the ad argument.
        activity.hideProgressOverlay();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
