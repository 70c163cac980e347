/*
 * Tests PDFs whose page has empty text. When starter._adsremoved is false the app offers Pro:
 * "Update to PRO" launches one billing flow and writes no DOCX, while the free choice writes a
 * scanned DOCX. When it is true, a language choice leads to the OCR upload in "vip" mode, and
 * switching StandInServer.ocrUp off covers the server-down dialog.
 */
package ralralia.pdftoword.convertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import java.io.File;
import java.util.List;

import standin.StandInServer;

/** Scanned PDFs: the Pro offer when not Pro, the OCR server when Pro. */
public class ScannedTest extends AppTest {
    @Test
    public void notProOfferLaunchesUnpaidPurchaseOrConvertsFree() throws Exception {
        answerNextDialog("Update to PRO");
        // pdf(null, "") gives a page with no text, which leads to the scanned path.
        pickAndConvert("scan.pdf", pdf(null, ""));
        assertTrue(dialogText().contains("Update to Pro to OCR Scanned PDF"));
        assertEquals(1, starter._billing.client.flowsLaunched);
        assertFalse(starter._adsremoved);
        assertFalse(new File(starter._thumucluu, "scan.docx").exists());

        answerNextDialog("(FREE) Use scanned DOCX");
        pickAndConvert("scan2.pdf", pdf(null, ""));
        assertTrue(new File(starter._thumucluu, "scan2.docx").length() > 0);
    }

    @Test
    public void proUploadsToOcrServerInVipMode() throws Exception {
        // Set directly so the Pro branch runs without a purchase.
        starter._adsremoved = true;
        List<String> labels = labels();
        // The queued answer is one of the listed languages; the dialog's list starts with "1.
        // English".
        answerNextDialog("2. Vietnamese");
        pickAndConvert("ocr.pdf", pdf(null, ""));
        assertTrue(dialogText().contains("1. English"));
        assertEquals("vip", activity._upfilepdf2word.chedo);
        assertTrue(labels.contains("Converting to Word with OCR (May be slow)..."));
        assertTrue(new File(starter._thumucluu, "ocr.docx").length() > 0);
    }

    @Test
    public void proWithOcrServerDownOffersReportOrFree() throws Exception {
        starter._adsremoved = true;
        StandInServer.ocrUp = false;
        // The finally restores ocrUp, a static, so later tests get a working OCR server.
        try {
            answerNextDialog("Report to fix");
            pickAndConvert("down.pdf", pdf(null, ""));
            assertTrue(dialogText().contains("OCR Server is maintained"));
            assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

            // The free choice writes a non-empty DOCX even with the OCR server down.
            answerNextDialog("(FREE) Use scanned DOCX");
            pickAndConvert("down2.pdf", pdf(null, ""));
            assertTrue(new File(starter._thumucluu, "down2.docx").length() > 0);
        } finally {
            StandInServer.ocrUp = true;
        }
    }
}
