package com.zennerel.mobile.psycho.walkman.service;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.PsychoWalkman;

/**
 * Reports screen views and button actions through the application's tracker. ScreenPrograms calls
 * init before any screen is reported.
 */
public class AnalyticsService {

	private static Tracker mTracker;

	public static void init(Activity activity) {
		mTracker = ((PsychoWalkman) activity.getApplication()).getDefaultTracker();
	}

	public static void hitScreen(String screenName) {
		mTracker.setScreenName(screenName);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public static void hitAction(String action) {
		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory(Constant.ACTION)
				.setAction(action)
				.build());
	}
}
