/*
 * Tracks activity pauses and resumes through one shared instance: a pause sets paused and
 * schedules pauseRunnable on the main-thread handler after 3000 ms, and a resume within that
 * window cancels it, so the runnable only runs once no activity has resumed for three seconds.
 */
package analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.m_2;

import java.util.ArrayList;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
	public static final ForegroundTracker instance;
	public boolean resumed = false;
	public boolean paused = true;
	/**
	 * Bound to the main looper, so the delayed runnable runs on the main thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public ArrayList listeners = new ArrayList();

	// Posted with a delay when an activity pauses, cancelled when one resumes.
	public m_2 pauseRunnable = new m_2(13,this);

	static {
		instance = new ForegroundTracker(); 
	}
	
	public ForegroundTracker() {}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {}
	@Override
	public final void onActivityDestroyed(Activity activity) {}
	@Override
	public final void onActivityPaused(Activity activity) {
		Handler Handler2 = this.handler;
		this.paused = true;
		m_2 pauseRunnable = this.pauseRunnable;
		if(pauseRunnable!=null) {
			// Removing first keeps one pending post, so repeated pauses restart the 3000 ms wait.
			Handler2.removeCallbacks(pauseRunnable);
			Handler2.postDelayed(pauseRunnable, 3000);
		}

	}
	@Override
	public final void onActivityResumed(Activity activity) {
		this.paused = false;
		this.resumed = true;
		m_2 pauseRunnable = this.pauseRunnable;
		if(pauseRunnable!=null) 
			this.handler.removeCallbacks(pauseRunnable);
		 
	}
	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
	@Override
	public final void onActivityStarted(Activity activity) {}
	@Override
	public final void onActivityStopped(Activity activity) {}
	
}
