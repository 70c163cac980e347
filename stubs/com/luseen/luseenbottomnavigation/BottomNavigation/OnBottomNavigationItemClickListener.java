// Stand-in for the luseen bottom navigation library (not served).
package com.luseen.luseenbottomnavigation.BottomNavigation;

public interface OnBottomNavigationItemClickListener {
    void onNavigationItemClick(int index);
}
