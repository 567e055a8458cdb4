/*
 * Exercises the creations screen, which lists the PDFs under the app-named folder in external
 * storage, subfolders included, with the newest modification date first. The created helper writes
 * files with known last-modified times, open builds the screen, and shown reads every row by
 * scrolling each position into view. A row's more button opens the options sheet held as
 * creations.bottomSheet. Its share, open, rename and delete actions are checked through the
 * intents, dialogs, toasts and files they leave. Select mode's check views fill
 * SelectionStore.names, which drives deleting several files at once.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.BottomOptionsSheet;

/** Jobs 7, 8 and 9: the list of merged files, a row's options sheet, and deleting several. */
public class CreationsTest extends AppTest {
    /**
     * The app folder's path relative to external storage. The trailing slash lets file names be
     * appended directly.
     */
    static final String FOLDER = RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/";
    Aprameya_MyCreation_AA creations;
    RecyclerView list;

    private File created(String name, long day) throws Exception {
        File file = pdf(FOLDER + name, 1, null);
        // Sets the modification time to a fixed base plus whole days of 86,400,000 ms each. Day 2
        // is therefore newer than day 1, and the sort order is certain.
        file.setLastModified(1577880000000L + day * 86400000L);
        return file;
    }

    /**
     * Each call builds a new screen and points creations and list at it, so references to an
     * earlier screen go stale.
     */
    private ActivityController<Aprameya_MyCreation_AA> open() {
        ActivityController<Aprameya_MyCreation_AA> screen = Robolectric.buildActivity(Aprameya_MyCreation_AA.class).setup();
        idle();
        creations = screen.get();
        list = creations.findViewById(R.id.listview);
        return screen;
    }

    /**
     * Scrolls to each adapter position so its holder exists, then reads its pdfname text.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pdfname)).getText().toString());
        }
        return names;
    }

    private void more(String name) {
        row(list, R.id.pdfname, name).itemView.findViewById(R.id.moreItem).performClick();
        idle();
    }

    private void sheet(int action) {
        creations.bottomSheet.getDialog().findViewById(action).performClick();
        idle();
    }

    @Test
    public void listsTheFolderNewestDateFirstOpensTheCustomViewerAndGoesBack() throws Exception {
        open();
        // With no files, the empty message shows and the select button is hidden.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.INVISIBLE, creations.findViewById(R.id.select).getVisibility());

        created("b.pdf", 0);
        created("sub/a.pdf", 2);
        File c = created("c.pdf", 1);
        open();
        // Days 2, 1 and 0 give a, c, b. sub/a.pdf shows only its name and is sorted with the rest,
        // so files in subfolders are found.
        assertEquals(Arrays.asList("a.pdf", "c.pdf", "b.pdf"), shown());

        // Tapping a row asks which viewer to use. The custom choice starts the preview with this
        // file's path and fromSelection false.
        row(list, R.id.pdfname, "c.pdf").itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_img).performClick();
        next(creations, Aprameya_Preview_AA.class);
        assertEquals(c.getAbsolutePath(), Aprameya_Preview_AA.filePath);
        assertFalse(Aprameya_Preview_AA.fromSelection);

        // Back starts the main screen and finishes this one.
        creations.onBackPressed();
        next(creations, Aprameya_MainActivity_AA.class);
        assertTrue(creations.isFinishing());
    }

    @Test
    public void returningDuringAScanListsEachFileOnce() throws Exception {
        created("a.pdf", 0);
        created("b.pdf", 1);
        List<Runnable> queued = new ArrayList<>();
        // AsyncTasks are queued instead of run, so the scan started by open stays pending while
        // the screen pauses and resumes.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ActivityController<Aprameya_MyCreation_AA> screen = open();
        // A resume before any scan runs queues a second scan. Running both still gives two rows,
        // not four.
        screen.pause().resume();
        runAll(queued);
        assertEquals(2, list.getAdapter().getItemCount());
        // A later resume keeps the two rows shown while its own scan waits in the queue. After it
        // runs, b (day 1) comes before a (day 0).
        screen.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
        runAll(queued);
        assertEquals(Arrays.asList("b.pdf", "a.pdf"), shown());
    }

    @Test
    public void sheetSharesRenamesAndDeletes() throws Exception {
        File a = created("a.pdf", 0);
        File b = created("b.pdf", 1);
        open();
        more("a.pdf");
        // The sheet shows the row's name, the same date and size text as the row, and the absolute
        // path.
        assertEquals("a.pdf", creations.bottomSheet.nameView.getText().toString());
        assertEquals(((TextView) row(list, R.id.pdfname, "a.pdf").itemView.findViewById(R.id.pdfdate)).getText().toString(),
                creations.bottomSheet.dateView.getText().toString());
        assertEquals(((TextView) row(list, R.id.pdfname, "a.pdf").itemView.findViewById(R.id.pdfsize)).getText().toString(),
                creations.bottomSheet.sizeView.getText().toString());
        assertEquals(a.getAbsolutePath(), creations.bottomSheet.pathView.getText().toString());

        // Share starts a chooser around an ACTION_SEND of application/pdf. Its stream is a content
        // URI of the app's files authority, with the path under the external root.
        sheet(R.id.share);
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sytaZa.pdfcombinemixerOm.files", stream.getScheme() + "://" + stream.getAuthority());
        assertEquals("/external/" + FOLDER + "a.pdf", stream.getPath());

        more("a.pdf");
        sheet(R.id.open);
        // The default-viewer choice starts a chooser. Its inner intent carries the same content
        // URI as share, and the flag grants read permission to the app that opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.default_img).performClick();
        Intent view = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        more("a.pdf");
        sheet(R.id.rename);
        BottomOptionsSheet.RenameDialog rename = (BottomOptionsSheet.RenameDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.nameEditText;
        // The rename field starts with the name without its .pdf ending.
        assertEquals("a", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.save).performClick();
        assertEquals("Enter file name !", name.getError().toString());
        name.setText("b");
        // Renaming to a name that exists in the folder toasts and leaves a.pdf in place.
        rename.findViewById(R.id.save).performClick();
        assertEquals("File already exists!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        name.setText("renamed");
        // A new name moves the file to renamed.pdf in the same folder, and the list reloads.
        rename.findViewById(R.id.save).performClick();
        idle();
        assertFalse(a.exists());
        assertTrue(new File(b.getParent(), "renamed.pdf").exists());
        assertEquals(Arrays.asList("b.pdf", "renamed.pdf"), shown());

        more("b.pdf");
        // Delete from the sheet asks for confirmation. The positive button removes both the file
        // and its row.
        sheet(R.id.delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this file ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(b.exists());
        assertEquals(Arrays.asList("renamed.pdf"), shown());
    }

    @Test
    public void theSheetOutlivesARecreation() throws Exception {
        File a = created("a.pdf", 0);
        ActivityController<Aprameya_MyCreation_AA> screen = open();
        more("a.pdf");
        // The screen is recreated while the sheet is open. The fragment manager restores the sheet
        // under the tag " string", and its delete still acts on the new screen, which then shows
        // the empty message.
        screen.recreate();
        idle();
        creations = screen.get();
        list = creations.findViewById(R.id.listview);
        BottomOptionsSheet restored = (BottomOptionsSheet) creations.getSupportFragmentManager().findFragmentByTag(" string");
        restored.getDialog().findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_msg).getVisibility());
    }

    @Test
    public void selectModeDeletesTheCheckedFiles() throws Exception {
        File a = created("a.pdf", 0), b = created("b.pdf", 1), c = created("c.pdf", 2);
        open();
        // Delete with nothing selected only toasts.
        creations.findViewById(R.id.DeleteAll).performClick();
        assertEquals("File not selected..!", ShadowToast.getTextOfLatestToast());

        // Select mode shows the temporary action bar. The check views of a.pdf and c.pdf are then
        // tapped.
        creations.findViewById(R.id.select).performClick();
        idle();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tempActionbar).getVisibility());
        row(list, R.id.pdfname, "a.pdf").itemView.findViewById(R.id.check).performClick();
        row(list, R.id.pdfname, "c.pdf").itemView.findViewById(R.id.check).performClick();
        // After confirmation, exactly the checked files are deleted and only b.pdf is left.
        creations.findViewById(R.id.DeleteAll).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete files ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertFalse(c.exists());
        assertEquals(Arrays.asList("b.pdf"), shown());

        // d.pdf (day 3) is written after the list was shown, yet both visible rows show a check
        // once select and select all run. SelectionStore.names follows list order: d, then b.
        created("d.pdf", 3);
        creations.findViewById(R.id.select).performClick();
        creations.findViewById(R.id.selectAll).performClick();
        idle();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.check).getVisibility());
        }
        assertEquals(Arrays.asList("d.pdf", "b.pdf"), app.files.SelectionStore.names);
        // Tapping b.pdf's check again takes only b.pdf out of names.
        row(list, R.id.pdfname, "b.pdf").itemView.findViewById(R.id.check).performClick();
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(Arrays.asList("d.pdf"), app.files.SelectionStore.names);

        // Cancel hides the temporary bar, shows the main bar again and hides the row check views.
        creations.findViewById(R.id.cancelAll).performClick();
        idle();
        assertEquals(View.GONE, creations.findViewById(R.id.tempActionbar).getVisibility());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.mainActionbar).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
    }
}
