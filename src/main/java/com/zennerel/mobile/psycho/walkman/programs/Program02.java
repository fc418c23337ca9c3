package com.zennerel.mobile.psycho.walkman.programs;

import android.graphics.Color;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;

/**
 * Plays program_02 in a loop on the white layout with a line visualisation and reports itself as
 * the Painkilling screen. ScreenPrograms opens it from its second program button.
 */
public class Program02 extends Program03 {

	public Program02() {
		mTrack = R.raw.program_02;
		mScreen = Constant.SCREEN_PAINKILLING;
		mLineColor = Color.argb(88, 255, 64, 0);
		mFlashColor = Color.argb(188, 150, 50, 50);
	}
}
