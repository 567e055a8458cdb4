/*
 * Focus listener tied to the combine activity's file-name dialog holder. Its callback has an empty
 * body, so gaining or losing focus on the attached view does nothing.
 */
package app.pdfviewer.ui;

import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;

public class EmptyFocusChangeListener implements View.OnFocusChangeListener {
    public final Aprameya_CombineActivity_AA.FileNameDialog holder;
    public final Aprameya_CombineActivity_AA activity;

    public EmptyFocusChangeListener(Aprameya_CombineActivity_AA.FileNameDialog holder, Aprameya_CombineActivity_AA activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
