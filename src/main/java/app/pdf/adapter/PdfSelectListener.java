/*
 * Toggles a card's selection in MyPdfAdapter, but only for files that iText's PdfReader can open;
 * if opening throws, a toast is shown and nothing else changes. On success it flips the entry's
 * flag, adds or removes the file in the static SelectionStore.files and reports the new count to
 * the SelectionCallback. It then restyles the captured holder the same way MyPdfAdapter's bind
 * does, so the card updates without a notify.
 */
package app.pdf.adapter;

import android.view.View;
import android.widget.Toast;

import app.files.SelectionStore;
import app.model.FileEntry;
import com.sytaZa.pdfcombinemixerOm.R;
import com.itextpdf.text.pdf.PdfReader;

public class PdfSelectListener implements View.OnClickListener {

    public final MyPdfAdapter adapter;
    public final FileEntry item;
    public final MyPdfAdapter.MyPdfViewHolder holder;

    public PdfSelectListener(MyPdfAdapter adapter, FileEntry item, MyPdfAdapter.MyPdfViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {

            // Opening the file is the test for whether it can be selected; the reader is kept on
            // the adapter.
            adapter.reader = new PdfReader(item.file.getAbsolutePath());
        } catch (Exception e) {
            // Any exception from opening leads here, and the return leaves the flag and
            // SelectionStore untouched.
            Toast.makeText(adapter.context, "This file is protected !", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Every tap on a file that opens sets this to 2, whether the tap selects or deselects.
            SelectionStore.selectedIndex=2;
            item.selected= !item.selected;
            if (item.selected) {
                holder.shadowLayout.setVisibility(View.GONE);
                SelectionStore.files.add(item.file);
                // The count is read after the add: with two files already selected, selecting a
                // third reports 3.
                adapter.callback.onSelectionChanged(SelectionStore.files.size());
                holder.checkbox.setImageResource(R.drawable.aprameya_ic_information1);
            } else {
                holder.shadowLayout.setVisibility(View.VISIBLE);
                // Removal matches the File by equality, so it drops the entry added when this card
                // was selected.
                SelectionStore.files.remove(item.file);
                adapter.callback.onSelectionChanged(SelectionStore.files.size());
                holder.checkbox.setImageResource(R.drawable.aprameya_ic_information);

            }
            // Uses the same drawables and colours as MyPdfAdapter's bind, so a later rebind draws
            // the card just as this tap left it.
            holder.bottomLayout.setBackground(item.selected ? adapter.context.getResources().getDrawable(R.drawable.aprameya_actionbar_gradientbg) :
                    adapter.context.getResources().getDrawable(R.drawable.aprameya_unselectedcard));
            holder.nameView.setTextColor(item.selected ? adapter.context.getResources().getColor(R.color.white) : adapter.context.getResources().getColor(R.color.bottomsheettext));
            holder.sizeView.setTextColor(item.selected ? adapter.context.getResources().getColor(R.color.white) : adapter.context.getResources().getColor(R.color.bottomsheettext));
            holder.timeView.setTextColor(item.selected ? adapter.context.getResources().getColor(R.color.white) : adapter.context.getResources().getColor(R.color.bottomsheettext));
        } catch (Exception e) {
        }
    }
}
