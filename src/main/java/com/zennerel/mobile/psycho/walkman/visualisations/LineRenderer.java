package com.zennerel.mobile.psycho.walkman.visualisations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the waveform as a line across the middle of the view: with the base paint, or with the
 * flash paint when the wave is loud.
 */
public class LineRenderer extends Renderer {

	/** A wave whose loudest sample reaches this share of full scale is loud. */
	private static final float LOUD = 0.75f;

	private final Paint mPaint;
	private final Paint mFlashPaint;

	public LineRenderer(Paint paint, Paint flashPaint, boolean cycleColor) {
		super(cycleColor);
		mPaint = paint;
		mFlashPaint = flashPaint;
	}

	@Override
	void render(Canvas canvas, byte[] waveform, Rect rect) {
		int n = waveform.length;
		float peak = 0;
		float[] xy = new float[n * 2];
		for (int i = 0; i < n; i++) {
			float sample = sample(waveform, i);
			peak = Math.max(peak, Math.abs(sample));
			xy[i * 2] = rect.left + rect.width() * i / (float) (n - 1);
			xy[i * 2 + 1] = rect.exactCenterY() - sample * rect.height() / 2;
		}
		Paint paint = peak >= LOUD ? mFlashPaint : mPaint;
		cycle(paint);
		drawPolyline(canvas, xy, paint);
	}
}
