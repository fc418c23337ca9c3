package com.zennerel.mobile.psycho.walkman.programs;

import android.graphics.Color;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;

/**
 * Plays program_05 in a loop on the white layout with a line visualisation and reports itself as
 * the Energy screen. ScreenPrograms opens it from its fifth program button.
 */
public class Program05 extends Program03 {

	public Program05() {
		mTrack = R.raw.program_05;
		mScreen = Constant.SCREEN_ENERGY;
		mLineColor = Color.argb(88, 0, 160, 64);
		mFlashColor = Color.argb(188, 50, 120, 50);
	}
}
