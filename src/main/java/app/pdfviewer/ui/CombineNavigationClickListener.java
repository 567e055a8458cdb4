/*
 * Click handler that leaves the selection screen for the combine screen.
 */
package app.pdfviewer.ui;

import android.content.Intent;
import android.view.View;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

public class CombineNavigationClickListener implements View.OnClickListener
{

    public final Aprameya_PDFSelection_AA activity;

    public CombineNavigationClickListener(Aprameya_PDFSelection_AA activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Saving runs first, while this activity is still alive, and finish comes last so the
        // selection screen is removed from the back stack.
        activity.saveSelection();
        activity.startActivity(new Intent(activity.context, Aprameya_CombineActivity_AA.class));
        activity.finish();
    }
}
