// Stand-in for B4X's CustomListView class (not shipped with the app): a scrolling list of panels, each
// with a value; a click on an item raises <event>_itemclick(index, value).
package b4a.example3;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview implements Common.DesignerCustomView {
    private BA ba;
    private String eventName;
    private PanelWrapper base;
    private ScrollView scroll;
    private BALayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    @Override
    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) {
        this.base = base;
        scroll = new ScrollView(ba.context);
        items = new BALayout(ba.context);
        scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        base.getObject().addView(scroll, new ViewGroup.LayoutParams(-1, -1));
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        items.getLayoutParams().height = 0;
        items.requestLayout();
        return "";
    }

    /** Adds the panel below the others. */
    public String _add(B4XViewWrapper panel, Object value) {
        android.view.View view = (android.view.View) panel.getObject();
        int index = values.size();
        values.add(value);
        int height = panel.getHeight();
        int top = items.getLayoutParams().height;
        items.addView(view, new BALayout.LayoutParams(0, top, panel.getWidth(), height));
        items.getLayoutParams().height = top + height;
        items.requestLayout();
        view.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_itemclick", index, value));
        return "";
    }

    public B4XViewWrapper _asview() {
        B4XViewWrapper v = new B4XViewWrapper();
        v.setObject(base.getObject());
        return v;
    }

    public int _getsize() {
        return values.size();
    }

    public PanelWrapper _getpanel(int index) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) items.getChildAt(index));
        return p;
    }

    public String _jumptoitem(int index) {
        scroll.scrollTo(0, items.getChildAt(index).getTop());
        return "";
    }
}
