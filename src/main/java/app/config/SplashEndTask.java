/*
 * A Runnable built from a ConfigFetchTask; the argument is not kept and run has an empty body.
 */
package app.config;

import com.sytaZa.pdfcombinemixerOm.Aprameya_PDFMUX_AA.Aprameya_SplashScreen_AA;

public class SplashEndTask implements Runnable {
    public SplashEndTask(Aprameya_SplashScreen_AA.ConfigFetchTask task) {
    }

    @Override
    public void run() {
    }
}
