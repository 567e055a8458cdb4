package app.pdfviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

import java.io.File;

/**
 * Opens the PDF at filePath in an external viewer chosen by the user, then dismisses the options
 * dialog.
 */
public class OpenFileClickListener implements View.OnClickListener {

    public final Aprameya_PDFSelection_AA activity;
    public final String filePath;
    public final Dialog dialog;

    public OpenFileClickListener(Aprameya_PDFSelection_AA activity, String filePath, Dialog dialog) {
        this.activity = activity;
        this.filePath = filePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Throws if the file is outside the paths configured for the ".files" provider, which
            // skips opening through the catch below.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(filePath));
            // A file URI would throw on Android 7 and later, so the viewer gets the content URI
            // and the right to read it.
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intentChooser = Intent.createChooser(intent, "Open File");
            activity.startActivity(intentChooser);
        } catch (Exception e) {
            Toast.makeText(activity, "Couldn't open file!", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not opening succeeded; a failure is told in a toast.
        dialog.dismiss();


    }
}
