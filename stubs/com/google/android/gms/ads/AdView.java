// Stand-in for Google Mobile Ads' banner AdView (play-services-ads, not served here): a grey
// placeholder that logs each ad request, under the tag "AdView", instead of fetching an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd on " + getContext().getClass().getSimpleName());
	}
}
