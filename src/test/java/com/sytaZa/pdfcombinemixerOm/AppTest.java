package com.sytaZa.pdfcombinemixerOm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.config.AdConfig;
import app.files.SelectionStore;

/** Runs the app under Robolectric: shared state reset, AsyncTasks run in line, PDFs written with iText. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSharedState() throws Exception {
        // FileProvider keeps each authority's roots, and every test has another external storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // AsyncTasks run on the calling thread, so each test sees their results at once; a test
        // may swap in a queue instead.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Statics outlive an activity. A high adsCountShow keeps interstitials and their overlay
        // out of tests that don't set it.
        AdConfig.adsCount = 0;
        AdConfig.adsCountShow = 100;
        SelectionStore.files.clear();
        SelectionStore.selectedItems.clear();
        SelectionStore.names.clear();
    }

    /** Runs what the main looper holds, and the next frames' layout. */
    public static void idle() {
        // Advances the clock by 100 ms, so posts delayed by less than that also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the held back AsyncTasks in turn, as the serial executor would, and what each posts. */
    public static void runAll(java.util.List<Runnable> queued) {
        while (!queued.isEmpty()) {
            // Each task's posted results run before the next task starts, keeping the
            // one-at-a-time order.
            queued.remove(0).run();
            idle();
        }
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** The row of the list whose text view of this id shows this text. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows off screen have no holder until scrolled to, so each position is brought into
            // view first.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (text.equals(((TextView) holder.itemView.findViewById(id)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Writes a PDF of the given pages at external storage/path, encrypted when a password is given. */
    public static File pdf(String path, int pages, String password) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            // The owner password is fixed; only the user password given here is needed to open the
            // file.
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        for (int i = 1; i <= pages; i++) {
            document.newPage();
            document.add(new Paragraph(file.getName() + " page " + i));
        }
        document.close();
        return file;
    }
}
