/*
 * Starts the manifest's launcher activity, found through the package manager instead of by name,
 * and checks both of its outcomes. Online, it opens the main screen once three seconds pass on the
 * main looper and finishes itself. Offline, it shows an alert whose OK button finishes it. Native
 * graphics mode lets the main screen's decor view be drawn to a real bitmap, which is saved as
 * target/screen.png.
 */
package com.sytaZa.pdfcombinemixerOm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MainActivity_AA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/** Job 1: the launcher activity of the manifest, online and offline. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. If the manifest has no launcher
     * activity, the launch intent is null and this throws.
     */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(splash, launcher).setup().get();
    }

    @Test
    public void onlineTheMainScreenOpensAfterThreeSeconds() throws Exception {
        Activity splash = launch();
        idle();
        // Right after idling, the delayed start has not fired yet.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        // Advancing the main looper by three seconds runs the delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Aprameya_MainActivity_AA main = next(splash, Aprameya_MainActivity_AA.class);

        View screen = main.getWindow().getDecorView();
        // createBitmap throws if the decor view was laid out with a zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must exist or the
        // stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + main.getClass().getSimpleName() + ", picture in target/screen.png");
    }

    @Test
    public void offlineTheDialogsOkEndsTheApp() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The default network is marked inactive before launch, so the splash screen takes its
        // offline path.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Activity splash = launch();
        // The dialog is read without idling, so it must already be shown during setup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Not Available! Please Check your Internet Connection!!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }
}
