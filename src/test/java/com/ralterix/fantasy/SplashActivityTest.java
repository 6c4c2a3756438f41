/*
 * Checks the splash screen along both of its paths. With a network, it waits on its own thread,
 * then opens sign-in and finishes. Without one, it shows a custom no-network dialog whose OK
 * button finishes it. The last test destroys one splash and then builds another with no network,
 * and checks the static device type, subdomain and site id values afterwards.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void withNetworkTheSplashOpensSignInAfterItsWait() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash waits on a background thread, so the test joins it for at most five seconds
		// and then idles the main looper so any work posted from that thread runs before the
		// intent is read.
		splash.msplashthread.join(5000);
		ShadowLooper.idleMainLooper();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheSplashShowsTheDialogAndOkClosesIt() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, setup must show the no-network dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog uses its own title and message views, so they are read by id rather than
		// through the shadow's message.
		TextView title = dialog.findViewById(R.id.title);
		TextView message = dialog.findViewById(R.id.message);
		assertEquals("No Internet Connection", title.getText().toString());
		assertEquals(splash.getString(R.string.no_network_msg), message.getText().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// OK must finish the splash itself, not only close the dialog.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashOpenedAgainAfterTheFirstIsDestroyedKeepsTheDeviceSettings() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		// The first splash is destroyed before the second is built, and the checks below read the
		// static values only after that.
		Robolectric.buildActivity(SplashActivity.class).setup().destroy();
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals("phone", SplashActivity.DEVICE_TYPE);
		assertEquals("logi242", SplashActivity.SUBDOMAIN);
		assertEquals("505507", SplashActivity.SITEID);
	}
}
