package com.zennerel.mobile.psycho.walkman.programs;

import android.graphics.Color;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;

/**
 * Plays program_04 in a loop with a circle visualisation and reports itself as the Stress killing
 * screen. ScreenPrograms opens it from its fourth program button.
 */
public class Program04 extends Program01 {

	public Program04() {
		mTrack = R.raw.program_04;
		mScreen = Constant.SCREEN_STRESS_KILLING;
		mColor = Color.argb(255, 92, 222, 143);
	}
}
