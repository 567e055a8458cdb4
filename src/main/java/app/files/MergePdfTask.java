/*
 * Merges the PDFs in files, in list order, into one file at outputPath on a background thread,
 * sharing a progress dialog and a success flag with its MergeController. onPreExecute shows the
 * dialog, and doInBackground copies each file's pages with iText, publishing a count after each
 * file and once more at the end. onProgressUpdate turns each count into a percentage through
 * updateProgress. onPostExecute dismisses the dialog, clears the SelectionStore lists whatever the
 * outcome, and opens Aprameya_MyCreation_AA, adding a toast only on failure. The list passed to
 * execute is not read; the files come from the constructor.
 */
package app.files;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import app.model.PdfEntry;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSmartCopy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MergePdfTask extends AsyncTask<ArrayList<PdfEntry>, Integer, Object> {
    public final MergeController controller;
    public final Context context;
    public final ArrayList<PdfEntry> files;
    public final String outputPath;

    public MergePdfTask(MergeController controller, Context context, ArrayList<PdfEntry> files, String outputPath) {
        this.controller = controller;
        this.context = context;
        this.files = files;
        this.outputPath = outputPath;
    }

    @Override
    public Object doInBackground(ArrayList<PdfEntry>... listsOfLists) {
        FileOutputStream output = null;
        try {
            // One step per file plus one for finishing: with 3 files the max is 4, and the final
            // publish of 4 shows 100%.
            controller.progressDialog.setMax(files.size() + 1);
            Document document = new Document();
            // PdfSmartCopy, unlike plain PdfCopy, stores identical objects once, so inputs that
            // share fonts or images give a smaller output.
            PdfCopy copy = new PdfSmartCopy(document, output = new FileOutputStream(outputPath));
            document.open();
            int progress = 0;
            // progress counts copied and skipped files alike, so each file is tried once; a
            // cancellation stops the loop before the next file.
            while ((progress < files.size()) && !isCancelled()) {
                try {
                    PdfReader reader = new PdfReader(files.get(progress).path);
                    try {
                        copy.addDocument(reader);
                    } finally {
                        // The reader is closed even when addDocument throws.
                        reader.close();
                    }
                    publishProgress(++progress);
                } catch (Exception e) {
                    e.printStackTrace();
                    // One unreadable file marks the whole merge as failed, but the remaining files
                    // are still copied, so the output can lack that file's pages.
                    controller.succeeded = false;
                    // skip the unreadable file instead of retrying it forever
                    progress++;
                }
            }
            document.close();

            publishProgress(files.size() + 1);

            if (isCancelled()) {
                // A cancelled merge leaves no partial output behind.
                new File(outputPath).delete();
            }

            MediaScannerConnection.scanFile(context,
                    new String[]{outputPath},
                    new String[]{"application/pdf"},
                    null);
        } catch (Exception e) {
            // No output could be made or closed, so the merge has failed.
            controller.succeeded = false;
            // On this path the stream may still be open, so it is closed here and any close error
            // is dropped.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        controller.progressDialog.dismiss();
        // Both outcomes clear the selection and open Aprameya_MyCreation_AA; only the failure path
        // shows the toast.
        if (controller.succeeded) {
            if (SelectionStore.files.size() != 0) {
                SelectionStore.files.clear();
            }
            if (SelectionStore.selectedItems.size() != 0) {
                SelectionStore.selectedItems.clear();
            }
            context.startActivity(new Intent(context, Aprameya_MyCreation_AA.class));
        } else {
            if (SelectionStore.files.size() != 0) {
                SelectionStore.files.clear();
            }
            if (SelectionStore.selectedItems.size() != 0) {
                SelectionStore.selectedItems.clear();
            }
            Toast.makeText(context, "Merge failed", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, Aprameya_MyCreation_AA.class));
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Created on the UI thread before doInBackground starts, since doInBackground,
        // updateProgress and onPostExecute all use it; the user cannot cancel it.
        controller.progressDialog = new ProgressDialog(context);
        controller.progressDialog.setCancelable(false);
        controller.progressDialog.setIndeterminate(true);
        controller.progressDialog.show();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        controller.updateProgress(values[0], files.size() + 1);
    }
}
