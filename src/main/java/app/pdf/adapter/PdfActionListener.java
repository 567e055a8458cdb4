package app.pdf.adapter;

import android.view.View;

import app.model.FileEntry;

/**
 * Passes the row's file details to the info handler.
 */
public class PdfActionListener implements View.OnClickListener {

    public final MyPdfAdapter adapter;
    public final FileEntry item;

    public PdfActionListener(MyPdfAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The date field holds the file name and name the timestamp, so they go first and
        // second, in the popup's order name, date, size, path.
        adapter.checkListener.onFileEvent(
                item.date,
                item.name,
                item.size,
                item.file.getAbsolutePath());
    }
}
