/*
 * Checks the ad wiring of every screen in SCREENS under Robolectric. It relies on AppTest
 * resetting AdConfig before each test (adsCount 0, adsCountShow 100), so no interstitial is tried
 * unless a test lowers the threshold. The banner test builds each screen fully, lets the looper
 * run, and then reads the children of the adView container in order. The overlay test first opens
 * the main screen at the threshold, then opens each screen past it. It reads progress_overlay
 * before and after the looper runs.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import app.config.AdConfig;

/** Job 11: every screen's banner fallbacks and interstitial overlay, with ad stand-ins that never fill. */
public class AdsTest extends AppTest {
    /**
     * The tests visit the screens in this order. The preview screen is in the list, so
     * previewAFile must give it a file.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Aprameya_MainActivity_AA.class, Aprameya_PDFSelection_AA.class,
            Aprameya_CombineActivity_AA.class, Aprameya_MyCreation_AA.class, Aprameya_Preview_AA.class);

    @Before
    public void previewAFile() throws Exception {
        Aprameya_Preview_AA.filePath = pdf("shown.pdf", 1, null).getAbsolutePath();
    }

    @Test
    public void bannerFallsBackFromFacebookToAdMobToStartApp() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The banners are counted only after idle() has run what the main looper holds,
            // including what the ad views posted while loading.
            idle();
            ViewGroup banners = activity.findViewById(R.id.adView);
            // Exactly three children, in this order: the Facebook view, the AdMob view, then the
            // StartApp banner. The screen's simple name labels a failure.
            assertEquals(screen.getSimpleName(), 3, banners.getChildCount());
            assertEquals(com.facebook.ads.AdView.class, banners.getChildAt(0).getClass());
            assertEquals(com.google.android.gms.ads.AdView.class, banners.getChildAt(1).getClass());
            assertEquals(Banner.class, banners.getChildAt(2).getClass());
        }
    }

    @Test
    public void pastTheCountTheOverlayShowsUntilBothInterstitialsFail() {
        // Both values are 2, so the main screen opens while the count equals the threshold. It
        // shows no overlay, and the count becomes 3, so every later screen opens past it.
        AdConfig.adsCountShow = 2;
        AdConfig.adsCount = 2;
        Activity main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class).setup().get();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progress_overlay).getVisibility());
        assertEquals(3, AdConfig.adsCount);

        for (Class<? extends Activity> screen : SCREENS) {
            // Only create() runs, so the overlay is read as visible before any looper work. After
            // idle() lets both interstitial loads fail, it is hidden again.
            Activity activity = Robolectric.buildActivity(screen).create().get();
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.progress_overlay).getVisibility());
            idle();
            assertEquals(screen.getSimpleName(), View.INVISIBLE, activity.findViewById(R.id.progress_overlay).getVisibility());
        }
    }
}
