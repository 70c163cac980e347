// Stand-in for the B4A runtime: the absolute layout that B4A panels and activities use; each child
// sits at the left, top, width and height of its LayoutParams.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(spec(lp.width, MeasureSpec.getSize(widthMeasureSpec)),
                    spec(lp.height, MeasureSpec.getSize(heightMeasureSpec)));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    private static int spec(int size, int parent) {
        return MeasureSpec.makeMeasureSpec(size >= 0 ? size : parent, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = 0, top = 0;
            if (child.getLayoutParams() instanceof LayoutParams) {
                left = ((LayoutParams) child.getLayoutParams()).left;
                top = ((LayoutParams) child.getLayoutParams()).top;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
