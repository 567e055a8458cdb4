/*
 * Builds and shows an info popup for one PDF when onFileEvent receives its name, date, size and
 * path. The dialog uses the selection activity of the given holder as its context and inflater,
 * and fills four text views from the arguments. The close icon and the open row each get a
 * listener built from the activity and this dialog, and the open row's listener also gets the
 * path. onFileAction has an empty body.
 */
package app.pdfviewer.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.R;
import app.listener.FileActionListener;
import app.listener.FileChangeListener;

public class PdfInfoDialogListener implements FileActionListener {
    public final Aprameya_PDFSelection_AA.PdfSelectionHolder host;

    public PdfInfoDialogListener(Aprameya_PDFSelection_AA.PdfSelectionHolder host) {
        this.host = host;
    }


    @Override
    public void onFileAction(FileChangeListener listener, String fileName, String fileDate, String fileSize, String filePath) {

    }

    @Override
    public void onFileEvent(String fname, String fdate, String fsize, String fpath) {
        // activity is the holder's enclosing activity, which is used as the dialog's context and
        // inflater.
        final Aprameya_PDFSelection_AA activity = host.activity;
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView below, or Android throws when the
        // feature is requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Both back and a touch outside the popup close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(null);
        // With a null parent, the root's layout parameters from the XML are not applied, and the
        // dialog window sizes the content.
        View menuView = activity.getLayoutInflater().inflate(R.layout.aprameya_info_pop, null);
        LinearLayout openpdf = menuView.findViewById(R.id.openpdf);
        TextView fsizeText = menuView.findViewById(R.id.fsize);
        TextView fdateText = menuView.findViewById(R.id.fdate);
        TextView fpathText = menuView.findViewById(R.id.fpath);
        ImageView cancelButton = menuView.findViewById(R.id.close);
        TextView fnameText = menuView.findViewById(R.id.fname);
        fnameText.setText(fname);
        fsizeText.setText(fsize);
        fdateText.setText(fdate);
        fpathText.setText(fpath);
        cancelButton.setOnClickListener(new DialogDismissClickListener(activity, dialog));
        openpdf.setOnClickListener(new ShowOptionsDialogClickListener(activity, fpath, dialog));
        dialog.setContentView(menuView);
        // This runs after setContentView and replaces the null background set earlier, so only the
        // inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

}
