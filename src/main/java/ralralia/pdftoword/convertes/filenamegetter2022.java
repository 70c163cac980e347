/*
 * Asks the content resolver for a document URI's display name and falls back to "ERROR-ERROR"
 * whenever the name cannot be read. The context comes from the JavaObject that _initialize
 * receives.
 */
package ralralia.pdftoword.convertes;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Reads the display name of a picked document.
 */
public class filenamegetter2022 {
    private BA ba;
    private android.content.Context context;

    public String _initialize(BA ba, JavaObject context) throws Exception {
        this.ba = ba;
        this.context = (android.content.Context) context.getObject();
        return "";
    }

    /** The document's display name, or "ERROR-ERROR" when it cannot be read. */
    public String _getdisplaynamesize(JavaObject uri) throws Exception {
        // try-with-resources closes the cursor on every path. A null cursor, an empty result, a
        // missing DISPLAY_NAME column (getColumnIndexOrThrow throws) or a null name all end in the
        // fallback, and caught exceptions are kept through setLastException.
        try (Cursor cursor = context.getContentResolver().query((Uri) uri.getObject(), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return "ERROR-ERROR";
    }
}
