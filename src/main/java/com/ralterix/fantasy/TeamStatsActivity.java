/*
 * Shows a fantasy team's player statistics for one report period, with a row of period tabs for
 * switching periods. onCreate reads the league, team, season and period ids from the default
 * shared preferences. When a network is available it starts two AsyncTasks: DownloadStandingStats
 * fetches the league periods and builds the tab row through addScroll, and DownloadMyTeamsData
 * fetches the team stats and fills the list with four section adapters joined in an
 * NfbcMergerAdapter. Both tasks read the HTTP body on a background thread, parse JSON in
 * onPostExecute on the UI thread, and share one progress dialog. Tapping a tab starts a fresh
 * DownloadMyTeamsData for that tab's period, which replaces the list adapter.
 */
package com.ralterix.fantasy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.ActiveHittersStatsAdapter;
import com.ralterix.fantasy.adapter.ActivePitchesStatsAdapter;
import com.ralterix.fantasy.adapter.BenchHittersStatsAdapter;
import com.ralterix.fantasy.adapter.BenchPitchersStatsAdapter;
import com.ralterix.fantasy.adapter.NfbcMergerAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class TeamStatsActivity extends AFCActivity {

	Intent mIntent;
	Button mbtnMenu, mbtnSettings;
	EasyTracker easyTracker = null;

	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;

	/**
	 * Header texts and period ids read from preferences in onCreate. mReportPeriodId is sent with
	 * the first stats request and picks the tab drawn in white; mPeriodId is sent with the
	 * standings request.
	 */
	TextView mtxtPurchaseProductOption1, mtxtPurchaseTeamName;
	String mPurchaseProductOption1, mPurchaseTeamName, mReportPeriodId,
			mPeriodId, mCurrPeriodId;

	/**
	 * Request and read state of DownloadMyTeamsData kept on the activity rather than in locals, so
	 * every run of that task writes these same fields.
	 */
	HttpGet mHttpGet;
	DefaultHttpClient mDefaultHttpClient;
	InputStream mInputStream;
	String mResponse = null;
	HttpResponse execute;
	BufferedReader mBufferedReader;
	String mAppenddataString = "";

	ProgressDialog mProgress;
	SharedPreferences mLoginPref;
	ListView mListView;
	String mTeadID, mLeagueID, mSeason;
	Spinner mSpinner;
	TextView TxtHeaderStats;
	LinearLayout mTitlesLayout;

	View mFooterview;

	/**
	 * Each call to parseTeamstatsWithPeriodID overwrites the last URL and the last task instance.
	 */
	String mTeamstatsWithPeriodIDUrl;
	DownloadMyTeamsData mDownloadMyTeamsData;

	String mStandingPeriodsUrl;
	DownloadStandingStats mDownloadStandingStats;

	/**
	 * Parse state for DownloadMyTeamsData. mActiveHittersSubJSONObject is the "d" object from
	 * which all six arrays are read, not just the active hitters.
	 */
	JSONObject mActiveHittersJSONObject, mActiveHittersSubJSONObject;
	JSONArray mActiveHittersJsonArray;
	JSONObject mActiveHittersDetailsJSONObject;
	TeamStatsActiveHittersData mTeamStatsActiveHittersData;
	ArrayList<TeamStatsActiveHittersData> marrteamStatsActiveHitters;

	JSONArray mBenchHittersJSONArray;
	JSONObject mBenchHittersDetailsJSONObject;
	/**
	 * Bench hitter rows reuse the active hitter data type, so both hitter sections carry the same
	 * fields.
	 */
	TeamStatsActiveHittersData mTeamStatsBenchHittersData;
	ArrayList<TeamStatsActiveHittersData> marrteamStatsBentchHitters;

	JSONArray mActivePitchersJSONArray;
	JSONObject mActivePitchersDetailsJSONObject;
	TeamStatsActivePitchersData mTeamStatsActivePitchersData;
	ArrayList<TeamStatsActivePitchersData> marrteamStatsActivePitchers;

	JSONArray mBenchPitchersJSONArray;
	JSONObject mBenchPitchersDetailsJSONObject;
	/**
	 * Bench pitcher rows likewise reuse the active pitcher data type.
	 */
	TeamStatsActivePitchersData mTeamStatsBenchPitchersData;
	ArrayList<TeamStatsActivePitchersData> marrteamStatsBentchPitchers;

	/**
	 * Totals rows are handed to both sections of their kind: hitters totals to the active and
	 * bench hitter adapters, pitchers totals to the two pitcher adapters.
	 */
	JSONArray mHittersTotalJSONArray;
	JSONObject mHittersTotalJSONObject;
	TeamStatsHittersTotals mTeamStatsHittersTotals;
	ArrayList<TeamStatsHittersTotals> marrteamStatsHittersTotal;

	JSONArray mPitchersTotalJSONArray;
	JSONObject mPitchersTotalJSONObject;
	TeamStatsPitchersTotals mTeamStatsPitchersTotals;
	ArrayList<TeamStatsPitchersTotals> marrteamStatsPitchersTotal;

	AlertDialog.Builder mMyTeamsBuilder;
	AlertDialog mMyTeamsAlertDialog;
	TextView mtxtmMyTeamsMsg;

	HorizontalScrollView scroll;
	ArrayList<Button> mArrButton;

	/**
	 * Periods from the standings response in response order. A tab's tag is its index in this
	 * list. The list is created once with the activity and is only appended to.
	 */
	ArrayList<LeaguePeriodsData> marrLeagueStatsData = new ArrayList<LeaguePeriodsData>();
	/**
	 * Request and read state of DownloadStandingStats, kept apart from the stats task's fields.
	 */
	BufferedReader mBufferedReaderSecond;
	InputStream mInputStreamSecond;
	String mAppenddataStringSecond = "";
	HttpResponse executeSecond;
	HttpGet mHttpGetSecond;
	DefaultHttpClient mDefaultHttpClientSecond;
	String mResponseSecond = null;
	JSONObject mLeaguePeriodsJSONObject, mLeaguePeriodsSubJSONObject;
	JSONArray mLeaguePeriodsJSONArray;
	JSONObject mLeaguePeriodsDetailsJSONObject;
	LeaguePeriodsData mLeagueStatsDataStandingStats;

	/**
	 * dwidth and mWidth both get the display width in pixels. mWidth chooses the tab text styles
	 * and dwidth chooses the scroll margin.
	 */
	int mHeight, mWidth, dwidth;

	private TextView prvTextViewClicked;
	NfbcMergerAdapter mMergeAdapter;
	ArrayList<Object> arrLeagueStandingsAdapterFooter;
	ActiveHittersStatsAdapter mActiveHittersStatsAdapter;
	BenchHittersStatsAdapter mBenchHittersStatsAdapter;
	ActivePitchesStatsAdapter mActivePitchesStatsAdapter;
	BenchPitchersStatsAdapter mBenchPitchersStatsAdapter;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_stats);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		mListView = (ListView) findViewById(R.id.listview);
		mFooterview = View.inflate(this, R.layout.player_role, null);
		mSpinner = (Spinner) findViewById(R.id.particularteamSpinner01);
		mTitlesLayout = (LinearLayout) findViewById(R.id.titles);
		TxtHeaderStats = (TextView) findViewById(R.id.team_name);
		scroll = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView01);

		// A missing preference comes back as the empty default and goes into the request URLs
		// unchanged.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);
		mSeason = mLoginPref.getString("Season", "");
		mTeadID = mLoginPref.getString("TeadID", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");

		dwidth = getWindowManager().getDefaultDisplay().getWidth();
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		mHeight = getWindowManager().getDefaultDisplay().getHeight();

		mPurchaseProductOption1 = mLoginPref.getString(
				"purchaseProductOption1", "");
		mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		mReportPeriodId = mLoginPref.getString("ReportPeriodId", "");
		mPeriodId = mLoginPref.getString("PeriodId", "");
		mCurrPeriodId = mLoginPref.getString("CurrPeriodId", "");

		mtxtPurchaseTeamName = (TextView) findViewById(R.id.menu_purchaseTeamName);
		mtxtPurchaseProductOption1 = (TextView) findViewById(R.id.menu_productName);

		mtxtPurchaseTeamName.setText(mPurchaseTeamName);
		mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);

		mbtnMenu = (Button) findViewById(R.id.left_button);
		mbtnMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mIntent = new Intent(TeamStatsActivity.this, MenuActivity.class);
				startActivity(mIntent);
			}
		});

		mbtnSettings = (Button) findViewById(R.id.menu_settings);
		mbtnSettings.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				mIntent = new Intent(TeamStatsActivity.this,
						SettingsActivity.class);
				startActivity(mIntent);

			}
		});

		// This one dialog object is reused by both tasks and by every later tab click. Each task's
		// onPreExecute shows it and each task's onPostExecute dismisses it.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();

		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(
	              Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		// The tracker is created only on this branch, which is why onStart and onStop check it for
		// null. Without a connection nothing is downloaded and only NO_NETWORK_DIALOG is shown.
		if(mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {
			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());
			// The two requests fill separate parts of the screen, the tab row and the list, and
			// neither reads the other's result.
			parseStandingPeriods(mPeriodId);
			parseTeamstatsWithPeriodID(mReportPeriodId);
		}
		else {
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}

	/**
	 * Builds the team stats URL from the stored league and team ids plus the given period, then
	 * starts a new task. It is called from onCreate with the stored report period and again on
	 * each tab click. Values are concatenated exactly as they are.
	 */
	public void parseTeamstatsWithPeriodID(String periodID) {

		mTeamstatsWithPeriodIDUrl = "http://api.example/DataServices/League/Service.asmx/GetTeamStats?leagueId="
				+ mLeagueID
				+ "&fTeamId="
				+ mTeadID + "&reportPeriodId=" + periodID + "&format=json";

		mDownloadMyTeamsData = new DownloadMyTeamsData();
		mDownloadMyTeamsData.execute(mTeamstatsWithPeriodIDUrl);

	}

	/**
	 * Builds the standings URL with statId fixed at 0 and the given period, then starts a new
	 * task. In the shown code it runs once, from onCreate.
	 */
	public void parseStandingPeriods(String periodId) {

		mStandingPeriodsUrl = "http://api.example/DataServices/League/Service.asmx/GetLeagueStandingsMobile?leagueId="
				+ mLeagueID
				+ "&statId=0&season="
				+ mSeason + "&periodId=" + periodId + "&format=json";

		mDownloadStandingStats = new DownloadStandingStats();
		mDownloadStandingStats.execute(mStandingPeriodsUrl);

	}

	/**
	 * Downloads one team stats response and rebuilds the sectioned list from it. A new instance is
	 * created for each request because an AsyncTask instance can be executed only once.
	 */
	class DownloadMyTeamsData extends AsyncTask<String, Void, String> {

		@Override
		public void onPreExecute() {
			// Runs on the UI thread before the download. This is what brings the dialog back for
			// tab-click reloads, long after onCreate showed it.
			mProgress.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			// Lines are joined with no separator, so the JSON must not depend on line breaks. If
			// the request throws, whatever was read so far is returned, possibly nothing.
			// onPostExecute then fails to parse it, dismisses the dialog and shows the network
			// issue dialog.
			mResponse = "";
			for (String url : urls) {

				// A new client is made for each URL, and the finally block shuts down its
				// connection manager whether or not the read succeeded.
				mDefaultHttpClient = new DefaultHttpClient();

				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);

					mInputStream = execute.getEntity().getContent();
					// Bytes are decoded with the platform default charset.
					mBufferedReader = new BufferedReader(new InputStreamReader(
							mInputStream));

					// Storing the response in string
					mAppenddataString = "";
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse += mAppenddataString;
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(String result) {

			try {
				marrteamStatsActiveHitters = new ArrayList<TeamStatsActiveHittersData>();
				marrteamStatsBentchHitters = new ArrayList<TeamStatsActiveHittersData>();
				marrteamStatsActivePitchers = new ArrayList<TeamStatsActivePitchersData>();
				marrteamStatsBentchPitchers = new ArrayList<TeamStatsActivePitchersData>();
				marrteamStatsHittersTotal = new ArrayList<TeamStatsHittersTotals>();
				marrteamStatsPitchersTotal = new ArrayList<TeamStatsPitchersTotals>();

				marrteamStatsActiveHitters.clear();
				marrteamStatsBentchHitters.clear();
				marrteamStatsActivePitchers.clear();
				marrteamStatsBentchPitchers.clear();
				marrteamStatsHittersTotal.clear();
				marrteamStatsPitchersTotal.clear();

				// The response is expected as {"d": {...}} holding six arrays. getJSONArray throws
				// if any of the six keys is missing. That aborts the whole update, so the old
				// adapter stays on screen and the network issue dialog is shown.
				mActiveHittersJSONObject = new JSONObject(result);

				// getJSONObject throws if the top-level "d" key is missing. The catch at the end
				// then handles it like any other parse failure.
				mActiveHittersSubJSONObject = mActiveHittersJSONObject
						.getJSONObject("d");
				mActiveHittersJsonArray = mActiveHittersSubJSONObject
						.getJSONArray("ActiveHitters");
				// Rows keep response order. For example, an ActiveHitters array of three objects
				// becomes three TeamStatsActiveHittersData entries at indices 0 to 2.
				// getJSONObject(i) throws if any element is not an object.
				for (int i = 0; i < mActiveHittersJsonArray.length(); i++) {
					mActiveHittersDetailsJSONObject = mActiveHittersJsonArray
							.getJSONObject(i);

					mTeamStatsActiveHittersData = new TeamStatsActiveHittersData();
					// optString does not throw on a missing field; it yields an empty value. So a
					// row missing a stat is kept, and only a missing array or a malformed element
					// aborts the update.
					mTeamStatsActiveHittersData
							.setPlayerId(mActiveHittersDetailsJSONObject
									.optString("PlayerId"));
					mTeamStatsActiveHittersData
							.setPlayerName(mActiveHittersDetailsJSONObject
									.optString("PlayerName"));
					mTeamStatsActiveHittersData
							.setPosAbbr(mActiveHittersDetailsJSONObject
									.optString("PosAbbr"));
					mTeamStatsActiveHittersData
							.setAB(mActiveHittersDetailsJSONObject
									.optString("AB"));
					mTeamStatsActiveHittersData
							.setBA(mActiveHittersDetailsJSONObject
									.optString("BA"));
					mTeamStatsActiveHittersData
							.setR(mActiveHittersDetailsJSONObject.optString("R"));
					mTeamStatsActiveHittersData
							.setHR(mActiveHittersDetailsJSONObject
									.optString("HR"));
					mTeamStatsActiveHittersData
							.setRBI(mActiveHittersDetailsJSONObject
									.optString("RBI"));
					mTeamStatsActiveHittersData
							.setSB(mActiveHittersDetailsJSONObject
									.optString("SB"));
					mTeamStatsActiveHittersData
							.setRosterStatus(mActiveHittersDetailsJSONObject
									.optString("RosterStatus"));

					marrteamStatsActiveHitters.add(mTeamStatsActiveHittersData);
				}

				mBenchHittersJSONArray = mActiveHittersSubJSONObject
						.getJSONArray("BenchHitters");
				// Uses the same field mapping as active hitters.
				for (int i = 0; i < mBenchHittersJSONArray.length(); i++) {
					mBenchHittersDetailsJSONObject = mBenchHittersJSONArray
							.getJSONObject(i);

					mTeamStatsBenchHittersData = new TeamStatsActiveHittersData();
					mTeamStatsBenchHittersData
							.setPlayerId(mBenchHittersDetailsJSONObject
									.optString("PlayerId"));
					mTeamStatsBenchHittersData
							.setPlayerName(mBenchHittersDetailsJSONObject
									.optString("PlayerName"));
					mTeamStatsBenchHittersData
							.setPosAbbr(mBenchHittersDetailsJSONObject
									.optString("PosAbbr"));
					mTeamStatsBenchHittersData
							.setAB(mBenchHittersDetailsJSONObject
									.optString("AB"));
					mTeamStatsBenchHittersData
							.setBA(mBenchHittersDetailsJSONObject
									.optString("BA"));
					mTeamStatsBenchHittersData
							.setR(mBenchHittersDetailsJSONObject.optString("R"));
					mTeamStatsBenchHittersData
							.setHR(mBenchHittersDetailsJSONObject
									.optString("HR"));
					mTeamStatsBenchHittersData
							.setRBI(mBenchHittersDetailsJSONObject
									.optString("RBI"));
					mTeamStatsBenchHittersData
							.setSB(mBenchHittersDetailsJSONObject
									.optString("SB"));
					mTeamStatsBenchHittersData
							.setRosterStatus(mBenchHittersDetailsJSONObject
									.optString("RosterStatus"));

					marrteamStatsBentchHitters.add(mTeamStatsBenchHittersData);
				}

				mActivePitchersJSONArray = mActiveHittersSubJSONObject
						.getJSONArray("ActivePitchers");
				// Pitchers carry IP, WHIP, ERA, W, K and SV in place of the hitter stats. Names,
				// position and roster status are read the same way.
				for (int i = 0; i < mActivePitchersJSONArray.length(); i++) {
					mActivePitchersDetailsJSONObject = mActivePitchersJSONArray
							.getJSONObject(i);

					mTeamStatsActivePitchersData = new TeamStatsActivePitchersData();
					mTeamStatsActivePitchersData
							.setPlayerId(mActivePitchersDetailsJSONObject
									.optString("PlayerId"));
					mTeamStatsActivePitchersData
							.setPlayerName(mActivePitchersDetailsJSONObject
									.optString("PlayerName"));
					mTeamStatsActivePitchersData
							.setPosAbbr(mActivePitchersDetailsJSONObject
									.optString("PosAbbr"));
					mTeamStatsActivePitchersData
							.setIP(mActivePitchersDetailsJSONObject
									.optString("IP"));
					mTeamStatsActivePitchersData
							.setWHIP(mActivePitchersDetailsJSONObject
									.optString("WHIP"));
					mTeamStatsActivePitchersData
							.setERA(mActivePitchersDetailsJSONObject
									.optString("ERA"));
					mTeamStatsActivePitchersData
							.setW(mActivePitchersDetailsJSONObject
									.optString("W"));
					mTeamStatsActivePitchersData
							.setK(mActivePitchersDetailsJSONObject
									.optString("K"));
					mTeamStatsActivePitchersData
							.setSV(mActivePitchersDetailsJSONObject
									.optString("SV"));
					mTeamStatsActivePitchersData
							.setRosterStatus(mActivePitchersDetailsJSONObject
									.optString("RosterStatus"));

					marrteamStatsActivePitchers
							.add(mTeamStatsActivePitchersData);
				}

				mBenchPitchersJSONArray = mActiveHittersSubJSONObject
						.getJSONArray("BenchPitchers");
				// Uses the same field mapping as active pitchers.
				for (int i = 0; i < mBenchPitchersJSONArray.length(); i++) {
					mBenchPitchersDetailsJSONObject = mBenchPitchersJSONArray
							.getJSONObject(i);

					mTeamStatsBenchPitchersData = new TeamStatsActivePitchersData();
					mTeamStatsBenchPitchersData
							.setPlayerId(mBenchPitchersDetailsJSONObject
									.optString("PlayerId"));
					mTeamStatsBenchPitchersData
							.setPlayerName(mBenchPitchersDetailsJSONObject
									.optString("PlayerName"));
					mTeamStatsBenchPitchersData
							.setPosAbbr(mBenchPitchersDetailsJSONObject
									.optString("PosAbbr"));
					mTeamStatsBenchPitchersData
							.setIP(mBenchPitchersDetailsJSONObject
									.optString("IP"));
					mTeamStatsBenchPitchersData
							.setWHIP(mBenchPitchersDetailsJSONObject
									.optString("WHIP"));
					mTeamStatsBenchPitchersData
							.setERA(mBenchPitchersDetailsJSONObject
									.optString("ERA"));
					mTeamStatsBenchPitchersData
							.setW(mBenchPitchersDetailsJSONObject.optString("W"));
					mTeamStatsBenchPitchersData
							.setK(mBenchPitchersDetailsJSONObject.optString("K"));
					mTeamStatsBenchPitchersData
							.setSV(mBenchPitchersDetailsJSONObject.optString("SV"));
					mTeamStatsBenchPitchersData
							.setRosterStatus(mBenchPitchersDetailsJSONObject
									.optString("RosterStatus"));

					marrteamStatsBentchPitchers
							.add(mTeamStatsBenchPitchersData);
				}

				mHittersTotalJSONArray = mActiveHittersSubJSONObject
						.getJSONArray("HittersTotal");
				// Totals rows carry only stat columns, with no player id, name, position or roster
				// status.
				for (int i = 0; i < mHittersTotalJSONArray.length(); i++) {
					mHittersTotalJSONObject = mHittersTotalJSONArray
							.getJSONObject(i);

					mTeamStatsHittersTotals = new TeamStatsHittersTotals();
					mTeamStatsHittersTotals.setAB(mHittersTotalJSONObject
							.optString("AB"));
					mTeamStatsHittersTotals.setBA(mHittersTotalJSONObject
							.optString("BA"));
					mTeamStatsHittersTotals.setR(mHittersTotalJSONObject
							.optString("R"));
					mTeamStatsHittersTotals.setHR(mHittersTotalJSONObject
							.optString("HR"));
					mTeamStatsHittersTotals.setRBI(mHittersTotalJSONObject
							.optString("RBI"));
					mTeamStatsHittersTotals.setSB(mHittersTotalJSONObject
							.optString("SB"));

					marrteamStatsHittersTotal.add(mTeamStatsHittersTotals);
				}

				mPitchersTotalJSONArray = mActiveHittersSubJSONObject
						.getJSONArray("PitchersTotal");
				// Pitcher totals map the same six stats as pitcher rows.
				for (int i = 0; i < mPitchersTotalJSONArray.length(); i++) {
					mPitchersTotalJSONObject = mPitchersTotalJSONArray
							.getJSONObject(i);

					mTeamStatsPitchersTotals = new TeamStatsPitchersTotals();
					mTeamStatsPitchersTotals.setIP(mPitchersTotalJSONObject
							.optString("IP"));
					mTeamStatsPitchersTotals.setERA(mPitchersTotalJSONObject
							.optString("ERA"));
					mTeamStatsPitchersTotals.setW(mPitchersTotalJSONObject
							.optString("W"));
					mTeamStatsPitchersTotals.setWHIP(mPitchersTotalJSONObject
							.optString("WHIP"));
					mTeamStatsPitchersTotals.setK(mPitchersTotalJSONObject
							.optString("K"));
					mTeamStatsPitchersTotals.setSV(mPitchersTotalJSONObject
							.optString("SV"));

					marrteamStatsPitchersTotal.add(mTeamStatsPitchersTotals);
				}

				// The message appears only when all six arrays are empty. The list is emptied
				// there and no new list is set: the section adapters below throw on empty totals.
				if (marrteamStatsActiveHitters.size() == 0
						&& marrteamStatsBentchHitters.size() == 0
						&& marrteamStatsActivePitchers.size() == 0
						&& marrteamStatsBentchPitchers.size() == 0
						&& marrteamStatsHittersTotal.size() == 0
						&& marrteamStatsPitchersTotal.size() == 0) {

					// Dismisses the progress dialog first so it does not stay under the message.
					// Clearing the adapter removes the rows of any previously shown period.
					mProgress.dismiss();
					mListView.setAdapter(null);

					mMyTeamsBuilder = new AlertDialog.Builder(TeamStatsActivity.this);
					mtxtmMyTeamsMsg = new TextView(TeamStatsActivity.this);
					mtxtmMyTeamsMsg.setText("Data not available");
					mtxtmMyTeamsMsg.setPadding(10, 10, 10, 10);
					mtxtmMyTeamsMsg.setGravity(Gravity.CENTER);
					mtxtmMyTeamsMsg.setTextSize(18);
					mMyTeamsBuilder.setView(mtxtmMyTeamsMsg);
					mMyTeamsBuilder.setCancelable(true);
					// The positive button closes the dialog on its own; the empty listener adds
					// nothing to that.
					mMyTeamsBuilder.setPositiveButton("OK",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int which) {
								}
							});
					mMyTeamsAlertDialog = mMyTeamsBuilder.create();
					mMyTeamsAlertDialog.show();
					// Returning here skips building the adapters, so the list stays empty until
					// another period is loaded.
					return;
				}

				mProgress.dismiss();

				// Sections are added in the order active hitters, bench hitters, active pitchers,
				// bench pitchers. If some arrays are empty but not all, every section is still
				// built. For example, three active hitters with every other array empty still
				// reaches this point, and bench hitters gets an empty list.
				mMergeAdapter = new NfbcMergerAdapter();

				mActiveHittersStatsAdapter = new ActiveHittersStatsAdapter(
						TeamStatsActivity.this, "ACTIVE HITTERS",
						marrteamStatsActiveHitters, marrteamStatsHittersTotal);
				mMergeAdapter.addAdapter(mActiveHittersStatsAdapter);

				mBenchHittersStatsAdapter = new BenchHittersStatsAdapter(
						TeamStatsActivity.this, "BENCH HITTERS",
						marrteamStatsBentchHitters, marrteamStatsHittersTotal);
				mMergeAdapter.addAdapter(mBenchHittersStatsAdapter);

				mActivePitchesStatsAdapter = new ActivePitchesStatsAdapter(
						TeamStatsActivity.this, "ACTIVE PITCHERS",
						marrteamStatsActivePitchers, marrteamStatsPitchersTotal);
				mMergeAdapter.addAdapter(mActivePitchesStatsAdapter);

				mBenchPitchersStatsAdapter = new BenchPitchersStatsAdapter(
						TeamStatsActivity.this, "BENCH PITCHERS",
						marrteamStatsBentchPitchers, marrteamStatsPitchersTotal);
				mMergeAdapter.addAdapter(mBenchPitchersStatsAdapter);

				// Setting a new merged adapter replaces the previous period's list as a whole.
				mListView.setAdapter(mMergeAdapter);
				mMergeAdapter.notifyDataSetChanged();

			} catch (Exception e) {
				// Reached on any parse or adapter-construction error. Lists filled before the
				// error stay in the fields but are never shown.
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}
	}

	/**
	 * Downloads the league periods once and builds the period tabs from them.
	 */
	class DownloadStandingStats extends AsyncTask<String, Void, String> {

		@Override
		public void onPreExecute() {
			mProgress.show();
		}

		/**
		 * Runs in the background. Its state lives in the "Second" fields, separate from the stats
		 * task.
		 */
		@Override
		protected String doInBackground(String... secondurls) {
			// Same reading rule as the stats download. Lines are joined without separators, and a
			// failed request yields a partial or empty string, which onPostExecute fails to parse.
			mResponseSecond = "";

			for (String url : secondurls) {

				mDefaultHttpClientSecond = new DefaultHttpClient();

				mHttpGetSecond = new HttpGet(url);
				try {
					executeSecond = mDefaultHttpClientSecond
							.execute(mHttpGetSecond);

					mInputStreamSecond = executeSecond.getEntity().getContent();
					mBufferedReaderSecond = new BufferedReader(
							new InputStreamReader(mInputStreamSecond));

					// Storing the response in string
					mAppenddataStringSecond = "";
					while ((mAppenddataStringSecond = mBufferedReaderSecond
							.readLine()) != null) {
						mResponseSecond += mAppenddataStringSecond;
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mDefaultHttpClientSecond.getConnectionManager().shutdown();
				}
			}
			return mResponseSecond;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(String result) {

			try {
				mLeaguePeriodsJSONObject = new JSONObject(result);
				mLeaguePeriodsSubJSONObject = mLeaguePeriodsJSONObject
						.getJSONObject("d");
				mLeaguePeriodsJSONArray = mLeaguePeriodsSubJSONObject
						.getJSONArray("LeaguePeriods");

				// Each parsed period is appended to marrLeagueStatsData. RegularSeasonPeriods is
				// stored, but addScroll reads only PeriodNumber and PeriodId.
				for (int i = 0; i < mLeaguePeriodsJSONArray.length(); i++) {
					mLeaguePeriodsDetailsJSONObject = mLeaguePeriodsJSONArray
							.getJSONObject(i);

					mLeagueStatsDataStandingStats = new LeaguePeriodsData();
					mLeagueStatsDataStandingStats
							.setPeriodId(mLeaguePeriodsDetailsJSONObject
									.optString("PeriodId"));
					mLeagueStatsDataStandingStats
							.setPeriodNumber(mLeaguePeriodsDetailsJSONObject
									.optString("PeriodNumber"));
					mLeagueStatsDataStandingStats
							.setRegularSeasonPeriods(mLeaguePeriodsDetailsJSONObject
									.optString("RegularSeasonPeriods"));
					marrLeagueStatsData.add(mLeagueStatsDataStandingStats);

				}

				mProgress.dismiss();

				// Tabs are built only after every period has parsed. A failure before this point
				// leaves the tab row empty and shows the network issue dialog.
				addScroll();

			} catch (Exception e) {
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}
	}

	/**
	 * Rebuilds the tab row from marrLeagueStatsData. Each period gets one button, labeled with its
	 * number and tagged with its list index, followed by an ImageView with no image set. Two
	 * separate rules mark the selection: the text appearance marks the first tab as selected,
	 * while the text color marks the tab whose PeriodId equals mReportPeriodId.
	 */
	public void addScroll() {
		// Clearing the row and starting a new button list means a repeat call does not duplicate
		// tabs, and the click handler recolors only the current buttons.
		mTitlesLayout.removeAllViews();
		mArrButton = new ArrayList<Button>();

		for (int i = 0; i < marrLeagueStatsData.size(); i++) {
			final Button mbtnTagName = new Button(this);
			ImageView imgv = new ImageView(this);
			final LeaguePeriodsData leagueStatsData = marrLeagueStatsData
					.get(i);
			// A final copy of the index, so the click listener below can capture it.
			final int mtag = i;

			if (i == 0) {
				// The "Tab" styles are used only for widths of at least 600 pixels other than
				// exactly 720. A width of 800 gets LeagueStatsRowFontSelectedTab, while 720 and
				// 480 both get LeagueStatsRowFontSelected.
				if (mWidth >= 600 && mWidth != 720) {
					mbtnTagName.setTextAppearance(this,
							R.style.LeagueStatsRowFontSelectedTab);
				} else {
					mbtnTagName.setTextAppearance(this,
							R.style.LeagueStatsRowFontSelected);
				}

				prvTextViewClicked = mbtnTagName;
			} else {
				if (mWidth >= 600 && mWidth != 720) {
					mbtnTagName.setTextAppearance(this,
							R.style.LeagueStatsRowFontNormalTab);
				} else {
					mbtnTagName.setTextAppearance(this,
							R.style.LeagueStatsRowFontNormal);
				}
			}

			mbtnTagName.setTextSize(18);
			mbtnTagName.setPadding(12, 5, 12, 5);
			mbtnTagName.setGravity(Gravity.CENTER_VERTICAL);
			// PeriodNumber is read straight from the field, so a period numbered "4" is labeled
			// "Period 4".
			mbtnTagName.setText("Period "
					+ leagueStatsData.PeriodNumber);
			// The tag holds the index into marrLeagueStatsData, and the click handler reads it
			// back.
			mbtnTagName.setTag(mtag);
			mbtnTagName.setBackgroundResource(R.drawable.transperant);

			// The comparison ignores case. If no period matches the stored id, every tab gets the
			// normal color.
			if (mReportPeriodId.equalsIgnoreCase(leagueStatsData.PeriodId)) {
				mbtnTagName.setTextColor(Color.parseColor("#ffffff"));
			} 
			else {
				mbtnTagName.setTextColor(Color.parseColor("#F4B315"));
			}

			if (mReportPeriodId.equalsIgnoreCase(leagueStatsData.PeriodId)) {
				// This is used to get the x postion of the currently selected
				// tab
				ViewTreeObserver vto = mbtnTagName.getViewTreeObserver();
				// Button positions are only known after layout, so the scroll happens in a global
				// layout callback instead of right away. For a button whose left edge is 640 on a
				// display 1080 wide, it scrolls to 390. On a display narrower than 600 the margin
				// is 50 instead of 250. The listener is not removed, so it runs again on later
				// layout passes.
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					public void onGlobalLayout() {

						int x = mbtnTagName.getLeft();
						int y = mbtnTagName.getRight();
						if (dwidth < 600) {
							scroll.scrollTo(x - 50, y);
						} else {
							scroll.scrollTo(x - 250, y);
						}

					}
				});
			}

			mArrButton.add(mbtnTagName);
			mTitlesLayout.addView(mbtnTagName);
			mTitlesLayout.addView(imgv);

			// The handler recolors the tabs, scrolls to the clicked tab and loads that tab's
			// period. It does not change mReportPeriodId or the text appearances set above.
			mbtnTagName.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					// Both branches set the same color, so every tab is reset to the normal color
					// before the clicked one turns white.
					for (Button btn : mArrButton) {

						if (btn.getClass().equals(
								new Button(getApplicationContext()))) {
							btn.setTextColor(Color.parseColor("#F4B315"));
						} else {
							btn.setTextColor(Color.parseColor("#F4B315"));
						}
					}

					// This is used to get the x postion of the currently
					// selected tab
					ViewTreeObserver vto = mbtnTagName.getViewTreeObserver();
					// Same scrolling as on the first layout, except that a display narrower than
					// 600 uses a margin of 100 instead of 50.
					vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@SuppressWarnings("deprecation")
						public void onGlobalLayout() {

							int x = mbtnTagName.getLeft();
							int y = mbtnTagName.getRight();
							if (dwidth < 600) {
								scroll.scrollTo(x - 100, y);
							} else {
								scroll.scrollTo(x - 250, y);
							}

						}
					});

					mbtnTagName.setTextColor(Color.parseColor("#ffffff"));
					// The tag gives the list index, the index gives the period, and a new stats
					// download starts for that PeriodId.
					int mtag = (Integer) mbtnTagName.getTag();

					LeaguePeriodsData StatId = marrLeagueStatsData.get(mtag);
					parseTeamstatsWithPeriodID(StatId.PeriodId);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(
	              Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if(mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting()) {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The tracker is only set up when a network connection was available in onCreate
		if (easyTracker != null) {
			EasyTracker.getTracker().trackView("Team Stats Screen");
			easyTracker.activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (easyTracker != null) {
			easyTracker.activityStop(this);
		}
	}
	
}
