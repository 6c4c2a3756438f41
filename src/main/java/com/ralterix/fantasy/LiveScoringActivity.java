/*
 * Fetches live fantasy baseball scoring for the user's team from a JSON web service and shows it
 * as player rows followed by team total rows. onCreate reads league, team and period ids from
 * default shared preferences, checks connectivity and starts the first request with init "1".
 * DownloadDataForOne downloads on a background thread and parses in onPostExecute on the UI
 * thread. The first response fills the roster list, and a second request with init "0" follows at
 * once. Later "0" requests are posted through a Handler with DisplayRunnable every RefreshRate
 * seconds while shouldRefresh is true, and onPause and onResume stop and restart that polling.
 */
package com.ralterix.fantasy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.LiveScoreOneAdapter;
import com.ralterix.fantasy.adapter.NfbcMergerAdapter;
import com.ralterix.fantasy.adapter.TotalLiveScoreStatsAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State lives in fields shared by the lifecycle callbacks, the download task and the poll
 * runnable; all of these except doInBackground run on the UI thread.
 */
public class LiveScoringActivity extends AFCActivity {
	ListView lv;
	View footerview;
	Spinner spin;
	JSONObject mLiveScoringJSONObjectMain, mLiveScoringJSONObject,
			mJSONObjectJsonArrayActiveRosters, mJSONObjectPlayerStats,
			mJSONObjectGameState, mJSONObjectTeamStatsToday,
			mJSONObjectStatCats;
	JSONArray mJsonArrayActiveRosters, mJsonArrayPlayerStats,
			mJsonArrayGameState, mJSONArrayTeamStatsToday,
			mJsonArrayTeamStatsPrevious, mJsonArrayTeamStatsSeason,mJSONArrayStatCats;
	/**
	 * Roster entries parsed from ActiveRosters. Only an init "1" response adds to this list, and
	 * every later poll reuses it to build the player rows, so it must exist before the first
	 * response is parsed.
	 */
	ArrayList<LiveScoreActiveRosters> mLiveScoreActiveRosters;
	LiveScoreActiveRosters mLiveScoreActiveRostersData;
	ArrayList<LiveScoringPlayerStats> mLiveScoringPlayerStats;
	LiveScoringPlayerStats mLiveScoringPlayerStatsData;
	ArrayList<LiveScoreGameState> mLiveScoreGameState;
	LiveScoreGameState mLiveScoreGameStateData;
	ArrayList<LeagueStandingsData> arrLeagueStandingsDataFinal;
	ArrayList<LiveScoreTeamStatsSeason> mLiveScoringTotalDataArrayList;
	ArrayList<Object> arrLeagueStandingsAdapter,
			arrLeagueStandingsAdapterFooter;

	LinearLayout titlesLayout;
	HorizontalScrollView scroll;
	NumberFormat mNumberFormatfirst;
	EasyTracker easyTracker;
	NfbcMergerAdapter mNfbcMergerAdapter;
	LiveScoreOneAdapter mLiveScoreOneAdapter;
	TotalLiveScoreStatsAdapter mTotalLiveScoreStatsAdapter;
	int width, height;
	ListView mTeamListView;
	DownloadDataForOne mDownloadDataForOne;
	ProgressDialog mProgress;
	Button mbtnMenu_Button, menu_Settings;
	Date dataLoadTimeStamp;
	String ProductName;
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	HttpResponse execute, mHttpResponse;
	InputStream mInputStream, mInputstream;
	BufferedReader mBufferedReader;
	BufferedInputStream mBufferedInputStream;
	StatCats mStatCatsClass;
	GatewayData gatewaydata;
	private Object opponentsValue;
	ArrayList<FabbResultData> marrFabbResultData;
	String myTeamUrl;
	TextView product_Name;
	private TextView prvTextViewClicked;

	SharedPreferences mLoginPref;
	String mPeriodId, mSeason, mLeagueID, mTeadID, mCustomerId, mLeagueId,
			mMinScoringPeriodId, mMaxScoringPeriodId, mTransPeriodType,
			mCurrPeriodId, mScoringPeriodType, mPurchaseProductOption1,
			mPurchaseTeamName, mReportPeriodId,mResponse;
	TextView perchase_TeamName, mtxtPurchaseProductOption1, mtxtDateHeaderStats;
	TextView TxtHeaderStats;
	Intent mIntent;
	Time mTimeToday;
	Calendar mCalendar;
	SimpleDateFormat mSimpleDateFormat;
	String mFormattedDate;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;
	String mLiveScoreForOneUrl, mAppenddataString = "", StrInit = "",
			mFTeamId, mOppFTeamId, mStatID;
	/**
	 * When true, onPreExecute skips the progress dialog; it is set for the init "0" request that
	 * follows the first response and cleared before each timed poll.
	 */
	Boolean boolFirstRefresh = false;
	final ArrayList<HashMap<String, Object>> probableStartersMaps = new ArrayList<HashMap<String, Object>>();
	ArrayList<JSONObject> JSON_ArrayList = new ArrayList<JSONObject>();
	ArrayList<String> Dates_ArrayList = new ArrayList<String>();
	String Match_Comp_Date = "20100428";
	HashMap<String, Object> mMapFaabResult = new HashMap<String, Object>();
	String mMenuSelection = "no";
	/**
	 * Null until a response has been parsed as far as the GameState step; after that it tells
	 * whether polling should continue.
	 */
	Boolean shouldRefresh;
	/**
	 * Set in onPause and cleared in onResume so that a response arriving while the screen is
	 * hidden does not schedule another poll.
	 */
	Boolean boolPaused = false;
	/**
	 * Seconds between polls, taken from RefreshRate in each response and multiplied by 1000 when
	 * posted; 30 gives a 30000 ms delay.
	 */
	int refreshTime=0;
	/**
	 * A single runnable instance, so that handler.removeCallbacks can cancel whatever poll is
	 * pending.
	 */
	DisplayRunnable displayRunnable=new DisplayRunnable();
	Handler handler=new Handler();
	ArrayList<LeaguePeriodsData> marrLeagueStatsData = new ArrayList<LeaguePeriodsData>();
	HashMap<String, ArrayList<FabbResultData>> hashBidDates = new HashMap<String, ArrayList<FabbResultData>>();
	ArrayList<String> keys = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livescore);
		// Relaxes the StrictMode thread policy for the UI thread so that no thread-policy
		// violation is flagged for work done there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		lv = (ListView) findViewById(R.id.listview);
		footerview = View.inflate(this, R.layout.player_role, null);
		spin = (Spinner) findViewById(R.id.particularteamSpinner01);
		titlesLayout = (LinearLayout) findViewById(R.id.titles);
		TxtHeaderStats = (TextView) findViewById(R.id.team_name);
		scroll = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView01);
		mtxtDateHeaderStats = (TextView) findViewById(R.id.score_date_header);
		// Every request parameter comes from these preferences; a missing key yields an empty
		// string, which is passed into the query as-is.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);

		mSeason = mLoginPref.getString("Season", "");
		mTeadID = mLoginPref.getString("TeadID", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mCustomerId = mLoginPref.getString("CustomerId", "");
		// mLeagueId reads the same "LeagueID" key as mLeagueID, so both fields hold the same
		// value.
		mLeagueId = mLoginPref.getString("LeagueID", "");

		mMinScoringPeriodId = mLoginPref.getString("MinScoringPeriodId", "");
		mMaxScoringPeriodId = mLoginPref.getString("MaxScoringPeriodId", "");
		mTransPeriodType = mLoginPref.getString("TransPeriodType", "");
		mScoringPeriodType = mLoginPref.getString("ScoringPeriodType", "");
		mCurrPeriodId = mLoginPref.getString("CurrPeriodId", "");

		// Screen size is read once here, at creation.
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();

		mPurchaseProductOption1 = mLoginPref.getString("purchaseProductOption1", "");
		mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		mReportPeriodId = mLoginPref.getString("ReportPeriodId", "");
		mPeriodId = mLoginPref.getString("PeriodId", "");
		mMenuSelection = mLoginPref.getString("MenuSelection", "");
		
		perchase_TeamName = (TextView) findViewById(R.id.menu_purchaseTeamName);
		mtxtPurchaseProductOption1 = (TextView) findViewById(R.id.menu_productName);

		perchase_TeamName.setText(mPurchaseTeamName);
		mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);

		mTimeToday = new Time(Time.getCurrentTimezone());
		mTimeToday.setToNow();

		mCalendar = Calendar.getInstance();
		// The header shows today's date as an abbreviated month, day and year, upper-cased so that
		// the month abbreviation appears in capitals.
		mSimpleDateFormat = new SimpleDateFormat("MMM dd,yyyy");
		mFormattedDate = mSimpleDateFormat.format(mCalendar.getTime());
		mtxtDateHeaderStats.setText(mFormattedDate.toUpperCase());

		// The progress dialog goes up before the connectivity check; the offline branch dismisses
		// it, and otherwise onPostExecute dismisses it after parsing.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();

		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// A null network info means no active network; in that case no request is made, the
		// buttons are not wired, and the roster list is not created.
		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {

			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());

			// Only starts the download; the result is handled in onPostExecute, which runs after
			// onCreate returns, so the roster list created below is in place by then.
			liveScoringMethod();


			mbtnMenu_Button = (Button) findViewById(R.id.left_button);
			mbtnMenu_Button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mIntent = new Intent(LiveScoringActivity.this,
							 MenuActivity.class);
					startActivity(mIntent);

				}

			});
			menu_Settings = (Button) findViewById(R.id.menu_settings);
			menu_Settings.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mIntent = new Intent(LiveScoringActivity.this,
							SettingsActivity.class);
					startActivity(mIntent);

				}

			});

			// Created after the fetch is started but before any result can be parsed, because
			// onPostExecute is queued on this same UI thread.
			mLiveScoreActiveRosters = new ArrayList<LiveScoreActiveRosters>();
		} else {
			// Offline path: dismisses the dialog shown above and asks the user to connect.
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}

	}
	/**
	 * Entry point for the first load; init "1" asks the service for rosters as well as live data.
	 */
	public void liveScoringMethod(){
		parseLiveScoreForOne("1");
	}
	/**
	 * StrInit is stored before the task runs because onPostExecute reads it to decide whether to
	 * parse rosters and whether to chain the next request. The query string is built from the
	 * preference fields and the given init value.
	 */
	public void parseLiveScoreForOne(String init) {
		StrInit = init;
		mLiveScoreForOneUrl = "http://scores.example/DataServices/Service.asmx/GetLiveScoringMobile?format=json&customerId="+ mCustomerId + "&fTeamId="+ mTeadID + "&oppFTeamId=0&season="+ mSeason+ "&init="+ init+ "&leagueId="+ mLeagueID+ "&periodId="+ mPeriodId+ "&minScoringPeriodId="+ mMinScoringPeriodId+ "&maxScoringPeriodId="+ mMaxScoringPeriodId+ "&currPeriodId="+ mCurrPeriodId+ "&transPeriodType="+ mTransPeriodType+ "&scoringPeriodType="+ mScoringPeriodType;

		// A new task is created for each call, since an AsyncTask instance can be executed only
		// once.
		mDownloadDataForOne = new DownloadDataForOne();
		mDownloadDataForOne.execute(mLiveScoreForOneUrl);

	}

	/**
	 * Downloads the response text on a worker thread, then parses it and rebuilds the list
	 * adapters on the UI thread.
	 */
	class DownloadDataForOne extends AsyncTask<String, Void, String> {
		@Override
		public void onPreExecute() {
			// The first request and each timed poll show the progress dialog; the init "0" request
			// chained straight after the first response does not.
			if (!boolFirstRefresh) {
				mProgress.show();
			}
		}

		@Override
		protected String doInBackground(String... urls) {
			// The response is accumulated in a field and reset here, so each run returns only its
			// own text.
			mResponse = "";
			for (String url : urls) {
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(
							new InputStreamReader(mInputStream));
					// Lines are joined with no separator, which is enough for JSON because line
					// breaks there are only whitespace.
					mAppenddataString = "";
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse += mAppenddataString;
					}
				} catch (Exception e) {
					// On failure, the text read so far (often empty) is still returned; parsing it
					// in onPostExecute then fails and leads to the network-issue dialog.
					e.printStackTrace();
					mProgress.dismiss();
				} finally {
					// The client's connection manager is shut down after each URL, whether or not
					// the request succeeded.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}

		/**
		 * Parses the "d" object of the response into game states, player stats and team totals,
		 * joins them with the stored rosters into display rows, installs a merged adapter, and
		 * then either chains the follow-up request or schedules the next poll.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				// At most three fraction digits and no grouping separators; this formatter is used
				// for the averages, ERA and WHIP below.
				mNumberFormatfirst = NumberFormat.getInstance();
				mNumberFormatfirst.setMaximumFractionDigits(3);
				mNumberFormatfirst.setGroupingUsed(false);
				mLiveScoreGameState = new ArrayList<LiveScoreGameState>();
				mLiveScoringPlayerStats = new ArrayList<LiveScoringPlayerStats>();
				ArrayList<LeagueStandingsData> mArrLeagueStandingsData = new ArrayList<LeagueStandingsData>();
				mArrLeagueStandingsData.clear();
				// The response must be a JSON object holding a "d" object; any other shape throws
				// and is handled by the catch at the end.
				mLiveScoringJSONObjectMain = new JSONObject(result);
				mLiveScoringJSONObject = mLiveScoringJSONObjectMain
						.getJSONObject("d");

				// RefreshRate is required: getInt throws if it is missing or non-numeric.
				refreshTime= mLiveScoringJSONObject.getInt("RefreshRate");

				// Rosters are parsed only for an init "1" response. Polls send init "0" and rely
				// on the list filled here.
				if (StrInit.equalsIgnoreCase("1")) {
					mJsonArrayActiveRosters = mLiveScoringJSONObject .getJSONArray("ActiveRosters");
					ArrayList<String> mPlayerID = new ArrayList<String>();

					ArrayList<String> mGameCode = new ArrayList<String>();
					for (int i = 0; i < mJsonArrayActiveRosters.length(); i++) {
						mJSONObjectJsonArrayActiveRosters = mJsonArrayActiveRosters.getJSONObject(i);
						mLiveScoreActiveRostersData = new LiveScoreActiveRosters();
						
						mLiveScoreActiveRostersData.setmFTeamId( mJSONObjectJsonArrayActiveRosters .optString("FTeamId"));
						mLiveScoreActiveRostersData.setmGameCode( mJSONObjectJsonArrayActiveRosters .optString("GameCode"));
						mLiveScoreActiveRostersData.setmStarter( mJSONObjectJsonArrayActiveRosters .optString("Starter"));
						mLiveScoreActiveRostersData.setmStatus( mJSONObjectJsonArrayActiveRosters .optString("Status"));
						mLiveScoreActiveRostersData.setmFPositionId( mJSONObjectJsonArrayActiveRosters .optString("FPositionId"));
						mLiveScoreActiveRostersData.setmIsPitcher( mJSONObjectJsonArrayActiveRosters .optString("IsPitcher"));
						mLiveScoreActiveRostersData.setmMLBOpponent( mJSONObjectJsonArrayActiveRosters .optString("MLBOpponent"));
						// Player is read with getJSONObject, so a roster entry without it fails
						// the whole response, while the other keys fall back to empty strings
						// through optString.
						JSONObject mJSONObjectPlayer = mJSONObjectJsonArrayActiveRosters .getJSONObject("Player");
						mPlayerID.add(mJSONObjectPlayer.optString("PlayerId"));
						mGameCode.add(mJSONObjectJsonArrayActiveRosters.optString("GameCode"));
						mLiveScoreActiveRostersData.setmPlayerId( mJSONObjectPlayer.optString("PlayerId"));
						mLiveScoreActiveRostersData .setmPositionAbbr(mJSONObjectPlayer .optString("PositionAbbr"));
						mLiveScoreActiveRostersData.setmPlayerName(mJSONObjectPlayer .optString("PlayerName"));
						mLiveScoreActiveRostersData.setmTeamId(mJSONObjectPlayer .optString("TeamId"));
						mLiveScoreActiveRostersData.setmTeamName(mJSONObjectPlayer .optString("TeamName"));
						mLiveScoreActiveRostersData.setmNewsNote(mJSONObjectPlayer .optString("NewsNote"));
						mLiveScoreActiveRostersData.setmInjury(mJSONObjectPlayer .optString("Injury"));
						mLiveScoreActiveRosters.add(mLiveScoreActiveRostersData);
					}
				} 
				// PlayerStats must be present as an array, even an empty one; with zero entries no
				// stat lines are available and the rows fall back to game or opponent text.
				mJsonArrayPlayerStats = mLiveScoringJSONObject.getJSONArray("PlayerStats");
				if(mJsonArrayPlayerStats.length()>0){
				for (int i = 0; i < mJsonArrayPlayerStats.length(); i++) {
					mJSONObjectPlayerStats = mJsonArrayPlayerStats
							.getJSONObject(i);

					mLiveScoringPlayerStatsData = new LiveScoringPlayerStats();
					mLiveScoringPlayerStatsData
							.setmPlayerId(mJSONObjectPlayerStats
									.optString("PlayerId"));
					mLiveScoringPlayerStatsData
							.setmGameCode(mJSONObjectPlayerStats
									.optString("GameCode"));
					// Each stat entry must carry an Opponents object; its team, starter and
					// opponent name are copied onto the same stats record.
					JSONObject Opponents = mJSONObjectPlayerStats
							.getJSONObject("Opponents");
					mLiveScoringPlayerStatsData.setmMLBTeamId(Opponents
							.optString("MLBTeamId"));
					mLiveScoringPlayerStatsData.setmStarter(Opponents
							.optString("Starter"));
					mLiveScoringPlayerStatsData.setmOpponentName(Opponents
							.optString("OpponentName"));
					mLiveScoringPlayerStatsData
							.setmStatLine(mJSONObjectPlayerStats
									.optString("StatLine"));
					mLiveScoringPlayerStatsData
					.setmStatsCSV(mJSONObjectPlayerStats
							.optString("StatsCSV"));
					mLiveScoringPlayerStatsData
							.setmHotStreak(mJSONObjectPlayerStats
									.optString("HotStreak"));

					// Each player's StatCats array becomes its own list of category records
					// attached to that player's stats.
					ArrayList<StatCats> mStatCats = new ArrayList<StatCats>();
					mJSONArrayStatCats = mJSONObjectPlayerStats.getJSONArray("StatCats");
					for (int j = 0; j < mJSONArrayStatCats.length(); j++) {
						mJSONObjectStatCats = mJSONArrayStatCats.getJSONObject(j);
						mStatCatsClass = new StatCats();
						
						mStatCatsClass.setmStatId( mJSONObjectStatCats .optString("StatId"));
						mStatCatsClass.setmUniqueStatName(mJSONObjectStatCats .optString("UniqueStatName"));
						mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats .optString("CategoryAbbr"));
						mStatCatsClass.setmStatType( mJSONObjectStatCats .optString("StatType"));
						mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats .optString("CategoryAbbr"));
						mStatCatsClass.setmStatType( mJSONObjectStatCats .optString("StatType"));
						mStatCatsClass.setmLoadLive( mJSONObjectStatCats .optString("LoadLive"));
						mStatCatsClass.setmUseStat( mJSONObjectStatCats .optString("UseStat"));
						mStatCatsClass.setmSelectFromTbl(mJSONObjectStatCats .optString("SelectFromTbl"));
						mStatCatsClass.setmFormula( mJSONObjectStatCats .optString("Formula"));
						mStatCatsClass.setmStatValue( mJSONObjectStatCats .optString("StatValue"));
						mStatCatsClass.setmStatDisplay( mJSONObjectStatCats .optString("StatDisplay"));
						mStatCatsClass.setmFantasyPoints( mJSONObjectStatCats .optString("FantasyPoints"));
						mStatCatsClass.setmSortDirection( mJSONObjectStatCats .optString("SortDirection"));
						
						
					mStatCats.add(mStatCatsClass);
					}
					mLiveScoringPlayerStatsData.setmStatCats(mStatCats);
					mLiveScoringPlayerStats.add(mLiveScoringPlayerStatsData);

				}
				}
				
				// Every game state is kept. The roster loop below finds a player's game by numeric
				// game code.
				mJsonArrayGameState = mLiveScoringJSONObject.getJSONArray("GameState");
				for (int i = 0; i < mJsonArrayGameState.length(); i++) {
					mJSONObjectGameState = mJsonArrayGameState.getJSONObject(i);
					mLiveScoreGameStateData = new LiveScoreGameState();
					
					mLiveScoreGameStateData.setmGameCode( mJSONObjectGameState .optString("GameCode"));
					mLiveScoreGameStateData.setmHomeTeamId(mJSONObjectGameState .optString("HomeTeamId"));
					mLiveScoreGameStateData.setmHomeTeamAbbr( mJSONObjectGameState .optString("HomeTeamAbbr"));
					mLiveScoreGameStateData.setmHomeTeamScore( mJSONObjectGameState .optString("HomeTeamScore"));
					mLiveScoreGameStateData.setmHomeStaringPitcher( mJSONObjectGameState .optString("HomeStaringPitcher"));
					mLiveScoreGameStateData.setmVisitorTeamId( mJSONObjectGameState .optString("VisitorTeamId"));
					mLiveScoreGameStateData.setmVisitorTeamAbbr( mJSONObjectGameState .optString("VisitorTeamAbbr"));
					mLiveScoreGameStateData.setmVisitorTeamScore( mJSONObjectGameState .optString("VisitorTeamScore"));
					mLiveScoreGameStateData .setmVisitorStaringPitcher( mJSONObjectGameState .optString("VisitorStaringPitcher"));
					mLiveScoreGameStateData.setmGameDate( mJSONObjectGameState .optString("GameDate"));
					mLiveScoreGameStateData .setmGameDateCST(mJSONObjectGameState.optString("GameDateCST"));
					mLiveScoreGameStateData.setmBalls(mJSONObjectGameState .optString("Balls"));
					mLiveScoreGameStateData.setmStrikes(mJSONObjectGameState .optString("Strikes"));
					mLiveScoreGameStateData.setmOuts(mJSONObjectGameState .optString("Outs"));
					mLiveScoreGameStateData.setmBase1( mJSONObjectGameState .optString("Base1"));
					mLiveScoreGameStateData.setmBase2( mJSONObjectGameState .optString("Base2"));
					mLiveScoreGameStateData.setmBase3( mJSONObjectGameState .optString("Base3"));
					mLiveScoreGameStateData.setmBatterPlayerId(mJSONObjectGameState.optString("BatterPlayerId"));
					mLiveScoreGameStateData .setmPitcherPlayerId(mJSONObjectGameState.optString("PitcherPlayerId"));
					mLiveScoreGameStateData .setmPitcherPlayerName(mJSONObjectGameState.optString("PitcherPlayerName"));
					mLiveScoreGameStateData.setmOnDeckPlayerId(mJSONObjectGameState .optString("OnDeckPlayerId"));
					mLiveScoreGameStateData.setmInning(mJSONObjectGameState .optString("Inning"));
					mLiveScoreGameStateData.setmInningHalf( mJSONObjectGameState .optString("InningHalf"));
					mLiveScoreGameStateData.setmStarted( mJSONObjectGameState .optString("Started"));
					mLiveScoreGameStateData .setmFinished(mJSONObjectGameState.optString("Finished"));
					mLiveScoreGameStateData.setmPostponed(mJSONObjectGameState .optString("Postponed"));
					mLiveScoreGameState.add(mLiveScoreGameStateData);
				}
				
				// keep polling while any game has started but not finished
				shouldRefresh=false;
				// The flag is reset for each response and set by any game whose Started is "1" and
				// Finished is "F"; one such game is enough to keep polling.
				for(LiveScoreGameState liveScoreGameState:mLiveScoreGameState ){
					if(liveScoreGameState.mFinished.equalsIgnoreCase("F") && liveScoreGameState.mStarted.equalsIgnoreCase("1")){
						shouldRefresh=true;
					}
				}

				
				// Rows are added in this order: today's totals tagged "Today", previous totals
				// tagged "Previous", then season totals tagged "Season".
				mLiveScoringTotalDataArrayList = new ArrayList<LiveScoreTeamStatsSeason>();
				mJSONArrayTeamStatsToday = mLiveScoringJSONObject.getJSONArray("TeamStatsToday");
				for (int i = 0; i < mJSONArrayTeamStatsToday.length(); i++) {
					mJSONObjectTeamStatsToday = mJSONArrayTeamStatsToday.getJSONObject(i);
					LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();

					mLiveScoreTeamStatsSeason .setmFTeamId(mJSONObjectTeamStatsToday .optString("FTeamId"));
					// StatLine is a space-separated list of at least 22 numeric tokens, and tokens
					// 1, 10, 12 and 16 are reformatted for display.
					String mTodayStatLine = mJSONObjectTeamStatsToday .optString("StatLine");
					String[] mmTodayStatLineArr = mTodayStatLine.split(" ");

					// Token 1 is padded before its leading zero is dropped. For example, 0.25
					// formats to "0.25" (length 4), gains one "0" to "0.250", and ends as ".250";
					// 0.3 becomes "0.300" then ".300"; 1.5 becomes "1.500". A whole number has no
					// "." and skips this block.
					String mR = mmTodayStatLineArr[1];
					float f1R = Float.parseFloat(mR);
					mR = mNumberFormatfirst.format(f1R);
					if (mR.contains(".")) {
					if (mR.length()<3) {
						mR = mR + "0";
					}else if (mR.length()<4) {
						mR = mR + "00";
					} else if (mR.length()<5) {
						mR = mR + "0";
					}
					// The split is on a literal dot; a zero integer part is dropped, so "0.250"
					// becomes ".250".
					String[] mMR = mR.split("[.]");
					if((Integer.parseInt(mMR[0])) == 0)
					{
						mR = "." + mMR[1];
					}
					else
					{
						mR = mMR[0] + "." + mMR[1];
					}
					} 
					// A zero value formats as "0" with no ".", so it is shown as ".000"; other
					// whole numbers such as 2 stay "2".
					if (mR.equalsIgnoreCase("0")) {
						mR = ".000";
					}
					// ERA, token 12, keeps up to three decimals, and only a whole number is
					// padded: 3 becomes "3.000", while 3.5 stays "3.5".
					String mERA = mmTodayStatLineArr[12];
					float f1mERA = Float.parseFloat(mERA);
					mERA = mNumberFormatfirst.format(f1mERA);
					if (!mERA.contains(".")) {
						mERA = mERA + "." + "000";
					}
					String mWHIP = mmTodayStatLineArr[16];
					float f1WHIP = Float.parseFloat(mWHIP);
					mWHIP = mNumberFormatfirst.format(f1WHIP);
					if (!mWHIP.contains(".")) {
						mWHIP = mWHIP + "." + "000";
					}
					
					// Token 10 is rounded to one decimal. For example, 0.46 becomes "0.5", and a
					// whole number such as 4 becomes "4.0".
					NumberFormat nf1 = NumberFormat.getInstance();
					nf1.setMaximumFractionDigits(1);
					nf1.setGroupingUsed(false);
					String mSBNext = mmTodayStatLineArr[10];
					float fsbnxt = Float.parseFloat(mSBNext);
					String mSBN = nf1.format(fsbnxt);
					if (!mSBN.contains(".")) {
						mSBN = mSBN + "." + "0";
					}
					// Tokens 0 to 21 are joined again with single spaces, using the reformatted
					// values at positions 1, 10, 12 and 16. Tokens after 21 are dropped. A line
					// with fewer than 22 tokens, or a non-numeric reformatted token, throws and
					// sends control to the catch.
					String mStatLine = mmTodayStatLineArr[0] + " " + mR
							+ " " + mmTodayStatLineArr[2] + " "
							+ mmTodayStatLineArr[3] + " "
							+ mmTodayStatLineArr[4] + " "
							+ mmTodayStatLineArr[5] + " "
							+ mmTodayStatLineArr[6] + " "
							+ mmTodayStatLineArr[7] + " "
							+ mmTodayStatLineArr[8] + " "
							+ mmTodayStatLineArr[9] + " " + mSBN
							+ " " + mmTodayStatLineArr[11] + " "
							+ mERA + " " + mmTodayStatLineArr[13]
							+ " " + mmTodayStatLineArr[14] + " "
							+ mmTodayStatLineArr[15] + " " + mWHIP
							+ " " + mmTodayStatLineArr[17] + " "
							+ mmTodayStatLineArr[18] + " "
							+ mmTodayStatLineArr[19] + " "
							+ mmTodayStatLineArr[20] + " "
							+ mmTodayStatLineArr[21];
					
					// The fixed "Today" tag is set after the server's StatCats value, so it is the
					// last value passed in; the totals adapter receives these rows along with the
					// section names.
					mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
					mLiveScoreTeamStatsSeason .setmStatCats(mJSONObjectTeamStatsToday .optString("StatCats"));
					mLiveScoreTeamStatsSeason.setmStatCats("Today");
					mLiveScoringTotalDataArrayList .add(mLiveScoreTeamStatsSeason);

				}
				
				// An empty previous-period array still yields one row with a blank stat line
				// tagged "Previous", so that section keeps its place in the totals list.
				mJsonArrayTeamStatsPrevious = mLiveScoringJSONObject .getJSONArray("TeamStatsPrevious");
				if(mJsonArrayTeamStatsPrevious.length()<1){
					LiveScoreTeamStatsSeason mTeamStatsPrevious = new LiveScoreTeamStatsSeason();
					String mTodayStatLine =" ";
					mTeamStatsPrevious.setmStatLine(mTodayStatLine);
					mTeamStatsPrevious.setmStatCats("Previous");
					mLiveScoringTotalDataArrayList .add(mTeamStatsPrevious);			
					
				}else{
				for (int i = 0; i < mJsonArrayTeamStatsPrevious.length(); i++) {
					JSONObject JsonobjTeamStatsPrevious = mJsonArrayTeamStatsPrevious.getJSONObject(i);
					LiveScoreTeamStatsSeason mTeamStatsPrevious = new LiveScoreTeamStatsSeason();
				
					mTeamStatsPrevious .setmFTeamId(JsonobjTeamStatsPrevious .optString("FTeamId"));
					String mTodayStatLine = JsonobjTeamStatsPrevious .optString("StatLine");
					String[] mmTodayStatLineArr = mTodayStatLine.split(" ");

					// Here the leading zero is dropped before padding. For example, 0.25 formats
					// to "0.25", becomes ".25" (length 3) and then ".250"; 0.3 becomes ".3" and
					// then ".300".
					String mR = mmTodayStatLineArr[1];
					float f1R = Float.parseFloat(mR);
					mR = mNumberFormatfirst.format(f1R);
					if (mR.contains(".")) {
					String[] mMR = mR.split("[.]");
					if((Integer.parseInt(mMR[0])) == 0)
					{
						mR = "." + mMR[1];
					}
					else
					{
						mR = mMR[0] + "." + mMR[1];
					}
					if (mR.length()<2) {
						mR = mR + "000";
					}else if (mR.length()<3) {
						mR = mR + "00";
					} else if (mR.length()<4) {
						mR = mR + "0";
					}
					}
					if (mR.equalsIgnoreCase("0") ) {
						mR = ".000";
					}

					String mERA = mmTodayStatLineArr[12];
					float f1mERA = Float.parseFloat(mERA);
					mERA = mNumberFormatfirst.format(f1mERA);
					if (!mERA.contains(".")) {
						mERA = mERA + "." + "000";
					}
					String mWHIP = mmTodayStatLineArr[16];
					float f1WHIP = Float.parseFloat(mWHIP);
					mWHIP = mNumberFormatfirst.format(f1WHIP);
					if (!mWHIP.contains(".")) {
						mWHIP = mWHIP + "." + "000";
					}
					
					NumberFormat nf1 = NumberFormat.getInstance();
					nf1.setMaximumFractionDigits(1);
					nf1.setGroupingUsed(false);
					String mSBNext = mmTodayStatLineArr[10];
					float fsbnxt = Float.parseFloat(mSBNext);
					String mSBN = nf1.format(fsbnxt);
					if (!mSBN.contains(".")) {
						mSBN = mSBN + "." + "0";
					}
					String mStatLine = mmTodayStatLineArr[0] + " " + mR
							+ " " + mmTodayStatLineArr[2] + " "
							+ mmTodayStatLineArr[3] + " "
							+ mmTodayStatLineArr[4] + " "
							+ mmTodayStatLineArr[5] + " "
							+ mmTodayStatLineArr[6] + " "
							+ mmTodayStatLineArr[7] + " "
							+ mmTodayStatLineArr[8] + " "
							+ mmTodayStatLineArr[9] + " " + mSBN
							+ " " + mmTodayStatLineArr[11] + " "
							+ mERA + " " + mmTodayStatLineArr[13]
							+ " " + mmTodayStatLineArr[14] + " "
							+ mmTodayStatLineArr[15] + " " + mWHIP
							+ " " + mmTodayStatLineArr[17] + " "
							+ mmTodayStatLineArr[18] + " "
							+ mmTodayStatLineArr[19] + " "
							+ mmTodayStatLineArr[20] + " "
							+ mmTodayStatLineArr[21];
				
					mTeamStatsPrevious.setmStatLine(mStatLine);
					mTeamStatsPrevious .setmStatCats(JsonobjTeamStatsPrevious .optString("StatCats"));
					mTeamStatsPrevious.setmStatCats("Previous");
					mLiveScoringTotalDataArrayList .add(mTeamStatsPrevious);
					

				}
				}
				
				// Season totals use the same reformatting as the previous-period rows but have no
				// placeholder, so an empty array adds no season row.
				mJsonArrayTeamStatsSeason = mLiveScoringJSONObject.getJSONArray("TeamStatsSeason");
				for (int i = 0; i < mJsonArrayTeamStatsSeason.length(); i++) {
					JSONObject JsonobjTeamStatsSeason = mJsonArrayTeamStatsSeason.getJSONObject(i);
					LiveScoreTeamStatsSeason mTeamStatsSeason = new LiveScoreTeamStatsSeason();

					mTeamStatsSeason.setmFTeamId(JsonobjTeamStatsSeason.optString("FTeamId"));
					String mTodayStatLine = JsonobjTeamStatsSeason.optString("StatLine");
					String[] mmTodayStatLineArr = mTodayStatLine.split(" ");

					String mR = mmTodayStatLineArr[1];
					float f1R = Float.parseFloat(mR);
					mR = mNumberFormatfirst.format(f1R);
					if (mR.contains(".")) {
					String[] mMR = mR.split("[.]");
					if((Integer.parseInt(mMR[0])) == 0)
					{
						mR = "." + mMR[1];
					}
					else
					{
						mR = mMR[0] + "." + mMR[1];
					}
					
					if (mR.length()<2) {
						mR = mR + "000";
					}else if (mR.length()<3) {
						mR = mR + "00";
					} else if (mR.length()<4) {
						mR = mR + "0";
					}
					}if (mR.equalsIgnoreCase("0")) {
						mR = ".000";
					}
					String mERA = mmTodayStatLineArr[12];
					float f1mERA = Float.parseFloat(mERA);
					mERA = mNumberFormatfirst.format(f1mERA);
					if (!mERA.contains(".")) {
						mERA = mERA + "." + "000";
					}
					String mWHIP = mmTodayStatLineArr[16];
					float f1WHIP = Float.parseFloat(mWHIP);
					mWHIP = mNumberFormatfirst.format(f1WHIP);
					if (!mWHIP.contains(".")) {
						mWHIP = mWHIP + "." + "000";
					}
					
					NumberFormat nf1 = NumberFormat.getInstance();
					nf1.setMaximumFractionDigits(1);
					nf1.setGroupingUsed(false);
					String mSBNext = mmTodayStatLineArr[10];
					float fsbnxt = Float.parseFloat(mSBNext);
					String mSBN = nf1.format(fsbnxt);
					if (!mSBN.contains(".")) {
						mSBN = mSBN + "." + "0";
					}
					String mStatLine = mmTodayStatLineArr[0] + " " + mR
							+ " " + mmTodayStatLineArr[2] + " "
							+ mmTodayStatLineArr[3] + " "
							+ mmTodayStatLineArr[4] + " "
							+ mmTodayStatLineArr[5] + " "
							+ mmTodayStatLineArr[6] + " "
							+ mmTodayStatLineArr[7] + " "
							+ mmTodayStatLineArr[8] + " "
							+ mmTodayStatLineArr[9] + " " + mSBN
							+ " " + mmTodayStatLineArr[11] + " "
							+ mERA + " " + mmTodayStatLineArr[13]
							+ " " + mmTodayStatLineArr[14] + " "
							+ mmTodayStatLineArr[15] + " " + mWHIP
							+ " " + mmTodayStatLineArr[17] + " "
							+ mmTodayStatLineArr[18] + " "
							+ mmTodayStatLineArr[19] + " "
							+ mmTodayStatLineArr[20] + " "
							+ mmTodayStatLineArr[21];
					
					mTeamStatsSeason.setmStatLine(mStatLine);
					mTeamStatsSeason .setmStatCats(JsonobjTeamStatsSeason .optString("StatCats"));
					mTeamStatsSeason.setmStatCats("Season");
					mLiveScoringTotalDataArrayList.add(mTeamStatsSeason);
					

				}
				// Builds one display row per stored roster entry, in roster order, from the name,
				// the position, a stat or game text, and an opponent summary.
				ArrayList<LiveScoringFinalData> mLiveScoringFinalDataArrayList = new ArrayList<LiveScoringFinalData>();
				for (int i = 0; i < mLiveScoreActiveRosters.size(); i++) {
						
						LiveScoreActiveRosters mLiveScoreActiveRosters2 = mLiveScoreActiveRosters.get(i);
						String mPlayername = mLiveScoreActiveRosters2.mPlayerName;
						String mPosition = mLiveScoreActiveRosters2.mPositionAbbr;
						String mHomeTeam = mLiveScoreActiveRosters2.mTeamName;		
						String mawayteam = mLiveScoreActiveRosters2.mMLBOpponent;
						String mStatsString = "",mOpponents="";
						Boolean mPlayerState=false;
						int mRosterGameCode=0;
						// The roster GameCode must parse as an integer, so an empty or non-numeric
						// code fails the whole response. A code of 0 means the player has no game,
						// which leads to "No games scheduled" below.
						mRosterGameCode =Integer.parseInt(mLiveScoreActiveRosters2.mGameCode);
						if(mRosterGameCode!=0)
						{
							mPlayerState=true;
						}
						
						String mGameRHEhometeam = "",mGameRHEawayteam = "",mGameStarState = "",mPlayerGameDate = "",PlayerGameCode=mLiveScoreActiveRosters2.mGameCode,PlayerId=mLiveScoreActiveRosters2.mPlayerId;
						
						boolean mPlayerGameStarted = false;
						if(mPlayerState){
							// Game states are matched by numeric game code. The game date is
							// copied on any match, but scores, the inning label and
							// mPlayerGameStarted are set only when Started is non-zero, and the
							// loop then stops at that game.
							for (int j = 0; j < mLiveScoreGameState.size(); j++) {
							LiveScoreGameState mliveScoreGameState = mLiveScoreGameState.get(j);
							int mGameStateGamecode=0,mPlayerCheck=0,mStartedCheck=0,mliveScoreGameStateHalfInn=0;
							mGameStateGamecode =Integer.parseInt(mliveScoreGameState.mGameCode);
							mPlayerCheck = Integer.parseInt(PlayerGameCode);
							if (mGameStateGamecode == mPlayerCheck) {
								mPlayerGameDate = mliveScoreGameState.mGameDate;
							}
							mStartedCheck=Integer.parseInt(mliveScoreGameState.mStarted);
							
							if (mGameStateGamecode == mPlayerCheck) {
    							if(mStartedCheck!=0){
    								if(mStartedCheck!=0){
    									mPlayerGameStarted = true;
    								}
    							mGameRHEhometeam = mliveScoreGameState.mHomeTeamScore;
								mGameRHEawayteam = mliveScoreGameState.mVisitorTeamScore;
								// InningHalf must parse as an integer. Finished "T" gives "Final",
								// 1 gives "TOP " plus the inning, 2 gives "BOT " plus the inning,
								// and otherwise a Postponed value other than "F" gives
								// "Postponed". For example, InningHalf 2 with Inning 7 shows "BOT
								// 7".
								mliveScoreGameStateHalfInn = Integer.parseInt(mliveScoreGameState.mInningHalf);
								if (mliveScoreGameState.mFinished.equalsIgnoreCase("T")) {
									mGameStarState = "Final";
								} else if (mliveScoreGameStateHalfInn == 1) {
									mGameStarState = "TOP " + mliveScoreGameState.mInning;
									
								} else if (mliveScoreGameStateHalfInn == 2) {
									mGameStarState = "BOT " + mliveScoreGameState.mInning;
									
								} else if (!mliveScoreGameState.mPostponed.equalsIgnoreCase("F")) {
									mGameStarState = "Postponed";
								} 
    									break;
	    								
	    							}
    							}
							}
						}
						
						// For a scheduled game that has not started, the scores and state label
						// are still empty strings, so this text carries the team names and the
						// game date. Html.fromHtml turns any markup in them into plain text.
						if(mPlayerState && !mPlayerGameStarted){
						
							mStatsString=mHomeTeam+" "+mGameRHEhometeam+" "+mawayteam+" "+mGameRHEawayteam+" "
									+mGameStarState+" "+mPlayerGameDate;
							mStatsString=stripHtml(mStatsString);
						}
						
						// A PlayerStats entry with the same player id and game code (compared
						// without case) replaces the text with its stat line; if several match,
						// the last one wins.
						for (int k = 0; k < mLiveScoringPlayerStats.size(); k++) {
							LiveScoringPlayerStats liveScoringPlayerStats = mLiveScoringPlayerStats.get(k);
							if ((liveScoringPlayerStats.mPlayerId.equalsIgnoreCase(PlayerId)) && (liveScoringPlayerStats.mGameCode.equalsIgnoreCase(PlayerGameCode))) {
								mStatsString = liveScoringPlayerStats.mStatLine;
								mStatsString=stripHtml(mStatsString);
									
							}
						}
						
							
							if(mPlayerState){
							// The first word of the opponent text decides which score is shown
							// beside the player's own team. "vs" puts the home score first, and
							// "@" puts the visitor score first; for example "@ ABC" shows the
							// visitor score, then "@ ABC", then the home score. Any other first
							// word leaves the summary empty.
							String[] stringArrSplit = mawayteam.split(" ");
							String mVs = "vs";
							String val = stringArrSplit[0];
							
							if (val.equalsIgnoreCase(mVs)) {
								mOpponents = mHomeTeam +" "+ mGameRHEhometeam+" "+mawayteam+" "+mGameRHEawayteam+" "
								+mGameStarState;
							}
							else if (val.equalsIgnoreCase("@"))
							{
								mOpponents = mHomeTeam +" "+ mGameRHEawayteam+" "+mawayteam+" "+mGameRHEhometeam+" "
								+mGameStarState;
							}
							}
							else{
								mOpponents = "No games scheduled";
							}
						
					
							LiveScoringFinalData mLiveScoringFinalData = new LiveScoringFinalData();
							mLiveScoringFinalData.setmOpponent(mOpponents);
							mLiveScoringFinalData.setmPLayername(mPlayername);
							mLiveScoringFinalData.setmPLayerPosition(mPosition);
							mLiveScoringFinalData.setmPLayerStatLine(mStatsString);
							mLiveScoringFinalDataArrayList.add(mLiveScoringFinalData);
						
				}
				
				// Section names handed to the totals adapter along with the tagged total rows.
				ArrayList<String> mTotalStatsName = new ArrayList<String>();
				mTotalStatsName.add("TeamStats");
				mTotalStatsName.add("Previous");
				mTotalStatsName.add("Season");
									
				mProgress.dismiss();
				
				// The merged adapter shows the player rows first and the team totals after them; a
				// new adapter is installed on every response.
				mNfbcMergerAdapter = new NfbcMergerAdapter();
				mLiveScoreOneAdapter = new LiveScoreOneAdapter(LiveScoringActivity.this, mLiveScoringFinalDataArrayList);
				mNfbcMergerAdapter.addAdapter(mLiveScoreOneAdapter);
				mTotalLiveScoreStatsAdapter = new TotalLiveScoreStatsAdapter(LiveScoringActivity.this, mLiveScoringTotalDataArrayList,mTotalStatsName);
				mNfbcMergerAdapter.addAdapter(mTotalLiveScoreStatsAdapter);
			
				lv.setAdapter(mNfbcMergerAdapter);
				mNfbcMergerAdapter.notifyDataSetChanged();
				
				
				// After the init "1" response, the follow-up init "0" request starts at once
				// rather than on the timer, and boolFirstRefresh keeps the dialog hidden for it.
				if (StrInit.equalsIgnoreCase("1")) {
					boolFirstRefresh = true;
					StrInit="0";
					parseLiveScoreForOne("0");
					

				}
				else{
					// Later responses reschedule the poll only while a live game exists and the
					// screen is not paused. Removing pending callbacks first keeps one poll queued
					// from this path, and clearing boolFirstRefresh makes the next poll show the
					// dialog.
					if(shouldRefresh && !boolPaused){
						boolFirstRefresh=false;
						handler.removeCallbacks(displayRunnable);
						handler.postDelayed(displayRunnable, refreshTime*1000);
						}
					}
					
			} catch (Exception e) {
				// Any parse, number-format or index exception ends here. The dialog is dismissed,
				// the network-issue dialog is shown, and polling is rescheduled from the current
				// shouldRefresh and refreshTime, so one bad response does not stop a running poll
				// chain.
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
				// shouldRefresh may still be null if no response has reached the GameState step,
				// so it is checked before unboxing.
				if (shouldRefresh != null && shouldRefresh && !boolPaused) {
					handler.removeCallbacks(displayRunnable);
					handler.postDelayed(displayRunnable, refreshTime*1000);
				}
			}
		}
	}
	/**
	 * Html.fromHtml parses markup and toString keeps only the text, so "<b>2-4</b>" becomes "2-4".
	 */
	public String stripHtml(String html) {
		   return Html.fromHtml(html).toString();
		}
	/**
	 * Posted on the UI-thread handler. Each run starts a fresh init "0" download, and that
	 * download's onPostExecute decides whether to post this runnable again.
	 */
	class DisplayRunnable implements Runnable {
		public void run() {
			try{
		
			// Any exception thrown while starting the download is swallowed here, so a failed poll
			// ends the chain without a dialog.
			parseLiveScoreForOne("0");
			}catch(Exception e)
            {
            }
		
		}
	}

	/**
	 * Connectivity is checked again, but only to show a warning. Polling restarts if the last
	 * parsed response had a live game, using the last refreshTime; onPause has already removed any
	 * pending callback.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mActiveNetInfo == null
				|| !mActiveNetInfo.isConnectedOrConnecting()) {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
		boolPaused = false;
		if (shouldRefresh != null && shouldRefresh) {
			handler.postDelayed(displayRunnable, refreshTime*1000);
		}
	}

	/**
	 * Cancels the pending poll and sets boolPaused so that a response arriving while paused does
	 * not schedule another; a download already under way still completes and updates the list.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		boolPaused = true;
		handler.removeCallbacks(displayRunnable);
	}
	/**
	 * The tracker exists only if onCreate found a network, so an offline start records no screen
	 * view.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Google Analytics Integration for Live Scoring Screen
		if (easyTracker != null) {
			EasyTracker.getTracker().trackView("Live Scoring Screen");
			easyTracker.activityStart(this);
		}
	    }
	/**
	 * Ends the analytics session that onStart began, under the same null check.
	 */
	@Override
    public void onStop() {
		super.onStop();
		if (easyTracker != null) {
			easyTracker.activityStop(this);
		}
	    }

}
