/*
 * Shows the PDFs chosen on the selection screen as a list the user can reorder and delete from,
 * then asks for an output name and hands the list to a MergeController. onCreate sets up the ads,
 * makes the app folder under external storage and turns each File in SelectionStore.files into a
 * PdfEntry before calling refreshList. refreshList rebuilds the adapter, touch helper and scroll
 * listener from selectedFiles, and the adapter calls back through refreshListener when its data
 * changes. A deletion removes the entry from both selectedFiles and SelectionStore.files, so the
 * two stay in step. The "random" preference holds the counter used to suggest the next output
 * name.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sytaZa.pdfcombinemixerOm.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.pdfviewer.ui.BackButtonListener;
import app.pdfviewer.ui.CombineBannerAdListener;
import app.pdfviewer.ui.CombineInterstitialAdListener;
import app.pdfviewer.ui.ClearCombineTextTouchListener;
import app.pdfviewer.ui.EmptyFocusChangeListener;
import app.pdfviewer.ui.MergeButtonListener;
import app.pdfviewer.ui.OpenPdfSelectionListener;
import app.pdf.adapter.CombineAdapter;
import app.model.PdfEntry;
import app.config.AdConfig;
import app.files.MergeController;
import app.files.SelectionHighlighter;
import app.files.SelectionStore;
import app.controller.CombineController;
import app.listener.FileChangeListener;

import java.io.File;
import java.util.ArrayList;

public class Aprameya_CombineActivity_AA extends AppCompatActivity {

    public AdView bannerAdView;

    public Context context;
    public com.google.android.gms.ads.AdView googleAdView;
    public LinearLayout emptyMessageLayout;
    public RecyclerView selectedPdfList;
    public ImageView drawerButton;
    public TextView mergeButton;
    public MergeController mergeTask;
    public CombineAdapter pdfListAdapter;
    public String outputFilePath;

    public ImageView fabButton;
    public String outputDirectory, formattedFileSize, currentFilePath;

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public Long fileSize;


    /**
     * Rows shown and merged, in merge order; rebuilt from SelectionStore.files in onCreate and
     * shrunk by the adapter's delete callback in refreshList.
     */
    public ArrayList<PdfEntry> selectedFiles = new ArrayList<>();
    public String storageDirectory;

    /**
     * Static, so it is shared by every instance, but the name dialog reloads it from the "random"
     * preference each time it opens, so the stored value decides the suggested name.
     */
    public static int mergeCounter = 1;
    /**
     * Given to each new CombineAdapter so that a change inside the adapter rebuilds the screen
     * through refreshList.
     */
    public FileChangeListener refreshListener = new FileChangeListener() {

        @Override
        public void onFileChanged(String currentDirectory) {
            Aprameya_CombineActivity_AA.this.refreshList();
        }
    };

    /**
     * The dialog is created as an inner instance of the given activity, so it reads that
     * activity's prefs, outputDirectory and selectedFiles; the transparent window background lets
     * the layout's own shape show.
     */
    public static void showFileNameDialog(Aprameya_CombineActivity_AA activity) {
        Dialog dialog = activity.new FileNameDialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Name prompt whose save handler is the only place in this class that creates a
     * MergeController.
     */
    public class FileNameDialog extends Dialog {

        public EditText fileNameInput;

        public FileNameDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.aprameya_file_name);
            TextView titleView = (TextView) findViewById(R.id.txt_display_title);
            fileNameInput = (EditText) findViewById(R.id.filename);
            try {
                // The suggestion is "Merge0" plus the stored counter: stored 3 gives "Merge03", no
                // stored value gives "Merge01", and 12 gives "Merge012" because the "0" is a
                // literal prefix.
                mergeCounter = prefs.getInt("random", 1);
                fileNameInput.setText("Merge0" + mergeCounter);
                // Nothing is added to the editor in this constructor, so this commit writes
                // whatever earlier calls left pending on the shared editor.
                prefsEditor.commit();
                fileNameInput.setOnTouchListener(new ClearCombineTextTouchListener(this,Aprameya_CombineActivity_AA.this));
                // The keyboard is forced visible only if the field actually took focus.
                if (fileNameInput.requestFocus()) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                fileNameInput.setOnFocusChangeListener(new EmptyFocusChangeListener(this,Aprameya_CombineActivity_AA.this));
                ((Button) findViewById(R.id.save)).setOnClickListener(saveListener);
                ((Button) findViewById(R.id.cancel)).setOnClickListener(cancelListener);
            } catch (Exception e) {
            }
        }

        public View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty name is rejected with an inline error and the dialog stays open.
                if (fileNameInput.getText().toString().isEmpty()) {
                    fileNameInput.setError("Enter file name !");
                } else {

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        // outputDirectory ends with "/", so the name "Report" becomes the app
                        // folder path followed by "Report.pdf".
                        outputFilePath = outputDirectory + fileNameInput.getText().toString() + ".pdf";

                        File mfile = new File(outputFilePath);
                        // An existing file is not overwritten: a toast is shown, the dialog stays
                        // open and the counter is left unchanged, so the user can pick another
                        // name.
                        if (mfile.exists()) {
                            Toast.makeText(Aprameya_CombineActivity_AA.this, "This file name already exist !", Toast.LENGTH_SHORT).show();
                        } else {

                            // The counter advances only when a name is accepted, even a typed one,
                            // so after saving with "Merge03" shown the next dialog suggests
                            // "Merge04".
                            mergeCounter++;
                            prefsEditor.putInt("random", mergeCounter);
                            prefsEditor.apply();
                            // The controller gets the live selectedFiles list and the full output
                            // path; nothing else is called on it here before the dialog closes.
                            mergeTask = new MergeController(context, selectedFiles, outputFilePath);
                            dismiss();
                        }

                    } catch (Exception e) {
                    }

                }
            }
        };
        public View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
    }


    @Override
    public void onBackPressed() {
        // Back opens the PDF selection screen as a new activity instead of finishing this one.
        startActivity(new Intent(this, Aprameya_PDFSelection_AA.class));
    }

    public RelativeLayout progressOverlay;

    public RelativeLayout bannerContainer, overlayContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_activity_combine);

        // Looked up before the interstitial branch below, which makes it visible;
        // hideProgressOverlay hides it again.
        progressOverlay = findViewById(R.id.progress_overlay);
        // Create bannerView
        bannerContainer = (RelativeLayout) findViewById(R.id.adView);

        // A Facebook Audience Network banner, 50dp high, placed inside the adView container and
        // loaded at once.
        bannerAdView = new AdView(getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        bannerAdView.setAdListener(new CombineBannerAdListener(this));

        // An interstitial is requested only after adsCount exceeds adsCountShow. The progress
        // overlay covers the screen until hideProgressOverlay is called.
        if (AdConfig.adsCount > AdConfig.adsCountShow) {
            InterstitialAd interstitialAd;
            interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.facebookInterstitialId);

            // Set a listener to get notified on changes or when the user interact with the ad.
            interstitialAd.setAdListener(new CombineInterstitialAdListener(this, interstitialAd));

            // Initiate a request to load an ad.
            interstitialAd.loadAd();
            progressOverlay.setVisibility(View.VISIBLE);
        }

        // The increment follows the check, so the comparison above sees the count from before this
        // visit.
        AdConfig.adsCount++;

        // Built the same way as outputDirectory below; here it is used only for the emptiness
        // check that follows.
        storageDirectory = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";

        context = this;

        prefsEditor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        File listFile = new File(storageDirectory);

        // Reset the file name counter when the output folder is empty
        try {
            // listFiles returns null if the folder is missing or unreadable; the exception that
            // follows is caught and the counter is left as it was.
            File[] listFiles = listFile.listFiles();
            // With no files left in the folder, numbering restarts: removing "random" makes getInt
            // fall back to 1, so the next suggestion is "Merge01".
            if (listFiles.length == 0) {
                mergeCounter = 1;
                if (prefs != null) {
                    prefsEditor.remove("random");
                    prefsEditor.commit();
                    // clear() is left pending on the shared editor, so the next commit or apply
                    // through prefsEditor, such as the one the name dialog makes when it opens,
                    // also empties the whole preferences file.
                    prefsEditor.clear();
                }
            }

        } catch (Exception e) {
        }

        Window window = getWindow();
        int startcolor = getResources().getColor(R.color.gradient_1cl);
        int endcolor = getResources().getColor(R.color.gradient_2cl);
        // Runs right to left from gradient_1cl to gradient_2cl and becomes the window background
        // behind the layout.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{startcolor, endcolor});
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_white));
        }
        window.setBackgroundDrawable(gradient);

        outputDirectory = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
        File folder = new File(outputDirectory);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        selectedPdfList = (RecyclerView) findViewById(R.id.selectedpdf);
        mergeButton = (TextView) findViewById(R.id.merge);
        emptyMessageLayout = (LinearLayout) findViewById(R.id.tv_msg);
        drawerButton = (ImageView) findViewById(R.id.drawer);

        mergeButton.setOnClickListener(new MergeButtonListener(this));
        drawerButton.setOnClickListener(new BackButtonListener(this));

        fabButton = (ImageView) findViewById(R.id.fab);

        fabButton.setOnClickListener(new OpenPdfSelectionListener(this));

        // selectedFiles is rebuilt from the shared store on every onCreate, so the list mirrors
        // the current selection.
        if (selectedFiles.size() != 0) {
            selectedFiles.clear();
        }
        int i = 0;

        // Each File in the store becomes one PdfEntry in the same order; i advances only after the
        // entry is added.
        while (i < SelectionStore.files.size()) {
            PdfEntry pdfObject = new PdfEntry();
            currentFilePath = SelectionStore.files.get(i).getAbsolutePath();


            try {

                final File file = new File(currentFilePath);
                String name = file.getName();
                pdfObject.name = name;
                fileSize = SelectionStore.files.get(i).length();

                formattedFileSize = Formatter.formatShortFileSize(context, fileSize);
                // The date field carries the formatted size, so for example 1536000 bytes is shown
                // as roughly 1.5 MB.
                pdfObject.date = formattedFileSize;
                pdfObject.path = currentFilePath;
                selectedFiles.add(pdfObject);
                i++;


            } catch (Exception e) {
            }


        }
        refreshList();
    }

    public ItemTouchHelper touchHelper;

    /**
     * Called from onCreate and again from the adapter through refreshListener, so it must cope
     * with repeated calls; that is why the old touch helper is detached and the scroll listeners
     * are replaced below.
     */
    public void refreshList() {

        // When the list is empty, the old adapter stays set on the now hidden RecyclerView.
        if (selectedFiles.size() == 0) {
            emptyMessageLayout.setVisibility(View.VISIBLE);
            selectedPdfList.setVisibility(View.GONE);
        } else {
            emptyMessageLayout.setVisibility(View.GONE);
            selectedPdfList.setVisibility(View.VISIBLE);
            selectedPdfList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new adapter and touch helper are made on each refresh, built from the current
            // selectedFiles. The helper of the last refresh lets go of the list first.
            if (touchHelper != null) {
                touchHelper.attachToRecyclerView(null);
            }
            // The delete callback removes the row by position and then the File with the same path
            // from the store, so deleting position 1 of [a, b, c] leaves [a, c] in both lists.
            pdfListAdapter = new CombineAdapter(context, selectedFiles, this.refreshListener, new CombineController() {
                @Override
                public void onItemDeleted(int position) {
                    // The update callback that follows refreshes the list.
                    SelectionStore.files.remove(new File(selectedFiles.remove(position).path));
                }
            });
            // ItemTouchHelper gets its gesture callbacks from SelectionHighlighter, which wraps
            // the new adapter.
            touchHelper = new ItemTouchHelper(new SelectionHighlighter(pdfListAdapter));
            // Attach the touch helper to the list
            touchHelper.attachToRecyclerView(selectedPdfList);

            selectedPdfList.setAdapter(pdfListAdapter);
            // Hide the merge button while scrolling and show it again when scrolling stops
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    // The button comes back once scrolling stops.
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        mergeButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // && binds tighter than ||, so any downward scroll hides the button, while an
                    // upward scroll hides it only while it is shown; INVISIBLE keeps its layout
                    // space.
                    if (dy > 0 || dy < 0 && mergeButton.isShown()) {
                        mergeButton.setVisibility(View.INVISIBLE);
                    }
                }
            };
            // The listener of the last refresh is replaced, not joined.
            selectedPdfList.clearOnScrollListeners();
            selectedPdfList.addOnScrollListener(scrollListener);

        }

    }

    @Override
    public void onDestroy() {
        if (googleAdView != null) {
            googleAdView.destroy();
        }

        // The banner made in onCreate is destroyed before super.onDestroy.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (googleAdView != null) {
            googleAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleAdView != null) {
            googleAdView.resume();
        }
    }

    /**
     * Reverses the VISIBLE set in onCreate when an interstitial was requested; INVISIBLE keeps the
     * overlay's layout space.
     */
    public void hideProgressOverlay() {
        progressOverlay.setVisibility(View.INVISIBLE);
    }

}
