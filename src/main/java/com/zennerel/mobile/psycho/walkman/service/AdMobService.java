package com.zennerel.mobile.psycho.walkman.service;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennerel.mobile.psycho.walkman.R;

/** Loads a banner ad into the screen's ad view. */
public class AdMobService {

	public static void loadAdView(Activity activity) {
		AdView adView = activity.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
