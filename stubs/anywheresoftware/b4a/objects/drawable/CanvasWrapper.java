// Stand-in for the B4A runtime: B4A's Canvas and Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                // A file that cannot be decoded leaves a null bitmap in this stub, whereas B4A's
                // Bitmap fails with an error on loading.
                setObject(BitmapFactory.decodeStream(in));
            }
        }
    }
}
