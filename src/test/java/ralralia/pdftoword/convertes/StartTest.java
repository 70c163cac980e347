/*
 * Checks the first screen and the tab switch. After start the save folder is set, and the Convert
 * tab with pick button, menu and banner panel is shown while the album panel is hidden. Child 1 of
 * the two-child navigation view shows the album panel and child 0 brings back the download panel.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void startShowsTheConvertTab() {
        assertNotNull(starter._thumucluu);
        assertTrue(shown(activity._btn_downloadmain.getObject()));
        assertFalse(shown(activity._pnl_album.getObject()));
        assertEquals(2, ((ViewGroup) activity._navigation1.getObject()).getChildCount());
        assertTrue(shown(activity._cmdmenu.getObject()));
        assertTrue(shown(activity._pnl_bannerads.getObject()));
    }

    @Test
    public void tabsSwitchPanels() throws Exception {
        ((ViewGroup) activity._navigation1.getObject()).getChildAt(1).performClick();
        settle();
        assertTrue(shown(activity._pnl_album.getObject()));
        assertFalse(shown(activity._pnl_download.getObject()));
        ((ViewGroup) activity._navigation1.getObject()).getChildAt(0).performClick();
        settle();
        assertTrue(shown(activity._btn_downloadmain.getObject()));
        assertFalse(shown(activity._pnl_album.getObject()));
    }
}
