package app.pdf.adapter;

import android.view.View;

import app.model.FileEntry;

/**
 * Opens the row's file through the menu callback.
 */
public class PdfMenuListener implements View.OnClickListener {

    public final PdfAdapter adapter;
    public final FileEntry item;

    public PdfMenuListener(PdfAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // shows the dialog for opening the PDF at this path
        adapter.menuCallback.onPdfClicked(item.file.getAbsolutePath());
    }
}
