package com.lanreza.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import java.io.FileOutputStream;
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
        TestServer.waitFor(() -> activity.appsFragment.latestFilesItems.size() > 0 && activity.appsFragment.featuredFilesItems.size() > 0);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Tab: " + activity.bottomNavigation.getMenu().findItem(activity.bottomNavigation.getSelectedItemId()).getTitle());
        for (Object item : activity.appsFragment.latestFilesItems.subList(0, 3)) {
            System.out.println("Latest: " + ((FileItem) item).title);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }
}
