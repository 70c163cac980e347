/*
 * Draws the started app's window into an ARGB bitmap the size of its decor view and saves it as
 * target/main-screen.png. It then prints each non-empty line of the texts gathered from that view
 * tree. It asserts nothing, so it fails only if drawing or writing fails.
 */
package ralralia.pdftoword.convertes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: the app under Robolectric, a PNG of its screen and the texts on it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp extends AppTest {
    @Test
    public void show() throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this Canvas draw real pixels under
        // Robolectric.
        root.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png");
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        for (String text : texts.toString().split("\n")) {
            if (!text.isEmpty()) {
                System.out.println("Text on screen: " + text);
            }
        }
    }
}
