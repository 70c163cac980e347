package com.fenrorel.b4a.controls;

import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

/**
 * The custom B4A View class 
 */
@BA.Author("Alex Sample (widgets.example)")
@BA.ShortName("AnimatedGifView")
@BA.Version(1.20f)
public class AnimatedGifViewWrapper implements Common.DesignerCustomView {
  
	private AnimatedGifView mGifView = null;
	private PanelWrapper mBase;
	private BA mBa;
	private String mEventName;
	
	private boolean mEventsDisabled = false;
	
	/**
	 * Load a gif file into the view.
	 */
	public void Load(String dir, String file, boolean paused) throws IOException {
		// The pause state is set before the stream so the first draw already honours it.
		this.mGifView.setPaused(paused);
	    File.InputStreamWrapper inp = File.OpenInput(dir, file);
	    // The movie is decoded whole, so the stream is closed once it is read.
	    try {
	    	this.mGifView.setStream(inp.getObject());
	    } finally {
	    	inp.Close();
	    }
	    if (!mEventsDisabled) {
		    // The _load event reports the duration in milliseconds.
		    mBa.raiseEventFromUI(this, mEventName + "_load", mGifView.getFrames());
		    mBa.raiseEventFromUI(this, mEventName + (paused ? "_pause" : "_play"));
	    }
	}

	/**
	 * The stream gif view listener class.  
	 */
	private class StreamGifListener implements AnimatedGifView.OnFrameListener {
		
		StreamGifListener() {
			super();
		}

		/**
		 * Raises the view's frame event with the position in milliseconds and the total duration.
		 */
		@Override
		public void OnFrame(int position, int total)
		{ 
			 // This is read on every drawn frame, so toggling EventsDisabled takes effect
			 // immediately.
			 if (!mEventsDisabled)
				 mBa.raiseEvent(this,mEventName + "_frame", position,total);
		}
	}

	/**
	 * B4A's Designer create view event.
	 */
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		this.mGifView = new AnimatedGifView(this.mBa.context, new StreamGifListener());
		this.mBase = base;
		// A designer tag of "1" starts the view with events disabled; a null tag makes this line
		// throw.
		this.mEventsDisabled = base.getTag().equals("1");
	    base.AddView(mGifView, 0, 0, base.getWidth(), base.getHeight());
	    // Bounds are set directly so onMeasure, which reads getWidth and getHeight, sees the panel
	    // size before the first layout pass.
	    mGifView.setBottom(base.getHeight());
		mGifView.setRight(base.getWidth());
		base.setColor(Color.TRANSPARENT);
	}

	/** _Initialize a B4A view.
	 * @param bi B4A bridge instance
	 * @param Dummy unused
	 * @param EventName string used to specify event prefix
	 */
	@Override
	public void _initialize(BA bi, Object Dummy, String EventName) {
		// The event prefix is lowercased because B4A event sub names are matched in lowercase.
		this.mEventName = EventName.toLowerCase(BA.cul);
		this.mBa = bi;
	}
	
	/**
	 * True if no events are raised by the view.
	 * @return true or false.
	 */
	public boolean getEventsDisabled() {
		return mEventsDisabled;
	}
	
	/**
	 * The view animation current frame.
	 */
	public int getFrame() {
		return mGifView.getFrame();
	}

	/**
	 * The view animation current frames total.
	 */
	public int getFrames() {
		return mGifView.getFrames();
	}

	/**
	 * True if view animation is paused.
	 */
	public boolean getPaused() {
		return(this.mGifView.isPaused());
	}
	
	/**
	 * True if view animation is stopped.
	 */
	public boolean getStopped() {
		return(this.mGifView.isStopped());
	}

	/**
	 * The views visibility.
	 */
	public boolean getVisible() {
		return(this.mBase.getVisible());
	}

	/**
	 * True to disable view raising events.
	 */
	public void setEventsDisabled(boolean events) {
		this.mEventsDisabled = events;
	}

	/**
	 * Set a stopped view current frame.
	 */
	public void setFrame(int current) {
		this.mGifView.setFrame(current);
	}

	/**
	 * Pause/run a view.
	 */
	public void setPaused(boolean newpausestate) {
		mGifView.setPaused(newpausestate);
	    if (!mEventsDisabled)
		    mBa.raiseEventFromUI(this, mEventName + (newpausestate ? "_pause" : "_play"));
	}

	/**
	 * Stop/run a view.
	 */
	public void setStopped(boolean newstopstate) {
		mGifView.setStopped(newstopstate);
	    if (!mEventsDisabled)
		    mBa.raiseEventFromUI(this, mEventName + (newstopstate ? "_stop" : "_play"));
	}

	/**
	 * Set the views visibility.
	 */
	public void setVisible(boolean visibility) {
		mBase.setVisible(visibility);
		// Hiding the view stops the animation and rewinds it to the start; showing it restarts
		// from 0. This raises no event, unlike setStopped.
		mGifView.setStopped(!visibility);
	}
	
}
