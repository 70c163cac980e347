// Stand-in for Google Mobile Ads and its B4A wrapper (ad services are not rebuilt): the banner is a
// plain placeholder view; loads succeed and report back through the module's events.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_BANNER = "BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        TextView banner = new TextView(ba.context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 213, 79));
        banner.setVisibility(View.INVISIBLE);
        setObject(banner);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Shows the placeholder and raises <event>_receivead. */
    public void LoadAd() {
        getObject().setVisibility(View.VISIBLE);
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_receivead", false, new Object[0]);
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;
        public int shown;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** The ad is ready once loaded; raises <event>_ready(true). */
        public void LoadAd(BA ba) {
            ready = true;
            this.ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_ready", false, new Object[]{true});
        }

        public boolean getReady() {
            return ready;
        }

        /** The shown ad closes at once: raises <event>_adclosed. */
        public void Show(BA ba) {
            ready = false;
            shown++;
            this.ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclosed", false, new Object[0]);
        }
    }
}
