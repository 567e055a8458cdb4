/*
 * Dialog button listener that dismisses the dialog that sent the click, whatever button index
 * arrives in which; the stored activity is not read here.
 */
package app.pdfviewer.ui;

import android.content.DialogInterface;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Aprameya_MyCreation_AA activity;

    public DialogDismissListener(Aprameya_MyCreation_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
