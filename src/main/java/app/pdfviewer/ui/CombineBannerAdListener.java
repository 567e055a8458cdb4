/*
 * Handles events for a Facebook banner on the combine activity, and only the error callback does
 * any work. On error it creates an AdMob smart banner, stores the container and the banner in the
 * activity's overlayContainer and googleAdView fields, adds the banner to the adView layout and
 * loads a request. If that AdMob request also fails, a StartApp banner is added to the same
 * layout, centred horizontally. The other callbacks have empty bodies.
 */
package app.pdfviewer.ui;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.config.AdConfig;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.R;
import com.startapp.android.publish.ads.banner.Banner;

public class CombineBannerAdListener implements AdListener {
    public final Aprameya_CombineActivity_AA activity;

    public CombineBannerAdListener(Aprameya_CombineActivity_AA activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The container is stored in a field of the activity that hit this error.
        activity.overlayContainer = (RelativeLayout) activity.findViewById(R.id.adView);
        // The AdView is built from the application context, and each error replaces the previous
        // googleAdView reference on the activity.
        activity.googleAdView = new AdView(activity.getApplicationContext());
        activity.googleAdView.setAdUnitId(AdConfig.admobBannerId);
        activity.googleAdView.setAdSize(AdSize.SMART_BANNER);
        activity.overlayContainer.addView(activity.googleAdView);
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID").
                build();
        // The listener is attached before loadAd runs at the end, so the result of that request
        // reaches these callbacks.
        activity.googleAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //showing startapp ad
                RelativeLayout adPlaceholder = (RelativeLayout) activity.findViewById(R.id.adView);
                Banner startAppBanner = new Banner(activity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The StartApp banner goes into the container found again by id, next to the AdMob
                // view already there, at wrap-content size and centred across the width.
                adPlaceholder.addView(startAppBanner, bannerParameters);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                // Only this override calls the base class; the others have empty bodies.
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });
        activity.googleAdView.loadAd(adRequest);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
