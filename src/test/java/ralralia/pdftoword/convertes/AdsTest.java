/*
 * Checks ad loading through the app's B4A log lines and view state. At a normal start the banner
 * sits in its panel and both ads load. With starter._adsremoved set, only the open ad loads.
 * Clicking the fake-ads label shows the interstitial once, and it is then ready again.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Ads through the stand-in: banner, interstitial, open ad. */
public class AdsTest extends AppTest {
    /**
     * True when any log entry under the "B4A" tag equals the message exactly.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void bannerAndAdsLoadAtStart() {
        View banner = activity._banneradfixedsize.getObject();
        assertTrue(banner.getParent() == activity._pnl_bannerads.getObject());
        assertTrue(shown(banner));
        assertTrue(logged("iad is ready."));
        assertTrue(logged("open ads loaded"));
    }

    @Test
    public void removedAdsLoadNoBannerButTheOpenAd() throws Exception {
        // The flag is set and old logs are cleared before a new activity is built, so only that
        // start's messages count.
        starter._adsremoved = true;
        ShadowLog.clear();
        activity = Robolectric.buildActivity(main.class).setup().get();
        settle();
        assertFalse(shown(activity._banneradfixedsize.getObject()));
        assertFalse(logged("iad is ready."));
        assertTrue(logged("open ads loaded"));
    }

    @Test
    public void interstitialShowsAfterYesAndReloads() throws Exception {
        // The answer is scheduled before the click, so the dialog that follows is answered while
        // the looper runs.
        answerNextDialog("Yes");
        activity._lblfakeads.getObject().performClick();
        settle();
        assertTrue(dialogText().contains("Are you enjoying Ad-free experience?"));
        assertEquals(1, activity._iad.shown);
        assertTrue(activity._iad.getReady());
    }
}
