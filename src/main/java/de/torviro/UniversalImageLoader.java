/*
 * Wraps the process-wide Universal Image Loader singleton for B4A. Initialize builds a
 * configuration around the given display options and initializes the singleton; every later method
 * goes through ImageLoader.getInstance(), so Initialize must come first. loadimg and loadSizedImg
 * attach listeners that turn loading stages into B4A events named with the lowercased prefix, each
 * raised only when a matching sub exists, while loadimg2, loadimg3 and loadimgSync raise none.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

@BA.ShortName("UniversalImageLoader")
@BA.Version(1.03f)
public class UniversalImageLoader{

	    /**
	     * Set once by Initialize and passed to every listener-based load made through loadimg and
	     * loadSizedImg.
	     */
	    private DisplayImageOptions options;
	    private BA ba;
	    private ImageLoaderConfiguration config;
	    private String eventName;
	    /**
	     * Initializes a new instance of the object.
	     */
	    public void Initialize(final BA ba, final String eventName,final DisplayImageOptions options) {
	    	this.eventName = eventName.toLowerCase(BA.cul);
	    	this.ba = ba;
	    	this.options = options;
	    	// Uses a pool of 500 threads and makes the given options the default display options,
	    	// which loadimg2 and loadimg3 rely on since they pass none.
	    	config = new ImageLoaderConfiguration.Builder(ba.context)
			.threadPoolSize(500)
			.defaultDisplayImageOptions(options)
	        .build();
	    	// Initializes the shared singleton, so this configuration applies to every user of
	    	// ImageLoader in the process, not just this wrapper.
	    	ImageLoader.getInstance().init(config);
	    }
	
	    public void clearDiscCache() {
	    	ImageLoader.getInstance().clearDiscCache();
	    }
	    
	    public void clearMemoryCache() {
	    	ImageLoader.getInstance().clearMemoryCache();
	    }
	    
	    public void loadSizedImg(String src,ImageView img,int width,int height){
	    	// loadImage decodes the bitmap at about width by height; the result reaches the app as
	    	// the Bitmap argument of the onloadingcomplete event.
	    	ImageSize mImageSize = new ImageSize(width, height);
	        ImageLoader.getInstance().loadImage(src, mImageSize, options, new ImageLoadingListener() {

	            @Override
	            public void onLoadingStarted(String imageUri, View view) {
	            	if(ba.subExists(eventName + "_onloadingstarted"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingstarted", true, imageUri, view);
	            }

	            @Override
	            public void onLoadingFailed(String imageUri, View view,
	                    FailReason failReason) {
	            	if(ba.subExists(eventName + "_onloadingfailed"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingfailed", true, imageUri, view, failReason.toString());
	            }

	            @Override
	            public void onLoadingComplete(String imageUri, View view,
	                    Bitmap loadedImage) {
	            	if(ba.subExists(eventName + "_onloadingcomplete"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingcomplete", true, imageUri, view, loadedImage);	            	
	            }

	            @Override
	            public void onLoadingCancelled(String imageUri, View view) {
	            	
	            }
	        });
	    }
	    
	    public void loadimg(String src, ImageView img) {
	        // displayImage puts the image into the given view, reporting each stage through the
	        // first listener and download progress through the second.
	        ImageLoader.getInstance().displayImage(src, img, options, new ImageLoadingListener() {

				@Override
	            public void onLoadingStarted(String imageUri, View view) {
					if(ba.subExists(eventName + "_onloadingstarted"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingstarted", true, imageUri, view);
	            }

	            @Override
	            public void onLoadingFailed(String imageUri, View view,
	                    FailReason failReason) {
	            	if(ba.subExists(eventName + "_onloadingfailed"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingfailed", true, imageUri, view, failReason.toString());
	            }

	            @Override
	            public void onLoadingComplete(String imageUri, View view,
	                    Bitmap loadedImage) {
	            	if(ba.subExists(eventName + "_onloadingcomplete"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingcomplete", true, imageUri, view, loadedImage);
	            }

	            @Override
	            public void onLoadingCancelled(String imageUri, View view) {
	            	if(ba.subExists(eventName + "_onloadingcancelled"))
	    				ba.raiseEvent2(ba, false, eventName + "_onloadingcancelled", true, imageUri, view);
	            }
	        }, new ImageLoadingProgressListener() {

	            @Override
	            public void onProgressUpdate(String imageUri, View view,int current,int total) {
	            	// current and total come straight from the loader; 512 and 2048 mean a quarter
	            	// of the data has arrived.
	            	if(ba.subExists(eventName + "_onprogressupdate"))
	    				ba.raiseEvent2(ba, false, eventName + "_onprogressupdate", true, imageUri, view, current, total);
	            }
	        });
	    }
	    public void loadimg2(String src, ImageView img) {
	        // Shows the image with the configuration's default options and raises no events.
	        ImageLoader.getInstance().displayImage(src, img);
	    }
	    public void loadimg3(String src, Object target) {
	        // The target must be an ImageAware, or the cast throws ClassCastException.
	        ImageLoader.getInstance().displayImage(src, (ImageAware) target);
	    }
	    
	    public Bitmap loadimgSync(String src){
	    	// Loads on the calling thread and returns only once the loader has finished with the
	    	// bitmap.
	    	return ImageLoader.getInstance().loadImageSync(src);
	    }
	   
}
