// Stand-in for androidx ViewPager (not served): only its type is used, by the bottom navigation.
package androidx.viewpager.widget;

public class ViewPager extends android.widget.FrameLayout {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
