package com.zennerel.mobile.psycho.walkman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, the host here (the README's start command; its name keeps it out
 * of the plain test run): the launcher activity that the manifest names, then, once the splash
 * wait has passed, the screen that it opened, printed with its buttons' labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		System.out.println("Started " + launcher.getClass().getSimpleName());
		Thread.sleep(3000);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		System.out.println("Shown " + screen.getClass().getSimpleName() + ":");
		printButtons(screen.getWindow().getDecorView());
	}

	@SuppressWarnings("unchecked")
	private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
	}

	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
