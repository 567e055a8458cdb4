package app.files;

import android.view.MotionEvent;
import android.view.View;

/**
 * Clears the rename text when the user lifts a finger over the right-hand compound drawable.
 */
public class ClearTextOnTouch implements View.OnTouchListener {
    public final BottomOptionsSheet.RenameDialog dialog;

    public ClearTextOnTouch(BottomOptionsSheet.RenameDialog renameDialog, BottomOptionsSheet bottomOptionsSheet) {
        this.dialog = renameDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Throws if no right drawable is set, because index 2 would be null; the touch X and
            // the width are both in the field's own frame.
            if (event.getX() >= (dialog.nameEditText.getWidth() - dialog.nameEditText.getCompoundDrawables()[2].getBounds().width())) {
                dialog.nameEditText.getText().clear();
                return true;
            }
        }
        return false;
    }
}
