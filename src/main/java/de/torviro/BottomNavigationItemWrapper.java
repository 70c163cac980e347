/*
 * Wraps a bottom navigation item for B4A and turns drawable names into resource ids, so B4A code
 * never handles ids. Initialize must run first: it builds the item from a title, a color and the
 * resolved icon id. The getters and setters then read and write that one item.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationItem;

@BA.ShortName("BottomNavigationItem")
public class BottomNavigationItemWrapper extends AbsObjectWrapper<BottomNavigationItem> {
    /**
     * An imageResource name that is not found resolves to 0 through getIdentifier and is passed to
     * the item unchanged.
     */
    public void Initialize(BA ba, String title, int color, String imageResource) {
        int imageResourceId = BA.applicationContext.getResources().getIdentifier(imageResource,
                "drawable", BA.packageName);
        BottomNavigationItem bnItem = new BottomNavigationItem( title, color, imageResourceId);
        setObject(bnItem);
    }

    public int getColor() {
        return getObject().getColor();
    }

    public int getImageResource() {
        return getObject().getImageResource();
    }

    public String getTitle() {
        return getObject().getTitle();
    }

    public void setColor(int color) {
        getObject().setColor(color);
    }

    public void setImageResource(final BA ba, String imageResource) {
        int imageResourceId = BA.applicationContext.getResources().getIdentifier(imageResource,
                "drawable",BA.packageName);
        getObject().setImageResource(imageResourceId);
    }

    /**
     * Resolves the name the same way as setImageResource, but sets the icon shown while the item
     * is active.
     */
    public void setImageResourceActive(final BA ba, String imageResource) {
        int imageResourceId = BA.applicationContext.getResources().getIdentifier(imageResource,
                "drawable",BA.packageName);
        getObject().setImageResourceActive(imageResourceId);
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }
}
