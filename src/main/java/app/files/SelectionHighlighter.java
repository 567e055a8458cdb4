package app.files;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.adapter.CombineAdapter;
import app.pdf.adapter.CombineAdapter.CombineViewHolder;

import com.sytaZa.pdfcombinemixerOm.R;

import e.t.d.n;

/**
 * Sets the row background to cardbottom when the drag helper releases a combine-list row.
 */
public class SelectionHighlighter extends n.d_2 {
    public final HighlightCallback callback;

    public SelectionHighlighter(HighlightCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        if (viewHolder instanceof CombineViewHolder) {
            CombineViewHolder holder = (CombineViewHolder) viewHolder;
            // Assumes the callback is a CombineAdapter; any other type throws ClassCastException
            // here.
            CombineAdapter adapter = (CombineAdapter) this.callback;
            holder.itemLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.cardbottom));
        }
    }

    public interface HighlightCallback {

    }
}
