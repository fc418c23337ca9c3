package com.zennerel.mobile.psycho.walkman;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class PsychoWalkman extends Application {
	private Tracker mTracker;


	  /**
	   * Synchronized so that concurrent first calls build only one Tracker. Later calls return the
	   * cached instance.
	   */
	  synchronized public Tracker getDefaultTracker(){
		    if(mTracker == null ){
		    	GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		    	// To set how often the data is dispatched 
		    	analytics.setLocalDispatchPeriod(15);
		    	//Set the value of your Google Analytics global tracking ID
		    	mTracker = analytics.newTracker(R.xml.global_tracker);
		    }
		    return mTracker;
		    
	  }
	  
}
