/*
 * Signs in through LoginActivity, with the service started before each test, and checks where
 * sign-in leads and what it stores in preferences. signIn fills both fields, may tap the
 * remember-me toggle, then taps Sign In. The outcome comes later, so each test waits for a started
 * activity or a toast.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void startService() throws Exception {
		Screens.startService();
	}

	/**
	 * clickToggle taps onoff once, so its effect depends on how the screen opened: off at first,
	 * on after a remembered sign-in.
	 */
	private LoginActivity signIn(String username, String password, boolean clickToggle) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username)).setText(username);
		((EditText) login.findViewById(R.id.password)).setText(password);
		if (clickToggle) {
			login.findViewById(R.id.onoff).performClick();
		}
		login.findViewById(R.id.signin).performClick();
		return login;
	}

	@Test
	public void aKnownUserOpensMyTeamsWithHisAccountSaved() throws Exception {
		LoginActivity login = signIn("jsmith", "homerun", false);
		// Screens.waitForStart returns the name of the activity the login started, here
		// MyTeamsActivity.
		assertEquals(MyTeamsActivity.class.getName(), Screens.waitForStart(login));

		assertEquals("jsmith", Screens.preferences().getString("USERNAME", ""));
		assertEquals("John Smith", Screens.preferences().getString("NAME", ""));
		// With remember-me off the password is not kept on the device.
		assertEquals("", Screens.preferences().getString("PASSWORD", ""));
		assertEquals("1001", Screens.preferences().getString("CustomerId", ""));
	}

	@Test
	public void aWrongPasswordClearsTheFieldsAndToastsTheRefusal() throws Exception {
		LoginActivity login = signIn("jsmith", "strikeout", false);
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
		// A refused sign-in empties both fields and stores no username.
		assertEquals("", ((EditText) login.findViewById(R.id.username)).getText().toString());
		assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
		assertEquals("", Screens.preferences().getString("USERNAME", ""));
	}

	@Test
	public void rememberMeRefillsTheCredentialsNextTimeAndOnlyWhenOn() throws Exception {
		// The first tap turns remember-me on, so the next LoginActivity opens with both fields
		// filled and the on_tab background.
		LoginActivity remembered = signIn("jsmith", "homerun", true);
		Screens.waitForStart(remembered);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("jsmith", ((EditText) again.findViewById(R.id.username)).getText().toString());
		assertEquals("homerun", ((EditText) again.findViewById(R.id.password)).getText().toString());
		assertEquals(R.drawable.on_tab, shadowOf(again.findViewById(R.id.onoff).getBackground()).getCreatedFromResId());

		// The toggle shows on now; a tap turns it off for the next sign-in.
		LoginActivity forgotten = signIn("jsmith", "homerun", true);
		Screens.waitForStart(forgotten);
		LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", ((EditText) third.findViewById(R.id.username)).getText().toString());
	}
}
