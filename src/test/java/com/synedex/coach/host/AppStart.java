package com.synedex.coach.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synedex.coach.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (mvn test -Pstart, left out of the test run): the app starts from its launcher, with
 * the manifest's Application, against the backend stand-in; the screen it lands on is printed and
 * drawn to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("Backend stand-in: " + server.url());
        launch(MainActivity.class);
        Activity landed = next();
        System.out.println("Landed on " + landed.getClass().getName());
        for (String text : texts(landed)) {
            System.out.println("  " + text);
        }
        View screen = landed.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
