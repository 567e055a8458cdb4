package app.pdfviewer.ui;

import android.view.MotionEvent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

/**
 * Clears the password field when the user lifts a finger over its right compound drawable.
 */
public class ClearPreviewTextTouchListener implements View.OnTouchListener {
    public final Aprameya_Preview_AA.PasswordDialog holder;
    public final Aprameya_Preview_AA activity;

    public ClearPreviewTextTouchListener(Aprameya_Preview_AA.PasswordDialog holder, Aprameya_Preview_AA activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable. The order is left, top, right,
        // bottom.
        final int DRAWABLE_RIGHT = 2;
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // This compares the touch X with the view's width, both in the field's own frame. The
            // field needs a right drawable, or this throws.
            if(event.getX() >= (holder.passwordField.getWidth() - holder.passwordField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                // touch on the right drawable --> clear text;
                holder.passwordField.getText().clear();
                // The touch is consumed so it does not also move the cursor.
                return true;
            }
        }
        return  false;

    }
}
