/*
 * Forwards every click on the view it is attached to into the combine activity's onBackPressed,
 * the same method the system back key calls.
 */
package app.pdfviewer.ui;

import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;

public class BackButtonListener implements View.OnClickListener {
    public final Aprameya_CombineActivity_AA activity;

    public BackButtonListener(Aprameya_CombineActivity_AA activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
