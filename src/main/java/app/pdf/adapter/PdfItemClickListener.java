/*
 * Handles a tap on a row's more area by remembering the row, rebinding the list and sending the
 * file's details to the FileActionListener.
 */
package app.pdf.adapter;

import android.view.View;

import app.model.FileEntry;

public class PdfItemClickListener implements View.OnClickListener {

    public final PdfAdapter adapter;
    public final int position;
    public final FileEntry item;

    public PdfItemClickListener(PdfAdapter adapter, int position, FileEntry item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The position is stored before notifyDataSetChanged so the rebind that follows already
        // sees the tapped row.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.checkListener.onFileAction(adapter.callback, item.date, item.name, item.size, item.file.getAbsolutePath());
    }
}
