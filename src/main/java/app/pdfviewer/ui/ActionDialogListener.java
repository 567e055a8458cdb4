/*
 * Passes file actions from a file list to the owning activity's bottom sheet and shows that sheet
 * if it is not yet attached; plain file events are ignored.
 */
package app.pdfviewer.ui;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

import app.listener.FileActionListener;
import app.listener.FileChangeListener;

public class ActionDialogListener implements FileActionListener {

    public final Aprameya_MyCreation_AA.FileListTask owner;

    public ActionDialogListener(Aprameya_MyCreation_AA.FileListTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFileEvent(String name, String date, String size, String path) {

    }

    @Override
    public void onFileAction(FileChangeListener listener, String name, String date, String size, String path) {
        owner.activity.bottomSheet
                .onFileAction(listener, name, date, size, path);
        // Checking isAdded means a repeated action only updates the sheet instead of showing an
        // already added fragment a second time.
        if (!owner.activity.bottomSheet.isAdded()) {
            owner.activity.bottomSheet.show(owner.activity.getSupportFragmentManager(), " string");
        }
    }
}
