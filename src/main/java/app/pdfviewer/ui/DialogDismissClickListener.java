/*
 * Click handler that dismisses the dialog it was given when the view it is attached to is clicked,
 * the same behaviour as DialogCloseClickListener.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

public class DialogDismissClickListener implements View.OnClickListener
{

    public final Aprameya_PDFSelection_AA activity;
    public final Dialog dialog;

    public DialogDismissClickListener(Aprameya_PDFSelection_AA activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
