package com.ralterix.fantasy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import leaguedata.LeagueDataService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the screen tests share: the data service stand-in, waiting for replies, and a picked team. */
class Screens {

	static void startService() throws Exception {
		LeagueDataService.start();
	}

	/** Runs the main looper until the condition holds (the screens read their replies off it). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting");
	}

	/** The text of the TextView with that id under parent. */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Signs jsmith in as the sign-in screen would and picks his team at row on My Teams. */
	static Intent pickTeam(int row) throws Exception {
		startService();
		preferences().edit().putString("USERNAME", "jsmith").putString("CustomerId", "1001").commit();
		MyTeamsActivity myTeams = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();
		ListView list = myTeams.findViewById(R.id.myteam_listview);
		waitFor(() -> list.getAdapter() != null);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return nextStarted(myTeams);
	}

	/** Waits for the activity to start another screen, and gives the class that it starts. */
	static String waitForStart(Activity activity) throws InterruptedException {
		return nextStarted(activity).getComponent().getClassName();
	}

	/** Waits for the activity to start another screen, and gives the intent that starts it. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
