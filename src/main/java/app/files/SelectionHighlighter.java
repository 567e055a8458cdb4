package app.files;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.adapter.CombineAdapter;
import app.pdf.adapter.CombineAdapter.CombineViewHolder;

import com.sytaZa.pdfcombinemixerOm.R;

import java.util.Collections;

/**
 * Lets combine-list rows be dragged up and down, moving them in the adapter's list, and sets the
 * row background to cardbottom when the drag helper releases a row.
 */
public class SelectionHighlighter extends ItemTouchHelper.Callback {
    public final HighlightCallback callback;

    public SelectionHighlighter(HighlightCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows move up and down; there is no swipe.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        CombineAdapter adapter = (CombineAdapter) this.callback;
        Collections.swap(adapter.items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof CombineViewHolder) {
            CombineViewHolder holder = (CombineViewHolder) viewHolder;
            // Assumes the callback is a CombineAdapter; any other type throws ClassCastException
            // here.
            CombineAdapter adapter = (CombineAdapter) this.callback;
            holder.mainLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.cardbottom));
        }
    }

    public interface HighlightCallback {

    }
}
