/*
 * Checks the main screen's merge button against the storage permission request, its drawer items
 * for creations, rating and sharing, and the exit confirmation on back. Under Robolectric a
 * permission request is only recorded, as a started intent. So answers are given by granting
 * through the shadow application and then calling onRequestPermissionsResult by hand. Started
 * activities are read back from the shadow in the order they were started.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_PDFSelection_AA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2: the main screen's merge button, drawer items and back. */
public class MainScreenTest extends AppTest {
    /**
     * The order matters because assertArrayEquals compares element by element, so this must match
     * the order the screen requests them in.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private Aprameya_MainActivity_AA main() {
        Aprameya_MainActivity_AA main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void mergeAsksForStorageThenOpensTheSelection() {
        Aprameya_MainActivity_AA main = main();
        // Without the permissions, tapping fab requests both with code 200. The next started
        // intent is the system's permission request, not the selection screen.
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // Granting, then answering code 200 with two zeros (PERMISSION_GRANTED), opens the
        // selection screen and finishes main.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(200, STORAGE, new int[]{0, 0});
        next(main, Aprameya_PDFSelection_AA.class);
        assertTrue(main.isFinishing());

        // Once the permissions are held, fab goes straight to the selection screen.
        main = main();
        main.findViewById(R.id.fab).performClick();
        next(main, Aprameya_PDFSelection_AA.class);
    }

    @Test
    public void drawerItemsOpenCreationsRateAndShare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Aprameya_MainActivity_AA main = main();
        main.findViewById(R.id.generate).performClick();
        next(main, Aprameya_MyCreation_AA.class);

        main = main();
        // Robolectric's activity checks are off by default, so the market: intent is recorded even
        // though nothing resolves it.
        main.findViewById(R.id.rate_us).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sytaZa.pdfcombinemixerOm", rate.getDataString());

        // Share wraps a text/plain send in a chooser. The text holds the store details link for
        // this package.
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.sytaZa.pdfcombinemixerOm"));

        // With no store app, rate us opens the store's web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sytaZa.pdfcombinemixerOm"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, starting an intent that nothing resolves fails. The market: intent
        // therefore fails, and the screen must start the web URI registered just above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rate_us).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens a confirm dialog. The negative button keeps the screen, and the positive one
        // finishes it.
        Aprameya_MainActivity_AA main = main();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
