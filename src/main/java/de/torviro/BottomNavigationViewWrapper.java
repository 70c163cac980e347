/*
 * Wraps a bottom navigation view as a B4A custom view, created from code through Initialize or
 * placed in the designer. _initialize creates the view and installs a click listener that raises
 * prefix_onnavigationitemclick with the tapped index. It then finishes with innerInitialize, and
 * the remaining methods forward to the view. Tabs are added as BottomNavigationItem objects, the
 * type that BottomNavigationItemWrapper wraps.
 */
package de.torviro;

import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationItem;
import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationView;
import com.luseen.luseenbottomnavigation.BottomNavigation.OnBottomNavigationItemClickListener;

@BA.Author("Sam Example (wrapper)")
@BA.Version(1.1f)
@BA.ShortName("BottomNavigation")
public class BottomNavigationViewWrapper  extends ViewWrapper<BottomNavigationView> implements Common.DesignerCustomView  {

    /**
     * Kept because the click listener raises events on it after _initialize has returned.
     */
    private BA ba;
    /**
     * Lowercased prefix that the click listener reads each time a tab is clicked.
     */
    private String eventName;

    /**
     * An unknown name returns 0 rather than throwing.
     */
    public static int GetApplicationDrawableID(String drawName) {
        return BA.applicationContext.getResources().getIdentifier(drawName, "drawable", BA.packageName);
    }

    /**
     * For designer views this runs after _initialize. It swaps the placeholder panel for the view
     * already created there, and the label and property map are not read.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper t, Map props) {
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    /**
     * The code path forwards to the shared setup with a null for the parent object.
     */
    @Override
    public void Initialize(final BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(final BA ba, Object ppw, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

        BottomNavigationView navigationView = new BottomNavigationView(ba.context);

        // The parameter is lowercased too, because it is passed on to innerInitialize below.
        eventName = eventName.toLowerCase(BA.cul);
        setObject(navigationView);
        getObject().setOnBottomNavigationItemClickListener(new OnBottomNavigationItemClickListener() {

            @Override
            public void onNavigationItemClick(int index) {
                // The parameter is reassigned above, so it is not effectively final and the
                // anonymous class cannot capture it. The field is read instead.
                String eventName = BottomNavigationViewWrapper.this.eventName;
                if(ba.subExists(eventName + "_onnavigationitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onnavigationitemclick()");
                    // Passes the tab index as the only argument. When no sub exists the click is
                    // only logged.
                    ba.raiseEventFromDifferentThread(this, null, 0,
                            eventName + "_onnavigationitemclick", true, new Object[]{index});
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onnavigationitemclick");
                }
            }
        });

        // Must come after setObject. With true, the view already set is kept instead of a new one
        // being created, and the standard view events are registered under the same prefix.
        innerInitialize(ba, eventName, true);
    }

    public void addTab(BottomNavigationItem item) {
        getObject().addTab(item);
    }

    public void disableShadow() {
        getObject().disableShadow();
    }

    public void disableViewPagerSlide() {
        getObject().disableViewPagerSlide();
    }

    public float getTextActiveSize() {
        return getObject().getTextActiveSize();
    }
    public float getTextInactiveSize() {
        return getObject().getTextInactiveSize();
    }

    public void isColoredBackground(boolean bool) {
        getObject().isColoredBackground(bool);
    }

    public void isWithText(boolean bool) {
        getObject().isWithText(bool);
    }
    public void selectTab(int pos) {
        getObject().selectTab(pos);
    }

    public void setFont(Typeface tf) {
        getObject().setFont(tf);
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        getObject().setItemActiveColorWithoutColoredBackground(color);
    }
    public void setTextActiveSize(float size) {
        getObject().setTextActiveSize(size);
    }

    public void setTextInactiveSize(float size) {
        getObject().setTextInactiveSize(size);
    }

    /**
     * Binds the navigation to a ViewPager and passes the inactive and active icon override arrays
     * on unchanged.
     */
    public void setUpWithViewPager(ViewPager b4aviewPager, int[] overrideIconList,
                                                      int[] overrideActiveIconList) {
        getObject().setUpWithViewPager(b4aviewPager, overrideIconList, overrideActiveIconList);
    }

    public void willNotRecreate(boolean bool) {
        getObject().willNotRecreate(bool);
    }
}
