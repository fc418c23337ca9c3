/*
 * Shows the splash layout, then opens the program list when the user taps it or when a 2.5 second
 * timer fires, whichever comes first. Both paths cancel the timer, start ScreenPrograms and finish
 * the splash so it does not stay on the back stack.
 */
package com.zennerel.mobile.psycho.walkman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennerel.mobile.psycho.walkman.screens.ScreenPrograms;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {

	public Timer startupTimer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		
		View loaderScreen = findViewById(R. id.loaderScreen); 
		loaderScreen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startHomePageActivity();
			}
		});  
		// Delay in milliseconds before the program list opens on its own.
		long startupTime = 2500;
   
		startupTimer = new Timer();
		// TimerTask.run executes on the timer's own thread rather than the UI thread, and it calls
		// the same method as the tap handler.
		startupTimer.schedule(new TimerTask() {
			@Override
			public void run() { 
				startHomePageActivity();
			}
		}, startupTime);
	
	}
	
	private void startHomePageActivity(){
		// After a tap, cancelling here stops the pending task from starting a second
		// ScreenPrograms.
		startupTimer.cancel();
		Intent intent = new Intent(this, ScreenPrograms.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash (back) before the wait ends drops the pending timer task too.
		startupTimer.cancel();
		super.onDestroy();
	}

}
