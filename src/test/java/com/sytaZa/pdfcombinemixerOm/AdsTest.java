package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.config.AdConfig;

/** Job 11: banner fallbacks and the interstitial overlay, with the ad stand-ins that never fill. */
public class AdsTest extends AppTest {

    @Test
    public void bannerFallsBackFromFacebookToAdMobToStartApp() {
        Aprameya_MainActivity_AA main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class).setup().get();
        idle();
        ViewGroup banners = main.findViewById(R.id.adView);
        assertEquals(3, banners.getChildCount());
        assertEquals(com.facebook.ads.AdView.class, banners.getChildAt(0).getClass());
        assertEquals(main.googleBannerAd, banners.getChildAt(1));
        assertEquals(Banner.class, banners.getChildAt(2).getClass());
    }

    @Test
    public void pastTheCountTheOverlayShowsUntilBothInterstitialsFail() {
        AdConfig.adsCountShow = 2;
        AdConfig.adsCount = 2;
        Aprameya_MainActivity_AA main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class).setup().get();
        assertEquals(View.INVISIBLE, main.progressOverlay.getVisibility());
        assertEquals(3, AdConfig.adsCount);

        main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class).create().get();
        assertEquals(View.VISIBLE, main.progressOverlay.getVisibility());
        idle();
        assertEquals(View.INVISIBLE, main.progressOverlay.getVisibility());
    }
}
