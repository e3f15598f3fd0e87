/*
 * Fills the fake media store with three videos, two in a Camera folder and one in Movies, and
 * starts the launcher activity. It then drains the main looper so queued work has run before
 * anything is read. The window is measured and laid out at 480x800 by hand, which gives the folder
 * list child rows to print. The decor view then draws into a bitmap of the same size, written out
 * as PNG.
 */
package tools.videoplayforiphone.com;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tools.videoplayforiphone.com.Ui.Activityes1.MainActivity1;

/**
 * The start (mvn -B test -Dtest=Launch): a few sample videos in two folders, then the app's
 * launcher screen; prints the folders it shows and saves a screenshot to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // The path is relative to the working directory. addVideo overwrites files left by an
        // earlier run, while each new provider starts with fresh rows.
        File storage = new File("target/launch-storage");
        store.addVideo(new File(storage, "Camera"), "Birthday", 5_300_000, 95_000, 1920, 1080);
        store.addVideo(new File(storage, "Camera"), "Beach", 12_900_000, 3_725_000, 1280, 720);
        store.addVideo(new File(storage, "Movies"), "Trailer", 48_000_000, 150_000, 1920, 800);

        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        RecyclerView folders = activity.findViewById(R.id.folderList);
        // Only rows the RecyclerView has laid out are children, so folders below the 800-pixel
        // height would not be printed.
        for (int i = 0; i < folders.getChildCount(); i++) {
            View row = folders.getChildAt(i);
            System.out.println("Folder: " + ((TextView) row.findViewById(R.id.folderName)).getText()
                    + " (" + ((TextView) row.findViewById(R.id.folderCount)).getText() + ")");
        }
        Bitmap screenshot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }
}
