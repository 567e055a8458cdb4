/*
 * Runs the home screen. It shows a banner ad, and sometimes an interstitial behind a progress
 * overlay. It also holds a navigation drawer with home, creations, rate-us and share entries, and
 * a button that opens PDF selection. Both file screens need storage read and write permission:
 * when either is missing, the click stores the target in selectedSection and asks for permission,
 * and onRequestPermissionsResult opens that screen once it is granted. Leaving for either screen
 * finishes this activity, and each resume empties the shared selection lists in SelectionStore.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.sytaZa.pdfcombinemixerOm.R;

import app.config.AdConfig;
import app.files.SelectionStore;
import app.pdfviewer.ui.MainBannerAdListener;
import app.pdfviewer.ui.MainInterstitialAdListener;

public class Aprameya_MainActivity_AA extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Covers the screen while an interstitial is loading; it is shown in onCreate and hidden only
     * through hideProgressOverlay.
     */
    public RelativeLayout progressOverlay;
    public AdView bannerAd;
    public RelativeLayout adContainer,adPlaceholder;

    /**
     * Only pause, resume and destroy touch this field, and each of them checks it for null first.
     */
    public com.google.android.gms.ads.AdView googleBannerAd;
    /**
     * Remembers which screen a click asked for so that it can still be opened after a permission
     * prompt: 0 means none, 1 means PDF selection and 2 means the creations list.
     */
    public int selectedSection = 0;

    public ImageView backButton;
    public DrawerLayout drawerLayout;

    /**
     * Drawer entries whose look is switched between selected and unselected by hand, rather than
     * through menu checking.
     */
    public LinearLayout homeItem,generateItem,rateUsItem,shareItem;
    public ImageView homeIcon,generateIcon,rateUsIcon,shareIcon;
    public TextView homeLabel,generateLabel,rateUsLabel,shareLabel;

    /**
     * The back key first closes an open drawer, and only asks about exiting when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Aprameya_MainActivity_AA.this);
            // The dialog is not cancelable, so the user must choose one of the two buttons.
            builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // finishAffinity closes this activity together with the ones below it in the
                    // task that share its affinity, so the app exits instead of going back.
                    Aprameya_MainActivity_AA.this.finishAffinity();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            builder.create().show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_activity_main);

        progressOverlay = findViewById(R.id.progress_overlay);

        adContainer = findViewById(R.id.adView);
        // The banner is built on the application context and belongs to this instance alone.
        bannerAd = new AdView(getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new MainBannerAdListener(this));

        // The test is strictly greater: with adsCountShow at 2, a creation that sees adsCount 2
        // skips the interstitial, while one that sees 3 loads it.
        if (AdConfig.adsCount > AdConfig.adsCountShow) {
            final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.facebookInterstitialId);
            interstitialAd.setAdListener(new MainInterstitialAdListener(this,interstitialAd));
            interstitialAd.loadAd();

            // The overlay stays up until hideProgressOverlay runs; the listener is given this
            // activity, so it can reach that method.
            progressOverlay.setVisibility(View.VISIBLE);
        }
        // The counter is raised on every creation, whether or not an interstitial was loaded, so
        // later visits reach the threshold.
        AdConfig.adsCount++;

        Window window = getWindow();
        int[] colors = {getResources().getColor(R.color.gradient_1cl), getResources().getColor(R.color.gradient_2cl)};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        // This flag must be set for the status bar color below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.status_white));
        }
        window.setBackgroundDrawable(gradient);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = toolbar.findViewById(R.id.back_button);
        TextView fab = (TextView) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target is stored before the permission check, so that a granted prompt can
                // still open PDF selection.
                selectedSection = 1;
                if (hasStoragePermission()) {
                    startActivity(new Intent(Aprameya_MainActivity_AA.this, Aprameya_PDFSelection_AA.class));
                    // Finishing here means the back key on the next screen does not return to this
                    // instance.
                    finish();
                } else {
                    requestStoragePermission();
                }
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The listener reads the drawer entry fields only when clicked, and those fields are
        // assigned later in onCreate, so they are set by the time any click arrives.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets home, share and rate-us to their unselected look before toggling the
                // drawer, so an earlier highlight does not persist.
                homeItem.setBackgroundResource(R.drawable.aprameya_unnavoptionbg);
                homeIcon.setImageResource(R.drawable.aprameya_ic_unclick_home);
                homeLabel.setTextColor(getResources().getColor(R.color.nsv_txt));

                shareItem.setBackgroundResource(R.drawable.aprameya_unnavoptionbg);
                shareIcon.setImageResource(R.drawable.aprameya_ic_unclick_share);
                shareLabel.setTextColor(getResources().getColor(R.color.nsv_txt));

                rateUsItem.setBackgroundResource(R.drawable.aprameya_unnavoptionbg);
                rateUsIcon.setImageResource(R.drawable.aprameya_ic_unclick_rate_us);
                rateUsLabel.setTextColor(getResources().getColor(R.color.nsv_txt));

                if(drawerLayout.isDrawerOpen(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                }else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        homeItem = navigationView.findViewById(R.id.home);
        generateItem = navigationView.findViewById(R.id.generate);
        rateUsItem = navigationView.findViewById(R.id.rate_us);
        shareItem = navigationView.findViewById(R.id.share);

        homeIcon = navigationView.findViewById(R.id.home1);
        generateIcon = navigationView.findViewById(R.id.generate1);
        rateUsIcon = navigationView.findViewById(R.id.rate_us1);
        shareIcon = navigationView.findViewById(R.id.share1);

        homeLabel = navigationView.findViewById(R.id.home2);
        generateLabel = navigationView.findViewById(R.id.generate2);
        rateUsLabel = navigationView.findViewById(R.id.rate_us2);
        shareLabel = navigationView.findViewById(R.id.share2);

        homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeItem.setBackgroundResource(R.drawable.aprameya_navoptionbg);
                homeIcon.setImageResource(R.drawable.aprameya_ic_home);
                homeLabel.setTextColor(getResources().getColor(R.color.appcolor));

                // closeDrawers is wrapped so that any failure while closing does not stop the
                // click.
                try { drawerLayout.closeDrawers(); }catch (Exception e){ }
            }
        });

        generateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generateItem.setBackgroundResource(R.drawable.aprameya_navoptionbg);
                generateIcon.setImageResource(R.drawable.aprameya_ic_generated_pdf_files);
                generateLabel.setTextColor(getResources().getColor(R.color.appcolor));

                // Same deferred-navigation scheme as the main button, but with target 2 for the
                // creations screen.
                selectedSection = 2;
                if (hasStoragePermission()) {
                    startActivity(new Intent(Aprameya_MainActivity_AA.this, Aprameya_MyCreation_AA.class));
                    finish();
                } else {
                    requestStoragePermission();
                }
            }
        });

        rateUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateUsItem.setBackgroundResource(R.drawable.aprameya_navoptionbg);
                rateUsIcon.setImageResource(R.drawable.aprameya_ic_rate_us);
                rateUsLabel.setTextColor(getResources().getColor(R.color.appcolor));

                String app_package_name = getPackageName();
                // The market: scheme opens the store app's page for this package; with no store
                // app, the same page opens on the web.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
                }

                try { drawerLayout.closeDrawers(); }catch (Exception e){}
            }
        });

        shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareItem.setBackgroundResource(R.drawable.aprameya_navoptionbg);
                shareIcon.setImageResource(R.drawable.aprameya_ic_share);
                shareLabel.setTextColor(getResources().getColor(R.color.appcolor));

                // Plain-text share through a chooser, with the app name as subject and a store
                // link for this package as body.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                //add the message with sharing URL
                shareIntent.putExtra(Intent.EXTRA_TEXT,"Download "+getResources().getString(R.string.app_name)+" app from   - https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Application"));
            }
        });
    }

    /**
     * Always consumes the event without acting on it; the drawer entries are served by the click
     * listeners set in onCreate.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onDestroy() {
        // Both banners are released before super.onDestroy, and each is null-checked on its own.
        if (googleBannerAd != null) {
            googleBannerAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action, and every other item is passed to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (googleBannerAd != null) {
            googleBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 is the request code passed in requestStoragePermission. Only the first result is
        // read, so both permissions are checked again before moving on.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && hasStoragePermission()) {
            // Only targets 1 and 2 navigate; with selectedSection at 0 a grant leads nowhere, and
            // a denial leaves the user on this screen.
            if (this.selectedSection == 1) {
                startActivity(new Intent(this, Aprameya_PDFSelection_AA.class));
                finish();
            }
            if (this.selectedSection == 2) {
                startActivity(new Intent(this, Aprameya_MyCreation_AA.class));
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleBannerAd != null) {
            googleBannerAd.resume();
        }

        // Empties the static selection lists each time this screen returns, so that files picked
        // on an earlier pass are not carried into the next one.
        if(SelectionStore.files.size()!=0) {
            SelectionStore.files.clear();
        }
        if(SelectionStore.selectedItems.size()!=0) {
            SelectionStore.selectedItems.clear();
        }

    }

    public final boolean hasStoragePermission() {
        // Both read and write access must be granted, and either one missing returns false.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Requests both permissions in one prompt under code 200, which onRequestPermissionsResult
     * matches.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
     */
    public void hideProgressOverlay() {
        progressOverlay.setVisibility(View.INVISIBLE);
    }

}
