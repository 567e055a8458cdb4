/*
 * Prepares process-wide services when the app starts: multidex in attachBaseContext, then in
 * onCreate a VM policy, the Audience Network ad SDK and OneSignal, and finally the ad SDK's
 * multiprocess setting.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_PDFMUX_AA;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class Aprameya_ApplicationClass_AA extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public class InitListener implements OneSignal.q {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A builder with nothing enabled sets a VM policy that detects nothing, replacing any
        // earlier policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AudienceNetworkAds.initialize(this);
        OneSignal.Builder b = OneSignal.startInit(this);
        b.c(new Aprameya_ApplicationClass_AA.InitListener());
        b.a(true);
        b.init();
        // Multiprocess support is switched off only when running outside the ad SDK's own process.
        if (!AudienceNetworkAds.isInAdsProcess(this)) {
            AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        }
    }
}
