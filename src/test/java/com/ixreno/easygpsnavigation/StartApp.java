/*
 * Starts the app the way the launcher would: it resolves the package's launch intent and builds
 * whichever activity that intent names. It then advances the main looper clock to check that this
 * first screen starts MainActivity at 2000 ms and not before. Finally it builds the main screen
 * from that intent and prints its view tree.
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B test -Dtest=StartApp): runs the app from its launcher in Robolectric,
 * with the geocoder stand-in from stubs/ running, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void splashStartsMainScreenAfterTwoSeconds() throws Exception {
		System.setProperty("geocoder.host", stubs.GeocodeServer.start());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixreno.easygpsnavigation");
		// The activity class is read from the launch intent, so the test names no first-screen
		// class itself.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		// After 1900 ms nothing has started; 100 ms more reaches 2000 ms, when MainActivity must
		// start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("Main screen of " + main.getTitle() + ":");
		print(main.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/**
	 * Walks the tree depth-first. EditText is tested before TextView because it is a subclass, and
	 * fields should print their hint rather than their text.
	 */
	private static void print(View view) {
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + " field]");
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
