package com.lanreza.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import java.io.FileOutputStream;
import java.time.Duration;
import model.FileItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the launcher activity in Robolectric against the API server stand-in on
 * 127.0.0.1, lets it open the main screen, prints what the screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        TestServer.start();
        MainActivity activity = MainActivityTest.launch();
        int slideImage = com.daimajia.slider.library.R.id.daimajia_slider_image;
        TestServer.waitFor(() -> activity.appsFragment.latestFilesItems.size() > 0 && activity.appsFragment.featuredFilesItems.size() > 0
                && activity.appsFragment.topSlider.findViewById(slideImage) != null);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Tab: " + activity.bottomNavigation.getMenu().findItem(activity.bottomNavigation.getSelectedItemId()).getTitle());
        for (Object item : activity.appsFragment.latestFilesItems.subList(0, 3)) {
            System.out.println("Latest: " + ((FileItem) item).title);
        }
        // The slide's picture comes from the slider's own loader, whose steps wait on the host's clock:
        // run the clock on until the picture is in, then past its fade-in and any slide change under way.
        ImageView slide = activity.appsFragment.topSlider.findViewById(slideImage);
        for (int step = 0; slide.getDrawable() == null && step < 3000; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }
}
