/*
 * Merge button listener. When the shared SelectionStore.files list holds at least two files, it
 * opens the combine activity's file-name dialog; otherwise it shows a short toast in the centre of
 * the screen.
 */
package app.pdfviewer.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.files.SelectionStore;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;

public class MergeButtonListener implements View.OnClickListener {
    public final Aprameya_CombineActivity_AA activity;

    public MergeButtonListener(Aprameya_CombineActivity_AA activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // For example, one selected file gives a size of 1, which fails this check, so the toast
        // is shown instead.
        if (SelectionStore.files.size() >= 2) {
            Aprameya_CombineActivity_AA.showFileNameDialog(activity);
        } else {
            Toast toast = Toast.makeText(activity.context, "Select atleast 2 files !", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

}
