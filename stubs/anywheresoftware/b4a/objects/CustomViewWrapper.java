// Stand-in for the B4A runtime: puts a custom view in place of its designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    public static void replaceBaseWithView(PanelWrapper base, View view) {
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        int index = parent.indexOfChild(base.getObject());
        ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
        parent.removeView(base.getObject());
        view.setTag(base.getTag());
        parent.addView(view, index, lp);
    }
}
