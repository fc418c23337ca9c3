/*
 * Plays a looping audio track on a white layout while a WalkmanView draws a line visualisation
 * from it, and keeps the screen on. onCreate calls init, which creates and starts the player,
 * links it to the view and then adds a LineRenderer built from two paints: a thin base line and a
 * wider flash line. onResume reports mScreen to AnalyticsService, and onPause releases the player
 * and finishes the activity.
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
import com.zennerel.mobile.psycho.walkman.visualisations.LineRenderer;
import com.zennerel.mobile.psycho.walkman.visualisations.WalkmanView;

public class Program03 extends Activity {
	private WalkmanView mVisualizerView;
	private MediaPlayer mPlayer;
	// The programs that extend this one set their own track, screen name and colours.
	protected int mTrack = R.raw.program_03;
	protected String mScreen = Constant.SCREEN_STOP_DEPRESSION;
	/**
	 * Both colours are semi-transparent. The base line has alpha 88 of 255 and is drawn 1 px wide.
	 * The flash has alpha 188 and is drawn 5 px wide.
	 */
	protected int mLineColor = Color.argb(88, 0, 128, 255);
	protected int mFlashColor = Color.argb(188, 50, 50, 150);

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.program_white);
	    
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
		 
			  // The player is created and started before the view is linked, because link takes
			  // this exact instance.
			  mPlayer = MediaPlayer.create(this, mTrack);
		      mPlayer.setLooping(true);
		      mPlayer.start();

		      mVisualizerView = findViewById(R.id.visualizerView);
		      mVisualizerView.link(mPlayer);

		      addLineRenderer();
		  	}
	  
	  private void addLineRenderer() {
	    Paint linePaint = new Paint();
	    linePaint.setStrokeWidth(1f);
	    linePaint.setAntiAlias(true);
	    linePaint.setColor(mLineColor);

	    Paint lineFlashPaint = new Paint();
	    lineFlashPaint.setStrokeWidth(5f);
	    lineFlashPaint.setAntiAlias(true);
	    lineFlashPaint.setColor(mFlashColor);

	    // The base paint is passed first and the flash paint second. The last argument is true, as
	    // for the circle renderer in Program01.
	    LineRenderer lineRenderer = new LineRenderer(linePaint, lineFlashPaint, true);
	    mVisualizerView.addRenderer(lineRenderer);
	  }
}
