/*
 * Shows the PDFs found under the app's own folder on external storage and lets the user open,
 * select and delete them. FileListTask walks that folder in the background through
 * collectPdfFiles, which appends to the shared files list, then builds a PdfAdapter from a copy of
 * it, so every path that rescans empties files first. The static flags selectionMode and
 * selectAllMode are read only when an adapter is built, so the select, select-all and cancel
 * buttons set them and then rescan. Deletion goes from showDeleteConfirm to DeleteUsingCheckbox,
 * which removes the names held in SelectionStore.names and rescans once more.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import app.pdf.adapter.PdfAdapter;
import app.config.AdConfig;
import app.files.BottomOptionsSheet;
import app.files.SelectionStore;
import app.controller.MyCreationController;
import app.listener.FileChangeListener;
import app.model.FileEntry;
import app.pdfviewer.ui.ActionDialogListener;
import app.pdfviewer.ui.DialogViewDismissListener;
import app.pdfviewer.ui.ConfirmTaskListener;
import app.pdfviewer.ui.DialogDismissListener;
import app.pdfviewer.ui.ItemComparator;
import app.pdfviewer.ui.MyCreationBannerAdListener;
import app.pdfviewer.ui.MyCreationInterstitialAdListener;
import app.pdfviewer.ui.MyCreationPreviewListener;
import app.pdfviewer.ui.OpenPdfFileListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class Aprameya_MyCreation_AA extends AppCompatActivity implements BottomOptionsSheet.OwnerCallback {
    public ImageView backButton;
    public Context context;
    public TextView selectButton;
    public TextView selectAllButton;
    public TextView deleteAllButton;
    public TextView cancelAllButton;
    public LinearLayout bottomLayout;
    public BottomOptionsSheet bottomSheet;
    public BottomOptionsSheet.OwnerCallback ownerCallback;
    public LinearLayout mainActionBar;
    public LinearLayout tempActionBar;
    public RecyclerView listView;
    public LinearLayout emptyMessage;
    public RelativeLayout progressOverlay;
    /**
     * Static, so every instance of this screen shares it and it outlives recreation; it reaches
     * the list only when the next PdfAdapter is built, so a change shows after the following
     * rescan.
     */
    public static boolean selectionMode=false;
    /**
     * Only 0 or 1 here: the select-all button sets 1, while select, cancel, resume and a finished
     * deletion set 0; like selectionMode it is read only when a PdfAdapter is built.
     */
    public static int selectAllMode=0;
    public PdfAdapter adapter;
    /**
     * Root for both the scan and deletion: the external storage directory, then the app_name
     * string, then a trailing slash, so a name X gives <storage>/X/.
     */
    public String storagePath;
    /**
     * Passed to each PdfAdapter; any reported change ignores the path it carries and rescans the
     * whole folder.
     */
    public FileChangeListener fileActionListener=new FileChangeListener() {
        @Override
        public void onFileChanged(String newFilePath) {
            if (files.size() != 0) {
                files.clear();
            }
            new FileListTask().execute();
        }
    };
    public MyCreationController pdfClickController=new MyCreationController() {
        /**
         * Shows the dialog for opening the PDF at this path in the default or the custom viewer.
         */
        @Override
        public void onPdfClicked(String path) {
            Dialog dialog = new Dialog(Aprameya_MyCreation_AA.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View dialogView = getLayoutInflater().inflate(R.layout.aprameya_pdfviewerdb, null);
            dialogView.findViewById(R.id.closedb).setOnClickListener(new DialogViewDismissListener(Aprameya_MyCreation_AA.this, dialog));
            dialogView.findViewById(R.id.default_img).setOnClickListener(new OpenPdfFileListener(Aprameya_MyCreation_AA.this, path, dialog));
            dialogView.findViewById(R.id.custom_img).setOnClickListener(new MyCreationPreviewListener(Aprameya_MyCreation_AA.this, path, dialog));
            dialog.setContentView(dialogView);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    };
    /**
     * Scratch values rewritten for each PDF during the scan; only the size text copied into the
     * entry is kept.
     */
    public Long fileSize;
    /**
     * Filled on the background thread by collectPdfFiles and read on the UI thread in
     * onPostExecute; it is never replaced, only cleared and appended to, so skipping the clear
     * before a rescan repeats every entry.
     */
    public ArrayList<FileEntry> files=new ArrayList<>();
    /**
     * Holds only the task started by onResume; the button handlers and the file listener start
     * tasks without storing them here.
     */
    public FileListTask scan;
    public String fileSizeText;
    public RelativeLayout adPlaceholder;
    public RelativeLayout adContainer;
    public AdView bannerAd;
    /**
     * Not assigned in this class; the lifecycle methods null-check it before pausing, resuming or
     * destroying it.
     */
    public com.google.android.gms.ads.AdView googleBannerAd;


    @Override
    public void onBackPressed() {   // to go to main activity
        // Finishing right after the start removes this screen from the back stack.
        startActivity(new Intent(this, Aprameya_MainActivity_AA.class));
        finish();
    }


    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_lay_my_pdf_list);
        progressOverlay = findViewById(R.id.progress_overlay);
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        bannerAd = new AdView(getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new MyCreationBannerAdListener(this));
        // adsCount is a static counter that the selection screen raises too, so an interstitial
        // loads once it has passed adsCountShow; with adsCountShow at 2, openings at counts 0, 1
        // and 2 load none and the one at 3 does. The overlay stays up until hideProgressOverlay
        // runs.
        if (AdConfig.adsCount > AdConfig.adsCountShow) {     //ad loading
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(),AdConfig.facebookInterstitialId);
            interstitialAd.setAdListener(new MyCreationInterstitialAdListener(this,interstitialAd));
            interstitialAd.loadAd();
            progressOverlay.setVisibility(View.VISIBLE);
        }

        // Raised on every opening, whether or not an ad was loaded.
        AdConfig.adsCount++;


        Window window = getWindow();

        int mFirstColor =getResources().getColor(R.color.gradient_1cl);
        int mSecondColor =getResources().getColor(R.color.gradient_2cl);

        // Two-colour gradient, drawn right to left, used as the window background below.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                new int[] {mFirstColor, mSecondColor});

        // setStatusBarColor takes effect only with this flag set, and that call exists only from
        // Lollipop on, hence the version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_white));
        }
        window.setBackgroundDrawable(gd);

        context=this;
        ownerCallback=new Aprameya_MyCreation_AA();
        bottomSheet=new BottomOptionsSheet(ownerCallback);
        storagePath = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/";
        selectButton=(TextView)findViewById(R.id.select);
        selectAllButton=(TextView)findViewById(R.id.selectAll);
        deleteAllButton=(TextView)findViewById(R.id.DeleteAll);
        cancelAllButton=(TextView)findViewById(R.id.cancelAll);
        listView=(RecyclerView)findViewById(R.id.listview);
        emptyMessage=(LinearLayout) findViewById(R.id.tv_msg);
        bottomLayout=(LinearLayout)findViewById(R.id.bottomlay);
        mainActionBar=(LinearLayout)findViewById(R.id.mainActionbar);
        tempActionBar=(LinearLayout)findViewById(R.id.tempActionbar);

        backButton=(ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed this does not call finish, so this screen stays below the
                // main one.
                startActivity(new Intent(Aprameya_MyCreation_AA.this,Aprameya_MainActivity_AA.class));
            }
        });


        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the normal toolbar for the selection toolbar and rebuilds the list with
                // selection on and select-all off.
                tempActionBar.setVisibility(View.VISIBLE);
                mainActionBar.setVisibility(View.GONE);
                selectionMode=true;
                selectAllMode=0;
                if (files.size() != 0) {
                    files.clear();
                }
                // collectPdfFiles only appends, so files is emptied just above before each rescan;
                // the same pair recurs in every handler that rescans.
                new FileListTask().execute();
            }
        });

        cancelAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempActionBar.setVisibility(View.GONE);
                mainActionBar.setVisibility(View.VISIBLE);
                selectionMode=false;
                selectAllMode=0;
                if (files.size() != 0) {
                    files.clear();
                }
                new FileListTask().execute();
            }
        });
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelectionStore.names is emptied at the start of every rescan, so only picks made
                // since the list was last built count here.
                if (SelectionStore.names.size() != 0) {
                    showDeleteConfirm(Aprameya_MyCreation_AA.this);
                }else {
                    Toast.makeText(context,"File not selected..!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves selectionMode as it is and rebuilds the list with select-all on.
                selectAllMode=1;
                if (files.size() != 0) {
                    files.clear();
                }
                new FileListTask().execute();
            }
        });

    }

    /**
     * Background scan of storagePath: onPreExecute empties SelectionStore.names, doInBackground
     * fills files, and onPostExecute shows either the empty message or a newly built list.
     */
    public  class FileListTask extends AsyncTask<Void, Void, Boolean> {
        public Aprameya_MyCreation_AA activity = Aprameya_MyCreation_AA.this;

        @Override
        public void onPreExecute() {
            if (SelectionStore.names.size() != 0) {
                SelectionStore.names.clear();
            }
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            collectPdfFiles(new File(storagePath));
            // The result is unused; onPostExecute decides from files alone.
            return null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (files.size() == 0) {
                // With nothing found the select button is hidden too, and an invisible view takes
                // no clicks, so selection mode cannot be entered on an empty list.
                selectButton.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
            } else {
                selectButton.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.GONE);
                try {
                    // If the comparator throws, files keeps its scan order, but the reversal below
                    // still runs.
                    Collections.sort(files, new ItemComparator(this));
                } catch (Exception e) {
                }
                // Reversal flips whatever order the comparator produced, so the list shows it from
                // the last element back.
                Collections.reverse(files);
                listView.setLayoutManager(new LinearLayoutManager(Aprameya_MyCreation_AA.this, LinearLayoutManager.VERTICAL, false));
                // A new adapter is built on every rescan with the current static flags and a fresh
                // copy of the callbacks. It gets its own copy of the list, which the next rescan
                // empties and fills while this one is shown.
                adapter = new PdfAdapter(context, selectionMode, selectAllMode, new ArrayList<>(files), fileActionListener, pdfClickController,new ActionDialogListener(this));
                listView.setAdapter(adapter);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Depth-first walk that appends an entry for each file whose name ends in lower-case .pdf, so
     * a.pdf is kept while a.PDF and a.txt are skipped. The recursive call's return value is
     * ignored because every level adds to the same files list. An exception ends the walk only of
     * the folder where it happens, keeping what was already added.
     */
    public ArrayList<FileEntry> collectPdfFiles(File fileOrCurrentDirectory) {
        try {
            File[] listFile = fileOrCurrentDirectory.listFiles();
            // listFiles gives null for a non-directory or a folder that cannot be read, so those
            // add nothing.
            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].isDirectory()) {
                        collectPdfFiles(listFile[i]);
                    } else {
                        FileEntry currentEntry=new FileEntry();

                       if (listFile[i].getName().endsWith(".pdf")) {
                            currentEntry.file = listFile[i];
                            // date holds the file name, and name holds the formatted modification
                            // time.
                            currentEntry.date = listFile[i].getName();

                            // Twelve-hour clock with an AM/PM marker and two spaces before the
                            // time; a time of 14:05:09 prints as 02:05:09 PM.
                            String dateString = new SimpleDateFormat("dd/MM/yyyy  hh:mm:ss a").format(new Date(listFile[i].lastModified()));
                            currentEntry.name = dateString;
                            fileSize=listFile[i].length();
                            // Short human-readable size, formatted with the activity as its
                            // Context.
                            fileSizeText = Formatter.formatShortFileSize(this, fileSize);
                            currentEntry.size = fileSizeText;
                            files.add(currentEntry);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return files;
    }
    @Override
    public void onDestroy() {
        if (googleBannerAd != null) {
            googleBannerAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
        // Every return to this screen leaves selection mode, resetting both static flags before
        // the list is rebuilt.
        tempActionBar.setVisibility(View.GONE);
        mainActionBar.setVisibility(View.VISIBLE);
        selectionMode=false;
        selectAllMode=0;
        // A scan still running fills the list itself, and is left to finish.
        if (scan == null || scan.getStatus() == AsyncTask.Status.FINISHED) {
            if (files.size() != 0) {
                files.clear();
            }
            scan = new FileListTask();
            scan.execute();
        }
    }

    public void hideProgressOverlay() {     //to make progress overlay not visible
        progressOverlay.setVisibility(View.INVISIBLE);
    }
    /**
     * Deletes each name in SelectionStore.names from storagePath behind a progress dialog the user
     * cannot cancel, then leaves selection mode and rescans.
     */
    public  class DeleteUsingCheckbox extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Deleting files..");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            for (int i = 0; i < SelectionStore.names.size(); i++) {
                try {
                    // Recomputed on each pass, with the same value onCreate gave it.
                    storagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
                    // Each name is resolved directly under storagePath, so it must be relative to
                    // that folder; a missing file is skipped, and a failed delete or exception
                    // moves on to the next name.
                    File f = new File(storagePath, SelectionStore.names.get(i));
                    if (f.exists()) {
                        f.delete();
                    }
                } catch (Exception e) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            selectAllMode=0;
            selectionMode=false;
            // Cleared here as well, although the rescan's onPreExecute clears it again.
            if (SelectionStore.names.size() != 0) {
                SelectionStore.names.clear();
            }
            if (files.size() != 0) {
                files.clear();
            }
            tempActionBar.setVisibility(View.GONE);
            mainActionBar.setVisibility(View.VISIBLE);
            // The rescan is only queued here; its scan runs after this method returns and the
            // dialog is dismissed.
            new FileListTask().execute();
            progressDialog.dismiss();

            super.onPostExecute(result);
        }
    }

    /**
     * Static and handed the activity explicitly; Delete passes it to ConfirmTaskListener and
     * cancel passes it to DialogDismissListener.
     */
    public static void showDeleteConfirm(Aprameya_MyCreation_AA activity) {  //confirmation for deletion
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Do you want to delete files ?")
                .setPositiveButton("Delete", new ConfirmTaskListener(activity))
                .setNegativeButton("cancel", new DialogDismissListener(activity))
                .create();
        dialog.show();
    }
}
