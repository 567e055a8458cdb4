/*
 * Shows an interstitial ad for Aprameya_PDFSelection_AA while a progress overlay is up. A Facebook
 * interstitial that loads is shown right away. On a Facebook error a Google interstitial is built
 * and loaded as a fallback. The Facebook success path and the Google loaded and failed paths each
 * call hideProgressOverlay, so the wait ends in all three cases.
 */
package app.pdfviewer.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

import app.config.AdConfig;

public class PdfSelectionInterstitialAdListener implements InterstitialAdListener {

    public final Aprameya_PDFSelection_AA activity;
    public final InterstitialAd interstitialAd;

    public PdfSelectionInterstitialAdListener(Aprameya_PDFSelection_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        //fb
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        //fb
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        //google
        final com.google.android.gms.ads.InterstitialAd interstitial =
                new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        interstitial.setAdUnitId(AdConfig.admobInterstitialId);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only a shown Google interstitial sets AdConfig.adsCount back to zero; a shown
                // Facebook ad leaves the count unchanged.
                interstitial.show();
                AdConfig.adsCount = 0;
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed fallback shows no ad, and hiding the overlay here keeps the screen from
                // staying covered.
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //fb
        interstitialAd.show();
        activity.hideProgressOverlay();
    }

    @Override
    public void onAdClicked(Ad ad) {
        //fb
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        //fb
    }
}
