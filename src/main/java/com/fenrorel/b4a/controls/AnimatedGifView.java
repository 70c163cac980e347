package com.fenrorel.b4a.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import java.io.InputStream;

/**
 * View for displaying animated gif.
 */

public class AnimatedGifView extends View {

	/**
	 * Gif frame event listener.
	 */
	protected interface OnFrameListener
	{ void OnFrame(int position, int total); }
	OnFrameListener mListener = null;
	
	// Default gif animation duration
	private static final int DEFAULT_MOVIE_DURATION = 1000;

	private int mMovieDuration = 0;
	private int mCurrentAnimationTime = 0;
	// Constructor
	public AnimatedGifView(Context context, OnFrameListener listener)
	{
		super(context);
		mListener = listener;
		// Software layer is required because Movie.draw does not render on a hardware-accelerated
		// canvas.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/** Movie object */
	private Movie mMovie;

	/** Movie object starting time */
	private long mMovieStart;

	/** Scale factor to fit gif to device screen */
	private float mScale;

	/** Pause state */
	private volatile boolean mPaused = false;
	
	/** Visible state */
	private boolean mVisible = true;
	
	/** Animated gif width */
	private int mMeasuredMovieWidth;

	/** Animated gif height */
	private int mMeasuredMovieHeight;

	/** Starting X-point of animated gif */
	private float mLeft;

	/** Starting Y-point of animated gif */
	private float mTop;	

	/** 
	 * Set visibility state depending on windows hosting properties.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		// Is a particular gif visible on screen?
		mVisible = (visibility == View.VISIBLE);
		invalidateView();
	}

	/**
	 * Updates the visible state of the movie when the view's visibility changes.
	 * 
	 * @param changedView the view whose visibility changed
	 * @param visibility the new visibility
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) 
	{
		super.onVisibilityChanged(changedView, visibility);
		// Is a particular gif visible on screen?
		mVisible = (visibility == View.VISIBLE);
		invalidateView();
	}

    @Override
    public void onScreenStateChanged(int screenState)
    {
        super.onScreenStateChanged(screenState);
        // Is a particular gif visible on screen?
        mVisible = screenState==View.SCREEN_STATE_ON;
        invalidateView();
    }

	/**
	 * <p>Invalidate the view, causing the onDraw() to be called later.</p>
	 */
	private void invalidateView()
	{
		if (mVisible) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			}			
			else
				invalidate();
		}
	}
	
	/**
	 * Set animation current time in ms.
	 */
	public void setMovieTime(int time)
	{
		mCurrentAnimationTime = time;
		invalidate();
	}

	public void setPaused(boolean paused)
	{
		mPaused = paused;

		if (!paused) {
			// Backdates the start so the clock resumes at the paused position; for example, paused
			// at 400 ms with uptime 10000 gives a start of 9600.
			mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
		}
		invalidate();
	}
	
	public void setStopped(boolean stopped)
	{
		mPaused = stopped;
		// Stopping rewinds to 0, so a later resume restarts from the first frame.
		mCurrentAnimationTime = 0;
		
		if (!stopped) {
			mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
		}
		invalidate();
	}

	/**
	 * Returns the duration in milliseconds, not a frame count.
	 */
	public int getFrames()
	{ return mMovieDuration; }

	public int getFrame()
	{ return mCurrentAnimationTime; }

	public void setFrame(int frame)
	{
		mCurrentAnimationTime = frame;
		invalidateView();
	}	

	public boolean isPaused()
	{ return this.mPaused; }
	
	/**
	 * Stopped means paused at time 0, so a pause that lands exactly on 0 also reads as stopped.
	 */
	public boolean isStopped()
	{ return (this.mPaused && (this.mCurrentAnimationTime == 0)); }

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (this.mMovie != null) {
			if (!mPaused) {
				updateAnimationTime();
				drawMovieFrame(canvas);
				// Self-invalidation keeps the animation loop running; it stops when the view is
				// paused or not visible.
				invalidateView();
			} 
			else {
				// While paused the frame is redrawn at the set time without advancing, so setFrame
				// and setMovieTime still show a frame.
				drawMovieFrame(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (this.mMovie != null) {
			int movieWidth = mMovie.width();
			int movieHeight = mMovie.height();

			float scaleH = 1f;
			float scaleW = 1f;

			// Scaling gif to width
			if (movieWidth > getWidth()) {
				scaleW = (float)movieWidth/(float)getWidth();
			}

			// Scaling gif to height
			if (movieHeight > getHeight()) {
				scaleH = (float)movieHeight/(float)getHeight();
			}

			// Scaling with the largest ratio and the same proportional height
			mScale = 1f/Math.max(scaleH, scaleW);
			mMeasuredMovieWidth = (int)(movieWidth * mScale);
			mMeasuredMovieHeight = (int)(movieHeight * mScale);
		}
		setMeasuredDimension(getWidth(), getHeight());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Centering animated gif
		mLeft = (getWidth() - mMeasuredMovieWidth) / 2.0f;
		mTop = (getHeight() - mMeasuredMovieHeight) / 2.0f;
		mVisible = getVisibility() == View.VISIBLE;
	}

	private void drawMovieFrame(Canvas canvas)
	{
		if (mListener != null)
			mListener.OnFrame(mCurrentAnimationTime, mMovieDuration);
		mMovie.setTime(mCurrentAnimationTime);
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.scale(mScale, mScale);

		// Draw animated gif centered
		mMovie.draw(canvas, mLeft/mScale, mTop/mScale);

		canvas.restore();
	}

	/**
	 * If animation time is not already assigned in setter, calculate the time that has passed depending on
	 * when animation started.
	 */
	private void updateAnimationTime()
	{
		// Actual system time
		long now = SystemClock.uptimeMillis();

		// Is this the first time we are running?
		if (mMovieStart == 0) {
			mMovieStart = now;
		}

		// Duration 0 means the animated gif has no interframe delays
		int duration = mMovie.duration();
		if (duration == 0) {
			duration = DEFAULT_MOVIE_DURATION;
		}

		// Wraps the elapsed time into one loop; for example, 2500 ms elapsed with a 1000 ms
		// duration gives 500.
		mCurrentAnimationTime = (int)((now - mMovieStart) % duration);
	}

	/**
	 * Set the animated gif input stream.
	 * @param istrm stream obtained from File.OpenInput
	 */
	public void setStream(InputStream istrm)
	{
		this.mCurrentAnimationTime = 0;
		this.mMovie = Movie.decodeStream(istrm);
	    // A null decode result makes this line throw, so an unreadable stream fails here.
	    mMovieDuration = mMovie.duration();
		// Relayout recomputes the scale and centring for the new movie size.
		requestLayout();
	}
}
