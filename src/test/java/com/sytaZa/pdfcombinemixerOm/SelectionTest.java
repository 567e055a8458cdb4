/*
 * Drives the PDF selection screen under Robolectric against PDFs written before each test, and
 * checks what its scan lists, how taps build the shared static SelectionStore.files list and the
 * "(n)" count, how search filtering leaves picks alone, what back does, and the info dialog's two
 * ways to open a file. Setup builds the activity and drains pending work, so every test starts
 * with a finished scan and a filled RecyclerView. Rows are found by the name shown in
 * R.id.pdfname, and started screens are checked through next().
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_CombineActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.SelectionStore;
import app.model.PdfEntry;

/** Jobs 3 and 4: the selection screen's scan, search, picks, back and file info. */
public class SelectionTest extends AppTest {
    /**
     * Only the three plain PDFs are kept, so assertions can compare exact File objects and
     * absolute paths.
     */
    File one, two, three;
    Aprameya_PDFSelection_AA selection;
    RecyclerView list;

    @Before
    public void writeFilesAndOpenTheSelection() throws Exception {
        one = pdf("one.pdf", 1, null);
        two = pdf("docs/two.pdf", 2, null);
        three = pdf("docs/deep/three.pdf", 3, null);
        // The tests always expect four rows, which shows the scan leaves out this file with an
        // upper-case extension.
        pdf("docs/UPPER.PDF", 1, null);
        // Password-protected: it is listed, but tapping it must not select it.
        pdf("secret.pdf", 1, "user");
        selection = Robolectric.buildActivity(Aprameya_PDFSelection_AA.class).setup().get();
        // Runs pending work so the scanned rows are in the adapter before any test reads the list.
        idle();
        list = selection.findViewById(R.id.listview);
    }

    private void tap(String name) {
        row(list, R.id.pdfname, name).itemView.performClick();
    }

    @Test
    public void scanListsPdfsAndTapsPickWhatTheCombineScreenGets() {
        // The four are one, two, three and secret; UPPER.PDF is not counted.
        assertEquals(4, list.getAdapter().getItemCount());
        for (String name : Arrays.asList("one.pdf", "two.pdf", "three.pdf", "secret.pdf")) {
            row(list, R.id.pdfname, name);
        }

        // Trace: one then three gives "(2)" and [one, three] in tap order; tapping three again
        // unselects it, giving "(1)"; two is then appended, giving [one, two].
        tap("one.pdf");
        tap("three.pdf");
        TextView count = selection.findViewById(R.id.count);
        assertEquals("(2)", count.getText().toString());
        assertEquals(Arrays.asList(one, three), SelectionStore.files);
        tap("three.pdf");
        assertEquals("(1)", count.getText().toString());
        tap("two.pdf");
        assertEquals(Arrays.asList(one, two), SelectionStore.files);

        // The protected file gives a toast and leaves the picks as they were.
        tap("secret.pdf");
        assertEquals("This file is protected !", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(one, two), SelectionStore.files);

        // Done hands the picks to the combine screen as absolute paths, in the order they were
        // tapped.
        selection.findViewById(R.id.done).performClick();
        Aprameya_CombineActivity_AA combine = next(selection, Aprameya_CombineActivity_AA.class);
        List<String> picked = new ArrayList<>();
        for (PdfEntry entry : combine.selectedFiles) {
            picked.add(entry.path);
        }
        assertEquals(Arrays.asList(one.getAbsolutePath(), two.getAbsolutePath()), picked);
    }

    @Test
    public void searchNarrowsTheListAndKeepsPicks() {
        SearchView search = selection.findViewById(R.id.search);
        // The upper-case query still matches two.pdf, so matching ignores case; submit is false,
        // so only text-change filtering runs.
        search.setQuery("TWO", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        tap("two.pdf");
        // An empty query brings back all four rows, and the pick made while filtered survives, so
        // the count stays "(1)".
        search.setQuery("", false);
        idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("(1)", ((TextView) selection.findViewById(R.id.count)).getText().toString());
        selection.findViewById(R.id.done).performClick();
        assertEquals(two.getAbsolutePath(), next(selection, Aprameya_CombineActivity_AA.class).selectedFiles.get(0).path);
    }

    @Test
    public void returningDuringTheScanListsEachFileOnce() {
        // Each AsyncTask the screen starts, during setup or on resume, is held here instead of
        // running. So pause and resume happen while the scan is unfinished, and runAll then runs
        // all the held tasks; each file must still appear once, four rows in all.
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ActivityController<Aprameya_PDFSelection_AA> screen = Robolectric.buildActivity(Aprameya_PDFSelection_AA.class).setup();
        screen.pause().resume();
        runAll(queued);
        assertEquals(4, ((RecyclerView) screen.get().findViewById(R.id.listview)).getAdapter().getItemCount());
    }

    @Test
    public void backScrollsToTheTopThenLeaves() {
        // With the list scrolled down, the first back only scrolls to the top: nothing is started
        // and row 0 becomes fully visible.
        list.scrollToPosition(3);
        idle();
        selection.onBackPressed();
        idle();
        assertEquals(null, shadowOf(selection).getNextStartedActivity());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // The toolbar's back button then opens the main screen and finishes this one.
        selection.findViewById(R.id.back_button).performClick();
        next(selection, Aprameya_MainActivity_AA.class);
        assertTrue(selection.isFinishing());
    }

    @Test
    public void infoShowsTheRowAndOpensEitherViewer() {
        // Date and size are compared with the row's own text, not fixed values, because both
        // depend on the file's time and on formatting.
        row(list, R.id.pdfname, "two.pdf").itemView.findViewById(R.id.info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        String date = ((TextView) row(list, R.id.pdfname, "two.pdf").itemView.findViewById(R.id.pdftime)).getText().toString();
        String size = ((TextView) row(list, R.id.pdfname, "two.pdf").itemView.findViewById(R.id.pdfsize)).getText().toString();
        assertEquals("two.pdf", ((TextView) info.findViewById(R.id.fname)).getText().toString());
        assertEquals(date, ((TextView) info.findViewById(R.id.fdate)).getText().toString());
        assertEquals(size, ((TextView) info.findViewById(R.id.fsize)).getText().toString());
        assertEquals(two.getAbsolutePath(), ((TextView) info.findViewById(R.id.fpath)).getText().toString());

        // Open closes the info dialog and shows a second dialog with the two viewer choices.
        info.findViewById(R.id.openpdf).performClick();
        Dialog viewers = ShadowDialog.getLatestDialog();
        assertFalse(info.isShowing());
        // The in-app viewer gets the file through static fields on the preview class, with
        // fromSelection set.
        viewers.findViewById(R.id.custom_img).performClick();
        next(selection, Aprameya_Preview_AA.class);
        assertEquals(two.getAbsolutePath(), Aprameya_Preview_AA.filePath);
        assertTrue(Aprameya_Preview_AA.fromSelection);

        // The info dialog is dismissed by now, so it is reopened to try the other choice.
        row(list, R.id.pdfname, "two.pdf").itemView.findViewById(R.id.info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openpdf).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.default_img).performClick();
        // The outside viewer is reached through a chooser wrapping an ACTION_VIEW intent for a
        // PDF. Its content URI uses the app's files authority and the path under external storage,
        // and it grants read access so the other app can open it.
        Intent chooser = shadowOf(selection).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.sytaZa.pdfcombinemixerOm.files/external/docs/two.pdf", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
