/*
 * Robolectric tests that drive the screens the way a user would. The setup opens ScreenPrograms
 * before each test. The press helper clicks a button and returns the intent that it started, start
 * builds the activity that intent names, and assertOpens and assertOpensWeb check the target, the
 * transition and whether the screen finishes. Analytics hits and ad requests are checked by
 * reading the log under the "Tracker" and "AdView" tags, so tests clear the log just before the
 * step whose hits they count.
 */
package com.zennerel.mobile.psycho.walkman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennerel.mobile.psycho.walkman.programs.Program01;
import com.zennerel.mobile.psycho.walkman.programs.Program03;
import com.zennerel.mobile.psycho.walkman.screens.ScreenHelp;
import com.zennerel.mobile.psycho.walkman.screens.ScreenPrograms;
import com.zennerel.mobile.psycho.walkman.screens.ScreenSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Must match the address that the screens open for the website.
	 */
	private static final String WEB = "http://vendor-site.example";

	private ScreenPrograms programs;

	@Before
	public void openPrograms() {
		// Every source is given a 1000 ms duration with no preparation delay, so the programs'
		// players can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Opening this screen reports SCREEN_MAIN, which
		// screensReportTheirNamesAndButtonsTheirActions expects to be the first hit.
		programs = Robolectric.buildActivity(ScreenPrograms.class).setup().get();
	}

	@Test
	public void splashOpensProgramsOnATapOrAfterItsWait() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		splash.findViewById(R.id.loaderScreen).performClick();
		assertEquals(ScreenPrograms.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
		assertTrue(splash.isFinishing());
		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		SplashScreen waited = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The splash wait must be shorter than this 2700 ms sleep for the assertion below to hold.
		Thread.sleep(2700);
		assertEquals(ScreenPrograms.class.getName(), target(shadowOf(waited).getNextStartedActivity()));
		// getNextStartedActivity removes the intent it returns, so a second null call shows that
		// only one start was queued.
		assertNull("a tap or back cancels the timer", shadowOf(waited).getNextStartedActivity());
	}

	@Test
	public void eachProgramButtonPlaysItsTrackInALoopUntilPaused() throws Exception {
		// These arrays run in parallel and are indexed by the button's position.
		int[] buttons = {R.id.bprog1, R.id.bprog2, R.id.bprog3, R.id.bprog4, R.id.bprog5, R.id.bprog6, R.id.bprog7};
		int[] tracks = {R.raw.program_01, R.raw.program_02, R.raw.program_03, R.raw.program_04,
				R.raw.program_05, R.raw.program_06, R.raw.program_07};
		String[] names = {Constant.SCREEN_CONCENTRATION, Constant.SCREEN_PAINKILLING, Constant.SCREEN_STOP_DEPRESSION,
				Constant.SCREEN_STRESS_KILLING, Constant.SCREEN_ENERGY, Constant.SCREEN_RELAX, Constant.SCREEN_SLEEP};
		for (int i = 0; i < 7; i++) {
			ShadowLog.clear();
			Intent intent = press(programs, buttons[i]);
			// The class name is built from the index: for i = 2 it is Program03.
			assertEquals(Program01.class.getPackage().getName() + ".Program0" + (i + 1), target(intent));
			ActivityController<Activity> controller = start(intent);
			Activity program = controller.get();
			MediaPlayer player = (MediaPlayer) field(program, "mPlayer");
			assertEquals(tracks[i], shadowOf(player).getSourceResId());
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
			assertTrue(player.isLooping());
			assertTrue((program.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
			// The log is cleared at the top of each loop pass, so these are exactly the button's
			// action and the program's screen hit.
			assertHits(action(names[i]), screen(names[i]));

			// Pausing must end the player and finish the activity.
			controller.pause();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			assertTrue(program.isFinishing());
		}
		// The programs screen itself stays open throughout.
		assertFalse(programs.isFinishing());
	}

	@Test
	public void walkmanViewDrawsEachCapturedWaveThroughItsRenderer() throws Exception {
		// Program01 draws a circle and Program03 draws a line.
		for (Class<? extends Activity> type : Arrays.asList(Program01.class, Program03.class)) {
			View view = Robolectric.buildActivity(type).setup().get().findViewById(R.id.visualizerView);
			// The view gets 400 by 300 bounds so the renderers have a non-empty rect to draw in.
			view.layout(0, 0, 400, 300);
			assertTrue("nothing before a capture", draw(view).isEmpty());

			ShadowVisualizer visualizer = Shadow.extract((Visualizer) field(view, "mVisualizer"));
			// An amplitude of 10 gives samples of ±10/128 ≈ 0.078, below LineRenderer's 0.75
			// threshold, while 110 gives ≈ 0.859, which is at or above it, so the line switches to
			// its flash paint.
			Drawn quiet = capture(view, visualizer, 10), loud = capture(view, visualizer, 110),
					loudAgain = capture(view, visualizer, 110);
			assertFalse(Arrays.equals(quiet.points, loud.points));
			assertArrayEquals(loud.points, loudAgain.points, 0);
			// The same wave drawn twice still changes colour, because the hue turns on every
			// frame.
			assertNotEquals("the colour cycles", loud.color, loudAgain.color);
			// The line flashes with its second paint when the wave is loud; the circle has one paint.
			assertEquals(type == Program03.class, quiet.paint != loud.paint);
		}
	}

	@Test
	public void helpShowsItsTextAndLeadsToProgramsSettingsAndTheWebsite() {
		ScreenHelp help = (ScreenHelp) start(press(programs, R.id.bhelp)).get();
		String text = ((TextView) help.findViewById(R.id.textView1)).getText().toString();
		// The help text is the strings joined as text, blank line, heading, line break, text,
		// beginning with text1, heading1 and text2.
		assertTrue(text.startsWith(string(R.string.text1) + "\n\n" + string(R.string.heading1) + "\n" + string(R.string.text2) + "\n\n"));
		assertTrue(text.endsWith("\n\n" + string(R.string.heading7) + "\n" + string(R.string.text8)));

		assertOpens(help, press(help, R.id.bprogram), ScreenPrograms.class, R.anim.left_2_center, R.anim.center_2_right);
		assertOpens(help, press(help, R.id.bsettings), ScreenSettings.class, R.anim.left_2_center, R.anim.center_2_right);
		assertOpensWeb(help, press(help, R.id.bweb));
	}

	@Test
	public void helpSwipesOpenTheWebsiteOrSettings() {
		ScreenHelp help = Robolectric.buildActivity(ScreenHelp.class).setup().get();
		// A right-to-left fling (x from 300 to 200, velocity -500) opens the website, and the
		// left-to-right fling below opens Settings.
		assertTrue(help.onFling(event(300, 100), event(200, 120), -500, 0));
		assertOpensWeb(help, shadowOf(help).getNextStartedActivity());
		assertTrue(help.onFling(event(200, 100), event(300, 120), 500, 0));
		assertOpens(help, shadowOf(help).getNextStartedActivity(), ScreenSettings.class, R.anim.left_2_center, R.anim.center_2_right);
		assertSwipeIgnored(help);
	}

	@Test
	public void programsButtonsAndSwipeLeadToHelpSettingsAndTheWebsite() {
		assertOpensWeb(programs, press(programs, R.id.bweb));
		assertOpens(programs, press(programs, R.id.bhelp), ScreenHelp.class, R.anim.right_2_center, R.anim.center_2_left);
		assertOpens(programs, press(programs, R.id.bsettings), ScreenSettings.class, R.anim.right_2_center, R.anim.center_2_left);

		ScreenPrograms swiped = Robolectric.buildActivity(ScreenPrograms.class).setup().get();
		// On Programs the left-to-right fling is consumed but opens nothing, and the right-to-left
		// fling opens Settings.
		assertTrue(swiped.onFling(event(200, 100), event(300, 120), 500, 0));
		assertNull("left to right leads nowhere", shadowOf(swiped).getNextStartedActivity());
		assertTrue(swiped.onFling(event(300, 100), event(200, 120), -500, 0));
		assertOpens(swiped, shadowOf(swiped).getNextStartedActivity(), ScreenSettings.class, R.anim.right_2_center, R.anim.center_2_left);
		assertSwipeIgnored(swiped);
	}

	@Test
	public void settingsReportsItselfAndLeadsToProgramsHelpAndTheWebsite() {
		ShadowLog.clear();
		ScreenSettings settings = (ScreenSettings) start(press(programs, R.id.bsettings)).get();
		// The Programs button reports ACTION_SETTINGS, then the Settings screen reports itself
		// when it resumes.
		assertHits(action(Constant.ACTION_SETTINGS), screen(Constant.SCREEN_SETTINGS));

		ShadowLog.clear();
		assertOpens(settings, press(settings, R.id.bprogram), ScreenPrograms.class, R.anim.left_2_center, R.anim.center_2_right);
		assertOpens(settings, press(settings, R.id.bhelp), ScreenHelp.class, R.anim.right_2_center, R.anim.center_2_left);
		assertOpensWeb(settings, press(settings, R.id.bweb));
		// No screen hits appear here, because the screens these buttons start are never built.
		assertHits(action(Constant.ACTION_PROGRAMS), action(Constant.ACTION_HELP), action(Constant.ACTION_WEB));
	}

	@Test
	public void screensReportTheirNamesAndButtonsTheirActions() {
		assertHits(screen(Constant.SCREEN_MAIN));
		start(press(programs, R.id.bhelp));
		assertHits(screen(Constant.SCREEN_MAIN), action(Constant.ACTION_HELP), screen(Constant.SCREEN_HELP));
	}

	@Test
	public void eachScreenLoadsItsBannerAd() {
		start(press(programs, R.id.bhelp));
		start(press(programs, R.id.bsettings));
		List<String> requests = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
			requests.add(item.msg);
		}
		// Each AdView logs the simple name of its activity, in the order in which the screens were
		// opened.
		assertEquals(Arrays.asList("loadAd on ScreenPrograms", "loadAd on ScreenHelp", "loadAd on ScreenSettings"), requests);
	}

	private static Intent press(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Returns the next intent the activity started, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> start(Intent intent) {
		try {
			// setup takes the built activity through its creation and resume, as opening the
			// screen would.
			return Robolectric.buildActivity((Class<Activity>) Class.forName(target(intent)), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private static void assertOpens(Activity from, Intent intent, Class<?> screen, int enter, int exit) {
		assertEquals(screen.getName(), target(intent));
		assertEquals(enter, shadowOf(from).getPendingTransitionEnterAnimationResourceId());
		assertEquals(exit, shadowOf(from).getPendingTransitionExitAnimationResourceId());
		assertTrue(from.isFinishing());
		// Clears the finishing flag so the same screen can be pressed again, and so a later
		// assertOpensWeb, which requires a screen that is not finishing, can pass.
		shadowOf(from).resetIsFinishing();
	}

	/** The website opens over the screen, which stays. */
	private static void assertOpensWeb(Activity from, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(WEB, intent.getDataString());
		assertEquals(R.anim.right_2_center, shadowOf(from).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.center_2_left, shadowOf(from).getPendingTransitionExitAnimationResourceId());
		assertFalse(from.isFinishing());
	}

	/** Too short, too slow, mostly vertical or without a start: no screen opens. */
	private static void assertSwipeIgnored(android.view.GestureDetector.OnGestureListener screen) {
		// A 50 px move is too short and a velocity of -50 is too slow, so both flings are consumed
		// but open nothing.
		assertTrue(screen.onFling(event(300, 100), event(250, 100), -500, 0));
		assertTrue(screen.onFling(event(300, 100), event(100, 100), -50, 0));
		// A 200 px horizontal move with a 400 px vertical one counts as vertical, and a null start
		// event is refused as well, so both calls return false.
		assertFalse(screen.onFling(event(300, 100), event(100, 500), -500, 0));
		assertFalse(screen.onFling(null, event(100, 100), -500, 0));
		assertNull(shadowOf((Activity) screen).getNextStartedActivity());
	}

	private static MotionEvent event(float x, float y) {
		// A move event at x, y with its times set to zero.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
	}

	private String string(int id) {
		return programs.getString(id);
	}

	private static String screen(String name) {
		// Matches the Tracker's log line for a screen view: the hit's map with type first and
		// screen appended last.
		return "send {type=screenview, screen=" + name + "}";
	}

	/** An event hit, whatever screen the tracker is on. */
	private static String action(String label) {
		// The prefix stops before the screen entry, which the Tracker appends after the category
		// and action.
		return "send {type=event, category=" + Constant.ACTION + ", action=" + label + ", ";
	}

	/**
	 * The number of hits must match exactly, and each message must start with its expected prefix,
	 * in order.
	 */
	private static void assertHits(String... expected) {
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		assertEquals(expected.length, hits.size());
		for (int i = 0; i < expected.length; i++) {
			assertTrue(hits.get(i).msg, hits.get(i).msg.startsWith(expected[i]));
		}
	}

	private static Object field(Object object, String name) throws Exception {
		// Walks up through the superclasses, because fields such as mPlayer may be declared in a
		// parent class.
		for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
	}

	/** One line drawing: its points, paint and the paint's colour when drawn. */
	private static class Drawn {
		float[] points;
		Paint paint;
		int color;
	}

	private static List<Drawn> draw(View view) {
		final List<Drawn> drawn = new ArrayList<Drawn>();
		// This Canvas records only drawLines calls and ignores all other drawing by the view.
		view.draw(new Canvas() {
			@Override
			public void drawLines(float[] points, Paint paint) {
				Drawn line = new Drawn();
				// The points are copied so that later draws cannot change what was recorded.
				line.points = points.clone();
				line.paint = paint;
				// The colour is read at draw time, because the renderer keeps changing the same
				// Paint object on later frames.
				line.color = paint.getColor();
				drawn.add(line);
			}
		});
		return drawn;
	}

	/** Feeds a wave whose samples swing by amplitude around silence (128), then draws the view. */
	private static Drawn capture(View view, ShadowVisualizer visualizer, final int amplitude) {
		visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getWaveForm(byte[] waveform) {
				for (int i = 0; i < waveform.length; i++) {
					// Even samples are 128 + a and odd ones 128 - a. For a = 110 these are 238 and
					// 18, and 238 cast to a byte is -18, which Renderer masks back to 238.
					waveform[i] = (byte) (128 + (i % 2 == 0 ? amplitude : -amplitude));
				}
				return Visualizer.SUCCESS;
			}
		});
		// The capture reaches the view's listener, which stores the wave before draw is called.
		visualizer.triggerDataCapture();
		List<Drawn> drawn = draw(view);
		// Each program view has a single renderer, so one frame makes exactly one drawLines call.
		assertEquals(1, drawn.size());
		return drawn.get(0);
	}
}
