/*
 * Tests the dialog wrappers on their own. A BA built on a bare Robolectric activity loads this
 * class's static subs, so events raised under the names Dlg and Prompt land in _dlg_onkey,
 * _dlg_click and _prompt_promptclick. Each of these appends a word to the shared events buffer,
 * and each test reads the buffer to see which events fired and in what order.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

import de.torviro.AlertDialogBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import smm.smmcolordialogwrapper.colordialogwrapper;
import smm.vwrapper.wrapper;

/** The dialog wrappers as a B4A module uses them: its subs take their events. */
@RunWith(RobolectricTestRunner.class)
public class DialogWrappersTest {
    /**
     * Static because the subs are static. module() clears it before every test, so words never
     * carry over from one test to the next.
     */
    private static final StringBuilder events = new StringBuilder();
    private BA ba;

    /**
     * Returning false leaves the key unhandled, so the dialog's own Back handling still cancels
     * it. The sub runs once per key event, which gives "key key " for one down and one up.
     */
    public static boolean _dlg_onkey(int keyCode, int action) {
        events.append("key ");
        return false;
    }

    public static String _dlg_click() {
        events.append("click ");
        return "";
    }

    public static String _prompt_promptclick() {
        events.append("prompt ");
        return "";
    }

    @Before
    public void module() throws Exception {
        events.setLength(0);
        AppTest.resetProcess();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "ralralia.pdftoword.convertes", "test");
        // loadHtSubs takes this class's static methods as the module's subs, which the wrappers'
        // raised events are looked up in by name.
        ba.loadHtSubs(DialogWrappersTest.class);
    }

    @Test
    public void keyHandlerReturningFalseLetsBackCancel() {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        // The name "Dlg" ties this builder's events to the _dlg_ subs.
        builder.Initialize(ba, "Dlg");
        builder.setCancelable(true).SetOnKeyListener().setMessage("Back closes me").show();
        // Runs pending main-looper work before the latest dialog is fetched and keys are sent.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Both the down and the up event reach _dlg_onkey, one "key " each, and the dialog still
        // closes because the sub returned false.
        assertEquals("key key ", events.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonRaisesItsEventAndCloses() throws Exception {
        wrapper colorDialog = new wrapper();
        colorDialog.Initialize(ba, "Dlg");
        // One button labelled OK; clicking it must raise Dlg's click and dismiss the dialog.
        colorDialog.Show("OK");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.click(shown.getWindow().getDecorView(), "OK"));
        // B4A creates a declared object through its no-argument constructor.
        colordialogwrapper.PromptDialogWrapper prompt =
                colordialogwrapper.PromptDialogWrapper.class.getDeclaredConstructor().newInstance();
        prompt.Initialize(ba, "Prompt");
        prompt.Show("Got it", "");
        Dialog promptShown = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.click(promptShown.getWindow().getDecorView(), "Got it"));
        shadowOf(Looper.getMainLooper()).idle();
        // The order shows the color dialog's click came before the prompt's, and each dialog
        // closed after its button was pressed.
        assertEquals("click prompt ", events.toString());
        assertFalse(shown.isShowing());
        assertFalse(promptShown.isShowing());
    }
}
