/*
 * Checks how the app reacts to the ten-line remote config it reads at start: the values it keeps,
 * the update branch, the promo branch and a two-line answer. The fields lines and answer feed
 * beforeStart, and restart sets both, then stops the server and starts the app again, so each test
 * that calls restart sees its own config and dialog answer.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import standin.StandInServer;

/** The remote config job at start and its update and promo branches. */
public class ConfigTest extends AppTest {
    /**
     * Config lines for the next start; null means beforeStart uses the default ten lines.
     */
    private String[] lines;
    /**
     * Label of the button to press on the next dialog; null means answerNextDialog is not called.
     */
    private String answer;

    @Override
    protected void beforeStart() {
        // Default config: its first line becomes main._link_dev_app, as configLinesAtStart checks.
        // Its second and fifth lines are "0", so neither the update branch nor the promo branch is
        // taken.
        StandInServer.config = lines != null ? lines : new String[]{"https://apps.example/dev", "0", "", "", "0", "",
                "", "-", "-", "false"};
        if (answer != null) {
            answerNextDialog(answer);
        }
    }

    private void restart(String[] config, String button) throws Exception {
        lines = config;
        answer = button;
        stopServer();
        startApp();
    }

    @Test
    public void configLinesAtStart() {
        assertEquals("https://apps.example/dev", main._link_dev_app);
        assertFalse(main._maychixin_sap);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateFlagShowsMessageThenOpensUpdateUrl() throws Exception {
        // A second line of "1" takes the update branch. The third line is the URL that OK opens
        // and the fourth is the message shown under "Update new version".
        restart(new String[]{"dev", "1", "https://apps.example/update", "Please update", "0", "", "", "-", "-", "true"},
                "OK");
        assertTrue(dialogText().contains("Update new version"));
        assertTrue(dialogText().contains("Please update"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/update", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoOkOpensPromoUrlAndCancelKeepsRunning() throws Exception {
        // A fifth line of "1" takes the promo branch. The sixth line is its text and the seventh
        // is the URL that OK opens before the app finishes.
        String[] promo = {"dev", "0", "", "", "1", "Try it", "https://apps.example/promo", "-", "-", "true"};
        restart(promo, "OK");
        assertTrue(dialogText().contains("New Interesred Apps"));
        assertEquals("https://apps.example/promo", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        // The same config answered with Cancel starts no activity, and the app keeps running.
        restart(promo, "Cancel");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shortAnswerLeavesAppRunning() throws Exception {
        // With only two lines, the first still sets _link_dev_app and _maychixin_sap becomes true,
        // while with the ten-line default it stays false.
        restart(new String[]{"dev2", "0"}, null);
        assertEquals("dev2", main._link_dev_app);
        assertTrue(main._maychixin_sap);
        assertFalse(activity.isFinishing());
    }
}
