/*
 * Shows a fantasy league's standings list under a row of stat tabs, both loaded from one JSON web
 * service. onCreate reads league, season and period ids from the default shared preferences. If a
 * network is active, standingsMethod starts two AsyncTasks on the same URL with stat "0":
 * DownloadStandingStats rebuilds the tab entries and calls addScroll, and DownloadStandingData
 * does the same and also fills the list. Tapping a tab reloads the list for that stat through
 * parseStandingData. Overall rows are merged per team, summed, sorted and ranked here, while
 * single-stat rows keep the server's order and rank.
 */
package com.ralterix.fantasy;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.StandingsAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Purpose : To show Standings
 */
public class StandingsActivity extends AFCActivity 
{
	/**
	 * Default shared preferences, from which onCreate reads the ids that go into every request
	 * URL.
	 */
	SharedPreferences mLoginPref;
	HashMap<String, ArrayList<LeagueStandingsData>> mLeagueStandingsDataMap;
	ArrayList<String> mArrLeagueStandingsKeys;
	String mnewFloatDataThird, mnewFloatDataChng;
	ArrayList<LeagueStandingsData> mArrLeagueStandingsData,mArrayLeagueStandingsData;
	ArrayList<LeagueStandingsData> mArrLeagueStandingsDataFinal,mArrLeagueStandingsDataOverall,mArrLeagueStandingsDataOverallFinal;
	Intent mIntent;
	NetworkInfo mActiveNetInfo;
	ConnectivityManager mConnectivityManager;
	NumberFormat mNumberFormat, mNumberFormatValues;
	/**
	 * Kept so that the next parseStandingData call can cancel a standings load that has not
	 * finished; it is null until the first call.
	 */
	DownloadStandingData mDownloadStandingData;
	DownloadStandingStats mDownloadStandingStats;
	StandingsAdapter mStandingsAdapter;
	float mfloatleagueStatsDataStatValue, mfloatleagueStatsDataOverallPoints, mfloatleagueStatsDataPointsChanged;
	float mFloatStatValueFirst, mFloatStatValueSecond, mFloatStatValueThird;
	String[] mnewFloatDataArrThird, mnewFloatDataArrChng, mnewFloatDataArrFirst, mnewFloatDataArrSecond;
	String mNewFloatDataSecond, mnewFloatFirstData, mPeriodId, mStandingDataUrl, mPurchaseProductOption1, mPurchaseTeamName;
	/**
	 * Tab entries in display order: index 0 is the synthetic Overall entry with stat "0", followed
	 * by the server's LeagueStats in the order received. Each tab button stores its index here as
	 * its tag, so this list and the strip are rebuilt together, and both onPostExecute methods
	 * refill it just before calling addScroll.
	 */
	ArrayList<LeagueStatsData> marrLeagueStatsData;

	LeagueStatsData mLeagueStatsOverallData;
	HttpGet mHttpGet;
	HttpResponse execute;
	Float mFloatSecondOverAllPoints, mFloatThirdOverAllPoints;
	DefaultHttpClient mDefaultHttpClient;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	/**
	 * Response text built by whichever doInBackground is running; both task classes write this
	 * same field.
	 */
	String mResponse,mSeason,mTeadID;
	String mAppenddataString = "";
	
	String mStandingStats;
	/**
	 * Stat id of the latest request; "0" selects the overall view and triggers the tab rebuild in
	 * both onPostExecute methods.
	 */
	String mLeagueID,mStatID;
	/**
	 * mWidth picks the tab text styles in addScroll; mRank and mCount carry the tied-rank
	 * calculation across the sorted overall rows.
	 */
	int mWidth,mRank,mCount;
	TextView mTextViewClicked,mtxtHeaderStats,mtxtPurchaseTeamName,mtxtPurchaseProductOption1;
	/**
	 * Shown in onCreate and again by each task's onPreExecute, then dismissed when a task finishes
	 * or fails, or at once when there is no network.
	 */
	ProgressDialog mProgress;
	ListView mStaldingsListView;
	JSONObject mLeagueStatsJSONObject,mLeagueAllStatsJSONObject,mStandingaOverallDataJSONObject,mmJsonArrayRotoStandingsJSONObject;
	JSONArray mLeagueStatsJSONArray,mLeagueAllStatsJSONArray;
	LeagueStandingsData mLeagueStandingsData,mObjStandingsData;
	ArrayList<LeagueStandingsData> mLeagueStandingsDataArrayList;
	JSONObject mStandingsJSONObject,mJSONObject;
	JSONArray mJsonArrayOverallStandings,mJsonArrayRotoStandings;
	JSONObject mJsonArrayOverallStandingsJSONObject;
	EasyTracker easyTracker;
	LeagueStatsData mLeagueStatAllData;
	LeagueStatsData mStandingsLeagueStatsData;
	LeagueStatsData mLeagueStatsStandingsData;
	/**
	 * Overall rows grouped by FTeamId; mLeagueStandingsKeysArr keeps the team ids in first-seen
	 * order, because HashMap iteration order is not defined and the merged rows are built by
	 * walking the keys.
	 */
	HashMap<String, ArrayList<LeagueStandingsData>> mStandingsDataDictionary;
	ArrayList<String> mLeagueStandingsKeysArr;
	LinearLayout mTitleLinearLayout;
	Button mbtnMenu,mMenuSettings;
	/**
	 * Running sums for one team while its overall rows are merged; they are reset to zero for each
	 * team.
	 */
	float mVal,mPts,mChng;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Lifts every StrictMode thread check for the main thread, so disk or network work done
		// there is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.league_stats);

		mStaldingsListView = (ListView)findViewById(R.id.listview);

		marrLeagueStatsData = new ArrayList<LeagueStatsData>();
		mTitleLinearLayout = (LinearLayout)findViewById(R.id.titles);
		mtxtHeaderStats = (TextView)findViewById(R.id.team_name);

		mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);

		// A missing preference yields an empty string, which then goes into the request URLs as an
		// empty parameter value.
		mSeason = mLoginPref.getString("Season", "");
		mTeadID = mLoginPref.getString("TeadID", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		// Width in pixels; for example an 800-pixel display gets the Tab styles in addScroll,
		// while a 720-pixel one gets the plain styles.
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		mPeriodId = mLoginPref.getString("PeriodId", "");
		mPurchaseProductOption1 = mLoginPref.getString("purchaseProductOption1", "");
		mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");

		mtxtPurchaseTeamName = (TextView)findViewById(R.id.menu_purchaseTeamName);
		mtxtPurchaseProductOption1 = (TextView)findViewById(R.id.menu_productName);
		mtxtPurchaseTeamName.setText(mPurchaseTeamName);
		mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);

		mbtnMenu = (Button)findViewById(R.id.left_button);

		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		// Shown before the network check so it covers both downloads from the start; the offline
		// branch dismisses it at once.
		mProgress.show();

		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();	
		
		// getActiveNetworkInfo returns null when no network is active, so the null test must come
		// before isConnectedOrConnecting.
		if(mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting())
		{
			// easyTracker is assigned only on this branch, so onStart and onStop check it first.
			easyTracker=EasyTracker.getInstance(); 
			easyTracker.setContext(getApplicationContext()); 
			
			standingsMethod();//Call standings service
			// The menu and settings buttons get listeners only on this branch, so when offline at
			// creation they do nothing when tapped.
			mbtnMenu.setOnClickListener(new View.OnClickListener() //Menu button onClick
			{
				@Override
				public void onClick(View arg0) 
				{
					mIntent = new Intent(StandingsActivity.this,MenuActivity.class);
					startActivity(mIntent);
				}
			});

			mMenuSettings = (Button)findViewById(R.id.menu_settings);
			mMenuSettings.setOnClickListener(new View.OnClickListener() //Settings button onClick
			{
				@Override
				public void onClick(View arg0) 
				{
					mIntent = new Intent(StandingsActivity.this,SettingsActivity.class);
					startActivity(mIntent);
				}
			});
		}
		else
		{
			mProgress.dismiss();
			// NO_NETWORK_DIALOG is the same one onResume shows when no network is active.
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}

	/**
	 * <p>Purpose: To call the standing services.</>
	 * @throws No Exceptions
	 * 
	 */
	public void standingsMethod() 
	{
		// Both tasks start with stat "0". mStatID is a shared field read in both onPostExecute
		// methods, so it always holds the stat of the latest request rather than the one a given
		// task was started with; parseStandingData therefore cancels a standings load still running.
		parseStandingStats("0");
		parseStandingData("0");

	}

	/**
	 * <p>Purpose: To parse the standing data based on url.</p>
	 * @param:String:statID
	 * @throws No Exceptions
	 * 
	 */
	public void parseStandingData(String statId)
	{
		// Set before the task starts so that the new task's onPostExecute sees this stat.
		mStatID=statId;
		if(mDownloadStandingData != null)
		{
			// cancel(false) lets the earlier request run to its end, but AsyncTask then calls
			// onCancelled instead of onPostExecute, so its rows never reach the list.
			mDownloadStandingData.cancel(false);
		}
		// Same endpoint and parameters as parseStandingStats; only the stat id changes between
		// tabs.
		mStandingDataUrl = "http://fantasy-data.example/DataServices/League/Service.asmx/GetLeagueStandingsMobile?leagueId="+mLeagueID+"&statId="+statId+"&season="+mSeason+"&periodId="+mPeriodId+"&format=json";
		// A fresh task each time, since an AsyncTask instance can be executed only once.
		mDownloadStandingData=new DownloadStandingData();
		mDownloadStandingData.execute(mStandingDataUrl);
	}

	/**
	 * <p>Purpose: To parse the standing stats based on url.</p>
	 * @throws No Exceptions
	 * 
	 */
	public void parseStandingStats(String statId) 
	{
		// Unlike parseStandingData, this keeps no handle for cancelling an earlier stats task; in
		// this class it is called only from standingsMethod.
		mStatID=statId;
		mStandingStats="http://fantasy-data.example/DataServices/League/Service.asmx/GetLeagueStandingsMobile?leagueId="+mLeagueID+"&statId="+statId+"&season="+mSeason+"&periodId="+mPeriodId+"&format=json";
		mDownloadStandingStats=new DownloadStandingStats();
		mDownloadStandingStats.execute(mStandingStats);
	}

	/**
	 * <p>Purpose: To show responsive tab.</>
	 * @throws No Exceptions
	 * 
	 */
	public void addScroll() 
	{
		// Removes the old buttons first: addScroll runs once from each task at startup and again
		// whenever the overall view reloads, so without this the tabs would repeat.
		mTitleLinearLayout.removeAllViews();

		// Holds this build's buttons so that any one click handler can recolor all of them.
		final ArrayList<Button> mArrButton = new ArrayList<Button>();

		for (int index = 0; index < marrLeagueStatsData.size(); index++) 
		{
			final Button mbtnStandings = new Button(this);
			ImageView imgv = new ImageView(this);
			LeagueStatsData leagueStatsData = marrLeagueStatsData.get(index);
			// The button's index in marrLeagueStatsData, stored as its tag and read back on click
			// to find the stat.
			final int tag = index;

			if (index == 0) 
			{
				// Widths of 600 pixels or more use the Tab styles, except exactly 720, which takes
				// the plain styles like narrower screens.
				if(mWidth >= 600 && mWidth != 720)
				{
					mbtnStandings.setTextAppearance(this, R.style.LeagueStatsRowFontSelectedTab);
				}
				else
				{
					mbtnStandings.setTextAppearance(this, R.style.LeagueStatsRowFontSelected);
				}
				// The first button, the Overall tab, starts out selected.
				mTextViewClicked = mbtnStandings;
			}
			else 
			{
				if(mWidth >= 600 && mWidth != 720)
				{
					mbtnStandings.setTextAppearance(this, R.style.LeagueStatsRowFontNormalTab);
				}
				else
				{
					mbtnStandings.setTextAppearance(this, R.style.LeagueStatsRowFontNormal);
				}
			}
			mbtnStandings.setTextSize(18);
			mbtnStandings.setPadding(12, 5, 12, 5);
			mbtnStandings.setGravity(Gravity.CENTER_VERTICAL);
			mbtnStandings.setText(leagueStatsData.CategoryAbbr);
			mbtnStandings.setTag(tag);
			// Selected text is white and the others gold; the click handler keeps the same scheme.
			if(index == 0)
			{
				mbtnStandings.setTextColor(Color.parseColor("#ffffff"));
			}
			else
			{
				mbtnStandings.setTextColor(Color.parseColor("#F4B315"));
			}
			mbtnStandings.setBackgroundResource(R.drawable.transperant);
			mArrButton.add(mbtnStandings);
			mTitleLinearLayout.addView(mbtnStandings);

			// An empty ImageView follows each button in the strip.
			mTitleLinearLayout.addView(imgv);

			mbtnStandings.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View arg0) 
				{


					// Every button from this build goes back to gold, whichever branch runs,
					// before the clicked one turns white below.
					for (Button mBtnStandings: mArrButton) 
					{

						if (mBtnStandings.getClass().equals(
								new Button(getApplicationContext()))) 
						{
							mBtnStandings.setTextColor(Color
									.parseColor("#F4B315"));
						}
						else 
						{
							mBtnStandings.setTextColor(Color.parseColor("#F4B315"));
						}
					}

					mbtnStandings.setTextColor(Color.parseColor("#ffffff"));
					final int tag = (Integer) mbtnStandings.getTag();

					// Reads the list at click time; the tag stays valid because the list is
					// refilled only just before addScroll rebuilds these buttons on the main
					// thread.
					LeagueStatsData statId = marrLeagueStatsData.get(tag);

					// The header stays blank for the Overall tab and shows the stat abbreviation
					// for any other tab.
					if(statId.StatId.equals("0"))
					{
						mtxtHeaderStats.setText("");
					}
					else
					{
						mtxtHeaderStats.setText(statId.CategoryAbbr);
					}
					parseStandingData(statId.StatId);//Call asynctask to get response from service
				}
			});
		}
	}

	/**
	 * <p>Purpose: To check network connectivity.</>
	 * @throws No Exceptions
	 * 
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();

		
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();	


		// Runs on every return to the screen, so the no-network dialog can appear later as well,
		// not only at creation.
		if(mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting())
		{
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);

		}
	}

	/**
	 * <p>Purpose: OnPause method.</>
	 * @throws No Exceptions
	 * 
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	/**
	 * <p>Purpose: onStart method for GoogleTracker.</>
	 * @throws No Exceptions
	 * 
	 */
	@Override
	public void onStart() 
	{
		super.onStart();

		if(easyTracker != null)
		{
			// Sent each time the activity becomes visible, and only when onCreate found a network
			// and created the tracker.
			EasyTracker.getTracker().trackView("Standings Screen");
			easyTracker.activityStart(this);
		}
	}

	/**
	 * <p>Purpose: onStop method for GoogleTracker.</>
	 * @throws No Exceptions
	 * 
	 */
	@Override
	public void onStop() 
	{
		super.onStop();

		if(easyTracker != null)
		{
			easyTracker.activityStop(this);
		}
	}

	class DownloadStandingData extends AsyncTask<String, Void, String> //Standing Asynctask
	{
		@Override
		public void onPreExecute()
		{
			// Shows the shared dialog again for a tab reload, since a previous load has already
			// dismissed it.
			mProgress.show();
		}

		@Override
		protected String doInBackground(String... uri) 
		{

			mResponse="";
			// readLine drops line terminators, so lines are joined with nothing between them. A
			// failed request leaves mResponse empty or partial, which makes the JSON parse in
			// onPostExecute throw and show the network issue dialog.
			for (String urlString : uri) //getting response from service 
			{
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(urlString);
				try 
				{
					// The client is created per URL and its connection manager shut down in
					// finally, so each request releases its connections even when it throws.
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();

					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));

					mAppenddataString = "";

					while ((mAppenddataString = mBufferedReader.readLine()) != null) //Loop for getting the response
					{
						mResponse +=mAppenddataString;
					}

				} 
				catch (Exception e)
				{
					e.printStackTrace();

				}
				finally
				{
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;  
		}

		@Override
		protected void onPostExecute(String result) //Standing Asynctask post execute
		{
			try
			{

				mNumberFormat = NumberFormat.getInstance();
				mNumberFormat.setMaximumFractionDigits(3);
				mNumberFormat.setGroupingUsed(false);
				mArrLeagueStandingsDataFinal = new ArrayList<LeagueStandingsData>();

				mArrayLeagueStandingsData = new ArrayList<LeagueStandingsData>();
				mStandingsDataDictionary = new HashMap<String, ArrayList<LeagueStandingsData>>();
				mLeagueStandingsKeysArr = new ArrayList<String>();
				mArrayLeagueStandingsData.clear();
				// The payload is wrapped in a top-level "d" object that holds LeagueStats plus
				// either OverallStandings or RotoStandings.
				mJSONObject = new JSONObject(result);
				mLeagueAllStatsJSONObject=mJSONObject.getJSONObject("d");
				mLeagueAllStatsJSONArray=mLeagueAllStatsJSONObject.getJSONArray("LeagueStats");

				// Only an overall request rebuilds the tabs; a single-stat reload keeps the
				// current strip and its selection.
				if(mStatID.equalsIgnoreCase("0")) 
				{
					//Code for overall league stats
					mtxtHeaderStats.setText("");
					// The synthetic Overall entry goes in first so that it becomes tab 0 and
					// carries stat "0".
					marrLeagueStatsData.clear();
					mLeagueStatAllData = new LeagueStatsData();
					mLeagueStatAllData.setCategoryAbbr("Overall");
					mLeagueStatAllData.setStatId("0");
					mLeagueStatAllData.setDescription("OVERALL");					
					mLeagueStatAllData.setDisplayOrder("0");
					marrLeagueStatsData.add(mLeagueStatAllData);

					for (int i = 0; i < mLeagueAllStatsJSONArray.length(); i++) 
					{
						JSONObject objJson=mLeagueAllStatsJSONArray.getJSONObject(i);
						mLeagueStatsOverallData = new LeagueStatsData();
						// optString gives an empty string for a missing key, so an entry without
						// CategoryAbbr shows as a blank tab.
						mLeagueStatsOverallData.setCategoryAbbr(objJson.optString("CategoryAbbr"));
						mLeagueStatsOverallData.setStatId(objJson.optString("StatId"));
						mLeagueStatsOverallData.setDescription(objJson.optString("Description"));
						mLeagueStatsOverallData.setDisplayOrder(objJson.optString("DisplayOrder"));
						marrLeagueStatsData.add(mLeagueStatsOverallData);

					}

					addScroll();
				}

				// Overall responses are read from OverallStandings, which may hold more than one
				// row per team and is merged below; any other stat reads RotoStandings, one
				// formatted row per team.
				if(mStatID.equalsIgnoreCase("0"))
				{

					mJsonArrayOverallStandings=mLeagueAllStatsJSONObject.getJSONArray("OverallStandings");

					for (int i = 0; i < mJsonArrayOverallStandings.length(); i++)
					{
						mJsonArrayOverallStandingsJSONObject=mJsonArrayOverallStandings.getJSONObject(i);	
						mLeagueStandingsData=new LeagueStandingsData();
						mLeagueStandingsData.setRank(mJsonArrayOverallStandingsJSONObject.optString("Rank"));
						mLeagueStandingsData.setFTeamId(mJsonArrayOverallStandingsJSONObject.optString("FTeamId"));
						mLeagueStandingsData.setTeamName(mJsonArrayOverallStandingsJSONObject.optString("TeamName"));
						mLeagueStandingsData.setDivisionName(mJsonArrayOverallStandingsJSONObject.optString("DivisionName"));
						mLeagueStandingsData.setOverallPoints(mJsonArrayOverallStandingsJSONObject.optString("OverallPoints"));
						mLeagueStandingsData.setBatterPoints(mJsonArrayOverallStandingsJSONObject.optString("BatterPoints"));
						mLeagueStandingsData.setPitcherPoints(mJsonArrayOverallStandingsJSONObject.optString("PitcherPoints"));
						mLeagueStandingsData.setStatValue(mJsonArrayOverallStandingsJSONObject.optString("StatValue"));
						mLeagueStandingsData.setStatId(mJsonArrayOverallStandingsJSONObject.optString("StatId"));
						mLeagueStandingsData.setPointsChanged(mJsonArrayOverallStandingsJSONObject.optString("PointsChanged"));

						mArrayLeagueStandingsData.add(mLeagueStandingsData);
					}
				}
				else
				{

					// One formatter for the whole list with grouping off, so 1234.5 formats as
					// "1234.5" with no separator; each branch sets its own maximum fraction digits
					// before using it.
					mNumberFormatValues = NumberFormat.getInstance();
					mNumberFormatValues.setGroupingUsed(false);
					mJsonArrayRotoStandings=mLeagueAllStatsJSONObject.getJSONArray("RotoStandings");

					for (int i = 0; i < mJsonArrayRotoStandings.length(); i++)
					{
						mmJsonArrayRotoStandingsJSONObject=mJsonArrayRotoStandings.getJSONObject(i);

						mLeagueStandingsData=new LeagueStandingsData();
						mLeagueStandingsData.setRank(mmJsonArrayRotoStandingsJSONObject.optString("Rank"));
						mLeagueStandingsData.setFTeamId(mmJsonArrayRotoStandingsJSONObject.optString("FTeamId"));
						mLeagueStandingsData.setTeamName(mmJsonArrayRotoStandingsJSONObject.optString("TeamName"));
						mLeagueStandingsData.setDivisionName(mmJsonArrayRotoStandingsJSONObject.optString("DivisionName"));
						mLeagueStandingsData.setOverallPoints(mmJsonArrayRotoStandingsJSONObject.optString("OverallPoints"));
						mLeagueStandingsData.setBatterPoints(mmJsonArrayRotoStandingsJSONObject.optString("BatterPoints"));
						mLeagueStandingsData.setPitcherPoints(mmJsonArrayRotoStandingsJSONObject.optString("PitcherPoints"));

						if(mStatID.equalsIgnoreCase("39") || mStatID.equalsIgnoreCase("44")) //Stat value padded to three decimals
						{
							mNumberFormatValues.setMaximumFractionDigits(3);
							mFloatStatValueFirst =  Float.parseFloat((mmJsonArrayRotoStandingsJSONObject.optString("StatValue")));
							// Up to three decimals: "0.2857" formats as "0.286", and a whole value
							// such as 4 formats as "4" with no point and is stored as is.
							mnewFloatFirstData = mNumberFormatValues.format(mFloatStatValueFirst);
							if(mnewFloatFirstData.contains("."))
							{
								mnewFloatDataArrFirst = mnewFloatFirstData.split("[.]");
								
								// Pads the fraction to three digits: one digit gets "00" ("0.5"
								// becomes "0.500"), two digits get "0" ("0.25" becomes "0.250"),
								// and three are left alone.
								if(mnewFloatDataArrFirst[1].length() < 2)
								{
									mnewFloatDataArrFirst[1] += "00";
								}
								if(mnewFloatDataArrFirst[1].length() < 3)
								{
									mnewFloatDataArrFirst[1] += "0";
								}

								String mStatvalueFirstData = mnewFloatDataArrFirst[0]+"."+mnewFloatDataArrFirst[1];
								mLeagueStandingsData.setStatValue(mStatvalueFirstData);
							}
							else
							{
								mLeagueStandingsData.setStatValue(mNumberFormatValues.format(mFloatStatValueFirst));
							}
						}
						else if(mStatID.equalsIgnoreCase("5")) //Stat value shown as decimals only, padded to four digits
						{		
							mNumberFormatValues.setMaximumFractionDigits(4);
							mFloatStatValueSecond =  Float.parseFloat((mmJsonArrayRotoStandingsJSONObject.optString("StatValue")));
							// Up to four decimals: "0.2857" stays "0.2857"; for "0.25" the
							// fraction "25" gets "00" below and is stored as ".2500".
							mNewFloatDataSecond = mNumberFormatValues.format(mFloatStatValueSecond);
							if(mNewFloatDataSecond.contains("."))
							{
								mnewFloatDataArrSecond = mNewFloatDataSecond.split("[.]");

								if(mnewFloatDataArrSecond[1].length() < 2)
								{
									mnewFloatDataArrSecond[1] += "000";
								}
								if(mnewFloatDataArrSecond[1].length() < 3)
								{
									mnewFloatDataArrSecond[1] += "00";
								}
								if(mnewFloatDataArrSecond[1].length() < 4)
								{
									mnewFloatDataArrSecond[1] += "0";
								}
								// The integer part is not kept, so "1.25" is stored as ".2500" as
								// well.
								String mStatvalueSecondData = "."+mnewFloatDataArrSecond[1];
								mLeagueStandingsData.setStatValue(mStatvalueSecondData);
							}
							else
							{
								// A whole value has no point and is stored unpadded, for example 1
								// as "1".
								mLeagueStandingsData.setStatValue(mNumberFormatValues.format(mFloatStatValueSecond));
							}
						}
						else
						{
							// Three decimals with no padding: "12.3456" becomes "12.346" and "7.0"
							// becomes "7".
							mNumberFormatValues.setMaximumFractionDigits(3);			
							mFloatStatValueThird =  Float.parseFloat((mmJsonArrayRotoStandingsJSONObject.optString("StatValue")));					
							mLeagueStandingsData.setStatValue(mNumberFormatValues.format(mFloatStatValueThird));
						}

						mLeagueStandingsData.setStatId(mmJsonArrayRotoStandingsJSONObject.optString("StatId"));
						// PointsChanged is reshaped as text and never parsed as a number in this
						// branch.
						mnewFloatDataThird = mmJsonArrayRotoStandingsJSONObject.optString("PointsChanged");

						if(mnewFloatDataThird.contains("."))
						{
							mnewFloatDataArrThird = mnewFloatDataThird.split("[.]");

							String mStatvalueData;  

							// Checked in this order: exactly "0.0" gives "0"; an integer part of
							// "0" is dropped ("0.5" becomes ".5"); "-0" gives "-.5" for "-0.5"; an
							// all-zero fraction is dropped ("3.00" becomes "3"); anything else,
							// such as "2.5", is kept.
							if(mnewFloatDataThird.equalsIgnoreCase("0.0"))
							{
								mStatvalueData = "0";
							}

							else if(mnewFloatDataArrThird[0].equalsIgnoreCase("0"))
							{
								mStatvalueData = "."+mnewFloatDataArrThird[1];
							}
							else if(mnewFloatDataArrThird[0].equalsIgnoreCase("-0"))
							{
								mStatvalueData = "-."+mnewFloatDataArrThird[1];
							}
							else if(mnewFloatDataArrThird[1].matches("0+"))
							{
								mStatvalueData = mnewFloatDataArrThird[0];
							}
							else
							{
								mStatvalueData = mnewFloatDataThird;
							} 

							mLeagueStandingsData.setPointsChanged(mStatvalueData);
						}
						else
						{
							// Values without a point, such as "3", are kept as sent.
							mLeagueStandingsData.setPointsChanged(mmJsonArrayRotoStandingsJSONObject.optString("PointsChanged"));
						}
						mArrayLeagueStandingsData.add(mLeagueStandingsData);

					}
				}
				// The overall view is collapsed to one row per team before display.
				if(mStatID.equalsIgnoreCase("0"))
				{
					if(mArrayLeagueStandingsData.size()> 0)
					{

						for(int i=0; i<mArrayLeagueStandingsData.size(); i++)
						{
							mLeagueStandingsData = mArrayLeagueStandingsData.get(i);

							// A team's first row creates its list and records its id in
							// mLeagueStandingsKeysArr; later rows for that team join the same
							// list.
							if(!mStandingsDataDictionary.containsKey(mLeagueStandingsData.FTeamId))
							{
								mLeagueStandingsDataArrayList = new ArrayList<LeagueStandingsData>();
								mLeagueStandingsDataArrayList.add(mLeagueStandingsData);
								mStandingsDataDictionary.put(mLeagueStandingsData.FTeamId,mLeagueStandingsDataArrayList);
								mLeagueStandingsKeysArr.add(mLeagueStandingsData.FTeamId);
							}else
							{
								mLeagueStandingsDataArrayList = mStandingsDataDictionary.get(mLeagueStandingsData.FTeamId);
								mLeagueStandingsDataArrayList.add(mLeagueStandingsData);
							}
						}
					}

					mArrLeagueStandingsDataOverall=new ArrayList<LeagueStandingsData>();
					mArrLeagueStandingsDataOverallFinal = new ArrayList<LeagueStandingsData>();
					for (int i = 0; i < mLeagueStandingsKeysArr.size(); i++)
					{
						String key =  mLeagueStandingsKeysArr.get(i);
						final ArrayList<LeagueStandingsData> arrData = mStandingsDataDictionary.get(key);

						mLeagueStandingsData = new LeagueStandingsData();

						mVal = 0.0f;
						mPts = 0.0f;
						mChng = 0.0f;

						for (int j = 0; j < arrData.size(); j++)
						{
							LeagueStandingsData leagueStatsData = arrData.get(j);
							// Name, id and server Rank come from the team's last row, and Rank is
							// overwritten later by the local ranking.
							mLeagueStandingsData.TeamName=leagueStatsData.TeamName; 
							mLeagueStandingsData.FTeamId = leagueStatsData.FTeamId;
							mLeagueStandingsData.Rank = leagueStatsData.Rank;
							// An empty or non-numeric field makes parseFloat throw, and the outer
							// catch then drops the whole overall list for this load and shows the
							// network issue dialog.
							mfloatleagueStatsDataStatValue =  Float.parseFloat(leagueStatsData.StatValue);	
							mfloatleagueStatsDataOverallPoints =  Float.parseFloat(leagueStatsData.OverallPoints);	
							mfloatleagueStatsDataPointsChanged =  Float.parseFloat(leagueStatsData.PointsChanged);

							mVal += mfloatleagueStatsDataStatValue;
							mPts += mfloatleagueStatsDataOverallPoints;	
							mChng += mfloatleagueStatsDataPointsChanged;

							
							// The merged row shows no stat value in the overall view.
							mLeagueStandingsData.StatValue ="";
							// Float.toString keeps ".0" on whole sums, so 45 points are stored as
							// "45.0"; the comparator and the rank loop parse this back into a
							// number.
							mLeagueStandingsData.OverallPoints = Float.toString(mPts);
							mnewFloatDataChng = Float.toString(mChng);
							// Same display rules as the single-stat branch, applied to the running
							// sum, with only the result after the team's last row kept: 2.0
							// becomes "2" through the zero-fraction check, 0.5 becomes ".5" and
							// 0.0 becomes "0".
							if(mnewFloatDataChng.contains("."))
							{
								mnewFloatDataArrChng = mnewFloatDataChng.split("[.]");

								String mStatvalueData;  

								if(mnewFloatDataChng.equalsIgnoreCase("0.0"))
								{
									mStatvalueData = "0";
								}

								else if(mnewFloatDataArrChng[0].equalsIgnoreCase("0"))
								{
									mStatvalueData = "."+mnewFloatDataArrChng[1];
								}
								else if(mnewFloatDataArrChng[0].equalsIgnoreCase("-0"))
								{
									mStatvalueData = "-."+mnewFloatDataArrChng[1];
								}
								else if(Integer.parseInt(mnewFloatDataArrChng[1]) == 0)
								{
									mStatvalueData = mnewFloatDataArrChng[0];
								}
								else
								{
									mStatvalueData = mnewFloatDataChng;
								} 

								mLeagueStandingsData.setPointsChanged(mStatvalueData);
							}
							else
							{
								mLeagueStandingsData.PointsChanged = Float.toString(mChng);
							}

						}
						mArrLeagueStandingsDataOverall.add(mLeagueStandingsData);

						// Re-sorted after every add, so the list is fully ordered once the last
						// team is in; Collections.sort is stable, so teams with equal points keep
						// their first-seen order.
						Collections.sort(mArrLeagueStandingsDataOverall, new Comparator<LeagueStandingsData>() //To sort the LeagueStatsData arraylist
						{
							@Override
							public int compare(LeagueStandingsData object1, LeagueStandingsData object2) 
							{
								// Returns -1 when object1 has more points, so higher points come
								// first; for example 50, 30, 40 sorts as 50, 40, 30.
								return Float.parseFloat(object2.OverallPoints) == Float.parseFloat(object1.OverallPoints) ? 0 : Float.parseFloat(object2.OverallPoints) < Float.parseFloat(object1.OverallPoints)? -1: 1;
							}
						});
					}

					// Competition ranking over the sorted list: points 50, 40, 40, 30 get ranks 1,
					// 2, 2, 4, with mCount counting the extra places the current tie has used.
					mRank = 0;
					mCount = 0;
					for (int i = 0; i < mArrLeagueStandingsDataOverall.size(); i++)
					{
						mObjStandingsData = mArrLeagueStandingsDataOverall.get(i);

						mFloatSecondOverAllPoints = (float) 0.0;
						mFloatThirdOverAllPoints = (float) 0.0;

						// The first row has no predecessor, so the comparison value stays 0, and
						// the i != 0 test below stops a first row worth 0 points from counting as
						// a tie.
						if(i != 0)
						{
							LeagueStandingsData objStandingsPrevData = mArrLeagueStandingsDataOverall.get(i-1);
							mFloatThirdOverAllPoints = Float.parseFloat(objStandingsPrevData.OverallPoints);
						}

						mFloatSecondOverAllPoints = Float.parseFloat(mObjStandingsData.OverallPoints);

						int Compare = Float.compare(mFloatThirdOverAllPoints, mFloatSecondOverAllPoints);

						//Tied teams share the rank, the next distinct score skips the tied places
						if(i != 0 && Compare == 0)
						{
							mCount++;
						}
						else
						{
							// A new score skips past the tied places: after two teams tie at rank
							// 2, mRank 2 plus mCount 1 plus 1 gives 4.
							mRank = mRank+mCount+1;
							mCount = 0;
						}

						mObjStandingsData.Rank = mRank+"";
						mArrLeagueStandingsDataOverallFinal.add(mObjStandingsData);
					}

					// Only the overall view replaces server ranks with locally computed ones.
					// Per-stat rows keep the server's Rank and order.
					mArrLeagueStandingsDataFinal = mArrLeagueStandingsDataOverallFinal;	
				}
				else
				{
					mArrLeagueStandingsDataFinal = mArrayLeagueStandingsData;
				}

				// A new adapter is set on every load, so the list shows exactly this response's
				// rows.
				mStandingsAdapter = new StandingsAdapter(StandingsActivity.this, mArrLeagueStandingsDataFinal);
				mStaldingsListView.setAdapter(mStandingsAdapter);
				mStandingsAdapter.notifyDataSetChanged();
				mProgress.dismiss();

			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any parse or format failure, including an empty response, ends here: the
				// progress dialog closes, the network issue dialog opens, and the list keeps
				// whatever adapter it had.
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}
	}

	class DownloadStandingStats extends AsyncTask<String, Void, String> // Standing Stats Asynctask
	{
		@Override
		public void onPreExecute()
		{
			mProgress.show();
		}

		@Override
		protected String doInBackground(String... uri) 
		{

			// Same download loop as DownloadStandingData, writing into the same shared fields.
			mResponse="";
			for (String urlString : uri) 
			{
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(urlString);
				try 
				{
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();

					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));

					mAppenddataString = "";

					while ((mAppenddataString = mBufferedReader.readLine()) != null) 
					{
						mResponse +=mAppenddataString;
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;  
		}

		@Override
		protected void onPostExecute(String result) //Standings Stats Asynctask post execute
		{
			try
			{
				mArrLeagueStandingsDataFinal = new ArrayList<LeagueStandingsData>();
				mArrLeagueStandingsData = new ArrayList<LeagueStandingsData>();
				mLeagueStandingsDataMap = new HashMap<String, ArrayList<LeagueStandingsData>>();
				mArrLeagueStandingsKeys = new ArrayList<String>();

				mArrLeagueStandingsData.clear();
				mStandingsJSONObject = new JSONObject(result);
				mLeagueStatsJSONObject=mStandingsJSONObject.getJSONObject("d");

				mLeagueStatsJSONArray=mLeagueStatsJSONObject.getJSONArray("LeagueStats");
				// Acts only when the latest request is the overall one; if a tab was tapped before
				// this task finished, it changes nothing and leaves the dialog to the standings
				// task.
				if( mStatID.equalsIgnoreCase("0"))
				{
					marrLeagueStatsData.clear();
					mStandingsLeagueStatsData = new LeagueStatsData();
					mStandingsLeagueStatsData.setCategoryAbbr("Overall");
					mStandingsLeagueStatsData.setStatId("0");
					mStandingsLeagueStatsData.setDescription("OVERALL");
					mStandingsLeagueStatsData.setDisplayOrder("0");
					marrLeagueStatsData.add(mStandingsLeagueStatsData);
					for (int i = 0; i < mLeagueStatsJSONArray.length(); i++) 
					{

						mStandingaOverallDataJSONObject = mLeagueStatsJSONArray.getJSONObject(i);

						mLeagueStatsStandingsData = new LeagueStatsData();
						mLeagueStatsStandingsData.setCategoryAbbr(mStandingaOverallDataJSONObject.optString("CategoryAbbr"));
						mLeagueStatsStandingsData.setStatId(mStandingaOverallDataJSONObject.optString("StatId"));
						mLeagueStatsStandingsData.setDescription(mStandingaOverallDataJSONObject.optString("Description"));
						mLeagueStatsStandingsData.setDisplayOrder(mStandingaOverallDataJSONObject.optString("DisplayOrder"));

						marrLeagueStatsData.add(mLeagueStatsStandingsData);
					}
					// Dismissed once the tabs are built, whether or not the standings task has
					// finished.
					mProgress.dismiss();

					addScroll();//To show scroll view after get the  response from service
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A failure here only closes the dialog; the error dialog comes from
				// DownloadStandingData when its own parse fails.
				mProgress.dismiss();
			}
		}
	}
}
