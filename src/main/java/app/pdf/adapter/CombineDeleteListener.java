package app.pdf.adapter;

import android.view.View;

/**
 * Click handler for an entry's delete button; it holds the position captured when the row was
 * bound.
 */
public class CombineDeleteListener implements View.OnClickListener {
    public final CombineAdapter adapter;
    public final int position;

    public CombineDeleteListener(CombineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // removes the entry from the combine list and the selected files, then refreshes the list
        adapter.listener.onItemDeleted(position);
        // Runs after the controller has handled the deletion, so the update callback sees the list
        // with the entry already removed.
        adapter.callback.onFileChanged("noooo");
    }
}
