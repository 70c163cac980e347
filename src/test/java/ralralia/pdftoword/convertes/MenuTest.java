/*
 * Tests the main menu. menuItem() opens the menu through _cmdmenu, runs an item by id and returns
 * the next started activity, or null when none started. The tests also cover the rate dialog's
 * three answers, back twice to exit, and a purchase update passed straight to the starter's
 * handler.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The main menu, its dialogs, back to exit, and the starter's purchase handling. */
public class MenuTest extends AppTest {
    /**
     * The menu is reopened on every call, so each item runs from a fresh popup.
     */
    private Intent menuItem(int id) throws Exception {
        activity._cmdmenu.getObject().performClick();
        settle();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsDoWhatTheirHandlerSays() throws Exception {
        activity._cmdmenu.getObject().performClick();
        settle();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // Nine items, with id 2 titled Share app.
        assertEquals(9, menu.size());
        assertEquals("Share app", menu.findItem(2).getTitle());

        Intent share = menuItem(2);
        // Share goes through a chooser that wraps a text intent carrying the store link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(
                "is a very good app! You can download here : https://play.google.com/store/apps/details?id=ralralia.pdftoword.convertes"));

        Intent feedback = menuItem(4);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("About app : PDF to Word Converter", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        // Each Yes is queued before the item because the item asks first and only then opens its
        // link: the privacy link for 5 and the developer link for 7.
        answerNextDialog("Yes");
        assertEquals(main._link_privacy, menuItem(5).getDataString());

        answerNextDialog("Yes");
        assertEquals(main._link_dev_app, menuItem(7).getDataString());

        // The storage item starts nothing; it shows the folder path and used/total sizes with no
        // space before the unit, for example a line "1.5MB/32GB".
        assertNull(menuItem(8));
        String storage = dialogText();
        assertTrue(storage, storage.contains("Phone/PDF2Word-Converter\n"));
        assertTrue(storage, storage.matches("(?s).*\\n[\\d,.]+(Bytes|KB|MB|GB)/[\\d,.]+(Bytes|KB|MB|GB)\\n.*"));

        menuItem(9);
        // Item 9 launches one billing flow, counted on the client, and ads stay on because no
        // purchase completes.
        assertEquals(1, starter._billing.client.flowsLaunched);
        assertFalse(starter._adsremoved);

        // The convert button is made visible first, so item 0 can be seen hiding it, showing the
        // pick button and toasting.
        activity._btn_convert.setVisible(true);
        menuItem(0);
        assertEquals("Ready to convert new file....", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity._btn_convert.getObject()));
        assertTrue(shown(activity._btn_downloadmain.getObject()));
    }

    @Test
    public void rateAnswers() throws Exception {
        // Answers to the rate dialog: "5 Stars" opens the store page, "1-4 Stars" starts an
        // ACTION_SENDTO email and "Cancel" starts nothing.
        answerNextDialog("5 Stars");
        assertEquals("https://play.google.com/store/apps/details?id=ralralia.pdftoword.convertes",
                menuItem(3).getDataString());
        assertTrue(dialogText().contains("Rate app"));
        answerNextDialog("1-4 Stars");
        assertEquals(Intent.ACTION_SENDTO, menuItem(3).getAction());
        answerNextDialog("Cancel");
        assertNull(menuItem(3));
    }

    @Test
    public void backTwiceExits() throws Exception {
        // The first Back only shows the toast; the second finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidPurchaseWithoutValidSignatureRemovesNoAds() throws Exception {
        // A purchase for ocrpdftoword, built with the starter's _ads_sdk_id as first argument, is
        // passed to the starter's update handler with an OK billing result.
        List purchases = Common.ArrayToList(new Object[]{new Purchase(starter._ads_sdk_id, "token", 1,
                "{\"productId\":\"ocrpdftoword\"}", "c2lnbmF0dXJl")});
        starter._billing_purchasesupdated((BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(
                new BillingClientWrapper.BillingResultWrapper(), BillingResult.ok()), purchases);
        settle();
        assertFalse(starter._adsremoved);
        // Item 10 run afterwards also leaves _adsremoved false.
        menuItem(10);
        assertFalse(starter._adsremoved);
    }
}
