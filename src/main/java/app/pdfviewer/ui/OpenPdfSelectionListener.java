/*
 * Click listener that starts the PDF selection activity from the combine activity with a plain
 * intent that has no extras or flags, so the new screen opens above the current one.
 */
package app.pdfviewer.ui;

import android.content.Intent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

public class OpenPdfSelectionListener implements View.OnClickListener {

    public final Aprameya_CombineActivity_AA activity;

    public OpenPdfSelectionListener(Aprameya_CombineActivity_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pdfSelectionAct = new Intent(activity, Aprameya_PDFSelection_AA.class);
        activity.startActivity(pdfSelectionAct);

    }
}
