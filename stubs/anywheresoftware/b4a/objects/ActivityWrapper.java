// Stand-in for the B4A runtime: the activity as a B4A view; its object is the activity's BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        setObject((ViewGroup) ((ViewGroup) ((Activity) ba.context).findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public int getWidth() {
        return getObject().getWidth() > 0 ? getObject().getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return getObject().getHeight() > 0 ? getObject().getHeight()
                : ba.context.getResources().getDisplayMetrics().heightPixels;
    }

    public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(getObject(), layoutFile, ba, getWidth(), getHeight());
    }

    public void Finish() {
        ((Activity) ba.context).finish();
    }
}
