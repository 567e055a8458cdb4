/*
 * Handles events for a Facebook banner on the preview activity, and only the error callback does
 * any work. On error it creates an AdMob smart banner, keeps it in the activity's googleBannerAd
 * field, adds it to the adView layout and loads a request. If that AdMob request also fails, a
 * StartApp banner is added to the same layout, centred horizontally. The other callbacks have
 * empty bodies.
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
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;
import com.sytaZa.pdfcombinemixerOm.R;
import com.startapp.android.publish.ads.banner.Banner;

public class PreviewBannerAdListener implements AdListener {
    public final Aprameya_Preview_AA activity;

    public PreviewBannerAdListener(Aprameya_Preview_AA activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This container field belongs to the preview instance, and it is overwritten each time
        // this error fires.
        activity.secondAdContainer = (RelativeLayout) activity.findViewById(R.id.adView);
        // The banner is built from the application context, and the googleBannerAd field is
        // replaced on each error.
        activity.googleBannerAd = new AdView(activity.getApplicationContext());
        activity.googleBannerAd.setAdUnitId(AdConfig.admobBannerId);
        // With SMART_BANNER the ad library sizes the banner to the screen width.
        activity.googleBannerAd.setAdSize(AdSize.SMART_BANNER);
        activity.secondAdContainer.addView(activity.googleBannerAd);
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID").
                build();
        // The listener is attached before loadAd is called at the end, so this request's result
        // reaches these callbacks.
        activity.googleBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //showing startapp ad
                RelativeLayout adPlaceholder = (RelativeLayout) activity.findViewById(R.id.adView);
                Banner startAppBanner = new Banner(activity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The StartApp banner joins the container found again by id and sits beside the
                // AdMob view, which stays in place.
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
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });
        // The request includes a test device id that was registered with the builder above.
        activity.googleBannerAd.loadAd(adRequest);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
