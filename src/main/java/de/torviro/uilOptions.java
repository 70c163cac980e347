/*
 * Collects UniversalImageLoader display settings on one DisplayImageOptions.Builder that
 * Initialize creates. Each setter changes that shared builder and returns this, and build turns
 * the current settings into DisplayImageOptions. Initialize must run before any setter or build,
 * because until then the builder is null.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options for UniversalImageLoader. Every setter returns this so calls can be chained.
 */
@BA.ShortName("uilOptions")
public class uilOptions {
    private DisplayImageOptions.Builder builder;

    public void Initialize(BA ba) {
        builder = new DisplayImageOptions.Builder();
    }

    /**
     * RGB_565 stores each pixel in two bytes instead of the four of ARGB_8888, so decoded bitmaps
     * take half the memory but lose transparency.
     */
    public uilOptions bitmapConfig565() {
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        return this;
    }

    public uilOptions cacheInMemory(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    public uilOptions cacheOnDisc(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    public uilOptions delayBeforeLoading(int delay) {
        builder.delayBeforeLoading(delay);
        return this;
    }

    /**
     * The rounded and circle displayers fill the same builder slot, so whichever of these two is
     * called last is the one that is used.
     */
    public uilOptions RoundedBitmapDisplayer(int cornerRadius, int margin) {
        builder.displayer(new RoundedBitmapDisplayer(cornerRadius, margin));
        return this;
    }

    public uilOptions CircleBitmapDisplayer(int strokeColor, float strokeWidth) {
        builder.displayer(new CircleBitmapDisplayer(strokeColor, strokeWidth));
        return this;
    }

    public uilOptions showImageForEmptyUri(Drawable drawable) {
        builder.showImageForEmptyUri(drawable);
        return this;
    }

    public uilOptions showImageOnLoading(Drawable drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    public uilOptions showImageOnFail(Drawable drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    public DisplayImageOptions build() {
        return builder.build();
    }
}
