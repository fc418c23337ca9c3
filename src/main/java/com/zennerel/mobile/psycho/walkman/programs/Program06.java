package com.zennerel.mobile.psycho.walkman.programs;

import android.graphics.Color;

import com.zennerel.mobile.psycho.walkman.Constant;
import com.zennerel.mobile.psycho.walkman.R;

/**
 * Plays program_06 in a loop with a circle visualisation and reports itself as the Relax screen.
 * ScreenPrograms opens it from its sixth program button.
 */
public class Program06 extends Program01 {

	public Program06() {
		mTrack = R.raw.program_06;
		mScreen = Constant.SCREEN_RELAX;
		mColor = Color.argb(255, 92, 143, 222);
	}
}
