/*
 * Plays a looping audio track while a WalkmanView draws a circle visualisation from that player,
 * and keeps the screen on while it runs. onCreate sets the layout and calls init, which creates
 * and starts the MediaPlayer, links it to the view and adds a CircleRenderer painted in mColor.
 * onResume reports mScreen to AnalyticsService, and onPause releases the player and finishes the
 * activity.
 */
package com.zennerel.mobile.psycho.walkman.programs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;
import com.zennerel.mobile.psycho.walkman.service.AnalyticsService;
import com.zennerel.mobile.psycho.walkman.visualisations.CircleRenderer;
import com.zennerel.mobile.psycho.walkman.visualisations.WalkmanView;

public class Program01 extends Activity {
	  
	private WalkmanView mVisualizerView;
	private MediaPlayer mPlayer;
	// The programs that extend this one set their own track, screen name and colour.
	protected int mTrack = R.raw.program_01;
	protected String mScreen = Constant.SCREEN_CONCENTRATION;
	/**
	 * Opaque ARGB colour (alpha 255) for the circle stroke.
	 */
	protected int mColor = Color.argb(255, 222, 92, 143);


	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.program);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
	

		init(); 
	}
  
	public void onResume(){
		super.onResume();
		AnalyticsService.hitScreen(mScreen);
	}

	public void onPause(){
		finish();
		mPlayer.release();
		finish();
		super.onStop();
	}

	private void init() {
		

		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// directly. The player must exist before link below, because the view is tied to this
		// instance.
		mPlayer = MediaPlayer.create(this, mTrack);
		mPlayer.setLooping(true);
		mPlayer.start();

		mVisualizerView = findViewById(R.id.visualizerView);
		mVisualizerView.link(mPlayer);

		addCircleRenderer();
	}

	private void addCircleRenderer() {
		Paint paint = new Paint();
		// The circle is drawn with a 3 px anti-aliased stroke.
		paint.setStrokeWidth(3f);
		paint.setAntiAlias(true);
		paint.setColor(mColor);

		CircleRenderer circleRenderer = new CircleRenderer(paint, true);
		mVisualizerView.addRenderer(circleRenderer);
	}

}
