/*
 * Opens the preview screen for a saved file. It sets the preview class's static fromSelection to
 * false and filePath to the given path, starts the preview activity, then dismisses the dialog.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

public class MyCreationPreviewListener implements View.OnClickListener {
    public final Aprameya_MyCreation_AA activity;
    public final String path;
    public final Dialog dialog;

    public MyCreationPreviewListener(Aprameya_MyCreation_AA activity, String path, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent previewAct = new Intent(activity, Aprameya_Preview_AA.class);
        // The intent has no extras, so these static fields are the only values handed over, and
        // they must be set before startActivity.
        Aprameya_Preview_AA.fromSelection = false;
        Aprameya_Preview_AA.filePath = path;
        activity.startActivity(previewAct);
        dialog.dismiss();
    }
}
