package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;

/**
 * Content URIs for the app's files, so that other apps may open or receive them.
 */
public class fileprovider {
    private BA ba;

    public String _initialize(BA ba) throws Exception {
        this.ba = ba;
        return "";
    }

    public Object _getfileuri(String dir, String fileName) throws Exception {
        return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext, BA.packageName + ".provider",
                new java.io.File(dir, fileName));
    }
}
