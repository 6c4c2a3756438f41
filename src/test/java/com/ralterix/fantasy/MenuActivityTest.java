/*
 * Checks the menu screen after a team is picked through My Teams. Its header must show the picked
 * team and product, each of its nine list rows must start a different screen in the given order,
 * and its settings button must open settings.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void showsThePickedTeamAndEachItemOpensItsScreen() throws Exception {
		// Picking row 0 saves that team's values into the default preferences, which is where the
		// menu gets its two header texts.
		Screens.pickTeam(0);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertEquals("Smith Sluggers", ((TextView) menu.findViewById(R.id.menu_purchaseTeamName)).getText().toString());
		assertEquals("Main Event League 1", ((TextView) menu.findViewById(R.id.menu_productName)).getText().toString());

		ListView list = menu.findViewById(R.id.menu_listview);
		Class<?>[] screens = { MyTeamsActivity.class, LineUpActivity.class, LiveScoringActivity.class,
				StandingsActivity.class, TeamStatsActivity.class, FaabResultsActivity.class,
				ProbableStartersActivity.class, MLBNewsActivity.class, MLBScoresActivity.class };
		// The adapter must have exactly one row per expected screen, so an added or removed menu
		// item fails here before the loop runs.
		assertEquals(screens.length, list.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			// Each started intent is consumed before the next click, so the i-th intent read
			// belongs to the i-th row.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}

		menu.findViewById(R.id.menu_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
