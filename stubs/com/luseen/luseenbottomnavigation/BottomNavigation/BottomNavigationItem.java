// Stand-in for the luseen bottom navigation library (not served): a tab's title, colour and icons.
package com.luseen.luseenbottomnavigation.BottomNavigation;

public class BottomNavigationItem {
    private String title;
    private int color, imageResource, imageResourceActive;

    public BottomNavigationItem(String title, int color, int imageResource) {
        this.title = title;
        this.color = color;
        this.imageResource = imageResource;
        this.imageResourceActive = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getImageResourceActive() {
        return imageResourceActive;
    }

    public void setImageResourceActive(int imageResourceActive) {
        this.imageResourceActive = imageResourceActive;
    }
}
