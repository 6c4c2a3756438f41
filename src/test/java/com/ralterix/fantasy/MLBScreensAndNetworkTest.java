/*
 * Drives the news and scores web screens and the app's connectivity handling through Robolectric.
 * Each web screen is built to its resumed state. The test then checks its header text and the URL
 * its WebView last loaded, and reads the intents its buttons start off the shadow activity in the
 * order they were queued. The shadow ConnectivityManager is the state the tests share: a test sets
 * its active network before it builds a screen or sends a broadcast, so that order matters. The
 * network flag read from the receiver is static, so the last delivered broadcast decides its
 * value.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MLBScreensAndNetworkTest {

	/**
	 * Gives the shadow of the application's connectivity service, so a test can set what the app
	 * sees as the active network before it builds a screen or sends a broadcast.
	 */
	private static ShadowConnectivityManager connectivity() {
		return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	@Test
	public void newsAndScoresShowTheirHeaderLoadTheirPageAndOpenMenuAndSettings() {
		// Each row holds the activity class, its expected header text and the URL its WebView must
		// have loaded by setup. Both screens are looked up by the same view ids, so one loop
		// checks both.
		Object[][] screens = {
				{ MLBNewsActivity.class, "MLB NEWS", "http://m.mobile-host.example/mlb/mlb_home.aspx" },
				{ MLBScoresActivity.class, "MLB SCORES", "http://m.mobile-host.example/mlb/mlb_scoreboard.aspx" } };
		for (Object[] screen : screens) {
			// The row holds the class as an Object, so the cast to an activity class is unchecked.
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
			assertEquals(screen[1], ((TextView) activity.findViewById(R.id.web_mlb)).getText().toString());
			assertEquals(screen[2], shadowOf((WebView) activity.findViewById(R.id.webkit)).getLastLoadedUrl());

			// getNextStartedActivity removes the intent it returns, so the settings check below
			// sees only the intent of the settings tap.
			activity.findViewById(R.id.left_button).performClick();
			assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			activity.findViewById(R.id.menu_settings).performClick();
			assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aPageThatFinishesTwiceLeavesNewsAndScoresRunning() {
		for (Class<? extends Activity> screen : Arrays.asList(MLBNewsActivity.class, MLBScoresActivity.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			WebView browser = activity.findViewById(R.id.webkit);
			WebViewClient client = shadowOf(browser).getWebViewClient();
			// The client is driven by hand with one start and two finishes for the same URL, the
			// case of a page that reports finishing more than once.
			client.onPageStarted(browser, shadowOf(browser).getLastLoadedUrl(), null);
			client.onPageFinished(browser, shadowOf(browser).getLastLoadedUrl());
			client.onPageFinished(browser, shadowOf(browser).getLastLoadedUrl());
			// The repeated finish must not end the screen.
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void connectivityChangeSetsWhetherTheNetworkIsAvailable() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network and the mobile network disconnected, the receiver must record the
		// network as unavailable.
		connectivity().setActiveNetworkInfo(null);
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The broadcast is delivered on the main looper, so the looper is idled before the static
		// flag is read.
		ShadowLooper.idleMainLooper();
		assertFalse(NetworkBroadcastReceiver.isNetworkAvailable);

		// Making the active network a connected Wi-Fi one and broadcasting again must set the same
		// flag back to true.
		connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertTrue(NetworkBroadcastReceiver.isNetworkAvailable);
	}

	@Test
	public void offlineAScreenShowsTheNoNetworkDialogAndOkDismissesIt() {
		// With no active network before the menu screen is built, its setup must raise the
		// no-network dialog.
		connectivity().setActiveNetworkInfo(null);
		Robolectric.buildActivity(MenuActivity.class).setup();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network_msg),
				shadowOf(dialog).getMessage().toString());
		// Clicking the positive button and then idling the looper lets the dismissal run before
		// showing is checked.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}
}
