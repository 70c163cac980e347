// Stand-in for the B4A runtime: B4X's cross-platform view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
    }

    private View view() {
        return (View) getObject();
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public int getWidth() {
        return view().getLayoutParams() != null ? view().getLayoutParams().width : view().getWidth();
    }

    public int getHeight() {
        return view().getLayoutParams() != null ? view().getLayoutParams().height : view().getHeight();
    }
}
