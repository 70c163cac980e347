// Stand-in for the B4A runtime: a B4A panel (an absolute layout).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        super.Initialize(ba, eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(getObject(), layoutFile, ba, getWidth(), getHeight());
    }
}
