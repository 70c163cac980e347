package ralralia.pdftoword.convertes;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/** A document provider for the pickers in tests: content://test.docs/<name> is the file <name> in DIR. */
public class Docs extends ContentProvider {
    static File dir;

    static Uri uri(String name) {
        return Uri.parse("content://test.docs/" + name);
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; there is nothing to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A missing file gives null rather than an empty cursor, so the caller finds no row at
        // all.
        File f = new File(dir, uri.getLastPathSegment());
        if (!f.exists()) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // One row holding the file name and its length in bytes, the two OpenableColumns that
        // pickers read for name and size.
        cursor.addRow(new Object[]{f.getName(), f.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = new File(dir, uri.getLastPathSegment());
        // Any mode containing w, such as "w" or "wt", opens write-only and creates and truncates
        // the file; other modes, such as "r", open read-only.
        return ParcelFileDescriptor.open(f, mode.contains("w")
                ? ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                : ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
