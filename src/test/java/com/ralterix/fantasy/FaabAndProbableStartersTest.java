/*
 * Drives the FAAB results and probable starters screens under Robolectric and checks what their
 * lists and dialogs show. Each test calls Screens.pickTeam, builds its screen, and then polls with
 * Screens.waitFor until the list has an adapter, because the rows are filled after setup returns.
 * The FAAB test checks the bid-date spinner and that picking another date swaps the list's rows.
 * The starters tests check the date headers, a matchup row, and the profile and news dialogs that
 * a tapped starter opens. The last test edits the static league data in place and restores it in a
 * finally block.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.lang.reflect.Field;

import leaguedata.LeagueDataService;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FaabAndProbableStartersTest {

	@Test
	public void faabSpinnerListsEachBidDateAndPickingOneListsThatDatesWaivers() throws Exception {
		Screens.pickTeam(1);
		FaabResultsActivity faab = Robolectric.buildActivity(FaabResultsActivity.class).setup().get();
		Spinner spinner = faab.findViewById(R.id.particularteamSpinner01);
		ListView list = faab.findViewById(R.id.stand_landing_list);
		// The list's adapter is set only once the reply has been read, so the assertions wait for
		// it and not just for the activity's setup.
		Screens.waitFor(() -> list.getAdapter() != null);

		// There are two bid dates, newer first: index 0 is APRIL 15 and index 1 is APRIL 08, so
		// setSelection(1) below moves to the earlier date.
		assertEquals(2, spinner.getAdapter().getCount());
		assertEquals("APRIL 15", Screens.text(spinner.getAdapter().getView(0, null, spinner), R.id.spinnertext));
		assertEquals("APRIL 08", Screens.text(spinner.getAdapter().getView(1, null, spinner), R.id.spinnertext));
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Smith & Sons", Screens.text(row, R.id.team_name));
		assertEquals("Ivan Hayes (SP)", Screens.text(row, R.id.player_name));
		assertEquals("21", Screens.text(row, R.id.wbid));
		assertEquals("19", Screens.text(row, R.id.rbid));

		// The wait is on the first row's player name, so the row at index 1 is read only after the
		// APRIL 08 rows have replaced the APRIL 15 ones.
		spinner.setSelection(1);
		Screens.waitFor(() -> "Hank Grady (OF)".equals(Screens.text(list.getAdapter().getView(0, null, list), R.id.player_name)));
		row = list.getAdapter().getView(1, null, list);
		assertEquals("Smith Sluggers", Screens.text(row, R.id.team_name));
		assertEquals("Cole Barnes (OF)", Screens.text(row, R.id.player_name));
		assertEquals("12", Screens.text(row, R.id.wbid));
		// The second APRIL 08 row shows a single space in the rbid column, not an empty string.
		assertEquals(" ", Screens.text(row, R.id.rbid));
	}

	@Test
	public void probableStartersShowADateHeaderThenMatchupsAndAStarterOpensHisProfile() throws Exception {
		Screens.pickTeam(0);
		ProbableStartersActivity starters = Robolectric.buildActivity(ProbableStartersActivity.class).setup().get();
		ListView list = starters.findViewById(R.id.stand_landing_list);
		Screens.waitFor(() -> list.getAdapter() != null);

		// The nine positions are a header at 0, four matchups at 1 to 4, a header at 5 and three
		// matchups at 6 to 8. Headers and matchups use one row layout, and each kind shows either
		// player_header or standings_layout.
		assertEquals(9, list.getAdapter().getCount());
		View header = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, header.findViewById(R.id.player_header).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.standings_layout).getVisibility());
		assertEquals("MONDAY APRIL 15, 2013", Screens.text(header, R.id.player_header));
		assertEquals("TUESDAY APRIL 16, 2013", Screens.text(list.getAdapter().getView(5, null, list), R.id.player_header));
		View game = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, game.findViewById(R.id.player_header).getVisibility());
		assertEquals("Walt Vance", Screens.text(game, R.id.visiting_player));
		// Only the visiting side's record carries the trailing "@"; the home record ends at the
		// numbers.
		assertEquals("0-0 @", Screens.text(game, R.id.visiting_playe_data));
		assertEquals("Vic Upton", Screens.text(game, R.id.home_player));
		assertEquals("1-0", Screens.text(game, R.id.home_player_data));

		// Tapping the home starter's name opens a profile dialog. dialog_player_stats becomes
		// visible only after the profile data has filled in, so the reads wait for it.
		game.findViewById(R.id.home_player).performClick();
		Dialog profile = ShadowDialog.getLatestDialog();
		Screens.waitFor(() -> profile.findViewById(R.id.dialog_player_stats).getVisibility() == View.VISIBLE);
		View content = profile.getWindow().getDecorView();
		assertEquals("Vic Upton", Screens.text(content, R.id.profile_playername));
		assertEquals("Team: New York Yankees", Screens.text(content, R.id.profile_playerteamname));
		assertEquals("NFBC Team: Smith Sluggers", Screens.text(content, R.id.profile_player_team_discription));
		// The five pitching fields are joined with spaces so that one assertion checks their
		// order: W 73, ERA 4.580, WHIP 1.270, SV 79, K 1079.
		String[] line = { Screens.text(content, R.id.profile_w), Screens.text(content, R.id.profile_era), Screens.text(content, R.id.profile_whip),
				Screens.text(content, R.id.profile_sv), Screens.text(content, R.id.profile_k) };
		assertEquals("73 4.580 1.270 79 1079", String.join(" ", line));
		assertEquals("4/14/2013", Screens.text(content, R.id.profile_player_date));
		assertEquals("Vic Upton threw six scoreless innings on Sunday.", Screens.text(content, R.id.profile_player_date_information));
		assertEquals(View.VISIBLE, content.findViewById(R.id.profile_second_layout).getVisibility());
		assertEquals("2013", Screens.text(content, R.id.season_date));

		// The more link opens a second dialog whose list holds the player's news items, with the
		// 4/9/2013 item at index 1 after the 4/14/2013 one.
		content.findViewById(R.id.profile_player_date_more).performClick();
		ListView news = ShadowDialog.getLatestDialog().findViewById(R.id.navigation_list_second);
		assertEquals(2, news.getAdapter().getCount());
		View older = news.getAdapter().getView(1, null, news);
		assertEquals("4/9/2013", Screens.text(older, R.id.player_stat_date));
		assertEquals("Vic Upton was pushed back a day in the rotation.", Screens.text(older, R.id.player_Information));
		assertEquals("He remains a solid option in all formats.", Screens.text(older, R.id.player_STATSSays));
	}

	@Test
	public void aStarterWithNoNewsStillGetsHisStatsAndSeasonSections() throws Exception {
		Screens.pickTeam(0);
		// The static field data is reached by reflection, so this test can empty one player's
		// PlayerNews inside the data the screens read.
		Field data = LeagueDataService.class.getDeclaredField("data");
		data.setAccessible(true);
		JSONArray players = ((JSONObject) data.get(null)).getJSONArray("players");
		JSONObject upton = null;
		for (int i = 0; i < players.length(); i++) {
			// Only the player with PlayerId 40121 is edited. If no player matched, upton would
			// stay null and the getJSONArray call after the loop would throw.
			if (players.getJSONObject(i).getString("PlayerId").equals("40121")) {
				upton = players.getJSONObject(i);
			}
		}
		JSONArray news = upton.getJSONArray("PlayerNews");
		// The original array is kept in news and put back in finally, because the static data
		// outlives this test and the previous test expects two news items.
		upton.put("PlayerNews", new JSONArray());
		try {
			ProbableStartersActivity starters = Robolectric.buildActivity(ProbableStartersActivity.class).setup().get();
			ListView list = starters.findViewById(R.id.stand_landing_list);
			Screens.waitFor(() -> list.getAdapter() != null);
			// Row 1 is the first matchup, whose home starter is the player whose news was just
			// emptied.
			list.getAdapter().getView(1, null, list).findViewById(R.id.home_player).performClick();
			Dialog profile = ShadowDialog.getLatestDialog();
			Screens.waitFor(() -> profile.findViewById(R.id.dialog_player_stats).getVisibility() == View.VISIBLE);
			View content = profile.getWindow().getDecorView();
			assertEquals("Vic Upton", Screens.text(content, R.id.profile_playername));
			assertEquals("73", Screens.text(content, R.id.profile_w));
			assertEquals("2013", Screens.text(content, R.id.season_date));

			content.findViewById(R.id.profile_player_date_more).performClick();
			ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.navigation_list_second);
			// With no news, the more dialog still opens with an empty list, while the stats and
			// season sections above still fill.
			assertEquals(0, more.getAdapter().getCount());
		} finally {
			upton.put("PlayerNews", news);
		}
	}
}
