/*
 * Lets the user pick PDFs from anywhere on external storage. PdfSelectionHolder walks the storage
 * root in the background through collectPdfFiles, which appends into the shared
 * SelectionStore.selectedItems, then builds a MyPdfAdapter over that same list, whose selected
 * flags saveSelection later reads. selectionCallback keeps the count label in step with the picks,
 * and saveSelection copies the picked files into SelectionStore.files. onResume rescans, so each
 * return to this screen rebuilds the list from disk.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sytaZa.pdfcombinemixerOm.R;

import androidx.appcompat.app.AppCompatActivity;

import app.pdf.adapter.MyPdfAdapter;
import app.config.AdConfig;
import app.files.SelectionStore;
import app.controller.SelectionCallback;
import app.model.FileEntry;
import app.pdfviewer.ui.BackClickListener;
import app.pdfviewer.ui.CombineNavigationClickListener;
import app.pdfviewer.ui.PdfInfoDialogListener;
import app.pdfviewer.ui.PdfSelectionBannerAdListener;
import app.pdfviewer.ui.PdfSelectionInterstitialAdListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists every PDF on external storage into SelectionStore.selectedItems for the user to pick from.
 * Typing in the SearchView narrows the list to the files whose name holds the query, case ignored;
 * the query callbacks still return false, so the SearchView keeps its default handling.
 */
public class Aprameya_PDFSelection_AA extends AppCompatActivity implements SearchView.OnQueryTextListener {   // pdf list activity
    public Context context;
    public RecyclerView listView;
    public ArrayList<FileEntry> files;
    public Long fileSize;
    public String fileSizeText;
    /**
     * The scan starts at the top of external storage rather than in an app folder, and goes into
     * every subfolder.
     */
    public File rootDirectory;
    public ImageView backButton;
    public ImageView doneButton;
    public TextView countView;
    public LinearLayout emptyMessage;
    public ProgressBar progressBar;
    public SearchView searchView;
    public RecyclerView.LayoutManager layoutManager;
    public RelativeLayout progressOverlay;
    public RelativeLayout adPlaceholder;
    public RelativeLayout adContainer;
    public AdView bannerAd;
    public MyPdfAdapter adapter;
    /**
     * Replaced with a new entry for every file examined, so it ends up holding the last file seen,
     * PDF or not.
     */
    public FileEntry currentEntry = null;
    /**
     * Kept so that onResume can tell whether a scan is still running.
     */
    public PdfSelectionHolder scan;

    /**
     * Given to each MyPdfAdapter; a count of 3 shows (3), while 0 hides the label instead of
     * showing (0).
     */
    public SelectionCallback selectionCallback = new SelectionCallback() {
        @Override
        public void onSelectionChanged(int count) {
            if (count == 0) {
                countView.setVisibility(View.INVISIBLE);
            } else {
                countView.setVisibility(View.VISIBLE);
                countView.setText("(" + count + ")");
            }
        }
    };
    public com.google.android.gms.ads.AdView googleBannerAd;

    @Override
    public void onBackPressed() {
        try {   // leave when the list is at its first item, else scroll back to the top
            LinearLayoutManager layoutManager = ((LinearLayoutManager) this.listView.getLayoutManager());

            // This is 0 only when the first row is fully on screen.
            int first_visible_position = layoutManager.findFirstCompletelyVisibleItemPosition();

            // When the scan found nothing, no layout manager is ever set, the call above throws,
            // and the catch leaves the screen as well.
            if (first_visible_position == 0) {
                startActivity(new Intent(context, Aprameya_MainActivity_AA.class));
                finish();
            } else {
                this.listView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            startActivity(new Intent(context, Aprameya_MainActivity_AA.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {    // pdf list activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_activity__pdflisting);
        progressOverlay = findViewById(R.id.progress_overlay);
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        bannerAd = new AdView(getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new PdfSelectionBannerAdListener(this));
        loadInterstitial();

        Window window = getWindow();

        int mFirstColor = getResources().getColor(R.color.gradient_1cl);
        int mSecondColor = getResources().getColor(R.color.gradient_2cl);

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{mFirstColor, mSecondColor});

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_white));
        }
        window.setBackgroundDrawable(gd);


        context = this;
        rootDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        listView = (RecyclerView) findViewById(R.id.listview);
        countView = (TextView) findViewById(R.id.count);
        backButton = (ImageView) findViewById(R.id.back_button);
        doneButton = (ImageView) findViewById(R.id.done);
        emptyMessage = (LinearLayout) findViewById(R.id.tv_msg);
        progressBar=(ProgressBar)findViewById(R.id.progressbar);

        searchView = (SearchView) findViewById(R.id.search);
        // Expanded and kept expanded, then focus is dropped so the field does not start focused.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(this);

        doneButton.setOnClickListener(new CombineNavigationClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The rows stay the store's own entries, so picks made in a narrowed list are kept.
        ArrayList<FileEntry> matches = new ArrayList<>();
        // Both sides are lower-cased, so case never matters; an empty query matches every entry.
        String query = newText.toLowerCase();
        for (FileEntry entry : SelectionStore.selectedItems) {
            // The date field holds the file name that the row shows.
            if (entry.date.toLowerCase().contains(query)) {
                matches.add(entry);
            }
        }
        // No adapter is made when the scan finds nothing.
        if (adapter != null) {
            adapter.pdfs = matches;
            adapter.notifyDataSetChanged();
        }
        return false;
    }


    @Override
    public void onDestroy() {
        if (googleBannerAd != null) {
            googleBannerAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (googleBannerAd != null) {
            googleBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {    //resume activity
        super.onResume();
        if (googleBannerAd != null) {
            googleBannerAd.resume();
        }
        // collectPdfFiles appends to this shared list, so it is emptied before each rescan to
        // avoid duplicates. A scan still running fills it itself, and is left to finish.
        if (scan == null || scan.getStatus() == AsyncTask.Status.FINISHED) {
            if (SelectionStore.selectedItems.size() != 0) {
                SelectionStore.selectedItems.clear();
            }
            scan = new PdfSelectionHolder();
            scan.execute();
        }
        // Only a non-empty selection updates the label text; with none, the text is left as it
        // was.
        if (SelectionStore.files.size() != 0) {
            countView.setText("(" + SelectionStore.files.size() + ")");
        }

    }

    /**
     * Uses the same static counter and threshold as the creation screen, and the counter rises on
     * every call, whether or not an ad loads.
     */
    public void loadInterstitial() { // loads an interstitial ad once the counter exceeds the interval
        if (AdConfig.adsCount > AdConfig.adsCountShow) {
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.facebookInterstitialId);
            interstitialAd.setAdListener(new PdfSelectionInterstitialAdListener(this, interstitialAd));
            interstitialAd.loadAd();
            // The overlay stays visible until hideProgressOverlay is called.
            progressOverlay.setVisibility(View.VISIBLE);
        }
        AdConfig.adsCount++;
    }

    /**
     * Hides the search box and list and shows the progress bar while the storage walk runs, then
     * restores the search box and shows either the list or the empty message.
     */
    public class PdfSelectionHolder extends AsyncTask<Void, Void, Boolean> { // extract from storage
        public Aprameya_PDFSelection_AA activity = Aprameya_PDFSelection_AA.this;

        @Override
        public void onPreExecute() {
            searchView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            collectPdfFiles(rootDirectory);
            // The Boolean result is always null and is not used.
            return null;
        }
        @Override
        public void onPostExecute(Boolean result) {  //display pdf

            progressBar.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);

            if (SelectionStore.selectedItems.size() == 0) {
                emptyMessage.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyMessage.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                listView.setLayoutManager(layoutManager);
                // Built on the store's list itself, not a copy, so the scanned entries and the
                // adapter's rows are the same objects.
                adapter = new MyPdfAdapter(context, selectionCallback, SelectionStore.selectedItems, new PdfInfoDialogListener(this));
                listView.setAdapter(adapter);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Depth-first walk that appends an entry for each file whose name ends in lower-case .pdf; the
     * recursive calls' return values are ignored because every level adds to
     * SelectionStore.selectedItems.
     */
    public ArrayList<FileEntry> collectPdfFiles(File fileOrCurrentDirectory) {
        File[] listFile = fileOrCurrentDirectory.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    collectPdfFiles(listFile[i]);
                } else {
                    currentEntry = new FileEntry();

                    if (listFile[i].getName().endsWith(".pdf")) {
                        currentEntry.file = listFile[i];
                        currentEntry.date = listFile[i].getName();
                        // Minute precision on a twelve-hour clock with AM/PM, so 14:05 prints as
                        // 02:05 PM.
                        String dateString = new SimpleDateFormat("dd/MM/yyyy  hh:mm a").format(new Date(listFile[i].lastModified()));
                        currentEntry.name = dateString;
                        fileSize = listFile[i].length();
                        fileSizeText = Formatter.formatShortFileSize(context, fileSize);
                        currentEntry.size = fileSizeText;
                        SelectionStore.selectedItems.add(currentEntry);
                    }
                }
            }
        }
        return SelectionStore.selectedItems;
    }
    /**
     * Makes sure SelectionStore.files holds every row marked selected; earlier picks stay, and
     * none is added twice.
     */
    public void saveSelection() {
        for (FileEntry entry : SelectionStore.selectedItems) {
            // contains relies on File.equals, which compares path names, so a file already saved
            // by an earlier call is not added again.
            if (entry.selected && !SelectionStore.files.contains(entry.file)) {
                SelectionStore.files.add(entry.file);
            }
        }
    }

    public void hideProgressOverlay() {     //to make progress overlay not visible
        progressOverlay.setVisibility(View.INVISIBLE);
    }

}
