/*
 * Checks the Live Scoring rows and polling. Polling is a displayRunnable posted on the activity's
 * handler, and the tests watch it through handler.hasCallbacks(displayRunnable). Rows are compared
 * as strings built by row, which joins the texts of one row with pipes. CopyScreen runs
 * CopyOfLiveScoringActivity with its refresh counted and fed a fixed reply.
 */
package com.ralterix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Live Scoring for team 7001 on the data file's 4/16/2013: BOS-ATL final, LAD-TEX in progress (every
 * poll moves it on a step until it ends), SEA-SFG and DET-NYY not started, STL-CHC postponed. The
 * service keeps the game's progress for the whole run, so the tests run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiveScoringActivityTest {

	/**
	 * List position 3 is the row of the LAD-TEX game in progress, whose text changes from poll to
	 * poll.
	 */
	private static final int DALTON = 3;

	@Test
	public void test1_showsTodayOneRowPerPlayerWithGameAndStatLinesThenTheTeamTotals() throws Exception {
		Screens.pickTeam(0);
		LiveScoringActivity live = Robolectric.buildActivity(LiveScoringActivity.class).setup().get();
		ListView list = live.findViewById(R.id.listview);
		// Waiting for TOP 5 in that row makes sure the first load has been shown before anything
		// is read.
		Screens.waitFor(() -> list.getAdapter() != null && row(list, DALTON).contains("TOP 5"));

		// The header shows the device's current date formatted as MMM dd,yyyy in upper case, not
		// the data file's date.
		assertEquals(new SimpleDateFormat("MMM dd,yyyy").format(new Date()).toUpperCase(),
				((TextView) live.findViewById(R.id.score_date_header)).getText().toString());
		// 23 + 3: positions below 23 belong to players, and 23 to 25 are the Today, Previous and
		// Season totals.
		assertEquals(23 + 3, list.getAdapter().getCount());
		assertEquals("C|Ben Baxter|BOS 5 vs ATL 3 Final|2-4, 1 R, 1 HR, 2 RBI", row(list, 1));
		assertEquals("3B|Eli Ellis|ATL 3 @ BOS 5 Final|1-4, 1 RBI", row(list, 4));
		assertEquals("2B|Dan Dalton|LAD 2 vs TEX 1 TOP 5|1-2, 1 R", row(list, DALTON));
		assertEquals("SP|Quinn Quade|TEX 1 @ LAD 2 TOP 5|4.1 IP, 5 H, 2 ER, 1 BB, 4 K", row(list, 16));
		assertEquals("SS|Frank Fowler|SEA vs SFG|SEA vs SFG 4/16/2013 7:05 PM", row(list, 5));
		// A player with no game shows that text and an empty stat line, hence the trailing pipe.
		assertEquals("1B|Carl Cooper|No games scheduled|", row(list, 2));
		assertEquals("Today|6/20 .300 3 1 4 1 0 0 0 0 11.1 0 4.76 11 1 6 1.32 1 12 3 0 0", row(list, 23));
		assertEquals("Previous|113/412 .274 61 14 58 9 40 88 22 3 124.0 8 3.27 118 4 45 1.19 5 110 38 3 6", row(list, 24));
		assertEquals("Season|221/830 .266 118 27 110 19 79 171 41 5 250.0 15 3.31 239 9 92 1.2 11 219 80 6 13", row(list, 25));
	}

	@Test
	public void test2_pollingStopsWhilePausedAndGoesOnWithAMessageAfterAFailedFetch() throws Exception {
		Screens.pickTeam(0);
		ActivityController<LiveScoringActivity> screen = Robolectric.buildActivity(LiveScoringActivity.class).setup();
		LiveScoringActivity live = screen.get();
		// The wait ends once the first load has scheduled the next poll on the handler.
		Screens.waitFor(() -> live.handler.hasCallbacks(live.displayRunnable));

		// Pausing removes the pending poll, and resuming posts it again.
		screen.pause();
		assertFalse(live.handler.hasCallbacks(live.displayRunnable));
		screen.resume();
		assertTrue(live.handler.hasCallbacks(live.displayRunnable));

		// the next poll's request fails: nothing listens on that port
		live.handler.removeCallbacks(live.displayRunnable);
		// With the scheduled poll removed, this hand-run DownloadDataForOne is the only fetch, and
		// it fails. The network dialog is shown, and the next poll is still scheduled.
		LiveScoringActivity.DownloadDataForOne poll = live.new DownloadDataForOne();
		poll.execute("http://127.0.0.1:1/");
		Screens.waitFor(() -> poll.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(Integer.valueOf(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG), shadowOf(live).getLastShownDialogId());
		assertTrue(live.handler.hasCallbacks(live.displayRunnable));
	}

	/** The copy of the screen, whose refreshes are counted and answered with the first load's reply (the game stays put). */
	public static class CopyScreen extends CopyOfLiveScoringActivity {
		/**
		 * Raised in each parseLiveScoreForZero call. Each call keeps init in StrInit and starts a
		 * new DownloadDataForZero on mLiveScoreForOneUrl.
		 */
		int refreshes;

		@Override
		public void parseLiveScoreForZero(String init) {
			refreshes++;
			StrInit = init;
			mDownloadDataForZero = new DownloadDataForZero();
			mDownloadDataForZero.execute(mLiveScoreForOneUrl);
		}
	}

	@Test
	public void test3_theCopyRefreshesOncePerRefreshRateAndNotWhilePaused() throws Exception {
		Screens.pickTeam(0);
		ActivityController<CopyScreen> screen = Robolectric.buildActivity(CopyScreen.class).setup();
		CopyScreen copy = screen.get();
		// The test relies on checklive reaching 2 after the first load and 3 after the one refresh
		// that a 30-second idle lets run, which brings refreshes to 2.
		Screens.waitFor(() -> copy.checklive == 2);

		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("the first load's follow-up and one refresh", 2, copy.refreshes);
		Screens.waitFor(() -> copy.checklive == 3);

		screen.pause();
		assertFalse(copy.handler.hasCallbacks(copy.displayRunnable));
		screen.resume();
		assertTrue(copy.handler.hasCallbacks(copy.displayRunnable));
	}

	@Test
	public void test4_asksAgainAfterRefreshRateWhileAGameIsInProgressAndStopsWhenItEnds() throws Exception {
		Screens.pickTeam(0);
		LiveScoringActivity live = Robolectric.buildActivity(LiveScoringActivity.class).setup().get();
		ListView list = live.findViewById(R.id.listview);
		Screens.waitFor(() -> live.handler.hasCallbacks(live.displayRunnable));

		// Each pass idles 30 seconds so the pending poll runs, then waits for Dalton's row to
		// change. More than five polls fails the test, and the loop ends when the row shows Final.
		for (int polls = 0; !row(list, DALTON).endsWith("Final|1-2, 1 R"); polls++) {
			assertTrue("still polling after " + polls, polls < 5);
			assertTrue(live.handler.hasCallbacks(live.displayRunnable));
			String before = row(list, DALTON);
			ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
			Screens.waitFor(() -> !row(list, DALTON).equals(before));
			assertNotEquals(before, row(list, DALTON));
		}
		assertEquals("2B|Dan Dalton|LAD 4 vs TEX 3 Final|1-2, 1 R", row(list, DALTON));
		// Once the game is final, no further poll is left on the handler.
		assertFalse(live.handler.hasCallbacks(live.displayRunnable));
	}

	/** The row's texts as shown, spaces run together, joined by "|". */
	private static String row(ListView list, int position) {
		// A fresh view is built for the position. Ids a row's layout lacks are skipped, so player
		// rows and totals rows yield different fields from the same id list.
		View view = list.getAdapter().getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : new int[] { R.id.visiting_player, R.id.visiting_playe_data, R.id.home_player_data,
				R.id.home_player_stats, R.id.totat_stats_tag, R.id.totat_stats_data }) {
			TextView text = view.findViewById(id);
			if (text != null) {
				texts.append(texts.length() == 0 ? "" : "|").append(text.getText().toString().replaceAll("\\s+", " ").trim());
			}
		}
		return texts.toString();
	}
}
