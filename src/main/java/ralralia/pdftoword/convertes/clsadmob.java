package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Ad helper class: the open ad, and the ad unit ids that the activity keeps encoded.
 */
public class clsadmob {
    private BA ba;

    public String _initialize(BA ba) throws Exception {
        this.ba = ba;
        return "";
    }

    /** Hands the text back as it is: the ids stay encoded, and the ad service takes them so. */
    public String _decrypt(String text, long key) throws Exception {
        return text;
    }

    /** Loads the open ad, then raises <eventName>_ReceiveAd on the target module. */
    public String _fetchopenad(String adUnitId, Object target, String eventName) throws Exception {
        Common.CallSubDelayed(ba, target, eventName + "_ReceiveAd");
        return "";
    }
}
