/*
 * Starts outside activities: an email composer with a subject and body, a viewer for a given link,
 * and a prepared report mail that names the app's label.
 */
package ralralia.pdftoword.convertes;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;

/**
 * Emails to the developer and the developer's store page.
 */
public class sharelib {
    public static String _emailfeedback(BA ba, String subject, String body) throws Exception {
        // ACTION_SENDTO with a bare "mailto:" URI limits the choice to email apps and leaves the
        // recipient empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Common.StartActivity(ba, intent);
        return "";
    }

    public static String _xemthemapps(BA ba, String link) throws Exception {
        Common.StartActivity(ba, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return "";
    }

    /**
     * The subject joins fixed text with the label from B4AApplication.getLabelName.
     */
    public static String _emailbaocaosucomaychu(BA ba) throws Exception {
        return _emailfeedback(ba, "OCR server error on app " + B4AApplication.getLabelName(),
                "The OCR server is not working, please fix it!");
    }
}
