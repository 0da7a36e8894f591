/*
 * Starts the backend on the port taken from the app's api_server string and launches the app
 * through its launcher screen. It waits until the home list and all five nav pictures have loaded.
 * The main window is then laid out at a fixed pixel size, its texts are printed, and it is drawn
 * into a PNG. The server runs inside try/finally, so it is stopped and its port freed even when a
 * wait fails or the file cannot be written.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenia.fangxinjob.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README): the stand-in backend on the port of the app's api_server setting, then the launcher
 * screen opened as a user would, "同意" tapped, the notification prompt allowed; prints what the home tab shows and
 * saves target/screenshot-home.png. Not a test: surefire's default patterns skip it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uri.getPort gives -1 when the setting carries no explicit port.
        int port = Uri.parse(app().getString(R.string.api_server)).getPort();
        BackendServer server = BackendServer.start(port);
        try {
            MainActivity main = launchApp();
            RecyclerView list = main.findViewById(R.id.recycler_view2);
            // The wait needs more than one item, not just any adapter, before the list counts as
            // loaded.
            waitFor("the home list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            ViewGroup nav = main.findViewById(R.id.line_nav);
            // Five nav children must exist, and the last one's image must already hold a drawable.
            waitFor("the nav pictures", () -> nav.getChildCount() == 5
                    && ((ImageView) nav.getChildAt(4).findViewById(R.id.img_nav)).getDrawable() != null);
            settle();
            View screen = main.getWindow().getDecorView();
            // 720 × 1520 px is the configured 360dp × 760dp at xhdpi, where one dp is two pixels.
            // The view is measured and laid out explicitly so that it has this size before it is
            // drawn.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1520);
            System.out.println("== " + main.getClass().getSimpleName() + " shows:");
            // Newlines are replaced so that each view's text prints on a single console line.
            for (String text : texts(screen)) System.out.println("  " + text.replace('\n', ' '));
            Bitmap bitmap = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888);
            // With GraphicsMode NATIVE this draws real pixels into the bitmap.
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if the
            // target folder does not exist.
            File png = new File("target/screenshot-home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            // This always runs, so a failed wait still shuts the server and its threads down.
            server.stop();
        }
    }
}
