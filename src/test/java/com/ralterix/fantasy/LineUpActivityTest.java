/*
 * Exercises Set Lineup: the period tabs, one row per rostered player with a position spinner, the
 * checks made before a request, the save round trip and the profile dialogs. Each test reaches the
 * screen through the Menu's second item and waits until the list has one child per adapter item,
 * because rows are read with getChildAt. heldSlot reads the server's stored lineup directly, so a
 * test can tell a refused save from an accepted one. A save reloads the roster into a new adapter,
 * so the waits compare against the adapter shown before.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Set Lineup, opened from the Menu; a tall screen so that every roster row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class LineUpActivityTest {

	/**
	 * Set by open and read by waitForRows, spinner and choose, so these helpers work on the lineup
	 * currently shown.
	 */
	private ListView list;

	private LineUpActivity open(int team) throws Exception {
		Screens.pickTeam(team);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView items = menu.findViewById(R.id.menu_listview);
		// Item 1 of the Menu list opens Set Lineup. The intent the menu started is handed to
		// buildActivity, so the screen gets the extras the menu put in it.
		items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
		LineUpActivity lineUp = Robolectric.buildActivity(LineUpActivity.class, shadowOf(menu).getNextStartedActivity())
				.setup().get();
		list = lineUp.findViewById(R.id.listview);
		// Passing null as before means any adapter counts as new for the first load.
		waitForRows(null);
		return lineUp;
	}

	/** Waits until a roster other than the one shown before is laid out. */
	private void waitForRows(Object before) throws Exception {
		Screens.waitFor(() -> {
			// Idling 20 ms on each check lets posted layout and callbacks run between polls;
			// without it, the child count could lag behind the adapter.
			ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
			// The child count matches the adapter count only when all rows are laid out, which the
			// h4000dp qualifier makes room for. With fewer children, getChildAt would miss rows.
			return list.getAdapter() != null && list.getAdapter() != before
					&& list.getChildCount() == list.getAdapter().getCount();
		});
	}

	private Spinner spinner(int row) {
		return list.getChildAt(row).findViewById(R.id.particularteamSpinner01);
	}

	/**
	 * Selects the spinner item equal to slot, and leaves the selection as it was if none matches.
	 * The 100 ms idle lets the selection's listener run before the caller reads or saves.
	 */
	private void choose(int row, String slot) {
		Spinner spinner = spinner(row);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (slot.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
			}
		}
		ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	private Button tab(LineUpActivity lineUp, int period) {
		// Period p sits at child index 2(p-1) of the titles layout, so period 3 is child 4 and
		// period 4 is child 6.
		return (Button) ((LinearLayout) lineUp.findViewById(R.id.titles)).getChildAt(2 * (period - 1));
	}

	private void tapTab(LineUpActivity lineUp, int period) throws Exception {
		// The current adapter is noted so that the wait ends only when the tapped period's roster
		// has replaced it.
		Object before = list.getAdapter();
		tab(lineUp, period).performClick();
		waitForRows(before);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** What the server holds: the FPositionId of the player on team 7001 for the period. */
	private static int heldSlot(int period, String playerId) throws Exception {
		// Asks the lineup service for league 301, team 7001 and the given period. Returns the
		// FPositionId of playerId, or -1 when the roster lacks that player.
		try (InputStream in = new URL("http://lineup.example/DataServices/League/Service.asmx/GetLineupByTeam?format=json"
				+ "&leagueId=301&fTeamId=7001&transPeriodId=" + period + "&productId=12").openStream()) {
			JSONArray roster = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("d")
					.getJSONArray("Roster");
			for (int i = 0; i < roster.length(); i++) {
				if (roster.getJSONObject(i).getString("PlayerId").equals(playerId)) {
					return roster.getJSONObject(i).getInt("FPositionId");
				}
			}
		}
		return -1;
	}

	/** Taps Save and waits for the dialog that the server's reply brings. */
	private static void save(LineUpActivity lineUp) throws Exception {
		// The latest dialog before the tap serves two checks: that the tap itself adds none, and
		// that the reply's dialog has replaced it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		lineUp.findViewById(R.id.save_button).performClick();
		// The tap returns at once: the save request runs off the UI thread.
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
	}

	private static String dialogText() {
		return text(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
	}

	@Test
	public void showsThePeriodTabsAndOneRowPerPlayerWithItsSlotFirst() throws Exception {
		LineUpActivity lineUp = open(0);
		// Period 3 opens as the selected tab, in white, while the other tabs, such as period 4,
		// use #F4B315.
		assertEquals("Apr 15 - Apr 21", tab(lineUp, 3).getText().toString());
		assertEquals(Color.WHITE, tab(lineUp, 3).getCurrentTextColor());
		assertEquals(Color.parseColor("#F4B315"), tab(lineUp, 4).getCurrentTextColor());

		// Team 0 has 28 rows. Row 0 offers three slots with C selected, row 24's player is
		// eligible at SS and MI but set to B, and row 14's spinner is disabled.
		assertEquals(28, list.getChildCount());
		View archer = list.getChildAt(0);
		assertEquals("Alex Archer", text(archer.findViewById(R.id.lineup_playername)));
		assertEquals(" NYY", text(archer.findViewById(R.id.lineup_teamname)));
		assertEquals(" C", text(archer.findViewById(R.id.lineup_playerposition)));
		assertEquals("C", spinner(0).getSelectedItem());
		assertEquals(3, spinner(0).getCount());
		assertTrue(spinner(0).isEnabled());
		assertEquals("B", spinner(24).getSelectedItem());
		assertEquals(" SS MI", text(list.getChildAt(24).findViewById(R.id.lineup_playerposition)));
		assertFalse(spinner(14).isEnabled());
	}

	@Test
	public void savesAValidLineupAndRefusesASecondShortstop() throws Exception {
		LineUpActivity lineUp = open(0);
		tapTab(lineUp, 4);

		// Setting row 24 to SS gives two active shortstops. The refusal appears right after the
		// tap, before any request, and heldSlot shows the server still holding 18 for player
		// 40125.
		choose(24, "SS");
		lineUp.findViewById(R.id.save_button).performClick();
		AlertDialog invalid = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You tried to submit an invalid lineup - it was not saved", text(shadowOf(invalid).getCustomTitleView()));
		assertEquals("You have too many SS active", dialogText());
		assertEquals(18, heldSlot(4, "40125"));

		// Row 24 goes back to B, then rows 0 and 23 trade B and C, which passes the checks. After
		// the save reply, the server holds 18 for 40101 and 1 for 40124.
		choose(24, "B");
		choose(0, "B");
		choose(23, "C");
		Object before = list.getAdapter();
		save(lineUp);
		assertEquals("Your lineup has been saved", dialogText());
		assertEquals(18, heldSlot(4, "40101"));
		assertEquals(1, heldSlot(4, "40124"));
		// The accepted save reloads the roster, so rows are read again only after the adapter
		// differs from the one before the save. Tab 4 stays selected.
		waitForRows(before);
		assertEquals("B", spinner(0).getSelectedItem());
		assertEquals("C", spinner(23).getSelectedItem());
		assertEquals(Color.WHITE, tab(lineUp, 4).getCurrentTextColor());
	}

	@Test
	public void saveReturnsAtOnceAndShowsTheReplyWhenItComes() throws Exception {
		// save asserts that no dialog appears while the tap returns, and the reply's dialog is
		// then checked once it arrives.
		save(open(0));
		assertEquals("Your lineup has been saved", dialogText());
	}

	@Test
	public void aLineupReplyItCannotReadEndsTheWaitAndSaysSo() throws Exception {
		Screens.pickTeam(0);
		// A league the service holds no lineups for: its reply has no DateRanges or Roster.
		Screens.preferences().edit().putString("LeagueID", "302").commit();
		// Built without the Menu after LeagueID is switched to 302. The wait ends once mProgress
		// is dismissed, and the dialog shown then is titled Connection Timeout.
		LineUpActivity lineUp = Robolectric.buildActivity(LineUpActivity.class).setup().get();
		Screens.waitFor(() -> !lineUp.mProgress.isShowing());
		assertEquals("Connection Timeout", text(ShadowDialog.getLatestDialog().findViewById(R.id.title)));
	}

	@Test
	public void refusesTooFewCatchers() throws Exception {
		LineUpActivity lineUp = open(0);
		// Setting row 1 to B removes an active catcher, and the refusal is read right after the
		// tap, as in the two-shortstop case.
		choose(1, "B");
		lineUp.findViewById(R.id.save_button).performClick();
		assertEquals("You have too few C active", dialogText());
	}

	@Test
	public void anotherPeriodTabLoadsThatPeriodAndAClosedPeriodRefusesTheSave() throws Exception {
		LineUpActivity lineUp = open(0);
		// Period 2's rows load with disabled spinners. The save still goes out, and the refusal
		// arrives as the asynchronous reply.
		tapTab(lineUp, 2);
		assertEquals(Color.WHITE, tab(lineUp, 2).getCurrentTextColor());
		assertEquals(Color.parseColor("#F4B315"), tab(lineUp, 3).getCurrentTextColor());
		assertFalse(spinner(0).isEnabled());

		save(lineUp);
		assertEquals("Changes are closed for current period", dialogText());
	}

	@Test
	public void anEmergencyLockDisablesSave() throws Exception {
		// Team 1's roster has six rows. Its lock disables Save and shows a dialog whose message
		// includes the not-active text.
		LineUpActivity lineUp = open(1);
		assertEquals(6, list.getChildCount());
		assertFalse(lineUp.findViewById(R.id.save_button).isEnabled());
		assertTrue(dialogText().contains("the set lineup page is not active at the moment"));
	}

	@Test
	public void tappingANameShowsTheProfileAndItsNews() throws Exception {
		open(0);
		// Tapping a row's player name opens the profile, and the wait on profile_second_layout
		// makes sure the news and season parts have filled. For this hitter, profile_w holds the
		// average .281 and profile_whip holds 232.
		list.getChildAt(0).findViewById(R.id.lineup_playername).performClick();
		Dialog profile = ShadowDialog.getLatestDialog();
		Screens.waitFor(() -> profile.findViewById(R.id.profile_second_layout).getVisibility() == View.VISIBLE);
		assertEquals("Alex Archer", text(profile.findViewById(R.id.profile_playername)));
		assertEquals("C", text(profile.findViewById(R.id.profile_player_position)));
		assertEquals("Team: New York Yankees", text(profile.findViewById(R.id.profile_playerteamname)));
		assertEquals(".281", text(profile.findViewById(R.id.profile_w)));
		assertEquals("232", text(profile.findViewById(R.id.profile_whip)));
		assertEquals("Alex Archer went 2-for-4 with a double on Sunday.",
				text(profile.findViewById(R.id.profile_player_date_information)));
		assertEquals("4/14/2013", text(profile.findViewById(R.id.profile_player_date)));
		assertEquals("2013", text(profile.findViewById(R.id.season_date)));

		profile.findViewById(R.id.profile_player_date_more).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		ListView news = more.findViewById(R.id.navigation_list_second);
		assertEquals(2, news.getAdapter().getCount());
		assertEquals("Alex Archer was given a day off on Tuesday.",
				text(news.getAdapter().getView(1, null, news).findViewById(R.id.player_Information)));
		// Each dialog has its own close control: closing the news dialog leaves the profile open
		// until the profile's own close is tapped.
		more.findViewById(R.id.profile_playerteamname_close_second).performClick();
		assertFalse(more.isShowing());
		profile.findViewById(R.id.profile_playerteamname_close).performClick();
		assertFalse(profile.isShowing());
	}
}
