// Stand-in for the RSPopupMenu B4A library (not served), over android.widget.PopupMenu. Raises
// <event>_menuitemclick(itemId) and <event>_dismiss.
package com.rootsoft.rspopupmenu;

import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;

/**
 * Wraps an Android PopupMenu, raising its item clicks and dismissal as lower-cased B4A events.
 */
public class RSPopupMenu {
    private PopupMenu menu;

    public void Initialize(BA ba, String eventName, View anchor) {
        String event = eventName.toLowerCase(BA.cul);
        menu = new PopupMenu(ba.context, anchor);
        menu.setOnMenuItemClickListener(item -> Boolean.TRUE.equals(ba.raiseEvent(menu, event + "_menuitemclick",
                item.getItemId())));
        menu.setOnDismissListener(m -> ba.raiseEvent(menu, event + "_dismiss"));
    }

    public void AddMenuItem(int itemId, int order, String title) {
        menu.getMenu().add(0, itemId, order, title);
    }

    public void Show() {
        menu.show();
    }

    public PopupMenu getObject() {
        return menu;
    }
}
