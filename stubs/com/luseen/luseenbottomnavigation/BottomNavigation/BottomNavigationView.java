// Stand-in for the luseen bottom navigation library (not served): a row of tabs, each its icon over
// its title; the selected tab takes its colour, and a click selects it and tells the listener.
package com.luseen.luseenbottomnavigation.BottomNavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class BottomNavigationView extends LinearLayout {
    private final ArrayList<BottomNavigationItem> items = new ArrayList<>();
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private OnBottomNavigationItemClickListener listener;
    private float textActiveSize = 14, textInactiveSize = 12;
    private boolean coloredBackground = true, withText = true;
    private int activeColor = Color.WHITE;
    private int selected = 0;

    public BottomNavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomNavigationItem item) {
        int index = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setText(item.getTitle());
        tab.setOnClickListener(v -> selectTab(index));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        paint();
    }

    private void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            BottomNavigationItem item = items.get(i);
            boolean active = i == selected;
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    active ? item.getImageResourceActive() : item.getImageResource(), 0, 0);
            tab.setText(withText || active ? item.getTitle() : "");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, active ? textActiveSize : textInactiveSize);
            if (coloredBackground) {
                tab.setBackgroundColor(items.get(selected).getColor());
                tab.setTextColor(active ? Color.WHITE : Color.argb(170, 255, 255, 255));
            } else {
                tab.setBackgroundColor(Color.WHITE);
                tab.setTextColor(active ? activeColor : Color.GRAY);
            }
        }
    }

    public void selectTab(int index) {
        selected = index;
        paint();
        if (listener != null) {
            listener.onNavigationItemClick(index);
        }
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }

    public void disableShadow() {
        setElevation(0);
    }

    public void disableViewPagerSlide() {
    }

    public float getTextActiveSize() {
        return textActiveSize;
    }

    public float getTextInactiveSize() {
        return textInactiveSize;
    }

    public void setTextActiveSize(float size) {
        textActiveSize = size;
        paint();
    }

    public void setTextInactiveSize(float size) {
        textInactiveSize = size;
        paint();
    }

    public void isColoredBackground(boolean colored) {
        coloredBackground = colored;
        paint();
    }

    public void isWithText(boolean withText) {
        this.withText = withText;
        paint();
    }

    public void setFont(Typeface typeface) {
        for (TextView tab : tabs) {
            tab.setTypeface(typeface);
        }
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        activeColor = color;
        paint();
    }

    /** Tabs and pages stay apart in this stand-in; the icons given replace the tabs' own. */
    public void setUpWithViewPager(ViewPager pager, int[] icons, int[] activeIcons) {
        for (int i = 0; i < items.size() && icons != null && i < icons.length; i++) {
            items.get(i).setImageResource(icons[i]);
            items.get(i).setImageResourceActive(activeIcons != null && i < activeIcons.length ? activeIcons[i] : icons[i]);
        }
        paint();
    }

    public void willNotRecreate(boolean willNotRecreate) {
    }
}
