/*
 * Toggles one row's selection from its check icon. It keeps the row's date field in the static
 * SelectionStore.names in step with the entry's flag and redraws the icon on the holder it
 * captured, with no notify on the adapter.
 */
package app.pdf.adapter;

import android.view.View;

import app.files.SelectionStore;
import app.model.FileEntry;
import com.sytaZa.pdfcombinemixerOm.R;

public class PdfCheckListener implements View.OnClickListener {

    public final PdfAdapter adapter;
    public final FileEntry item;
    public final PdfAdapter.PdfViewHolder holder;

    public PdfCheckListener(PdfAdapter adapter, FileEntry item, PdfAdapter.PdfViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Flipping first means the branch below acts on the new state: an entry that was
        // unselected is now added.
        item.selected= !item.selected;
                if (item.selected) {
                    SelectionStore.names.add(item.date);
                    // Inside each branch the ternary resolves to one fixed drawable, the selected
                    // circle here and the plain circle below, the same choice PdfAdapter makes
                    // when binding.
                    holder.checkIcon.setBackground(item.selected ?
                            adapter.context.getResources().getDrawable(R.drawable.aprameya_selectedcirclecheck) :
                            adapter.context.getResources().getDrawable(R.drawable.aprameya_circlecheck));
                } else {
                    // Removal is by the date string, the same key used when it was added here or
                    // in the PdfAdapter constructor.
                    SelectionStore.names.remove(item.date);
                    holder.checkIcon.setBackground(item.selected ?
                            adapter.context.getResources().getDrawable(R.drawable.aprameya_selectedcirclecheck) :
                            adapter.context.getResources().getDrawable(R.drawable.aprameya_circlecheck));
                }



    }
}
