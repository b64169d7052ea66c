/*
 * Opens the launcher MainTwoActivity under Robolectric and waits until the home tab has loaded. It
 * then prints the visible text of the window and saves what is drawn as a PNG. The text comes from
 * a depth-first walk of the decor view that skips hidden views. The image comes from drawing that
 * same view into a bitmap, so the file shows the screen as it was when the wait ended.
 */
package com.bribedex.yaoyundata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric creates MainApplication and the launcher MainTwoActivity against the backend
 * stand-in, runs the main looper until the home tab has loaded, prints the text the screen shows and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and its start requests are sent before the wait begins.
        MainTwoActivity activity = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Both conditions must hold: the grid adapter has at least one row and the banner is
        // visible. Without this wait the text and the image could show a screen that is still
        // loading.
        waitFor("the home tab", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && activity.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Screen text:" + text);
        // The bitmap takes the decor view's measured size, so the view must already have been laid
        // out with a non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory of the test run.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen image: " + png);
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not visible, or has no on-screen area, is skipped together with all of
        // its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped. Each non-empty text goes on its own indented line, in tree
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
