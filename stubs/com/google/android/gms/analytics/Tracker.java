// Stand-in for Google Analytics' Tracker (not served here): it writes each hit it is sent to the
// log, under the tag "Tracker", instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new LinkedHashMap<String, String>(params);
		hit.put("screen", screenName);
		Log.i("Tracker", "send " + hit);
	}
}
