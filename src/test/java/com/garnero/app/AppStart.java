/*
 * Walks the app from its launcher entry through up to six screens in one Robolectric test, with
 * BackendServer answering the requests ApiClient sends. Each pass builds the Activity named by the
 * current Intent and pumps the main looper until the app starts another Activity or the wait runs
 * out. It then prints the screen's visible texts and saves a PNG of its decor view. The Intent the
 * app started becomes the next pass's input, so the walk ends early when a screen starts nothing.
 * The server is up before the first Activity is built and is shut down after the last screen.
 */
package com.garnero.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnero.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;

/**
 * Starts the app under Robolectric (its host here), as a launcher would, against the backend
 * stand-in: launches the manifest's launcher Activity, follows the Activities the app starts, and
 * for each screen prints its class and visible texts and saves a PNG under target/screens/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // ApiClient is pointed at the server before any Activity exists, so requests made during
        // the launcher screen's setup already reach it.
        BackendServer server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher Activity; the loop condition then
        // skips every screen and only starts and stops the server.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        // mkdirs creates target/screens and any missing parent folders, and does nothing when they
        // already exist.
        dir.mkdirs();
        // The cap is six screens, so a chain of Activities that keeps starting the next one stops
        // after the sixth.
        for (int screen = 1; screen <= 6 && intent != null; screen++) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible, so the window is
            // attached and laid out before the screen is read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            // There are at most 100 rounds of a 20 ms real sleep plus 50 ms of looper time: about
            // 2 s of wall time and 5 s of simulated time. The sleep lets work on other threads
            // post to the main looper, and idleFor advances the clock so delayed handlers also
            // run.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // getNextStartedActivity removes the Intent it returns, so each started Activity
                // is seen once and the loop stops at the first one.
                next = shadowOf(app).getNextStartedActivity();
            }
            // The decor view spans the whole window, so the texts and the picture include any bars
            // around the content view.
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Screen " + screen + ": " + type.getName() + " " + texts);
            // A window that was never measured has zero size, and createBitmap rejects a zero
            // width or height, so such a screen gets its texts printed but no PNG.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The file name is the screen number and the Activity's simple name; for example,
                // screen 2 of class Foo gives 2-Foo.png. try-with-resources closes the stream even
                // if compress throws.
                try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + type.getSimpleName() + ".png"))) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // An Intent without a component cannot be built by class name here, so it ends the
            // walk just as no Intent does.
            intent = next != null && next.getComponent() != null ? next : null;
        }
        server.shutdown();
    }

    /**
     * This is a depth-first, pre-order walk, so texts come out in view-tree order with parents
     * before children. A view that isn't VISIBLE prunes its whole subtree, and empty texts are
     * skipped. Buttons and EditTexts extend TextView, so their texts are included too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
