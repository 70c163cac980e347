/*
 * Tests the Files tab over DOCX files written straight into starter._thumucluu with chosen
 * modified times. file() creates them, and showFiles() taps the second navigation child to open
 * the tab. row() gathers a row's texts, and rowMenu() presses a row's "..." button and then runs a
 * menu item by its id. The tests cover the newest-first order and the row text, opening and
 * sharing a file, delete with confirmation, and Save As through the Docs provider.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

/** The Files tab: the list, a row's click and its menu. */
public class FilesTest extends AppTest {
    private File file(String name, long time) throws Exception {
        File f = new File(starter._thumucluu, name);
        // The content is the file's own name in bytes, so later reads can tell which file arrived.
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(time);
        return f;
    }

    private void showFiles() throws Exception {
        ((ViewGroup) activity._navigation1.getObject()).getChildAt(1).performClick();
        settle();
    }

    private String row(int index) {
        StringBuilder sb = new StringBuilder();
        // A row's text starts with the name, a newline, then DateTime.Time and DateTime.Date of
        // the file's time joined by " - ".
        texts(activity._xclv._getpanel(index).getObject(), sb);
        return sb.toString();
    }

    /** Opens the row's menu and picks the item. */
    private void rowMenu(int index, int item) throws Exception {
        assertTrue(click(activity._xclv._getpanel(index).getObject(), "..."));
        settle();
        // Item ids as the tests use them: 4 shares, 5 deletes and 6 saves as.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        settle();
    }

    @Test
    public void listShowsNewestFirstAndRowOpensFile() throws Exception {
        // Written out of order, so only a sort by time newest first gives new.docx
        // (1_700_000_000_000), then mid.docx, then old.docx.
        file("old.docx", 1_600_000_000_000L);
        file("new.docx", 1_700_000_000_000L);
        file("mid.docx", 1_650_000_000_000L);
        showFiles();
        assertEquals(3, activity._xclv._getsize());
        assertTrue(row(0).startsWith("new.docx\n" + DateTime.Time(1_700_000_000_000L) + " - "
                + DateTime.Date(1_700_000_000_000L)));
        assertTrue(row(1).startsWith("mid.docx"));
        assertTrue(row(2).startsWith("old.docx"));
        // With files present the go-to-convert button is hidden; deleteAsksFirst shows it coming
        // back once the list is empty.
        assertFalse(shown(activity._cmd_gotoconvert.getObject()));
        // Row 1 is mid.docx. Its click must start an ACTION_VIEW of type application/msword whose
        // URI the resolver can open to read that file's bytes.
        activity._xclv._getpanel(1).getObject().performClick();
        settle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        assertTrue(view.getData().getPath().endsWith("/mid.docx"));
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals("mid.docx".getBytes(), in.readAllBytes());
        }

        // Item 4 on row 0 sends new.docx as an ACTION_SEND stream.
        rowMenu(0, 4);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/new.docx"));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        File f = file("gone.docx", 1_700_000_000_000L);
        showFiles();
        // Queued before the menu action because the "Delete?" confirmation opens from it. No keeps
        // the file, while Yes deletes it and empties the list.
        answerNextDialog("No");
        rowMenu(0, 5);
        assertTrue(dialogText().contains("Delete?"));
        assertTrue(f.exists());
        answerNextDialog("Yes");
        rowMenu(0, 5);
        assertFalse(f.exists());
        assertEquals(0, activity._xclv._getsize());
        assertTrue(shown(activity._cmd_gotoconvert.getObject()));
    }

    @Test
    public void saveAsCopiesToTheChosenDocument() throws Exception {
        file("copy.docx", 1_700_000_000_000L);
        // An empty target document in Docs.dir, so the URI returned below resolves through the
        // provider.
        document("target.docx", new byte[0]);
        showFiles();
        rowMenu(0, 6);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.CREATE_DOCUMENT", request.getAction());
        assertEquals("copy.docx", request.getStringExtra(Intent.EXTRA_TITLE));
        // The picker's result is fed back by hand with the target URI. The app then copies
        // copy.docx's bytes into that document.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Docs.uri("target.docx")));
        settle();
        assertArrayEquals("copy.docx".getBytes(), Files.readAllBytes(new File(Docs.dir, "target.docx").toPath()));
    }
}
