package app.files;

import android.view.View;

/**
 * Holds the RenameDialog it is built for and drops the sheet argument; onFocusChange has an empty
 * body.
 */
public class RenameFocusListener implements View.OnFocusChangeListener {
    public final BottomOptionsSheet.RenameDialog renameDialog;

    public RenameFocusListener(BottomOptionsSheet.RenameDialog renameDialog, BottomOptionsSheet bottomOptionsSheet) {
        this.renameDialog = renameDialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
