package app.pdfviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

import java.io.File;

/**
 * Opens a created PDF in an external viewer through a chooser, then always dismisses the dialog.
 */
public class OpenPdfFileListener implements View.OnClickListener {
    public final Aprameya_MyCreation_AA activity;
    public final String path;
    public final Dialog dialog;

    public OpenPdfFileListener(Aprameya_MyCreation_AA activity, String path, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The authority must match the package name plus ".files" for the provider, and the
            // file must be under its configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // setFlags replaces the flags, so the read grant has to be added after it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // the viewer app needs read access to the content uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Open File"));
        } catch (Exception e) {
            Toast.makeText(activity, "Couldn't open file!", Toast.LENGTH_SHORT).show();
        }
        // This runs even when opening fails, which the toast above tells.
        dialog.dismiss();
    }
}
