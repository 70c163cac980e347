// Stand-in for the B4A runtime: a B4A image view.
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
