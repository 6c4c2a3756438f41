/*
 * Checks the settings screen after a team is picked. Its menu button must start the menu and reset
 * the saved pick, and its logout button must open sign-in.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void theMenuButtonResetsThePickAndLogoutOpensSignIn() throws Exception {
		Screens.pickTeam(0);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

		settings.findViewById(R.id.settings_button).performClick();
		assertEquals(MenuActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// The team and product texts are reset to a single space rather than removed, and the menu
		// selection is set to "no", which My Teams treats as no team picked.
		assertEquals(" ", Screens.preferences().getString("PurchaseTeamName", ""));
		assertEquals(" ", Screens.preferences().getString("productName", ""));
		assertEquals(" ", Screens.preferences().getString("purchaseProductOption1", ""));
		assertEquals("no", Screens.preferences().getString("MenuSelection", ""));

		settings.findViewById(R.id.logout_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
