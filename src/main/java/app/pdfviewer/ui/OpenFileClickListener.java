package app.pdfviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
            File outputFile = new File(filePath);
            // Throws if the file is outside the paths configured for the ".files" provider, which
            // skips opening through the catch below.
            FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(filePath));
            StringBuilder sb = new StringBuilder();
            sb.append("filepath");
            sb.append(filePath);
            intent.setDataAndType(Uri.fromFile(outputFile), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent intentChooser = Intent.createChooser(intent, "Open File");
            activity.startActivity(intentChooser);
        } catch (Exception e) {
        }
        // Runs whether or not opening succeeded, since the catch swallows every exception.
        dialog.dismiss();


    }
}
