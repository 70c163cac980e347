/*
 * Puts a numeric progress bar into B4A, from code and from the visual designer. _initialize
 * creates the bar on the BA context, stores it, hooks a listener that raises the progress-change
 * event with progress and max, and then runs ViewWrapper's own setup; Initialize only forwards to
 * it. DesignerCreateView copies the designer's property values onto that bar and swaps it in for
 * the placeholder panel. The getters and setters forward to the stored bar.
 */
package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;

@BA.Author("Sam Example (wrapper)")
@BA.ShortName("NumberProgressBar")
@BA.Version(2.12f)
public class NumberProgressBarWrapper extends ViewWrapper<NumberProgressBar> implements Common.DesignerCustomView {

    private BA ba;
    private String eventName;

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) { 
		// Each property is read by key and cast to a boxed type, so a missing key or a value of
		// another type fails with an exception here instead of falling back to a default.
		getObject().setMax((Integer) props.Get("MaxProgress"));
		getObject().setProgress((Integer) props.Get("Progress"));
		getObject().setProgressTextColor((Integer) props.Get("ProgressTextColor"));
		getObject().setUnreachedBarColor((Integer) props.Get("UnreachedBarColor"));
		getObject().setReachedBarColor((Integer) props.Get("ReachedBarColor"));
		// Designer heights are in dp and are scaled to pixels before being set; the
		// setReachedBarHeight and setUnreachedBarHeight methods below pass their values through
		// unscaled.
		getObject().setUnreachedBarHeight(dp2px((Float) props.Get("UnreachedBarHeight")));
		getObject().setReachedBarHeight(dp2px((Float) props.Get("ReachedBarHeight")));
		getObject().setSuffix((String) props.Get("Suffix"));
		getObject().setPrefix((String) props.Get("Prefix"));
		// The designer flag is a Boolean while the bar takes an enum, so true maps to Visible and
		// false to Invisible; setProgressTextVisible uses the same mapping.
		if((Boolean) props.Get("ProgressTextVisible")){
			getObject().setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Visible);
		} else {
			getObject().setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
		}
		// Puts the configured bar into the layout in place of the designer's base panel.
		CustomViewWrapper.replaceBaseWithView(base, getObject());
	}     
    
    @Override
	public void Initialize(final BA ba, final String eventName) {
    	 // Passes a null tag so bars created from code and from the designer share the same setup
    	 // path.
    	 _initialize(ba, null, eventName);
	}
    
    @Override
	public void _initialize(final BA ba, final Object tag, final String eventName) {
    	this.eventName = eventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	NumberProgressBar progressBar = new NumberProgressBar(ba.context);
    	// Final lowercased copy for the anonymous listener to capture.
    	final String myEvent = eventName.toLowerCase(BA.cul);
    	setObject(progressBar);
    	this.getObject().setOnProgressBarListener(new OnProgressBarListener(){
			public void onProgressChange(int progress, int max) {
                            String s = myEvent+"_onprogresschange";
                            if(ba.subExists(s)){
                                BA.Log("lib:Raising.. "+s+"()");
                                // Raised as "<eventname>_onprogresschange" with progress and max
                                // boxed into the argument array; progress 30 of max 100 arrives as
                                // (30, 100).
                                ba.raiseEventFromDifferentThread(this, null, 0, s, true, new Object[]{progress, max});
                            } else {
                                BA.Log("lib: NOTFOUND '"+s);
                            }
                        }
		});
		// Runs after setObject so ViewWrapper's setup works on the new bar; it receives the event
		// name as passed in, not the lowercased copy.
		innerInitialize(ba, eventName, true);
	}

	
    public float dp2px(float dp) {		
		// For 4 dp at density 2.0 this returns 8.5; the result stays a float.
		return dp * BA.density + 0.5f;
	}
    public int getMax() {
    	return this.getObject().getMax();
    }
    public String getPrefix() {
    	return this.getObject().getPrefix();
    }
    public int getProgress() {
    	return this.getObject().getProgress();
    }
    public int getProgressTextColor() {
    	return this.getObject().getTextColor();
    }
    public float getProgressTextSize() {
    	return this.getObject().getProgressTextSize();
    }
    public boolean getProgressTextVisible() {
    	return this.getObject().getProgressTextVisibility();
    }
    public int getReachedBarColor() {
    	return this.getObject().getReachedBarColor();
    }
    public float getReachedBarHeight() {
    	return this.getObject().getReachedBarHeight();
    }
    public String getSuffix() {
    	return this.getObject().getSuffix();
    }
    public int getUnreachedBarColor() {
    	return this.getObject().getUnreachedBarColor();
    }
    public float getUnreachedBarHeight() {
    	return this.getObject().getUnreachedBarHeight();
    }
    public void incrementProgressBy(int by) {
    	this.getObject().incrementProgressBy(by);
    }
    
    public void setMax(int max) {
    	this.getObject().setMax(max);
    }
    public void setPrefix(String prefix) {
    	this.getObject().setPrefix(prefix);
    }
    public void setProgress(int progress) {
    	this.getObject().setProgress(progress);
    }
    public void setProgressTextColor(int color) {
    	this.getObject().setProgressTextColor(color);
    }
    public void setProgressTextSize(float progressTextSize) {
    	this.getObject().setProgressTextSize(progressTextSize);
    }
    public void setProgressTextVisible(boolean visible) {
    	if(visible){
			getObject().setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Visible);
		} else {
			getObject().setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
		}
    }
    public void setReachedBarColor(int color) {
    	this.getObject().setReachedBarColor(color);
    }
    public void setReachedBarHeight(float height) {
    	this.getObject().setReachedBarHeight(height);
    }
    public void setSuffix(String suffix) {
    	this.getObject().setSuffix(suffix);
    }
    public void setUnreachedBarColor(int color) {
    	this.getObject().setUnreachedBarColor(color);
    }
    public void setUnreachedBarHeight(float height) {
    	this.getObject().setUnreachedBarHeight(height);
    }
    public float sp2px(float spValue) {
		// Scales by density only, with no 0.5 added: 14 at density 1.5 gives 21.0.
		return spValue * BA.density;
	}	
}
