/*
 * Finishes the Aprameya_SplashScreen_AA activity it was built with, whichever dialog or button
 * fires it, so any choice in the dialog closes that screen.
 */
package app.config;

import android.content.DialogInterface;

import com.sytaZa.pdfcombinemixerOm.Aprameya_PDFMUX_AA.Aprameya_SplashScreen_AA;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final Aprameya_SplashScreen_AA activity;

    public ExitOnClickListener(Aprameya_SplashScreen_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
