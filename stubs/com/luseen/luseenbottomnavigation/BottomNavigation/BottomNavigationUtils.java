// Stand-in for the luseen bottom navigation library (not served): sets a view's state to the "to" value.
package com.luseen.luseenbottomnavigation.BottomNavigation;

import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BottomNavigationUtils {
    public void changeImageColorFilter(ImageView image, int fromColor, int toColor) {
        image.setColorFilter(toColor, PorterDuff.Mode.SRC_IN);
    }

    public void changeTextColor(TextView text, int fromColor, int toColor) {
        text.setTextColor(toColor);
    }

    public void changeTextSize(TextView text, float from, float to) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, to);
    }

    public void changeViewBackgroundColor(View view, int fromColor, int toColor) {
        view.setBackgroundColor(toColor);
    }

    public void changeViewTopPadding(View view, int fromPadding, int toPadding) {
        view.setPadding(view.getPaddingLeft(), toPadding, view.getPaddingRight(), view.getPaddingBottom());
    }
}
