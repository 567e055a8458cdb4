/*
 * Click handler that sends a view click to the selection activity's back handling, so the clicked
 * view acts like the system back key.
 */
package app.pdfviewer.ui;

import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

public class BackClickListener implements View.OnClickListener {

    public final Aprameya_PDFSelection_AA activity;

    public BackClickListener(Aprameya_PDFSelection_AA activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
