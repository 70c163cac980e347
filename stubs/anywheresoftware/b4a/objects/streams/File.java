// Stand-in for the B4A runtime: B4A's File. DirAssets reads the app's assets, "ContentDir" reads a
// content URI given as the file name.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static final String ContentDir = "ContentDir";
    private static final String AssetsDir = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return AssetsDir;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getAbsolutePath();
    }

    @SuppressWarnings("deprecation")
    public static String getDirRootExternal() {
        return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStream in;
        if (dir.equals(AssetsDir)) {
            in = BA.applicationContext.getAssets().open(fileName);
        } else if (dir.equals(ContentDir)) {
            in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        } else {
            in = new FileInputStream(new java.io.File(dir, fileName));
        }
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        // This stub first creates any missing folders of dir; B4A's File.OpenOutput does not, and
        // throws FileNotFoundException when the folder is absent.
        new java.io.File(dir).mkdirs();
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
                new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    /** Copies all of the input into the output, then closes the input. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
    }

    /** Copies on another thread; raises complete(success) with the returned object as sender. */
    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        Object sender = new Object();
        new Thread(() -> {
            boolean success;
            try {
                OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
                Copy2(OpenInput(dirSource, fileSource).getObject(), out);
                out.close();
                success = true;
            } catch (Exception e) {
                ba.setLastException(e);
                success = false;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[]{success});
        }).start();
        return sender;
    }
}
