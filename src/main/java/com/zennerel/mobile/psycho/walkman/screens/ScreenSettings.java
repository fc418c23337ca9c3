package com.zennerel.mobile.psycho.walkman.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;
import com.zennerel.mobile.psycho.walkman.service.AdMobService;
import com.zennerel.mobile.psycho.walkman.service.AnalyticsService;

/**
 * Settings screen, opened from Programs and Help. The app reads no setting, so it holds none: its
 * buttons lead to Programs, Help and the website. Programs and Help replace this screen, the
 * website opens over it.
 */
public class ScreenSettings extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_settings);

		Button bPrograms 	= findViewById(R.id.bprogram);
		Button bHelp 		= findViewById(R.id.bhelp);
		Button bWeb 		= findViewById(R.id.bweb);

		// The screens lie in the order Programs, Settings, Help: Programs slides in from the
		// left, Help and the website from the right.
		bPrograms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_PROGRAMS);
				replaceWith(ScreenPrograms.class, R.anim.left_2_center, R.anim.center_2_right);
			}
		});

		bHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_HELP);
				replaceWith(ScreenHelp.class, R.anim.right_2_center, R.anim.center_2_left);
			}
		});

		bWeb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsService.hitAction(Constant.ACTION_WEB);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor-site.example"));
				startActivity(browserIntent);
				overridePendingTransition(R.anim.right_2_center, R.anim.center_2_left);
			}
		});

		AdMobService.loadAdView(this);
	}

	public void onResume(){
		super.onResume();
		AnalyticsService.hitScreen(Constant.SCREEN_SETTINGS);
	}

	private void replaceWith(Class<? extends Activity> screen, int enterAnim, int exitAnim) {
		startActivityForResult(new Intent(this, screen), 0);
		overridePendingTransition(enterAnim, exitAnim);
		finish();
	}
}
