package app.pdfviewer.ui;

import android.content.DialogInterface;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

/**
 * Runs the activity's DeleteUsingCheckbox task when the user confirms in the dialog.
 */
public class ConfirmTaskListener implements DialogInterface.OnClickListener {
    public final Aprameya_MyCreation_AA activity;

    public ConfirmTaskListener(Aprameya_MyCreation_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new task instance is made on each confirmation, since an AsyncTask can be executed
        // only once.
        activity.new DeleteUsingCheckbox().execute();
    }
}
