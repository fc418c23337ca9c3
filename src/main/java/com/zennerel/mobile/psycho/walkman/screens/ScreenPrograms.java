/*
 * Main menu with seven program buttons. Each one reports its action to AnalyticsService and opens
 * its program activity on top of this one, so back returns here. The help and settings buttons and
 * a right-to-left swipe replace this screen by finishing it, while the web button opens a page
 * over it. One GestureDetector catches swipes from both the scroll view and the activity's own
 * touches. onCreate also loads the ad view and initialises AnalyticsService before onResume sends
 * the first hitScreen.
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

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;
import com.zennerel.mobile.psycho.walkman.programs.Program01;
import com.zennerel.mobile.psycho.walkman.programs.Program02;
import com.zennerel.mobile.psycho.walkman.programs.Program03;
import com.zennerel.mobile.psycho.walkman.programs.Program04;
import com.zennerel.mobile.psycho.walkman.programs.Program05;
import com.zennerel.mobile.psycho.walkman.programs.Program06;
import com.zennerel.mobile.psycho.walkman.programs.Program07;
import com.zennerel.mobile.psycho.walkman.service.AdMobService;
import com.zennerel.mobile.psycho.walkman.service.AnalyticsService;

public class ScreenPrograms extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {

	/************************************* Member Variables *************************************************/
	private static final int SWIPE_MIN_DISTANCE = 80;
	/**
	 * A fling must move more than 80 px sideways, drift no more than 350 px vertically and travel
	 * faster than 100 px per second horizontally.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 350;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;

	private GestureDetector gestureScanner;
	/********************************************************************************************************/

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_prog);

		Button bProg1 = findViewById(R.id.bprog1);
		Button bProg2 = findViewById(R.id.bprog2);
		Button bProg3 = findViewById(R.id.bprog3);
		Button bProg4 = findViewById(R.id.bprog4);
		Button bProg5 = findViewById(R.id.bprog5);
		Button bProg6 = findViewById(R.id.bprog6);
		Button bProg7 = findViewById(R.id.bprog7);
		
		Button bWeb = findViewById(R.id.bweb);
		Button bHelp = findViewById(R.id.bhelp);
		Button bSettings = findViewById(R.id.bsettings);
		ScrollView scrollText = findViewById(R.id.scrolltext);

		//Allow gesture on the scroll View
		scrollText.setOnTouchListener(this);

		
		
		// Button to program mapping: 1 concentration, 2 painkilling, 3 stop depression, 4 stress
		// killing, 5 energy, 6 relax, 7 sleep. None of these handlers calls finish, so each
		// program runs above the menu and returns to it when closed.
		bProg1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This label has the same string as the screen name Program01 reports from its
				// onResume.
				AnalyticsService.hitAction(Constant.ACTION_CONCENTRATION);
				Intent myIntent = new Intent(v.getContext(), Program01.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
			}
		});
		
	
		bProg2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_PAINKILLING);
				Intent myIntent = new Intent(v.getContext(), Program02.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
			
			}
		});
		
		
		bProg3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_STOP_DEPRESSION);
				Intent myIntent = new Intent(v.getContext(), Program03.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
			
			}
		});

		bProg4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_STRESS_KILLING);
				Intent myIntent = new Intent(v.getContext(), Program04.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
				
			}
		});
		
		

		bProg5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_ENERGY);
				Intent myIntent = new Intent(v.getContext(), Program05.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
			
			}
		});
		

		bProg6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_RELAX);
				Intent myIntent = new Intent(v.getContext(), Program06.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
				
			}
		});
		
		

		bProg7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_SLEEP);
				Intent myIntent = new Intent(v.getContext(), Program07.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
				
			}
		});
		
		
		bWeb.setOnClickListener(new View.OnClickListener() {
			// setActivity supplies this reference when the listener is registered, and it is used
			// only for overridePendingTransition.
			private Activity activity;

			@Override
			public void onClick(View v) {       	
				AnalyticsService.hitAction(Constant.ACTION_WEB);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor-site.example")); 
				// The page opens over the menu without finishing it, so back returns here.
				startActivity(browserIntent);
				activity.overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}.setActivity(this));

		bHelp.setOnClickListener(new View.OnClickListener() {
			private Activity activity;

			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_HELP);
				Intent myIntent = new Intent(v.getContext(), ScreenHelp.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
				// Help and settings slide in from the right, the reverse of the slide ScreenHelp
				// uses to come back. Because finish follows, coming back from help starts a new
				// ScreenPrograms instead of resuming this one.
				activity.overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
				finish();
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}.setActivity(this));


		bSettings.setOnClickListener(new View.OnClickListener() {
			private Activity activity;
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_SETTINGS);
				Intent myIntent = new Intent(v.getContext(), ScreenSettings.class);
				ScreenPrograms.this.startActivityForResult(myIntent, 0);
				activity.overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
				finish();
			}
			public View.OnClickListener setActivity(Activity activity) {
				this.activity = activity;
				return this;
			}
		}.setActivity(this));
		
		

		// Gesture detection
		gestureScanner = new GestureDetector(this);
		
		AdMobService.loadAdView(this);
		// Runs after the ad view loads and before onResume sends its first hitScreen.
		AnalyticsService.init(this);
	}
	
	public void onResume(){
		super.onResume();
		AnalyticsService.hitScreen(Constant.SCREEN_MAIN);
	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches outside the scroll view reach the detector here. If it consumes them, the
		// default handling is skipped.
		if (gestureScanner.onTouchEvent(me))
			return true;
		return super.onTouchEvent(me);
	}

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// If the start or end event is missing, the gesture is not treated as a fling.
		if (e1 == null || e2 == null) return false;
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;
		// Only right-to-left swipes act here. Example: x from 400 to 250 with 30 px of vertical
		// drift at 600 px/s passes all three checks (150 > 80, 30 ≤ 350, 600 > 100) and opens
		// settings. A left-to-right swipe falls through.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			//right 2 left
			Intent myIntent = new Intent(this, ScreenSettings.class);
			this.startActivityForResult(myIntent, 0);
			overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
			finish();
		} 
		// Returns true even when nothing matched, so any fling within the vertical limit counts as
		// handled.
		return true;
	}





	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false lets the scroll view handle the down event itself, so the list still
		// scrolls while flings are detected.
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
