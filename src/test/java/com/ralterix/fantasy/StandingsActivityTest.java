/*
 * Checks the standings screen, which loads the league's standings after a team is picked. It shows
 * a strip of tab buttons, Overall plus ten categories, and each tab reloads the list with that
 * category's table. Tests open the screen through a shared helper, tap tabs by their text, and
 * wait until the list's adapter object is replaced. Each row is then flattened into one
 * space-joined string for comparison. Tied teams share a rank and the next rank skips, as in 2, 2,
 * 4. An offline screen and an unknown league must each end in a dialog, and both standings
 * adapters must show the points text as given.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralterix.fantasy.adapter.StandingsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StandingsActivityTest {

	/**
	 * The overall table as rank, team, an empty stat column, points and change. The double space
	 * comes from the empty stat text between the team and the points.
	 */
	private static final List<String> OVERALL = Arrays.asList(
			"1 Jones Jets  30 0", "2 Smith Sluggers  25 1", "2 Smith & Sons  25 -.5", "4 Brown Bears  20 -.5");

	private StandingsActivity standings;
	private ListView list;

	private void open() throws Exception {
		Screens.pickTeam(0);
		standings = Robolectric.buildActivity(StandingsActivity.class).setup().get();
		list = standings.findViewById(R.id.listview);
		// The wait covers both the adapter and the tab strip, so neither check runs on a
		// half-built screen.
		Screens.waitFor(() -> list.getAdapter() != null && tabs().size() > 1);
	}

	/** The tab buttons, in order. */
	private List<Button> tabs() {
		// Only Button children count as tabs and other views in the strip are skipped, so a tab's
		// position here may differ from its child index.
		ViewGroup titles = standings.findViewById(R.id.titles);
		List<Button> tabs = new ArrayList<>();
		for (int i = 0; i < titles.getChildCount(); i++) {
			if (titles.getChildAt(i) instanceof Button) {
				tabs.add((Button) titles.getChildAt(i));
			}
		}
		return tabs;
	}

	/** Taps the tab with that title and waits for its table. */
	private void tap(String title) throws Exception {
		// The current adapter is kept so the wait can tell when the tab's reload has replaced it.
		// If a tap does not replace it, the wait fails after its 500 tries.
		ListAdapter before = list.getAdapter();
		for (Button tab : tabs()) {
			if (tab.getText().toString().equals(title)) {
				tab.performClick();
			}
		}
		Screens.waitFor(() -> list.getAdapter() != before);
	}

	/** Each row as "rank team stat points change". */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder text = new StringBuilder();
			// The five ids are read in this order and joined with single spaces, so an empty text
			// still adds its space and shows up as a double space.
			for (int id : new int[] { R.id.rank, R.id.player_name, R.id.team_name, R.id.wbid, R.id.rbid }) {
				text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
			}
			rows.add(text.toString());
		}
		return rows;
	}

	private String header() {
		return ((TextView) standings.findViewById(R.id.team_name)).getText().toString();
	}

	@Test
	public void opensOnOverallWithTheCategoryTabsAndTiedTeamsSharingARank() throws Exception {
		open();
		List<String> titles = new ArrayList<>();
		tabs().forEach(tab -> titles.add(tab.getText().toString()));
		assertEquals(Arrays.asList("Overall", "R", "HR", "RBI", "SB", "BA", "W", "K", "SV", "ERA", "WHIP"), titles);
		// On Overall the header above the stat column is empty; a category tab shows its own name
		// there.
		assertEquals("", header());
		// points summed over the ten categories: 30, 25, 25, 20 rank 1, 2, 2, 4
		assertEquals(OVERALL, rows());
	}

	@Test
	public void aCategoryTabShowsItsRowsInItsFormatAndOverallComesBack() throws Exception {
		open();
		tap("BA");
		assertEquals("BA", header());
		// BA ranks the highest average first, giving 4 points down to 1, with no change.
		assertEquals(Arrays.asList("1 Smith Sluggers .2857 4 0", "2 Jones Jets .2700 3 0",
				"3 Smith & Sons .2640 2 0", "4 Brown Bears .2512 1 0"), rows());

		tap("ERA");
		assertEquals("ERA", header());
		// ERA ranks the lowest value first, so 3.250 takes rank 1 and 4 points.
		assertEquals(Arrays.asList("1 Smith Sluggers 3.250 4 0", "2 Jones Jets 3.500 3 0",
				"3 Smith & Sons 3.870 2 0", "4 Brown Bears 4.100 1 0"), rows());

		tap("HR");
		assertEquals("HR", header());
		// Two teams tied at 61 share rank 2 and split the points for places 2 and 3, (3 + 2) / 2 =
		// 2.5. The next team takes rank 4 with 1 point.
		assertEquals(Arrays.asList("1 Jones Jets 70 4 0", "2 Smith Sluggers 61 2.5 -.5",
				"2 Brown Bears 61 2.5 .5", "4 Smith & Sons 48 1 0"), rows());

		// Going back to Overall must rebuild the same table that was shown on opening.
		tap("Overall");
		assertEquals("", header());
		assertEquals(OVERALL, rows());
	}

	@Test
	public void offlineItShowsTheNoNetworkDialogInsteadOfCrashing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		// Setup with no active network must raise the no-network dialog without throwing, even
		// when the screen is then paused and stopped.
		StandingsActivity offline = Robolectric.buildActivity(StandingsActivity.class).setup().pause().stop().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(offline.getString(R.string.no_network_msg), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aLeagueTheServiceHasNoStandingsForEndsTheWaitWithTheNetworkIssueDialog() throws Exception {
		Screens.pickTeam(0);
		// League 999 is saved over the picked league, so the service has no standings to send.
		Screens.preferences().edit().putString("LeagueID", "999").commit();
		standings = Robolectric.buildActivity(StandingsActivity.class).setup().get();
		// The wait requires a dialog with a title view, so it ends only once the custom timeout
		// dialog is up.
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title) != null);
		assertEquals("Connection Timeout", Screens.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.title));
		// The progress indicator must be hidden once the dialog ends the wait.
		assertFalse(standings.mProgress.isShowing());
	}

	@Test
	public void bothStandingsAdaptersShowPointsWithALongFraction() {
		// A single row whose points text is a long double. Both adapters must show it exactly as
		// given, with no rounding.
		LeagueStandingsData row = new LeagueStandingsData();
		row.Rank = "1";
		row.TeamName = "Jones Jets";
		row.StatValue = "70";
		row.OverallPoints = "2.3333333333333335";
		row.PointsChanged = "0";
		ArrayList<LeagueStandingsData> rows = new ArrayList<>(Arrays.asList(row));
		Context context = RuntimeEnvironment.getApplication();
		ListView parent = new ListView(context);
		// StandingsAdapter from the adapter package and LeagueAdapter are checked with the same
		// row and the same view ids.
		for (ListAdapter adapter : new ListAdapter[] { new StandingsAdapter(context, rows), new LeagueAdapter(context, rows) }) {
			View view = adapter.getView(0, null, parent);
			assertEquals("Jones Jets", Screens.text(view, R.id.player_name));
			assertEquals("2.3333333333333335", Screens.text(view, R.id.wbid));
		}
	}
}
