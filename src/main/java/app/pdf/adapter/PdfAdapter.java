/*
 * Lists file entries as rows showing their date, size and name fields, with a check icon that
 * shows or hides depending on showCheck. In mode 1 the constructor marks every entry selected and
 * records its date field in the static SelectionStore.names. Later check taps go through
 * PdfCheckListener, which keeps that list and the icon in step. A tap on the more area goes to
 * PdfItemClickListener, which records the row, rebinds and sends the file details with the
 * FileChangeListener to the FileActionListener. A tap on the row body goes to PdfMenuListener,
 * which passes the file path to MyCreationController.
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

import app.listener.FileActionListener;
import app.controller.MyCreationController;
import app.listener.FileChangeListener;
import app.files.SelectionStore;
import app.model.FileEntry;
import com.sytaZa.pdfcombinemixerOm.R;

import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter {

    public FileActionListener checkListener;
    public FileChangeListener callback;
    public MyCreationController menuCallback;

    public ArrayList<FileEntry> pdfs;
    /**
     * Set by PdfItemClickListener to the position of the row whose more area was tapped.
     */
    public int selectedPosition;
    public Context context;
    /**
     * Only the value 1 changes behaviour in this class, through the preselection in the
     * constructor.
     */
    public int mode;
    /**
     * Decides only whether the check icon is visible; the icon's selected state is drawn either
     * way.
     */
    public boolean showCheck;

    public class PdfViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;

        public LinearLayout moreLayout;
        public ImageView moreIcon;

        public LinearLayout itemLayout;
        public ImageView checkIcon;

        public PdfViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.pdfname);
            sizeView = view.findViewById(R.id.pdfsize);
            dateView = view.findViewById(R.id.pdfdate);

            moreLayout = view.findViewById(R.id.moreItem);
            moreIcon = view.findViewById(R.id.moreiv);

            itemLayout = view.findViewById(R.id.Ly);
            checkIcon = view.findViewById(R.id.check);
        }
    }

    public PdfAdapter(Context context, boolean showCheck, int modeType, ArrayList<FileEntry> pdfs, FileChangeListener fileSelectCallback, MyCreationController menuCallback, FileActionListener checkListener) {
        this.context = context;
        this.pdfs = pdfs;
        this.mode = modeType;
        this.checkListener = checkListener;
        this.showCheck = showCheck;
        this.callback = fileSelectCallback;
        this.menuCallback = menuCallback;
        // In mode 1 every item starts selected and is recorded once, bound or not.
        if (mode == 1) {
            for (FileEntry f : pdfs) {
                f.selected = true;
                // The contains check keeps names free of repeats: with entries A, B and C where
                // names already holds B's date, only A's and C's dates are added.
                if (!SelectionStore.names.contains(f.date)) {
                    SelectionStore.names.add(f.date);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PdfViewHolder holder1 = (PdfViewHolder) holder;
        FileEntry f = pdfs.get(pos);
        // Texts come from the date, size and name fields in that order, the same order
        // PdfItemClickListener passes them on.
        holder1.nameView.setText(f.date);
        holder1.sizeView.setText(f.size);
        holder1.dateView.setText(f.name);
        holder1.moreLayout.setOnClickListener(new PdfItemClickListener(this, pos, f));
        // Both branches pick the selected or plain circle from f.selected, so a recycled holder
        // never keeps the previous row's icon.
        if (f.selected) {
            holder1.checkIcon.setBackground(f.selected ?
                    context.getResources().getDrawable(R.drawable.aprameya_selectedcirclecheck) :
                    context.getResources().getDrawable(R.drawable.aprameya_circlecheck));
        } else {
            holder1.checkIcon.setBackground(f.selected ?
                    context.getResources().getDrawable(R.drawable.aprameya_selectedcirclecheck) :
                    context.getResources().getDrawable(R.drawable.aprameya_circlecheck));
        }

        if (showCheck) {
            holder1.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // A GONE icon takes up no space and receives no taps, so its click listener cannot
            // fire while it is hidden.
            holder1.checkIcon.setVisibility(View.GONE);

        }

        // The listener keeps this holder so a tap can redraw the icon at once without rebinding
        // the list.
        holder1.checkIcon.setOnClickListener(new PdfCheckListener(this, f, holder1));

        holder1.itemLayout.setOnClickListener(new PdfMenuListener(this, f));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated from the output-list layout without attaching; RecyclerView attaches
        // them.
        return new PdfViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.aprameya_pdf_item_out, viewGroup, false));
    }

}
