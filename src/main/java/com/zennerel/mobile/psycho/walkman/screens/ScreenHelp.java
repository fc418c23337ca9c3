/*
 * Help screen that builds its text from string resources and has buttons to the program list, to
 * settings and to an external web page. Horizontal swipes trigger the same moves. Touches on the
 * scroll view and on the activity both feed one GestureDetector, whose onFling checks distance,
 * vertical drift and speed before acting. Moves to another in-app screen call finish, so help does
 * not stay beneath it, but the web page opens on top. Each button tap is reported to
 * AnalyticsService.
 */
package com.zennerel.mobile.psycho.walkman.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;
import com.zennerel.mobile.psycho.walkman.service.AdMobService;
import com.zennerel.mobile.psycho.walkman.service.AnalyticsService;

public class ScreenHelp extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {

/************************************* Member Variables *************************************************/
	private static final int SWIPE_MIN_DISTANCE = 80;
	/**
	 * With the minimum distance above, these limits decide what counts as a fling. The swipe must
	 * move more than 80 px sideways, drift no more than 350 px vertically and travel faster than
	 * 100 px per second horizontally.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 350;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;

	private GestureDetector gestureScanner;
	/********************************************************************************************************/
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_help);

		Button bWeb 			= findViewById(R.id.bweb);
		Button bSettings 	= findViewById(R.id.bsettings);
		Button bPrograms 	= findViewById(R.id.bprogram);
		ScrollView scrollText = findViewById(R.id.scrolltext);
		TextView textAbout = findViewById(R.id.textView1);
		
		
		// Joins the intro text and seven heading and body pairs. A newline separates each heading
		// from its body, and a blank line ends each section.
		String sAbout = getResources().getText(R.string.text1).toString() + "\n\n" +

				getResources().getText(R.string.heading1).toString() + "\n" + 
				getResources().getText(R.string.text2).toString() + "\n\n" +
				getResources().getText(R.string.heading2).toString() + "\n" + 
				getResources().getText(R.string.text3).toString() + "\n\n" +
				getResources().getText(R.string.heading3).toString() + "\n" + 
				getResources().getText(R.string.text4).toString() + "\n\n" +
				getResources().getText(R.string.heading4).toString() + "\n" + 
				getResources().getText(R.string.text5).toString() + "\n\n" +
				getResources().getText(R.string.heading5).toString() + "\n" + 
				getResources().getText(R.string.text6).toString() + "\n\n" +
				getResources().getText(R.string.heading6).toString() + "\n" + 
				getResources().getText(R.string.text7).toString() + "\n\n" +
				getResources().getText(R.string.heading7).toString() + "\n" + 
				getResources().getText(R.string.text8).toString() ;

		textAbout.setText(sAbout);
		
		
		//Allow gesture on the scroll View
		scrollText.setOnTouchListener(this);
		
		
		bPrograms.setOnClickListener(new View.OnClickListener() {
			// The listener keeps its own reference to the activity. setActivity sets it in the
			// same expression that registers the listener, and it is used only for the transition
			// call.
			private Activity activity;
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_PROGRAMS);
				Intent myIntent = new Intent(v.getContext(), ScreenPrograms.class);
				// overridePendingTransition must come right after starting the activity so that it
				// applies to that transition. finish then removes the help screen so it does not
				// stay under the new one.
				ScreenHelp.this.startActivityForResult(myIntent, 0);
				activity.overridePendingTransition(R.anim.left_2_center, R.anim.center_2_right);
				finish();
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}
		.setActivity(this));


		bSettings.setOnClickListener(new View.OnClickListener() {
			private Activity activity;
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_SETTINGS);
				Intent myIntent = new Intent(v.getContext(), ScreenSettings.class);
				ScreenHelp.this.startActivityForResult(myIntent, 0);
				activity.overridePendingTransition(R.anim.left_2_center, R.anim.center_2_right);
				finish();
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}.setActivity(this));

		bWeb.setOnClickListener(new View.OnClickListener() {
			private Activity activity;
			@Override
			public void onClick(View v) {       	
				AnalyticsService.hitAction(Constant.ACTION_WEB);
				// The browser opens on top of this screen without finishing it, so back returns
				// here.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor-site.example")); 
				startActivity(browserIntent);
				activity.overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}.setActivity(this));
		
		
		
		// Gesture detection
		gestureScanner = new GestureDetector(this);
	
		
		
		AdMobService.loadAdView(this);
	}
	
	public void onResume(){
		super.onResume();
		// Runs on every return to the screen, not only the first time, so each visit is reported.
		AnalyticsService.hitScreen(Constant.SCREEN_HELP);
	}
	
	//Returning the touch event to the Gesture Detector
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches outside the scroll view arrive here. If the detector consumes one, the default
		// handling is skipped.
		if (gestureScanner.onTouchEvent(me))
			return true;
		return super.onTouchEvent(me);
	}
	
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// If the start or end event is missing, the gesture is not treated as a fling.
		if (e1 == null || e2 == null) return false;
		// Example: a swipe from (300, 200) to (150, 260) at 900 px/s drifts 60 px vertically,
		// which is within 350, and moves 150 px left, which is over 80, so the web page opens.
		// With 400 px of vertical drift, the same swipe is rejected here.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			//right 2 left
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor-site.example")); 
			startActivity(browserIntent);
			overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
		}  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// left 2 right
			Intent myIntent = new Intent(this, ScreenSettings.class);
			// A left-to-right swipe opens settings with the same slide as the settings button, but
			// no action is reported.
			this.startActivityForResult(myIntent, 0);
			overridePendingTransition(R.anim.left_2_center, R.anim.center_2_right);
			finish();

		}
		// Returns true even when neither direction matched, so any fling within the vertical limit
		// counts as handled.
		return true;
	}
	
	
	
	
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false lets the scroll view handle the down event itself, so scrolling still
		// works alongside fling detection.
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Sends scroll-view touches to the same detector. When it returns false, the ScrollView's
		// own scrolling handles the event.
		return gestureScanner.onTouchEvent(event);
	}
}
