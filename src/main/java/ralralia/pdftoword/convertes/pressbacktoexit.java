package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Back once warns; back again within the interval lets the activity close.
 */
public class pressbacktoexit {
    private BA ba;
    public long _interval = 2000;
    private long lastPress;

    public String _initialize(BA ba) throws Exception {
        this.ba = ba;
        return "";
    }

    /** True (key consumed) on the first press, false on a second one within the interval. */
    public boolean _pressback() throws Exception {
        long now = System.currentTimeMillis();
        if (now - lastPress < _interval) {
            return false;
        }
        lastPress = now;
        Common.ToastMessageShow("Press back again to exit", false);
        return true;
    }
}
