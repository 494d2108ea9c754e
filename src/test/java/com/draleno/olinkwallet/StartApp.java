/*
 * Launches the app's first screen and prints it. It then replays the comma-separated clicks from
 * start.click one after another, printing each screen reached, and finally draws the last screen's
 * decor view into a PNG. The activity variable is replaced after every click, so each click and
 * the screenshot act on the latest screen.
 */
package com.draleno.olinkwallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the launcher activity under Robolectric with the
 * stubs/ servers running, and prints where the app lands, its visible texts and a screenshot file.
 * -Dstart.click=id1,id2 clicks those views (by resource id name) in turn, printing each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity landed = AppRun.launch();
        print(landed);
        // With the property unset, the default empty string splits to a single empty entry, which
        // the isEmpty check skips, so no clicks happen.
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("Click: " + id);
            landed.findViewById(landed.getResources().getIdentifier(id, "id", landed.getPackageName())).performClick();
            // The screen reached after the click replaces the old one, so the next click looks its
            // id up on the new screen.
            landed = AppRun.follow(landed, 3000);
            print(landed);
        }
        View root = landed.getWindow().getDecorView();
        try {
            // Width and height are raised to at least 1 because Bitmap.createBitmap throws for a
            // zero size, which a view that was never laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screenshot (native graphics unavailable): " + e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("Landed on: " + activity.getClass().getSimpleName());
        for (String text : AppRun.texts(activity)) System.out.println("  text: " + text);
    }
}
