/*
 * Builds an OPEN_DOCUMENT intent limited to openable PDF documents and returns it unstarted, so
 * the caller decides when the picker appears.
 */
package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * The system document picker.
 */
public class pickfile2022 {
    public IntentWrapper _open_file() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.OPEN_DOCUMENT", "");
        intent.AddCategory("android.intent.category.OPENABLE");
        intent.SetType("application/pdf");
        return intent;
    }
}
