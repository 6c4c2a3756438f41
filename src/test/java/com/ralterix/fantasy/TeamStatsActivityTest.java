/*
 * Checks the team stats screen, which shows one tab per period after a team is picked and
 * highlights the report period. It fills one list with four sections (active hitters, bench
 * hitters, active pitchers, bench pitchers). Each section carries a header on its first row and a
 * totals footer on its last. Tabs reload the list, and tapping a player's name opens a profile
 * dialog that loads the player's career line and news from the league data service. Tests reach
 * the screen through the shared pick-team helper and wait on the main looper for adapters and
 * dialogs to change. One test adds its own reply to the running service's HTTP server through
 * reflection and removes it in a finally block. The last test binds the section adapters directly.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralterix.fantasy.adapter.ActivePitchesStatsAdapter;
import com.ralterix.fantasy.adapter.BenchHittersStatsAdapter;
import com.ralterix.fantasy.adapter.BenchPitchersStatsAdapter;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import leaguedata.LeagueDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamStatsActivityTest {

	/**
	 * White marks the selected tab and gold marks the others, as the period checks below expect.
	 */
	private static final int WHITE = Color.parseColor("#ffffff"), GOLD = Color.parseColor("#F4B315");

	private TeamStatsActivity screen;
	private ListView list;

	/** Picks Smith Sluggers, opens Team Stats and waits for its tabs and its list. */
	private void open() throws Exception {
		Screens.pickTeam(0);
		screen = Robolectric.buildActivity(TeamStatsActivity.class).setup().get();
		list = screen.findViewById(R.id.listview);
		LinearLayout tabs = screen.findViewById(R.id.titles);
		// Eight children in the strip hold the four tab buttons at even indexes with other views
		// between them, which is why tab() steps by two.
		Screens.waitFor(() -> tabs.getChildCount() == 8 && list.getAdapter() != null);
	}

	private Button tab(int period) {
		// Period 1 is child 0 and period n is child 2(n - 1), so period 4 is child 6.
		return (Button) ((LinearLayout) screen.findViewById(R.id.titles)).getChildAt(2 * (period - 1));
	}

	/**
	 * The old adapter is kept so the wait ends only when the tab's reply has replaced it, and the
	 * new adapter is returned.
	 */
	private ListAdapter showPeriod(int period) throws Exception {
		ListAdapter before = list.getAdapter();
		tab(period).performClick();
		Screens.waitFor(() -> list.getAdapter() != before);
		return list.getAdapter();
	}

	private View row(int position) {
		// No convert view is passed, so each call binds a fresh row from the data alone.
		return list.getAdapter().getView(position, null, list);
	}

	/** Player, Pos and the six stat columns of a row, or the footer's six totals. */
	private static String line(View row, boolean footer) {
		// Footers hold six totals, and rows hold player, position and six stats. Pitcher rows use
		// the same ids, with pitching stats in the six stat columns.
		int[] ids = footer
				? new int[] { R.id.total_ab_footer, R.id.total_ba_footer, R.id.total_r_footer, R.id.total_hr_footer, R.id.total_rbi_footer, R.id.total_sb_footer }
				: new int[] { R.id.stat_player, R.id.stat_pos, R.id.stat_ab, R.id.stat_ba, R.id.stat_r, R.id.stat_hr, R.id.stat_rbi, R.id.stat_sb };
		StringBuilder line = new StringBuilder();
		for (int id : ids) {
			// Texts are joined with " | ", so the first column has no leading separator.
			line.append(line.length() == 0 ? "" : " | ").append(Screens.text(row, id));
		}
		return line.toString();
	}

	private static void assertSectionStart(View row, String title) {
		// A section's first row shows the section title and the column header row.
		assertEquals(View.VISIBLE, row.findViewById(R.id.stats_header).getVisibility());
		assertEquals(title, Screens.text(row, R.id.stats_header));
		assertEquals(View.VISIBLE, row.findViewById(R.id.hittersheader_layout).getVisibility());
	}

	@Test
	public void opensOnTheReportPeriodWithFourSectionsEachTitledAndTotalled() throws Exception {
		open();
		for (int period = 1; period <= 4; period++) {
			assertEquals("Period " + period, tab(period).getText().toString());
			// Period 2 is the report period saved by the pick, so its tab opens selected in white.
			assertEquals(period == 2 ? WHITE : GOLD, tab(period).getCurrentTextColor());
		}

		// Fourteen active hitters, three bench hitters, nine active pitchers and two bench
		// pitchers make 28 rows, so the sections start at rows 0, 14, 17 and 26.
		assertEquals(14 + 3 + 9 + 2, list.getAdapter().getCount());
		View first = row(0);
		assertSectionStart(first, "ACTIVE HITTERS");
		assertEquals("Archer, Alex | C | 27 | .111 | 6 | 3 | 1 | 3", line(first, false));
		// The footer is hidden on the first row and shown only on a section's last row, here row
		// 13.
		assertEquals(View.GONE, first.findViewById(R.id.hitterfooter_layout).getVisibility());
		View lastActive = row(13);
		assertEquals(View.GONE, lastActive.findViewById(R.id.stats_header).getVisibility());
		assertEquals(View.VISIBLE, lastActive.findViewById(R.id.hitterfooter_layout).getVisibility());
		// The footer ids read the totals in the order AB, BA, R, HR, RBI, SB.
		assertEquals("332 | .292 | 54 | 23 | 45 | 20", line(lastActive, true));

		View bench = row(14);
		assertSectionStart(bench, "BENCH HITTERS");
		assertEquals("Yates, Abe | C | 23 | .304 | 0 | 0 | 8 | 1", line(bench, false));
		// Row 16 is the last bench hitter, so it carries that section's footer.
		assertEquals("72 | .333 | 3 | 3 | 16 | 4", line(row(16), true));

		View pitchers = row(17);
		assertSectionStart(pitchers, "ACTIVE PITCHERS");
		// IP "10.0" shows as whole innings; the columns are IP ERA W WHIP K SV.
		assertEquals("Oakley, Owen | P | 10 | 0.90 | 0 | 1.00 | 11 | 0", line(pitchers, false));
		// Row 25 closes the active pitchers; its innings total 71.1 keeps its fraction.
		assertEquals("71.1 | 1.89 | 6 | 1.08 | 85 | 8", line(row(25), true));

		View benchPitchers = row(26);
		assertSectionStart(benchPitchers, "BENCH PITCHERS");
		assertEquals("Carver, Dale | SP | 11 | 4.09 | 2 | 0.55 | 8 | 0", line(benchPitchers, false));
		// Row 27 is both the second bench pitcher and the list's last row, and its footer shows
		// the innings total as "15.0".
		assertEquals("15.0 | 3.00 | 3 | 0.67 | 12 | 2", line(row(27), true));
	}

	@Test
	public void anotherTabReloadsTheListWithThatPeriodsStats() throws Exception {
		open();
		// Period 1 reloads the list, so the highlight moves to tab 1 and tab 2 turns gold.
		showPeriod(1);
		assertEquals(WHITE, tab(1).getCurrentTextColor());
		assertEquals(GOLD, tab(2).getCurrentTextColor());

		assertEquals(28, list.getAdapter().getCount());
		assertEquals("Archer, Alex | C | 30 | .400 | 1 | 3 | 4 | 0", line(row(0), false));
		assertEquals("329 | .298 | 57 | 21 | 72 | 13", line(row(13), true));
		// No at-bats and no outs come as blank marks, shown as zeros.
		assertEquals("Yates, Abe | C | 0 | .000 | 0 | 0 | 0 | 0", line(row(14), false));
		// A pitcher with no outs shows zeros, with ERA and WHIP as 0.000.
		assertEquals("Doyle, Earl | RP | 0 | 0.000 | 0 | 0.000 | 0 | 0", line(row(27), false));
		// The same row 27 also carries the section footer, read here through the footer ids.
		assertEquals("15.0 | 1.20 | 2 | 0.53 | 15 | 0", line(row(27), true));
	}

	@Test
	public void tappingANameOpensThatPlayersProfileWithCareerLineAndNews() throws Exception {
		open();
		// One row of each section: its player's name and career line (BA R HR RBI SB or W ERA WHIP SV K).
		Object[][] taps = { { 0, "Alex Archer", ".281 354 232 866 12" }, { 14, "Abe Yates", ".280 328 293 832 167" },
				{ 17, "Owen Oakley", "83 3.840 1.180 2 491" }, { 26, "Dale Carver", "76 3.090 1.140 0 407" } };
		// Each tap opens a profile dialog whose stats block turns visible only once the reply is
		// bound, so the wait comes before the text checks.
		for (Object[] tap : taps) {
			row((Integer) tap[0]).findViewById(R.id.stat_player).performClick();
			Dialog profile = ShadowDialog.getLatestDialog();
			View stats = profile.findViewById(R.id.dialog_player_stats);
			Screens.waitFor(() -> stats.getVisibility() == View.VISIBLE);
			assertEquals(tap[1], Screens.text(profile.getWindow().getDecorView(), R.id.profile_playername));
			// The same five profile views serve hitters and pitchers; only their contents differ
			// by section.
			assertEquals(tap[2], String.join(" ", Screens.text(stats, R.id.profile_w), Screens.text(stats, R.id.profile_era),
					Screens.text(stats, R.id.profile_whip), Screens.text(stats, R.id.profile_sv), Screens.text(stats, R.id.profile_k)));
			assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_second_layout).getVisibility());
			// The close button must dismiss the dialog at once, before the next tap opens another.
			profile.findViewById(R.id.profile_playerteamname_close).performClick();
			assertFalse(profile.isShowing());
		}

		// Reopening the first row's profile checks its news part: the team line and the latest
		// item's date and text.
		row(0).findViewById(R.id.stat_player).performClick();
		Dialog profile = ShadowDialog.getLatestDialog();
		Screens.waitFor(() -> profile.findViewById(R.id.profile_second_layout).getVisibility() == View.VISIBLE);
		View page = profile.getWindow().getDecorView();
		assertEquals("Team: New York Yankees", Screens.text(page, R.id.profile_playerteamname));
		assertEquals("4/14/2013", Screens.text(page, R.id.profile_player_date));
		assertEquals("Alex Archer went 2-for-4 with a double on Sunday.", Screens.text(page, R.id.profile_player_date_information));

		// The "more" button opens a second dialog listing the player's news, two items here.
		profile.findViewById(R.id.profile_player_date_more).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		ListView news = more.findViewById(R.id.navigation_list_second);
		assertEquals(2, news.getAdapter().getCount());
		View second = news.getAdapter().getView(1, null, news);
		assertEquals("4/9/2013", Screens.text(second, R.id.player_stat_date));
		assertEquals("Alex Archer was given a day off on Tuesday.", Screens.text(second, R.id.player_Information));
		assertEquals("Expect him back in the lineup on Wednesday.", Screens.text(second, R.id.player_STATSSays));
		// The second dialog closes through its own close id, not the profile's.
		more.findViewById(R.id.profile_playerteamname_close_second).performClick();
		assertFalse(more.isShowing());
	}

	@Test
	public void aPeriodWithoutDataSaysSoAndClearsTheList() throws Exception {
		open();
		// Period 4 has no data, so the tap must end in a plain alert whose view is a TextView.
		tab(4).performClick();
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof TextView);
		assertEquals("Data not available", ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
		// The list's adapter is cleared rather than left from period 2, so no old rows remain.
		assertNull("the earlier period's rows are gone", list.getAdapter());
	}

	/** The profile dialog's name for the player of a row: "Archer, Alex" is "Alex Archer". */
	private String profileName(int position) {
		// The row text is split on ", " into last and first name; a name without that separator
		// leaves one part, and index 1 would throw.
		String[] name = Screens.text(row(position), R.id.stat_player).split(", ");
		return name[1] + " " + name[0];
	}

	@Test
	public void aProfileOpenedBeforeTheLastOneLoadedGetsItsOwnPlayer() throws Exception {
		open();
		// Two players of one section: the first profile is closed and the next opened at once.
		for (int[] pair : new int[][] { { 0, 1 }, { 26, 27 } }) {
			row(pair[0]).findViewById(R.id.stat_player).performClick();
			Dialog first = ShadowDialog.getLatestDialog();
			first.findViewById(R.id.profile_playerteamname_close).performClick();
			row(pair[1]).findViewById(R.id.stat_player).performClick();
			Dialog second = ShadowDialog.getLatestDialog();
			String name = profileName(pair[1]);
			Screens.waitFor(() -> name.equals(Screens.text(second.getWindow().getDecorView(), R.id.profile_playername)));
			// The replies come in the order asked, so the first one has been bound by now.
			assertEquals(profileName(pair[0]), Screens.text(first.getWindow().getDecorView(), R.id.profile_playername));
			second.findViewById(R.id.profile_playerteamname_close).performClick();
		}
	}

	@Test
	public void aProfileWithoutNewsShowsItsCareerLineAndOneWithoutACareerLineCloses() throws Exception {
		open();
		// Requests to this path go to the handler below until it is removed in the finally block.
		String path = "/DataServices/NFBC/Service.asmx/GetPlayerInfo";
		// The server is read from a private static field by reflection, so the handler is added to
		// the same running server the service started.
		Field field = LeagueDataService.class.getDeclaredField("server");
		field.setAccessible(true);
		HttpServer server = (HttpServer) field.get(null);
		// A pitcher without news, and without a batting career line.
		server.createContext(path, exchange -> {
			// The reply has a pitching career line, an empty batting line and no news, so this one
			// body answers every player asked for.
			byte[] body = ("{\"d\":{\"FirstName\":\"Dale\",\"LastName\":\"Carver\",\"PositionAbbr\":\"SP\",\"TeamName\":\"Chicago Cubs\","
					+ "\"PitchingCareerStats\":[{\"W\":\"76\",\"ERA\":\"3.09\",\"WHIP\":\"1.14\",\"K\":\"407\",\"SV\":\"0\"}],"
					+ "\"BattingCareerStats\":[],\"PlayerNews\":[]}}").getBytes(StandardCharsets.UTF_8);
			// The length passed is the byte count of the UTF-8 body, which is what
			// sendResponseHeaders expects.
			exchange.sendResponseHeaders(200, body.length);
			// Closing the response body ends the exchange.
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		try {
			// An active and a bench pitcher: career line and sections shown, and "more" lists no news.
			for (int position : new int[] { 17, 26 }) {
				row(position).findViewById(R.id.stat_player).performClick();
				Dialog profile = ShadowDialog.getLatestDialog();
				View stats = profile.findViewById(R.id.dialog_player_stats);
				Screens.waitFor(() -> stats.getVisibility() == View.VISIBLE);
				assertEquals("76 3.090 1.140 0 407", String.join(" ", Screens.text(stats, R.id.profile_w), Screens.text(stats, R.id.profile_era),
						Screens.text(stats, R.id.profile_whip), Screens.text(stats, R.id.profile_sv), Screens.text(stats, R.id.profile_k)));
				assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_second_layout).getVisibility());
				profile.findViewById(R.id.profile_player_date_more).performClick();
				Dialog more = ShadowDialog.getLatestDialog();
				// With no news, the "more" dialog's list is empty rather than missing.
				assertEquals(0, ((ListView) more.findViewById(R.id.navigation_list_second)).getAdapter().getCount());
				// Both dialogs are dismissed by hand, so the latest dialog after the next tap is a
				// new profile.
				more.dismiss();
				profile.dismiss();
			}
			// A bench hitter's profile needs the batting line: without it the profile closes.
			row(14).findViewById(R.id.stat_player).performClick();
			Dialog profile = ShadowDialog.getLatestDialog();
			Screens.waitFor(() -> !profile.isShowing());
		} finally {
			// Removing the context in finally stops this handler from answering later tests on the
			// static server, even when an assertion fails.
			server.removeContext(path);
		}
	}

	/**
	 * Builds a pitcher row with a fixed id, position and 6.0 innings, so only the name, ERA and
	 * WHIP vary.
	 */
	private static TeamStatsActivePitchersData pitcher(String name, String era, String whip) {
		TeamStatsActivePitchersData pitcher = new TeamStatsActivePitchersData();
		pitcher.PlayerId = "0";
		pitcher.PlayerName = name;
		pitcher.PosAbbr = "P";
		pitcher.IP = "6.0";
		pitcher.ERA = era;
		pitcher.WHIP = whip;
		return pitcher;
	}

	@Test
	public void aRecycledRowShowsItsOwnWhipAndBenchHittersMayComeWithoutTotals() throws Exception {
		// A bare activity is the context, so the adapters bind without the stats screen or the
		// service.
		Activity context = Robolectric.buildActivity(Activity.class).setup().get();
		ListView parent = new ListView(context);
		// The service's six-space dash for a WHIP without outs, bound into the row of a pitcher with one.
		List<TeamStatsActivePitchersData> pitchers = Arrays.asList(pitcher("Oakley, Owen", "3.50", "1.25"),
				pitcher("Doyle, Earl", "4.50", "      -"));
		// One empty totals object per pitcher.
		ArrayList<TeamStatsPitchersTotals> totals = new ArrayList<>(Arrays.asList(new TeamStatsPitchersTotals(), new TeamStatsPitchersTotals()));
		for (ListAdapter adapter : new ListAdapter[] {
				new ActivePitchesStatsAdapter(context, "ACTIVE PITCHERS", new ArrayList<>(pitchers), totals),
				new BenchPitchersStatsAdapter(context, "BENCH PITCHERS", new ArrayList<>(pitchers), totals) }) {
			// getCount is called first, as a ListView does before asking for views.
			adapter.getCount();
			// Row 0's view is passed back as the convert view for row 1, so a WHIP left over from
			// the first pitcher would show up here.
			View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
			// WHIP lands in the stat_hr column and must show the dash once trimmed of its padding,
			// not row 0's 1.25.
			assertEquals("-", Screens.text(row, R.id.stat_hr).trim());
		}

		// Only the active hitters' totals came: the bench's last row binds without a footer.
		TeamStatsActiveHittersData hitter = new TeamStatsActiveHittersData();
		hitter.PlayerId = "40124";
		hitter.PlayerName = "Yates, Abe";
		hitter.AB = "23";
		hitter.BA = ".304";
		// One hitter and one empty totals object make a one-row bench section.
		BenchHittersStatsAdapter bench = new BenchHittersStatsAdapter(context, "BENCH HITTERS",
				new ArrayList<>(Arrays.asList(hitter)), new ArrayList<>(Arrays.asList(new TeamStatsHittersTotals())));
		bench.getCount();
		View last = bench.getView(0, null, parent);
		assertEquals("Yates, Abe", Screens.text(last, R.id.stat_player));
		// Position 0 is also the last row, and with empty totals its footer stays hidden.
		assertEquals(View.GONE, last.findViewById(R.id.hitterfooter_layout).getVisibility());
	}
}
