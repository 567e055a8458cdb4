/*
 * Handles banner ad callbacks for the Aprameya_PDFSelection_AA screen as a chain of fallbacks. A
 * loaded Facebook banner needs nothing more here. On a Facebook error a Google AdView is built
 * inside the activity's adView layout and loaded, and if that load fails a StartApp banner is
 * placed in the same layout. The activity's adContainer and googleBannerAd fields are assigned
 * only in this error path.
 */
package app.pdfviewer.ui;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.R;
import com.startapp.android.publish.ads.banner.Banner;

import app.config.AdConfig;

public class PdfSelectionBannerAdListener implements AdListener {

    public final Aprameya_PDFSelection_AA activity;

    public PdfSelectionBannerAdListener(Aprameya_PDFSelection_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //fb
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        //google
        activity.adContainer = (RelativeLayout)activity.findViewById(R.id.adView);
        activity.googleBannerAd = new AdView(activity.getApplicationContext());
        activity.googleBannerAd.setAdUnitId(AdConfig.admobBannerId);
        // SMART_BANNER lets the SDK size the banner height to the screen width and orientation.
        activity.googleBannerAd.setAdSize(AdSize.SMART_BANNER);
        activity.adContainer.addView(activity.googleBannerAd);

        // One device is registered as a test device, so requests from it get test ads.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        activity.googleBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                //startapp
                RelativeLayout rl = (RelativeLayout)activity.findViewById(R.id.adView);
                Banner startAppBanner = new Banner(activity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rl.addView(startAppBanner, bannerParameters);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        activity.googleBannerAd.loadAd(adRequest);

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
