/*
 * Walks the app from its launcher activity to the first screen that starts no further activity,
 * then prints the visible texts of that screen. Each pass builds the activity named by the current
 * intent, joins a running splash thread, and idles the main looper so posted work runs. It then
 * takes the next started activity's intent, and the loop stops when none was started.
 */
package com.ralterix.fantasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the league data service stand-in, launches the manifest's
 * launcher activity under Robolectric, follows
 * the screens it opens by itself, and prints the screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Screens.startService();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = null;
		while (intent != null) {
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// Joining msplashthread before the looper is idled means anything that thread queued
			// is run in this pass, so the next started activity is not read too early.
			if (screen instanceof SplashActivity && ((SplashActivity) screen).msplashthread != null) {
				((SplashActivity) screen).msplashthread.join();
			}
			ShadowLooper.idleMainLooper();
			intent = shadowOf(screen).getNextStartedActivity();
		}
		System.out.println("Screen reached: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "  ");
	}

	/**
	 * Depth-first walk that prints each visible TextView, or its hint in brackets when its text is
	 * empty. Subclasses such as buttons and edit texts are included, and a view that is not
	 * VISIBLE hides its whole subtree. indent is passed down unchanged, so all lines share one
	 * indent.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
