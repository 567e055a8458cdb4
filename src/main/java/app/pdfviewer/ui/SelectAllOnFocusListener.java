/*
 * Focus listener for the preview password dialog. On gaining focus it turns on select-all-on-focus
 * for the field, and on both gaining and losing focus it selects the field's whole text.
 */
package app.pdfviewer.ui;

import android.view.View;
import android.widget.EditText;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

public class SelectAllOnFocusListener implements View.OnFocusChangeListener {


    public final Aprameya_Preview_AA.PasswordDialog holder;
    public final Aprameya_Preview_AA activity;

    public SelectAllOnFocusListener(Aprameya_Preview_AA.PasswordDialog holder, Aprameya_Preview_AA activity) {
        this.holder = holder;
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The view must be an EditText, or both casts throw ClassCastException.
        if (hasFocus){
            ((EditText)v).setSelectAllOnFocus(true);
        }
        ((EditText)v).selectAll();
    }
}
