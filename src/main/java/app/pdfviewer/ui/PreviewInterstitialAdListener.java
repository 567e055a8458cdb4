/*
 * Handles a Facebook interstitial for the preview activity. When it loads, the ad is shown and the
 * activity's progress indicator is hidden with hideProgress. On error an AdMob interstitial is
 * requested instead. If that loads, it is shown, AdConfig.adsCount is reset to 0 and progress is
 * hidden. If it fails, only progress is hidden. Every load result on either path ends with
 * hideProgress.
 */
package app.pdfviewer.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.config.AdConfig;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

public class PreviewInterstitialAdListener implements InterstitialAdListener {
    public final Aprameya_Preview_AA activity;
    public final InterstitialAd interstitialAd;

    public PreviewInterstitialAdListener(Aprameya_Preview_AA activity, InterstitialAd interstitialAd) {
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
        // This is declared final so the anonymous listener below can call show on this same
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
                activity.hideProgress();
            }

            @Override
            public void onAdLeftApplication() {
                //do nothing
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();
                // Only the AdMob path resets the shared counter; the Facebook onAdLoaded below
                // leaves it unchanged.
                AdConfig.adsCount=0;
                activity.hideProgress();
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    //if facebook ad is loaded properly , show it
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
        // Progress is hidden right after show, which acts on the ad passed to the constructor
        // rather than on the ad argument.
        activity.hideProgress();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
