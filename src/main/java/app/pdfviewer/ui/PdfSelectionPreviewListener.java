/*
 * Opens the preview screen for a file chosen in the selection screen. It sets the preview class's
 * static fromSelection to true and filePath to the path, starts the preview activity, then
 * dismisses the dialog.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

public class PdfSelectionPreviewListener implements View.OnClickListener {
    public final Aprameya_PDFSelection_AA activity;
    public final String path;
    public final Dialog dialog;

    public PdfSelectionPreviewListener(Aprameya_PDFSelection_AA activity, String path, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent previewAct = new Intent(activity, Aprameya_Preview_AA.class);
        // Here the flag is true, while the creation-list listener sets it to false; that flag is
        // the only difference between the two flows.
        Aprameya_Preview_AA.fromSelection = true;
        Aprameya_Preview_AA.filePath = path;
        activity.startActivity(previewAct);
        dialog.dismiss();
    }
}
