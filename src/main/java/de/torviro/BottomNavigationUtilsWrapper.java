/*
 * Gives B4A the bottom navigation library's view helpers, which take a target view, a new value
 * and a duration or scale factor. Initialize creates one helper instance, and each method forwards
 * its arguments to the helper method of the same name unchanged.
 */
package de.torviro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationUtils;

// Shortname:BottomNavigationUtils
@BA.ShortName("BottomNavigationUtils")
public class BottomNavigationUtilsWrapper extends AbsObjectWrapper<BottomNavigationUtils> {
    public void Initialize(final BA ba) {
        BottomNavigationUtils bNU = new BottomNavigationUtils();
        setObject(bNU);
    }

    public void changeImageColorFilter( ImageView v, int newColor, int duration) {
        getObject().changeImageColorFilter(v, newColor, duration);
    }
    public void changeTextColor( TextView v, int newColor, int duration) {
        getObject().changeTextColor( v, newColor, duration);
    }
    /**
     * Unlike the other methods, this one takes a new text size and an image scale factor instead
     * of a duration.
     */
    public void changeTextSize( TextView v, float newSize, float imageScaleFactor) {
        getObject().changeTextSize(v, newSize, imageScaleFactor);
    }
    public void changeViewBackgroundColor(View v, int newColor, int duration) {
        getObject().changeViewBackgroundColor(v, newColor, duration);
    }
    public void changeViewTopPadding(View v, int newPadding, int duration) {
        getObject().changeViewTopPadding(v, newPadding, duration);
    }
}
