package com.zennerel.mobile.psycho.walkman.programs;

import android.graphics.Color;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;

/**
 * Plays program_07 in a loop with a circle visualisation and reports itself as the Sleep screen.
 * ScreenPrograms opens it from its seventh program button.
 */
public class Program07 extends Program01 {

	public Program07() {
		mTrack = R.raw.program_07;
		mScreen = Constant.SCREEN_SLEEP;
		mColor = Color.argb(255, 143, 92, 222);
	}
}
