/*
 * Opens an options dialog for one PDF from the selection screen and then closes the dialog that
 * led to it. The new dialog has a close icon, a preview choice passed to
 * PdfSelectionPreviewListener, and an open choice that sends the file to an outside viewer through
 * OpenFileClickListener. Each of these gets dialog2, so the close and open choices dismiss the
 * options dialog, not the first one.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.R;

public class ShowOptionsDialogClickListener  implements View.OnClickListener
{

    public final Aprameya_PDFSelection_AA activity;
    public final String filePath;
    public final Dialog dialog;

    public ShowOptionsDialogClickListener(Aprameya_PDFSelection_AA activity, String filePath, Dialog dialog)
    {
        this.activity = activity;
        this.filePath = filePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        final Dialog dialog2 = new Dialog(activity);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setCancelable(true);
        dialog2.setCanceledOnTouchOutside(true);
        // The window background is cleared here and made transparent after setContentView, so no
        // default dialog frame shows behind the inflated layout.
        dialog2.getWindow().setBackgroundDrawable(null);
        View dialog_view = activity.getLayoutInflater().inflate(R.layout.aprameya_pdfviewerdb, null);
        ImageView close = (ImageView) dialog_view.findViewById(R.id.closedb);
        close.setOnClickListener(new DialogCloseClickListener(activity, dialog2));
        final LinearLayout default_img = (LinearLayout) dialog_view.findViewById(R.id.default_img);
        ImageView custom_img = (ImageView) dialog_view.findViewById(R.id.custom_img);
        custom_img.setOnClickListener(new PdfSelectionPreviewListener(activity, filePath, dialog2));
        default_img.setOnClickListener(new OpenFileClickListener(activity, filePath, dialog2));
        dialog2.setContentView(dialog_view);
        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog2.show();
        // The calling dialog closes only after dialog2 is shown, so one of the two stays on screen
        // throughout.
        dialog.dismiss();
    }
}
