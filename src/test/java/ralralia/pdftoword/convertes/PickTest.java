/*
 * Tests choosing a PDF. With storage permission granted, pick() goes through the system picker to
 * a document served by Docs. The app shows the name in _lbl_status_convert and stores "folder" and
 * "filename" in the convert button's tag map. Other tests cover the permission request before the
 * picker, the refusal of a non-PDF, a cancel or a missing document, and the file-system picker's
 * callback.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Picking a PDF: permission, the system picker, the copy into the cache. */
public class PickTest extends AppTest {
    @Test
    public void pickedPdfIsCopiedAndShownWithConvertButton() throws Exception {
        // Granted up front, so the pick goes straight to the picker;
        // permissionIsAskedBeforeThePicker covers the denied case.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        byte[] content = "%PDF-1.4 test".getBytes();
        document("report.pdf", content);
        pick("report.pdf");
        assertEquals("report.pdf", activity._lbl_status_convert.getText());
        assertTrue(shown(activity._btn_convert.getObject()));
        // The tag's "folder" is where the copy was written, and the copy's bytes must equal the
        // picked document's.
        Map<?, ?> tag = (Map<?, ?>) activity._btn_convert.getTag();
        assertEquals("report.pdf", tag.get("filename"));
        assertArrayEquals(content, Files.readAllBytes(new File((String) tag.get("folder"), "report.pdf").toPath()));
    }

    @Test
    public void permissionIsAskedBeforeThePicker() throws Exception {
        shadowOf(activity.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity._btn_downloadmain.getObject().performClick();
        settle();
        // With the permission denied, the pick button requests WRITE_EXTERNAL_STORAGE instead of
        // opening the picker.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Only after the grant comes back in the result callback does ACTION_OPEN_DOCUMENT start.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void nonPdfCancelAndUnreadableNameAreRefused() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        document("notes.txt", "text".getBytes());
        pick("notes.txt");
        assertEquals("Please select PDF file to compress", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity._btn_convert.getObject()));
        // Reset so that the next assertion reads a toast shown by pick(null), not the one just
        // shown.
        ShadowToast.reset();
        pick(null);
        assertEquals("Please select PDF file to compress", ShadowToast.getTextOfLatestToast());
        // missing.pdf was never written to Docs.dir, so the provider's query returns null and the
        // app shows "Can not select file".
        pick("missing.pdf");
        assertTrue(dialogText().contains("Can not select file"));
        assertFalse(shown(activity._btn_convert.getObject()));
    }

    @Test
    public void fileSystemPickerSelectionShowsTheFile() throws Exception {
        // A direct call of the file picker's callback. The path is split at its last slash into
        // the folder /storage/emulated/0/Download and the file name book.pdf.
        main._fp_onselectedfilepaths(new String[]{"/storage/emulated/0/Download/book.pdf"});
        assertEquals("book.pdf", activity._lbl_status_convert.getText());
        Map<?, ?> tag = (Map<?, ?>) activity._btn_convert.getTag();
        assertEquals("/storage/emulated/0/Download", tag.get("folder"));
        assertEquals("book.pdf", tag.get("filename"));
    }
}
