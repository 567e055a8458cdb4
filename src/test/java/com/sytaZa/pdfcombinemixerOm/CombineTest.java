/*
 * Drives the combine screen and checks its rows, deleting, drag reordering, and the merge with its
 * file-name dialog. The screen lists the files put in SelectionStore.files before it is built. The
 * combine helper fills that shared store and builds the screen, so each call sees whatever earlier
 * calls left unless a test clears it. Merged output is read back with iText's PdfReader and
 * PdfTextExtractor from the app-named folder in external storage. Failures are seen through the
 * latest toast.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.SelectionStore;
import app.model.PdfEntry;

/** Jobs 5 and 6: the combine list, its order, and the merge. */
public class CombineTest extends AppTest {

    /**
     * This appends to the shared SelectionStore.files rather than replacing it. AppTest empties
     * the store before each test, and a test that builds a second screen clears it by hand where
     * needed.
     */
    private Aprameya_CombineActivity_AA combine(File... files) {
        SelectionStore.files.addAll(Arrays.asList(files));
        Aprameya_CombineActivity_AA combine = Robolectric.buildActivity(Aprameya_CombineActivity_AA.class).setup().get();
        idle();
        return combine;
    }

    /**
     * Reads the screen's selectedFiles entries, which are the merge order, rather than the rows
     * drawn on screen.
     */
    private static List<String> names(Aprameya_CombineActivity_AA combine) {
        List<String> names = new ArrayList<>();
        for (PdfEntry entry : combine.selectedFiles) {
            names.add(entry.name);
        }
        return names;
    }

    /**
     * Sends one single-pointer event at x 10 and the given y, using the current uptime as both the
     * down time and the event time. It then idles so the ItemTouchHelper can handle the event.
     */
    private static void touch(RecyclerView list, int action, float y) {
        list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
        idle();
    }

    @Test
    public void listDeletesAndDragsRowsInTheMergeOrder() throws Exception {
        File a = pdf("a.pdf", 1, null), b = pdf("b.pdf", 1, null), c = pdf("c.pdf", 1, null);
        Aprameya_CombineActivity_AA combine = combine(a, b, c);
        RecyclerView list = combine.findViewById(R.id.selectedpdf);
        RecyclerView.ViewHolder first = row(list, R.id.fname, "a.pdf");
        // The size column must match Android's short file-size format of the file's byte length.
        assertEquals(android.text.format.Formatter.formatShortFileSize(combine, a.length()),
                ((TextView) first.itemView.findViewById(R.id.pdfsize)).getText().toString());

        // Deleting b.pdf removes it from both the screen's list and the shared store. The order of
        // the remaining files is kept: [a, b, c] becomes [a, c].
        row(list, R.id.fname, "b.pdf").itemView.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(Arrays.asList("a.pdf", "c.pdf"), names(combine));
        assertEquals(Arrays.asList(a, c), SelectionStore.files);
        // There is one decoration, and the drag below casts it to the ItemTouchHelper.
        assertEquals(1, list.getItemDecorationCount());

        list.scrollToPosition(0);
        idle();
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        int height = top.itemView.getHeight();
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // Press at the middle of the top row, start the drag by hand, move down one row height and
        // then two, and lift there. a.pdf passes c.pdf, so [a, c] becomes [c, a].
        touch(list, MotionEvent.ACTION_DOWN, height / 2f);
        helper.startDrag(top);
        touch(list, MotionEvent.ACTION_MOVE, height);
        touch(list, MotionEvent.ACTION_MOVE, height * 2f);
        touch(list, MotionEvent.ACTION_UP, height * 2f);
        assertEquals(Arrays.asList("c.pdf", "a.pdf"), names(combine));
    }

    @Test
    public void mergeNamesTheFileAndJoinsThePagesInListOrder() throws Exception {
        // With a single file the merge is refused with a toast, and no dialog opens.
        Aprameya_CombineActivity_AA combine = combine(pdf("first.pdf", 1, null));
        combine.findViewById(R.id.merge).performClick();
        assertEquals("Select atleast 2 files !", ShadowToast.getTextOfLatestToast());

        SelectionStore.files.clear();
        combine = combine(pdf("first.pdf", 1, null), pdf("second.pdf", 2, null));
        File folder = new File(Environment.getExternalStorageDirectory(), combine.getString(R.string.app_name));
        // An empty taken.pdf in the output folder makes that name already used.
        new File(folder, "taken.pdf").createNewFile();
        combine.findViewById(R.id.merge).performClick();
        Aprameya_CombineActivity_AA.FileNameDialog dialog = (Aprameya_CombineActivity_AA.FileNameDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.fileNameInput;
        // With one file in the folder the suggestion is Merge01. At the end of this test two files
        // are there and it is Merge02.
        assertEquals("Merge01", name.getText().toString());

        // An empty name sets an error on the field. An existing name only toasts and leaves the
        // dialog open.
        name.setText("");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Enter file name !", name.getError().toString());
        name.setText("taken");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("This file name already exist !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("joined");
        dialog.findViewById(R.id.save).performClick();
        idle();
        // After the looper runs, the merge task's progress dialog is closed and the screen moves
        // on to the creations list.
        assertFalse(combine.mergeTask.progressDialog.isShowing());
        next(combine, Aprameya_MyCreation_AA.class);
        PdfReader merged = new PdfReader(new File(folder, "joined.pdf").getAbsolutePath());
        // Pages join in list order: first.pdf's one page, then second.pdf's two. That is 3 pages
        // in all, so page 3 is "second.pdf page 2".
        assertEquals(3, merged.getNumberOfPages());
        assertTrue(PdfTextExtractor.getTextFromPage(merged, 1).contains("first.pdf page 1"));
        assertTrue(PdfTextExtractor.getTextFromPage(merged, 3).contains("second.pdf page 2"));

        combine = combine(new File(folder, "joined.pdf"), new File(folder, "taken.pdf"));
        combine.findViewById(R.id.merge).performClick();
        assertEquals("Merge02", ((Aprameya_CombineActivity_AA.FileNameDialog) ShadowDialog.getLatestDialog()).fileNameInput.getText().toString());
    }

    @Test
    public void aFileThatCannotBeReadOrWrittenFailsTheMerge() throws Exception {
        Aprameya_CombineActivity_AA combine = combine(pdf("one.pdf", 1, null), pdf("two.pdf", 1, null));
        combine.findViewById(R.id.merge).performClick();
        Aprameya_CombineActivity_AA.FileNameDialog dialog = (Aprameya_CombineActivity_AA.FileNameDialog) ShadowDialog.getLatestDialog();
        // The slash points the output into a "no" subfolder that the test never creates, so
        // writing fails.
        dialog.fileNameInput.setText("no/folder");
        dialog.findViewById(R.id.save).performClick();
        idle();
        assertEquals("Merge failed", ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the next check sees only the second failure.
        ShadowToast.reset();

        File gone = pdf("gone.pdf", 1, null);
        combine = combine(pdf("kept.pdf", 1, null), gone);
        // The file is deleted after the screen listed it, so the merge reads a missing input.
        // Saving with the default name still fails, the screen still moves to creations, and the
        // shared store ends empty.
        gone.delete();
        combine.findViewById(R.id.merge).performClick();
        ((Aprameya_CombineActivity_AA.FileNameDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.save).performClick();
        idle();
        assertEquals("Merge failed", ShadowToast.getTextOfLatestToast());
        next(combine, Aprameya_MyCreation_AA.class);
        assertTrue(SelectionStore.files.isEmpty());
    }
}
