/*
 * Drives the free conversion from pick to DOCX. Each test picks a PDF built by pdf, whose first
 * argument is null or a password, followed by page texts. It then checks the DOCX in
 * starter._thumucluu and the progress shown, or the refusal of a locked file, or the error path
 * when the server is stopped.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.StandInServer;

/** The free conversion of a PDF with text. */
public class ConvertTest extends AppTest {
    @Test
    public void pdfWithTextBecomesDocxInSaveFolder() throws Exception {
        // Taken before the conversion, so the later check for a label starting "Reading 100%" can
        // see texts shown while the conversion ran.
        List<String> labels = labels();
        pickAndConvert("two pages.pdf", pdf(null, "First page text", "Second page text"));
        String text = docxText("two pages.docx");
        assertTrue(text, text.contains("First page text"));
        assertTrue(text, text.contains("Second page text"));
        assertTrue(labels.toString(), labels.stream().anyMatch(l -> l.startsWith("Reading 100%")));
        assertEquals(100, activity._numberprogressbar1.getProgress());
    }

    @Test
    public void passwordProtectedPdfIsRefused() throws Exception {
        // The answer is queued before the conversion because the password dialog opens during it.
        answerNextDialog("OK");
        pickAndConvert("locked.pdf", pdf("secret", "Hidden text"));
        assertTrue(dialogText().contains("PDF Password"));
        // After the refusal the pick button is back and no DOCX is written.
        assertTrue(shown(activity._btn_downloadmain.getObject()));
        assertFalse(new File(starter._thumucluu, "locked.docx").exists());
    }

    @Test
    public void serverDownResetsAndOpensErrorEmail() throws Exception {
        // Stopping the server before the pick makes the conversion fail. The test expects the
        // error toast, the reset to the pick button and an ACTION_SENDTO email intent.
        StandInServer.stop();
        pickAndConvert("offline.pdf", pdf(null, "Some text"));
        assertEquals("Has error when convert! Please email to me", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity._btn_downloadmain.getObject()));
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
    }
}
