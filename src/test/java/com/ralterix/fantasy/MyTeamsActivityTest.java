/*
 * Covers My Teams, which loads the signed-in user's teams from the league data service into a
 * list. Tapping a team fetches its gateway values, saves them in the default preferences and opens
 * the menu. The service is started, and the user name and customer id are saved, before the screen
 * is built, because the screen reads them when it loads. Replies arrive on the main looper, so the
 * tests wait through the shared helper instead of reading the list at once.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyTeamsActivityTest {

	@Test
	public void listsTheUsersTeamsAndTappingOneSavesItsGatewayValuesAndOpensTheMenu() throws Exception {
		// The league data service is started before setup, since the screen asks it for the teams
		// when it opens.
		Screens.startService();
		Screens.preferences().edit().putString("USERNAME", "jsmith").putString("CustomerId", "1001").commit();
		MyTeamsActivity myTeams = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();
		ListView list = myTeams.findViewById(R.id.myteam_listview);
		// The adapter is set only once the reply is bound, so waiting for it keeps the count check
		// from seeing an empty list.
		Screens.waitFor(() -> list.getAdapter() != null);

		// The user has two teams, and row 1 is checked by its team name and series texts.
		assertEquals(2, list.getAdapter().getCount());
		android.view.View second = list.getAdapter().getView(1, null, list);
		assertEquals("Smith & Sons", ((TextView) second.findViewById(R.id.timeperiod)).getText().toString());
		assertEquals("Main Event", ((TextView) second.findViewById(R.id.seriesname)).getText().toString());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The tap returns at once: the gateway request runs off the UI thread.
		assertNull(shadowOf(myTeams).getNextStartedActivity());
		// Waiting for the next started intent idles the looper until the background request's
		// reply opens the menu.
		Intent next = Screens.nextStarted(myTeams);
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		// Each pair is a preference key and the value the tap must have saved, with the keys
		// matched exactly as the screen stores them.
		String[][] saved = { { "Season", "2013" }, { "TeadID", "7001" }, { "LeagueID", "301" },
				{ "CurrPeriodId", "3" }, { "PeriodId", "3" }, { "TransPreiodId", "3" }, { "ReportPeriodId", "2" },
				{ "MinScoringPeriodId", "15" }, { "MaxScoringPeriodId", "21" }, { "ProductId", "12" },
				{ "purchaseId", "5001" }, { "PurchaseTeamName", "Smith Sluggers" },
				{ "purchaseProductOption1", "Main Event League 1" }, { "MenuSelection", "yes" } };
		for (String[] pair : saved) {
			// The key is passed as the assertion message, so a failure names the preference that
			// differs.
			assertEquals(pair[0], pair[1], Screens.preferences().getString(pair[0], ""));
		}
	}

	@Test
	public void beforeAPickTheMenuButtonAsksForATeamSettingsOpensAndBackAsksToExit() throws Exception {
		Screens.startService();
		// A menu selection of "no" means no team is picked yet, so the menu button must answer
		// with a dialog instead of starting the menu.
		Screens.preferences().edit().putString("MenuSelection", "no").commit();
		MyTeamsActivity myTeams = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();

		myTeams.findViewById(R.id.btn_menu).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select A Team First", ((TextView) shadowOf(dialog).getView()).getText().toString());
		// The refused menu tap starts nothing, so the queue is still empty when settings is tapped
		// next.
		assertEquals(null, shadowOf(myTeams).getNextStartedActivity());

		myTeams.findViewById(R.id.myteam_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(myTeams).getNextStartedActivity().getComponent().getClassName());

		// Back on this screen asks for confirmation before exiting.
		myTeams.onBackPressed();
		assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
