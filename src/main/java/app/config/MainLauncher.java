/*
 * Runs on the splash screen held by the given ConfigFetchTask: it starts Aprameya_MainActivity_AA,
 * then finishes the splash screen so that Back does not return to it.
 */
package app.config;

import android.content.Intent;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_PDFMUX_AA.Aprameya_SplashScreen_AA;

public class MainLauncher implements Runnable {
    public final Aprameya_SplashScreen_AA.ConfigFetchTask owner;

    public MainLauncher(Aprameya_SplashScreen_AA.ConfigFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.splashScreen.startActivity(new Intent(owner.splashScreen, Aprameya_MainActivity_AA.class));
        owner.splashScreen.finish();
    }
}
