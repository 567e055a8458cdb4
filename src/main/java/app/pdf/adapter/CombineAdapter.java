/*
 * Shows the entries to be combined as rows, each with its name, its date text and a delete button.
 * The adapter keeps the caller's list and shows its current contents. Each bind gives the delete
 * button a CombineDeleteListener that carries the adapter and the bound position. On a tap, that
 * listener first calls the CombineController with the position, then the FileChangeListener, so
 * any change to the list happens outside this class.
 */
package app.pdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.controller.CombineController;
import app.listener.FileChangeListener;
import app.files.SelectionHighlighter;
import app.model.PdfEntry;
import com.sytaZa.pdfcombinemixerOm.R;

import java.util.ArrayList;

public class CombineAdapter extends RecyclerView.Adapter implements SelectionHighlighter.HighlightCallback {

    public CombineController listener;
    public FileChangeListener callback;

    public Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding always read whatever the
     * controller last left in this list.
     */
    public ArrayList<PdfEntry> items;

    public View rootView;

    public class CombineViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout mainLayout;
        public LinearLayout bottomLayout;
        public TextView sizeView;
        public ImageView iconView;
        public LinearLayout deleteButton;

        public CombineViewHolder(View view) {
            super(view);
            // Each new holder overwrites this adapter-wide field, so it ends up holding the most
            // recently inflated row.
            rootView = view;
            nameView = view.findViewById(R.id.fname);
            mainLayout = view.findViewById(R.id.Mainly);
            bottomLayout = view.findViewById(R.id.bottom_ll);

            iconView = view.findViewById(R.id.icon);
            deleteButton = view.findViewById(R.id.delete);
            sizeView = view.findViewById(R.id.pdfsize);
        }
    }

    public CombineAdapter(Context context, ArrayList<PdfEntry> items, FileChangeListener callback, CombineController listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CombineViewHolder holder1 = (CombineViewHolder) holder;
        PdfEntry entry = items.get(position);
        holder1.nameView.setText(entry.name);
        // The position is fixed when the row is bound; it matches the list only until entries are
        // removed and the rows are bound again.
        holder1.deleteButton.setOnClickListener(new CombineDeleteListener(this,position));
        // The size view is filled from the entry's date field, not from a size.
        holder1.sizeView.setText(entry.date);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve while
        // RecyclerView attaches the row itself.
        return new CombineViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.aprameya_file_convert_item, viewGroup, false));
    }

}
