/*
 * Boots the app once under Robolectric against the server named by readbook.server, then reports
 * the first screen as text and as an image. The class-level setup runs before the test builds
 * MainActivity, so the property is set when App starts. The test then alternates real sleeps with
 * main-looper idling so network replies, and the UI work they post, can finish before the view
 * tree is read.
 */
package com.talvitro.readbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitro.readbook.server.StubServer;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not part of the test run: unless readbook.server is given, starts
 * the backend stand-in (stubs/server) on a free port and points readbook.server at it; then
 * launches MainActivity under Robolectric, lets the first screen settle, prints the texts it shows
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        // A missing or empty property starts the local server; any other value is used as given.
        if (System.getProperty(App.SERVER_PROPERTY, "").isEmpty()) {
            System.setProperty(App.SERVER_PROPERTY, StubServer.start(0).url("/").toString());
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 30 rounds of a 100 ms real sleep, which lets background threads answer, and 100 ms of
        // looper time, which runs posted and delayed tasks: about 3 s of each.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(decor);
        // NATIVE graphics mode makes draw put real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/start.png");
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
