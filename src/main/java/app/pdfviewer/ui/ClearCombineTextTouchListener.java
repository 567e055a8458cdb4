package app.pdfviewer.ui;

import android.view.MotionEvent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;

/**
 * Clears the file name input when a touch ends over its right compound drawable.
 */
public class ClearCombineTextTouchListener implements View.OnTouchListener {
    public final Aprameya_CombineActivity_AA.FileNameDialog holder;
    public final Aprameya_CombineActivity_AA activity;

    public ClearCombineTextTouchListener(Aprameya_CombineActivity_AA.FileNameDialog holder, Aprameya_CombineActivity_AA activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        final int DRAWABLE_RIGHT = 2;
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // This needs a right drawable on the input, or indexing it throws. The touch X and
            // the width are both measured in the input's own frame.
            if(event.getX() >= (holder.fileNameInput.getWidth() - holder.fileNameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                // touch on the right drawable --> clear text;
                holder.fileNameInput.getText().clear();
                // Returning true consumes the release so the clear is not followed by normal text
                // handling.
                return true;
            }
        }
        return  false;
    

    }
}
