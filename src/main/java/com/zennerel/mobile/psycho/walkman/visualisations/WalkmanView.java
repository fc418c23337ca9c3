/*
 * Until link is called with a player there is no Visualizer, so nothing is captured or drawn. Once
 * it runs, each capture replaces the stored waveform and invalidates the view, and onDraw hands
 * that waveform to the renderers in the order they were added. Before the first capture, onDraw
 * draws nothing.
 */
package com.zennerel.mobile.psycho.walkman.visualisations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sound of a playing MediaPlayer: each waveform that the Visualizer captures is handed,
 * with the view's bounds, to every renderer added.
 */
public class WalkmanView extends View {

	/**
	 * The number of samples requested for each capture, so CircleRenderer draws 257 points and
	 * LineRenderer 256.
	 */
	private static final int CAPTURE_SIZE = 256;

	private final List<Renderer> mRenderers = new ArrayList<Renderer>();
	private final Rect mRect = new Rect();
	private byte[] mWaveform;
	private Visualizer mVisualizer;

	public WalkmanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Captures the player's waveform and redraws on each capture. */
	public void link(MediaPlayer player) {
		mVisualizer = new Visualizer(player.getAudioSessionId());
		mVisualizer.setCaptureSize(CAPTURE_SIZE);
		// The listener is fed at half the maximum capture rate, with waveform capture on and FFT
		// capture off, so onFftDataCapture is never called.
		mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
			public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
				// Only the latest wave is kept, and invalidate makes onDraw run again to draw it.
				mWaveform = waveform;
				invalidate();
			}

			public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
			}
		}, Visualizer.getMaxCaptureRate() / 2, true, false);
		mVisualizer.setEnabled(true);
	}

	public void addRenderer(Renderer renderer) {
		mRenderers.add(renderer);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mWaveform == null) return;
		// A single Rect is reused on every frame, spanning the view from 0,0 to its current width
		// and height.
		mRect.set(0, 0, getWidth(), getHeight());
		for (Renderer renderer : mRenderers) {
			renderer.render(canvas, mWaveform, mRect);
		}
	}
}
