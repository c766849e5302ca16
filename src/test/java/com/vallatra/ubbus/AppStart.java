/*
 * Starts both local servers and launches the app's launcher activity under Robolectric with native
 * graphics. It then runs twelve seconds of simulated time, prints the visible texts and saves the
 * screen as a PNG. The servers are closed in finally, so a failure during start or drawing still
 * shuts them down.
 */
package com.vallatra.ubbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import appserver.AppServer;
import busserver.BusServer;

/**
 * The README's start: runs the stand-in servers on loopback, starts the app under Robolectric as
 * a phone does (the manifest's application, then its MAIN/LAUNCHER activity), and leaves what
 * the screen shows: its texts printed and the screen in target/start/screen.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        BusServer busServer = BusServer.start(BUS_PORT, BUS_DATA);
        AppServer appServer = AppServer.start(APP_PORT, APP_TLS_PORT, APP_VERSION);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // a phone has an ANDROID_ID; Robolectric's device has none
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c3b9d2f4e67");
            // The launcher activity is looked up from the package rather than named, so the test
            // follows whichever activity the manifest marks.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // twelve seconds of the app's life: socket session, version check, ad download and
            // the banner's first turns
            for (int i = 0; i < 120; i++) {
                idleFor(100);
                // Each round moves the looper clock 100 ms and sleeps 20 ms of real time so the
                // socket and download threads can answer; 120 rounds make the twelve seconds.
                Thread.sleep(20);
            }

            View screen = activity.getWindow().getDecorView();
            System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + visibleTexts(screen));
            // The bitmap takes the decor view's laid-out size, which setup() has already measured.
            // PNG is lossless, so the quality argument has no effect.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start/screen.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            busServer.close();
            appServer.close();
        }
    }
}
