// Stand-in for Google Analytics (play-services-analytics), which the registries here do not serve.
// Only the members that the app calls: its trackers write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	/** Hits are logged at once, so there is nothing to dispatch later. */
	public void setLocalDispatchPeriod(int seconds) {
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
