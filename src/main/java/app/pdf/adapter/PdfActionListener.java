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
        // The fields go in the order date, size, name, path, which differs from the order
        // PdfItemClickListener uses.
        adapter.checkListener.onInfoClicked(
                item.date,
                item.size,
                item.name,
                item.file.getAbsolutePath());
    }
}
