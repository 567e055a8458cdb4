/*
 * Shows a PDF file with a banner ad and, once a visit count passes a threshold, an interstitial
 * ad. Callers must set the static filePath and fromSelection before starting this activity,
 * because onCreate and onBackPressed read them and no Intent extras are used. onCreate opens the
 * file with PdfReader to count pages and check encryption. A readable, unencrypted file loads
 * straight into the PDFView through a FileProvider URI; anything else goes to PasswordDialog,
 * whose save button reloads the same view with the typed password.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.sytaZa.pdfcombinemixerOm.R;
import com.itextpdf.text.pdf.PdfReader;

import app.config.AdConfig;
import app.pdfviewer.ui.ClearPreviewTextTouchListener;
import app.pdfviewer.ui.PreviewBannerAdListener;
import app.pdfviewer.ui.PreviewInterstitialAdListener;
import app.pdfviewer.ui.SelectAllOnFocusListener;

import java.io.File;

public class Aprameya_Preview_AA extends AppCompatActivity {
    public ImageView backButton;

    /**
     * Static, so the value lasts only while the process lives; a null path makes new File throw,
     * and onCreate treats that as nothing to show.
     */
    public static String filePath;
    /**
     * Read only by onBackPressed: true returns to the PDF selection screen, false to the creations
     * list.
     */
    public static boolean fromSelection = false;
    public File pdfFile;
    public PDFView pdfView;
    public PdfReader pdfReader;
    public TextView pageNumberView;
    /**
     * Page total from PdfReader, shown after the current page by the scroll listener, as in "3 /
     * 10"; it stays 0 if the reader fails.
     */
    public int pageCount;

    public com.google.android.gms.ads.AdView googleBannerAd;
    public AdView bannerAd;
    public RelativeLayout adContainer;
    public RelativeLayout secondAdContainer;
    public RelativeLayout progressOverlay;

    /**
     * Both branches start a fresh screen and finish this one rather than popping the back stack,
     * so the destination depends only on fromSelection.
     */
    @Override public void onBackPressed() {
        if (Aprameya_Preview_AA.fromSelection) {
            startActivity(new Intent(this, Aprameya_PDFSelection_AA.class));
            finish();
        } else {
            startActivity(new Intent(this, Aprameya_MyCreation_AA.class));
            finish();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_activity_pdfview);

        pdfView = (PDFView) findViewById(R.id.pdfView);
        pageNumberView = findViewById(R.id.numberpages);
        progressOverlay = findViewById(R.id.progress_overlay);

        adContainer = findViewById(R.id.adView);
        // The placement id comes from AdConfig, which the splash screen fills from the downloaded
        // config.
        bannerAd = new AdView(getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new PreviewBannerAdListener(this));

        // The interstitial is only requested once adsCount is strictly greater than adsCountShow.
        // The overlay covers the screen until the ad listener hides it through hideProgress.
        if(AdConfig.adsCount>AdConfig.adsCountShow) {
            InterstitialAd adInterstitial = new InterstitialAd(getApplicationContext(), AdConfig.facebookInterstitialId);
            adInterstitial.setAdListener(new PreviewInterstitialAdListener(this,adInterstitial));
            adInterstitial.loadAd();
            progressOverlay.setVisibility(View.VISIBLE);
        }
        // The count grows on every visit whether or not an ad was requested; with adsCount 2 and
        // adsCountShow 3, the first two visits skip the ad (2 and 3 are not above 3) and the third
        // requests one.
        AdConfig.adsCount++;

        Window window = getWindow();

        int color1 = getResources().getColor(R.color.gradient_1cl);
        int color2 = getResources().getColor(R.color.gradient_2cl);
        // The two colours form a horizontal gradient, running right to left, that becomes the
        // whole window background below.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{color1,color2});

        // This flag lets the window paint the status bar, which setStatusBarColor needs; that call
        // exists only from Lollipop, hence the version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Aprameya_Preview_AA.this.getResources().getColor(R.color.status_white));
        }
        window.setBackgroundDrawable(gd);

        backButton =findViewById(R.id.back_button);
        // Reuses onBackPressed so the on-screen arrow and the system back key lead to the same
        // screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        // The reader is opened only to learn the page count and whether the file is encrypted; the
        // PDFView does the actual display below.
        try {
            this.pdfFile = new File(Aprameya_Preview_AA.filePath);
            this.pdfReader = new PdfReader(Aprameya_Preview_AA.filePath);
            this.pageCount = this.pdfReader.getNumberOfPages();
            // A file the reader could open but reports as encrypted also goes to the password
            // dialog, and the return skips the passwordless load.
            if (this.pdfReader.isEncrypted()) {
                showPasswordDialog(Aprameya_Preview_AA.filePath, this.pdfFile.getName());
                return;
            }
        } catch (Exception ignored) {
            // With no path, as after the process was restarted, there is nothing to show.
            if (this.pdfFile == null) {
                finish();
                return;
            }
            // Any other failure once pdfFile exists, such as the reader refusing a file it cannot
            // open without a password, is handled as a password-protected file.
            showPasswordDialog(Aprameya_Preview_AA.filePath, this.pdfFile.getName());
            return;
        }
        try {
            // The authority is the package name plus ".files" and must match a FileProvider
            // declared by the app; otherwise getUriForFile throws and the catch below swallows it,
            // so nothing is loaded.
            Uri pdfUri = FileProvider.getUriForFile(this,getPackageName()+".files",new File(Aprameya_Preview_AA.filePath));
            this.pdfView.fromUri(pdfUri).swipeHorizontal(false).password(null).onError(new OnErrorListener() {
                @Override public void onError(Throwable t) {
                    Toast.makeText(Aprameya_Preview_AA.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }).onPageError(new OnPageErrorListener() {
                @Override public void onPageError(int page, Throwable t) {
                    Toast.makeText(Aprameya_Preview_AA.this, t.getMessage() + " Page " + page, Toast.LENGTH_SHORT).show();
                }
            }).onPageScroll(new OnPageScrollListener() {
                @Override public void onPageScrolled(int page, float positionOffset) {
                    // Pages from the viewer are zero-based, so page 0 of a 12-page file shows as
                    // "1 / 12".
                    Aprameya_Preview_AA.this.pageNumberView.setText("" + (page + 1) + " / " + Aprameya_Preview_AA.this.pageCount);
                }
            }).load();
        } catch (Exception ignored) {
        }
    }

    /**
     * Neither back nor a touch outside closes the dialog, so the user must choose save or cancel;
     * the transparent window background lets the layout's own shape show.
     */
    public final void showPasswordDialog(String path, String filename) {
        PasswordDialog dlg = new PasswordDialog(this, path, filename);
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.show();
    }

    /**
     * A non-static inner class, so its listeners can reach the activity's pdfView, pageNumberView
     * and finish.
     */
    public class PasswordDialog extends Dialog {
        /**
         * Cancel gives up on the file: it starts the main screen, finishes the preview, then
         * closes the dialog.
         */
        public View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(Aprameya_Preview_AA.this, Aprameya_MainActivity_AA.class));
                finish();
                dismiss();
            }
        };
        /**
         * Shadows the activity's static filePath; save builds its URI from the path passed to the
         * constructor.
         */
        public String filePath;
        public EditText passwordField;
        /**
         * Loads the file again with the typed text as password; a wrong password comes back
         * through onError as a toast, and the dialog is dismissed either way.
         */
        public View.OnClickListener saveListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    Uri pdfUri = FileProvider.getUriForFile(Aprameya_Preview_AA.this, getPackageName() + ".files", new File(filePath));
                    pdfView.fromUri(pdfUri).swipeHorizontal(false).password(passwordField.getText().toString()).onError(new OnErrorListener() {
                        @Override public void onError(Throwable t) {
                            Toast.makeText(Aprameya_Preview_AA.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }).onPageError(new OnPageErrorListener() {
                        @Override public void onPageError(int page, Throwable t) {
                            Toast.makeText(Aprameya_Preview_AA.this, t.getMessage() + " Page " + page, Toast.LENGTH_SHORT).show();
                        }
                    }).onPageScroll(new OnPageScrollListener() {
                        @Override public void onPageScrolled(int page, float positionOffset) {
                            // Shows only the one-based page, for example "3", without the total.
                            pageNumberView.setText("" + (page + 1));
                        }
                    }).load();
                } catch (Exception e) {
                }
                dismiss();
            }
        };

        public PasswordDialog(Context context, String path, String filename) {
            super(context);
            this.filePath = path;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.aprameya_enter_password);
            ((TextView) findViewById(R.id.txt_display_title)).setText(filename);
            // The layout's field with the id filename is the one that holds the password.
            this.passwordField = (EditText) findViewById(R.id.filename);
            this.passwordField.setOnTouchListener(new ClearPreviewTextTouchListener(this, Aprameya_Preview_AA.this));
            this.passwordField.setOnFocusChangeListener(new SelectAllOnFocusListener(this, Aprameya_Preview_AA.this));
            ((Button) findViewById(R.id.save)).setOnClickListener(this.saveListener);
            ((Button) findViewById(R.id.cancel)).setOnClickListener(this.cancelListener);
        }
    }

    public void hideProgress() {
        // INVISIBLE hides the overlay while keeping its space in the layout.
        progressOverlay.setVisibility(View.INVISIBLE);
    }

    @Override public void onDestroy() {
        if (this.googleBannerAd != null) {
            this.googleBannerAd.destroy();
        }
        // bannerAd belongs to this instance, so only its own banner is destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The Google banner is paused before super.onPause and resumed after super.onResume, so it
     * stops first and restarts last.
     */
    @Override public void onPause() {
        if (this.googleBannerAd != null) {
            this.googleBannerAd.pause();
        }
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        if (this.googleBannerAd != null) {
            this.googleBannerAd.resume();
        }
    }
}
