package com.zennerel.mobile.psycho.walkman.visualisations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws the waveform as a ring around the view's centre: louder samples lie further out. */
public class CircleRenderer extends Renderer {

	private final Paint mPaint;

	public CircleRenderer(Paint paint, boolean cycleColor) {
		super(cycleColor);
		mPaint = paint;
	}

	@Override
	void render(Canvas canvas, byte[] waveform, Rect rect) {
		int n = waveform.length;
		float radius = Math.min(rect.width(), rect.height()) / 3f;
		// One point a sample, and the first again to close the ring.
		float[] xy = new float[(n + 1) * 2];
		for (int i = 0; i <= n; i++) {
			double angle = 2 * Math.PI * i / n;
			float r = radius * (1 + sample(waveform, i % n) / 2);
			xy[i * 2] = rect.exactCenterX() + (float) (r * Math.cos(angle));
			xy[i * 2 + 1] = rect.exactCenterY() + (float) (r * Math.sin(angle));
		}
		cycle(mPaint);
		drawPolyline(canvas, xy, mPaint);
	}
}
