/*
 * Shows file entries as selectable cards whose whole look comes from each entry's selected flag:
 * the shadow overlay, the checkbox icon, the text colours and the bottom background. Tapping the
 * card area hands off to PdfSelectListener. That listener first opens the file with PdfReader,
 * then flips the flag and updates the static SelectionStore.files and the SelectionCallback count.
 * Tapping the info area hands off to PdfActionListener, which forwards the entry's fields to the
 * FileActionListener. The flag lives on the shared FileEntry objects, so a later bind repaints a
 * card exactly as the listener left it.
 */
package app.pdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.FileActionListener;
import app.controller.SelectionCallback;
import app.model.FileEntry;
import com.sytaZa.pdfcombinemixerOm.R;
import com.itextpdf.text.pdf.PdfReader;

import java.util.ArrayList;

public class MyPdfAdapter extends RecyclerView.Adapter {

    public SelectionCallback callback;
    /**
     * Written by PdfSelectListener on each card tap, so it holds the reader for the last file that
     * opened successfully.
     */
    public PdfReader reader;
    public FileActionListener checkListener;

    /**
     * Kept by reference; the caller's list and its FileEntry objects are what binding and the
     * listeners read and change.
     */
    public ArrayList<FileEntry> pdfs;
    public Context context;

    public class MyPdfViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView sizeView;

        public ImageView iconView;
        public TextView timeView;
        public LinearLayout bottomLayout;
        public ImageView checkbox;

        public FrameLayout pdfLayout;
        public LinearLayout infoLayout;
        public LinearLayout shadowLayout;

        public MyPdfViewHolder(View view) {
            super(view);

            checkbox = view.findViewById(R.id.checkbox);
            nameView = view.findViewById(R.id.pdfname);
            shadowLayout = view.findViewById(R.id.shadow);
            bottomLayout = view.findViewById(R.id.bottom_ll);

            iconView = view.findViewById(R.id.icon);
            pdfLayout = view.findViewById(R.id.pdfly);
            infoLayout = view.findViewById(R.id.info);

            sizeView = view.findViewById(R.id.pdfsize);
            timeView = view.findViewById(R.id.pdftime);
        }
    }

    public MyPdfAdapter(Context context, SelectionCallback callback, ArrayList<FileEntry> pdfs, FileActionListener checkListener) {
        this.context = context;
        this.pdfs = pdfs;
        this.checkListener = checkListener;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyPdfViewHolder holder1 = (MyPdfViewHolder) holder;
        // The holder stays eligible for reuse, so every bind must reset every selection-dependent
        // property; both branches below do so.
        holder1.setIsRecyclable(true);
        FileEntry entry = pdfs.get(position);

        // Concatenating with an empty string turns the size into a String, whatever its type.
        holder1.sizeView.setText("" + entry.size);
        // The name view gets the date field and the time view gets the name field, the same
        // pairing PdfActionListener uses when it passes them on.
        holder1.nameView.setText(entry.date);
        holder1.timeView.setText(entry.name);

        // Selected cards hide the shadow and use the filled icon; unselected cards show the
        // shadow, so a recycled holder never keeps the previous row's look.
        if (entry.selected) {
            holder1.shadowLayout.setVisibility(View.GONE);
            holder1.checkbox.setImageResource(R.drawable.aprameya_ic_information1);
        } else {
            holder1.checkbox.setImageResource(R.drawable.aprameya_ic_information);
            holder1.shadowLayout.setVisibility(View.VISIBLE);
        }
        // All three texts turn white on a selected card and use the bottomsheettext colour
        // otherwise, matching what PdfSelectListener sets on a tap.
        holder1.nameView.setTextColor(entry.selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.bottomsheettext));
        holder1.sizeView.setTextColor(entry.selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.bottomsheettext));
        holder1.timeView.setTextColor(entry.selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.bottomsheettext));

        holder1.bottomLayout.setBackground(entry.selected ? context.getResources().getDrawable(R.drawable.aprameya_actionbar_gradientbg) :
                context.getResources().getDrawable(R.drawable.aprameya_unselectedcard));

        // New listeners are made on each bind, capturing this entry and holder so a tap changes
        // the row currently on screen.
        holder1.pdfLayout.setOnClickListener(new PdfSelectListener(this, entry, holder1));
        holder1.infoLayout.setOnClickListener(new PdfActionListener(this, entry));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated from the card layout without attaching; RecyclerView adds them itself.
        return new MyPdfAdapter.
                MyPdfViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.aprameya_pdf_item_my, viewGroup, false));
    }

}
