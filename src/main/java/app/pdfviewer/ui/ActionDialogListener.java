package app.pdfviewer.ui;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

import app.listener.FileAction;
import app.listener.FileActionListener;

/**
 * Forwards file actions to the activity's action dialog and shows that dialog if it is not already
 * on screen.
 */
public class ActionDialogListener implements FileActionListener {

    public final Aprameya_MyCreation_AA.OwnerCallback owner;

    public ActionDialogListener(Aprameya_MyCreation_AA.OwnerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFileEvent(String string, String filePath, String prefix2, String prefix3) {

    }

    @Override
    public void onFileAction (FileAction entry, String string, String status, String statusStyle, String description) {
        owner.activity.actionDialog
                .onFileAction(entry, string, status, statusStyle, description);
        // The isAdded check prevents showing the same fragment twice, which would throw.
        if (!owner.activity.actionDialog.isAdded()) {
            owner.activity.actionDialog.show(owner.activity.k(), " string");
        }
    }
}
