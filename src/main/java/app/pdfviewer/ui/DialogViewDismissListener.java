/*
 * View click listener that dismisses the dialog given at construction, so any view it is set on
 * can close that dialog; onClick does not read the stored activity.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

public class DialogViewDismissListener implements View.OnClickListener {
    public final Aprameya_MyCreation_AA activity;
    public final Dialog dialog;

    public DialogViewDismissListener(Aprameya_MyCreation_AA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
          dialog.dismiss();
    }
}
