/*
 * Drives the preview screen through its static filePath and fromSelection fields, which must be
 * set before the screen is built. It checks the page counter, where back leads, and the password
 * dialog for encrypted files. Encrypted PDFs come from AppTest.pdf with a user password and
 * 128-bit standard encryption.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the preview's page count, its password dialog, and back. */
public class PreviewTest extends AppTest {

    /**
     * Sets both statics, then builds the screen fully and idles, so the first page is shown before
     * any assertion.
     */
    private Aprameya_Preview_AA preview(String path, boolean fromSelection) {
        Aprameya_Preview_AA.filePath = path;
        Aprameya_Preview_AA.fromSelection = fromSelection;
        Aprameya_Preview_AA preview = Robolectric.buildActivity(Aprameya_Preview_AA.class).setup().get();
        idle();
        return preview;
    }

    @Test
    public void showsTheFirstPageOfAllAndBackReturnsWhereItCameFrom() throws Exception {
        Aprameya_Preview_AA preview = preview(pdf("three.pdf", 3, null).getAbsolutePath(), true);
        // The counter reads current page over page count: "1 / 3" for a three-page file.
        assertEquals("1 / 3", ((TextView) preview.findViewById(R.id.numberpages)).getText().toString());
        // With fromSelection true, back goes to the selection screen and finishes the preview.
        // With it false, the back button goes to creations.
        preview.onBackPressed();
        next(preview, Aprameya_PDFSelection_AA.class);
        assertTrue(preview.isFinishing());

        preview = preview(pdf("three.pdf", 3, null).getAbsolutePath(), false);
        preview.findViewById(R.id.back_button).performClick();
        next(preview, Aprameya_MyCreation_AA.class);

        // A null path makes the screen finish during setup.
        assertTrue(preview(null, false).isFinishing());
    }

    @Test
    public void encryptedFileAsksForThePassword() throws Exception {
        String locked = pdf("locked.pdf", 2, "secret").getAbsolutePath();
        Aprameya_Preview_AA preview = preview(locked, false);
        // An encrypted file opens the password dialog during setup, titled with the file name.
        Aprameya_Preview_AA.PasswordDialog dialog = (Aprameya_Preview_AA.PasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("locked.pdf", ((TextView) dialog.findViewById(R.id.txt_display_title)).getText().toString());
        // A wrong password toasts a message mentioning the password, closes the dialog, and leaves
        // the counter empty.
        dialog.passwordField.setText("wrong");
        dialog.findViewById(R.id.save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertFalse(dialog.isShowing());
        TextView page = preview.findViewById(R.id.numberpages);
        assertEquals("", page.getText().toString());

        preview = preview(locked, false);
        dialog = (Aprameya_Preview_AA.PasswordDialog) ShadowDialog.getLatestDialog();
        // The right password shows the first page. Here the counter reads just "1", not "1 / 2".
        dialog.passwordField.setText("secret");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("1", ((TextView) preview.findViewById(R.id.numberpages)).getText().toString());

        preview = preview(locked, false);
        // Cancel goes back to the main screen and finishes the preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        next(preview, Aprameya_MainActivity_AA.class);
        assertTrue(preview.isFinishing());
    }
}
