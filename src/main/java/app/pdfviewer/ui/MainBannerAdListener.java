/*
 * Handles events for a Facebook banner on the main activity, and only the error callback does any
 * work. On error it creates an AdMob smart banner, keeps the layout and the banner in the
 * activity's adPlaceholder and googleBannerAd fields, adds the banner to the adView layout and
 * loads a request. If that AdMob request fails too, a StartApp banner is added to the same layout.
 * The other callbacks have empty bodies.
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
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.R;
import com.startapp.android.publish.ads.banner.Banner;

public class MainBannerAdListener implements AdListener {
    public final Aprameya_MainActivity_AA activity;

    public MainBannerAdListener(Aprameya_MainActivity_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        //creating google ad view here
        activity.adPlaceholder = (RelativeLayout) activity.findViewById(R.id.adView);
        // The AdView is built from the application context, and each error replaces the previous
        // googleBannerAd reference on the activity.
        activity.googleBannerAd = new AdView(activity.getApplicationContext());
        activity.googleBannerAd.setAdUnitId(AdConfig.admobBannerId);
        // With SMART_BANNER the ad library sizes the banner to the screen width.
        activity.googleBannerAd.setAdSize(AdSize.SMART_BANNER);
        activity.adPlaceholder.addView(activity.googleBannerAd);
        //now create an ad request to load it
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID").
                build();
        //also set the listener for checking ads
        activity.googleBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //showing startapp ad
                RelativeLayout adPlaceholder = (RelativeLayout) activity.findViewById(R.id.adView);
                // The StartApp banner is created in the container that was looked up again by id,
                // not taken from activity.adPlaceholder; both lookups use the same adView id.
                Banner startAppBanner = new Banner(activity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // WRAP_CONTENT with CENTER_HORIZONTAL keeps the StartApp banner at its own size,
                // centred across the layout.
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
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
        // Loading starts only after the listener is set, so the outcome of this request reaches
        // onAdFailedToLoad or onAdLoaded above.
        activity.googleBannerAd.loadAd(adRequest);


    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
