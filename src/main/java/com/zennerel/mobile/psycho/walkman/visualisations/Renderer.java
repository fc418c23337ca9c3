package com.zennerel.mobile.psycho.walkman.visualisations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a captured waveform into the bounds of a WalkmanView. The waveform is the Visualizer's:
 * unsigned 8-bit samples, 128 being silence.
 */
public abstract class Renderer {

	private final boolean mCycleColor;
	private final float[] mHsv = new float[3];

	protected Renderer(boolean cycleColor) {
		mCycleColor = cycleColor;
	}

	abstract void render(Canvas canvas, byte[] waveform, Rect rect);

	/** With cycleColor, turns the paint's hue a little on each frame and keeps its alpha. */
	void cycle(Paint paint) {
		if (!mCycleColor) return;
		Color.colorToHSV(paint.getColor(), mHsv);
		mHsv[0] = (mHsv[0] + 2) % 360;
		paint.setColor(Color.HSVToColor(paint.getAlpha(), mHsv));
	}

	/** The sample at i, from -1 to 1. */
	static float sample(byte[] waveform, int i) {
		return ((waveform[i] & 0xFF) - 128) / 128f;
	}

	/** Joins the points x0, y0, x1, y1, ... with lines. */
	static void drawPolyline(Canvas canvas, float[] xy, Paint paint) {
		float[] lines = new float[xy.length * 2 - 4];
		for (int i = 0; i + 2 < xy.length; i += 2) {
			System.arraycopy(xy, i, lines, i * 2, 4);
		}
		canvas.drawLines(lines, paint);
	}
}
