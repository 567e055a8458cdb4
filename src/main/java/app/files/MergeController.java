/*
 * Starts a MergePdfTask as soon as it is constructed, and holds the two values it shares with that
 * task: the progress dialog the task creates and a success flag the task clears on any failure.
 */
package app.files;

import android.app.ProgressDialog;
import android.content.Context;

import app.model.PdfEntry;

import java.util.ArrayList;

public class MergeController {
    public ProgressDialog progressDialog;
    public boolean succeeded = true;

    public MergeController(Context context, ArrayList<PdfEntry> files, String outputPath) {
        new MergePdfTask(this, context, files, outputPath).execute(new ArrayList[0]);
    }

    protected void updateProgress(int val, int max) {
        // The percent is taken on the float product, then divided as an int: val 2 of max 4 gives
        // 50, and val 1 of max 3 gives 33.
        int percent = (int) (val * 100.0f) / max;
        progressDialog.setProgress(val);
        progressDialog.setMessage("Merge PDF files.. " + percent + "%");
    }
}
