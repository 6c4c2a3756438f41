/*
 * Shows a live fantasy-baseball scoring screen. It downloads a JSON snapshot of the user's team
 * from the live-scoring web service and turns its roster, player stat lines, game states and team
 * stat totals into rows of one merged list adapter. onCreate reads team and period identifiers
 * from the default shared preferences and starts a request with init "1", the only kind of
 * response whose roster entries are read. After that first response is shown, one init "0" request
 * follows at once, and a Handler posts further init "0" requests every RefreshRate seconds while
 * any game is in progress. The download tasks, the Runnable and the lifecycle methods coordinate
 * through activity fields such as StrInit, boolFirstRefresh, shouldRefresh, boolPaused and
 * checklive.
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
import android.util.Log;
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

public class CopyOfLiveScoringActivity extends AFCActivity{
	
	ListView lv;
	NumberFormat mNumberFormatfirst;
	EasyTracker easyTracker;
	Spinner spin;
	final ArrayList<HashMap<String, Object>> probableStartersMaps = new  ArrayList<HashMap<String,Object>>();
	HorizontalScrollView scroll;
	TextView mtxtDateHeaderStats;
	TextView TxtHeaderStats;
	ArrayList<JSONObject> JSON_ArrayList =new ArrayList<JSONObject>();
	ArrayList<String> Dates_ArrayList =new ArrayList<String>();
	String Match_Comp_Date ="20100428";
	Time mTimeToday;
	Calendar mCalendar;
	SimpleDateFormat mSimpleDateFormat;
	String mFormattedDate;
	Intent mIntent;
	Button mbtnMenu_Button,menu_Settings;
	String ProductName;
	LinearLayout titlesLayout;
	int height,width;
    View footerview;
    GatewayData gatewaydata;
	
	String mCustomerId,
	mTransPeriodType,
	mScoringPeriodType,
	mMinScoringPeriodId,
	mMaxScoringPeriodId,
	mCurrPeriodId,
	mFTeamId,
	mOppFTeamId,
	mReportPeriodId,
	mPeriodId,
	mPurchaseTeamName,
	mPurchaseProductOption1;
	
	TextView perchase_TeamName, mtxtPurchaseProductOption1, product_Name;
	
	HashMap<String, Object> mMapFaabResult = new HashMap<String, Object>();
	String mTeadID,mLeagueID;
	String mAppenddataString="";
	String mSeason;
	String mMenuSelection="no";
	/**
	 * Seconds between refreshes, read from "RefreshRate" in every parsed response and multiplied
	 * by 1000 for Handler delays, so 30 becomes 30000 ms; it stays 0 until the first response is
	 * parsed.
	 */
	int refreshTime = 0;
     HttpResponse execute;
     InputStream mInputstream;
     /**
      * Body of the latest download, rebuilt from empty by whichever task's doInBackground runs and
      * handed to its onPostExecute; both task types write this same field.
      */
     String mResponse;
     BufferedInputStream mBufferedInputStream;
     /**
      * Rebuilt on every displayed response, so the list always shows one player section followed
      * by one totals section.
      */
     NfbcMergerAdapter mNfbcMergerAdapter;
     ArrayList<Object> arrLeagueStandingsAdapter;
     ArrayList<Object> arrLeagueStandingsAdapterFooter;
     ArrayList<LeagueStandingsData> arrLeagueStandingsDataFinal;  
     SharedPreferences mLoginPref;	
     /**
      * Each doInBackground creates a fresh client here and shuts its connection manager down in
      * its finally block.
      */
     DefaultHttpClient mDefaultHttpClient ;
	 InputStream mInputStream;
	  HttpResponse mHttpResponse;
	  HttpGet mHttpGet;
	  BufferedReader mBufferedReader;
	  Date dataLoadTimeStamp;
 LiveScoreOneAdapter mLiveScoreOneAdapter;
 String mStatID;
 TotalLiveScoreStatsAdapter mTotalLiveScoreStatsAdapter;
 /**
  * Team total rows in display order: all Today rows, then Previous rows (at least one), then
  * Season rows; replaced by a new list on every response.
  */
 ArrayList<LiveScoreTeamStatsSeason> mLiveScoringTotalDataArrayList;
	 
 JSONArray mJSONArrayStatCats;
 
	 JSONObject mJSONObjectStatCats;
	 
	 StatCats mStatCatsClass;
	 
 JSONObject mJSONObjectTeamStatsToday;
	 
 JSONArray mJsonArrayTeamStatsSeason;
	 
 JSONArray mJsonArrayTeamStatsPrevious;
	 
 JSONObject mJSONObjectGameState;
	 
 JSONArray mJSONArrayTeamStatsToday;
 
	 String mLeagueId;
	 
 ListView mTeamListView;
 
 JSONObject mLiveScoringJSONObjectMain;
	 
 JSONObject mLiveScoringJSONObject;
	 
 /**
  * Raw "Opponents" value of the player-stats entry being parsed; only its runtime type is checked
  * before the opponent fields are filled.
  */
 private Object opponentsValue;
	 
 /**
  * Per-player stat entries from the latest response, replaced on every response; each roster row
  * looks up its stat line here by player id and game code.
  */
 ArrayList<LiveScoringPlayerStats> mLiveScoringPlayerStats;
	 
 /**
  * Created and shown in onCreate; onPreExecute shows it again only while boolFirstRefresh is
  * false, and both the success and the failure path of onPostExecute dismiss it.
  */
 ProgressDialog mProgress;
	 
 JSONArray mJsonArrayGameState; 
 JSONArray mJsonArrayPlayerStats;
 JSONArray mJsonArrayActiveRosters;
 
 JSONObject mJSONObjectPlayerStats;
 JSONObject mJSONObjectJsonArrayActiveRosters;
 
 private TextView prvTextViewClicked;
    ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;
	 /**
	  * Becomes true after the first init "1" response is displayed and returns to false once a
	  * response reports live games; while true, onPreExecute skips the progress dialog, so the
	  * immediate follow-up request runs without it.
	  */
	 Boolean boolFirstRefresh = false;
	 /**
	  * Init value of the most recent request, set just before its task starts; onPostExecute reads
	  * it to decide whether to parse the roster, then sets it to "0" after the first "1" response.
	  */
	 String StrInit = "";
	 /**
	  * Created on the main thread, so displayRunnable runs there; every post in onPostExecute is
	  * preceded by removeCallbacks, which keeps one pending refresh at most.
	  */
	 Handler handler = new Handler();
	 /**
	  * Null until a response's game states have been parsed, then true when any game is in
	  * progress; reads outside that step check for null before unboxing, because unboxing null
	  * throws.
	  */
	 Boolean shouldRefresh;
	 /**
	  * True between onPause and onResume; while it is set, a download that finishes does not
	  * schedule the next refresh.
	  */
	 Boolean boolPaused = false;
	 /**
	  * The one Runnable instance that is posted and removed, so removeCallbacks can find pending
	  * posts by identity.
	  */
	 DisplayRunnable displayRunnable = new DisplayRunnable();
	 
	 LiveScoringPlayerStats mLiveScoringPlayerStatsData;
	 LiveScoreGameState mLiveScoreGameStateData;
	 LiveScoreActiveRosters mLiveScoreActiveRostersData;
	 
	 ArrayList<LeaguePeriodsData> marrLeagueStatsData = new ArrayList<LeaguePeriodsData>();
	 
	 String myTeamUrl;
	 HashMap<String,ArrayList<FabbResultData>> hashBidDates = new HashMap<String,ArrayList<FabbResultData>>();
	 String mLiveScoreForOneUrl;
	 /**
	  * One entry per game in the latest response, replaced on every response and scanned once for
	  * each roster entry.
	  */
	 ArrayList<LiveScoreGameState> mLiveScoreGameState;
	
	 /**
	  * Created only in the connected branch of onCreate and filled only from init "1" responses;
	  * later init "0" responses reuse it, so the listed players come from the first load.
	  */
	 ArrayList<LiveScoreActiveRosters> mLiveScoreActiveRosters;
	 
	 
	 ArrayList<FabbResultData> marrFabbResultData;
	 ArrayList<String> keys = new ArrayList<String>();
	 DownloadDataForOne mDownloadDataForOne;
	 DownloadDataForZero mDownloadDataForZero;
	 /**
	  * Counts displayed responses across both task types; only the first one (value 0) starts the
	  * follow-up init "0" request, so that request goes out once per activity instance.
	  */
	 int checklive = 0;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	    setContentView(R.layout.livescore);	
	    
	 
	    // permitAll turns off every StrictMode check for this thread, so disk or network work on
	    // it raises no penalty.
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
        
		lv=(ListView)findViewById(R.id.listview);
	    footerview = View.inflate(this, R.layout.player_role, null);
         spin = (Spinner)findViewById(R.id.particularteamSpinner01);
	     titlesLayout = (LinearLayout)findViewById(R.id.titles);
	     TxtHeaderStats =  (TextView) findViewById(R.id.team_name);
	     scroll =  (HorizontalScrollView)findViewById(R.id.HorizontalScrollView01);
	    mtxtDateHeaderStats =  (TextView) findViewById(R.id.score_date_header);
	    
	    // Every identifier defaults to "" when its key is missing, and that empty value goes
	    // straight into the request URL; mLeagueID and mLeagueId read the same key.
	    mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);
		 mSeason = mLoginPref.getString("Season", "");
		 mTeadID = mLoginPref.getString("TeadID","");
		 mLeagueID = mLoginPref.getString("LeagueID","");
		 mCustomerId = mLoginPref.getString("CustomerId", "");
		 mLeagueId = mLoginPref.getString("LeagueID", "");
		 mMinScoringPeriodId = mLoginPref.getString("MinScoringPeriodId", "");
		 mMaxScoringPeriodId = mLoginPref.getString("MaxScoringPeriodId", "");
		
		 mTransPeriodType = mLoginPref.getString("TransPeriodType", "");
		 mScoringPeriodType = mLoginPref.getString("ScoringPeriodType", "");
		 mCurrPeriodId = mLoginPref.getString("CurrPeriodId", "");
		
		 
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
		 
	    // The header uses Calendar and the pattern "MMM dd,yyyy", uppercased so the month
	    // abbreviation appears in capitals; mTimeToday is set to now in the current zone but the
	    // header does not use it.
	    mTimeToday = new Time(Time.getCurrentTimezone());
    	mTimeToday.setToNow();
    	mCalendar = Calendar.getInstance();
    	mSimpleDateFormat = new SimpleDateFormat("MMM dd,yyyy");
    	mFormattedDate = mSimpleDateFormat.format(mCalendar.getTime());
    	mtxtDateHeaderStats.setText(mFormattedDate.toUpperCase());
	    
    	// Shown before the network check so it covers the first download; the no-network branch
    	// below dismisses it again.
    	mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();
		
		 mConnectivityManager = (ConnectivityManager) getBaseContext()
 				.getSystemService(Context.CONNECTIVITY_SERVICE);
 		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
 		
 		// isConnectedOrConnecting also accepts a link that is still being set up. Only this branch
 		// creates the tracker, starts the download and attaches the button listeners, so without a
 		// network the buttons do nothing.
 		if(mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()){
 			easyTracker = EasyTracker.getInstance();
 			easyTracker.setContext(getApplicationContext());
 			
		// Starts the init "1" download; the task's result arrives on the main thread, which cannot
		// happen before onCreate returns.
		liveScoringMethod();

		
		mbtnMenu_Button = (Button) findViewById(R.id.left_button);
	    mbtnMenu_Button.setOnClickListener(new View.OnClickListener() {  
	        @Override
	        public void onClick(View v) {
	        	// Opens the menu screen on top of this one, which stays in the back stack.
	        	mIntent = new Intent(CopyOfLiveScoringActivity.this,MenuActivity.class);
				startActivity(mIntent);
	        }
	    });
	    
	    menu_Settings =  (Button) findViewById(R.id.menu_settings);
	    menu_Settings.setOnClickListener(new View.OnClickListener() {  
	        @Override
	        public void onClick(View v) {
	        	// Opens the settings screen in the same way.
	        	mIntent = new Intent(CopyOfLiveScoringActivity.this,SettingsActivity.class);
			    startActivity(mIntent);
	        }
	    });
	    
		// Must exist before the first onPostExecute appends roster entries; assigning it after the
		// download has started is enough, because onPostExecute runs only after onCreate has
		// finished.
		mLiveScoreActiveRosters = new ArrayList<LiveScoreActiveRosters>();
 		} else{
 			mProgress.dismiss();
 			// Nothing is loaded in this case, and onStart and onStop skip the tracker because
 			// easyTracker stays null.
 			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
 		}
}
	 /**
	  * Entry point of the initial load: init "1" asks for the response whose roster the task
	  * reads.
	  */
	 public void liveScoringMethod(){
		parseLiveScoreForOne("1");
	 }
 	
	/**
	 * Builds the same query as parseLiveScoreForOne with the given init and runs it on a
	 * DownloadDataForZero task; used for the follow-up request and for every timed refresh.
	 */
	public void parseLiveScoreForZero(String init) {
		
		// Set before the task starts because onPostExecute reads StrInit, not the argument, to
		// decide whether to parse the roster.
		StrInit = init;
		Log.d( "$$$$$$$ parseLiveScoreForOne init value", "" + init);
		
		// oppFTeamId is fixed at 0; every other value comes from the preferences read in onCreate,
		// and the URL string is stored in the field shared with parseLiveScoreForOne.
		mLiveScoreForOneUrl =  "http://data-service.example/DataServices/Service.asmx/GetLiveScoringMobile?format=json&customerId="
                      + mCustomerId
			          + "&fTeamId="
			          + mTeadID
			          + "&oppFTeamId="
			          + 0
			          + "&season=" 
			          + mSeason 
			          + "&init="	      
			          + init
			          +"&leagueId="
			          + mLeagueID
			          +"&periodId="
			          + mPeriodId
		              + "&minScoringPeriodId=" 
		              + mMinScoringPeriodId 
		              + "&maxScoringPeriodId=" 
		              + mMaxScoringPeriodId
		              + "&currPeriodId="
		              + mCurrPeriodId
			          + "&transPeriodType="
			          + mTransPeriodType
			          + "&scoringPeriodType="
			          + mScoringPeriodType;
			         
	    
		Log.d( "LiveUrl", "" + mLiveScoreForOneUrl);
	   
		// A new task is needed for every request because an AsyncTask instance can be executed
		// only once.
		mDownloadDataForZero = new DownloadDataForZero();
		mDownloadDataForZero.execute(mLiveScoreForOneUrl);
    
	 					
	}
	
        /**
         * Same query as parseLiveScoreForZero, but run on a DownloadDataForOne task;
         * liveScoringMethod calls it with "1".
         */
        public void parseLiveScoreForOne(String init) {
		
		StrInit = init;
		Log.d( "$$$$$$$ parseLiveScoreForOne init value", "" + init);
		
		mLiveScoreForOneUrl =  "http://data-service.example/DataServices/Service.asmx/GetLiveScoringMobile?format=json&customerId="
                      + mCustomerId
			          + "&fTeamId="
			          + mTeadID
			          + "&oppFTeamId="
			          + 0
			          + "&season=" 
			          + mSeason 
			          + "&init="	      
			          + init
			          +"&leagueId="
			          + mLeagueID
			          +"&periodId="
			          + mPeriodId
		              + "&minScoringPeriodId=" 
		              + mMinScoringPeriodId 
		              + "&maxScoringPeriodId=" 
		              + mMaxScoringPeriodId
		              + "&currPeriodId="
		              + mCurrPeriodId
			          + "&transPeriodType="
			          + mTransPeriodType
			          + "&scoringPeriodType="
			          + mScoringPeriodType;
			         
	    
		Log.d( "LiveUrl", "" + mLiveScoreForOneUrl);
		
		// A fresh task object for the same reason as in parseLiveScoreForZero.
		mDownloadDataForOne = new DownloadDataForOne();
		mDownloadDataForOne.execute(mLiveScoreForOneUrl);
    
	 					
	}
	
	
	/**
	 * Posted through the Handler after refreshTime seconds; it starts an init "0" download whose
	 * onPostExecute may post it again, and that repetition forms the refresh loop.
	 */
	class DisplayRunnable implements Runnable{
		  
		  @Override
			public void run() {
				try {
					
					// If starting the request throws, the exception is ignored and nothing posts
					// this runnable again until onResume does.
					parseLiveScoreForZero("0");
				} catch (Exception e) {

				}
			}
		}
	
	/**
	 * Handles init "0" responses: doInBackground fetches the body, and onPostExecute parses it,
	 * rebuilds the list and decides whether to schedule the next refresh.
	 */
	class DownloadDataForZero extends AsyncTask < String, Void, String > {

        @Override
        public void onPreExecute() {
        	// execute() calls this on the main thread before the background work begins, so it
        	// sees whatever boolFirstRefresh holds at the moment of the call.
        	if(boolFirstRefresh == false )
        	mProgress.show();
        }

        @Override
        protected String doInBackground(String...url ) {
        	// Reset first, so a failed read returns only what arrived before the failure, often
        	// the empty string.
        	mResponse = "";
        	// Callers pass one URL; if several were passed, their bodies would be concatenated
        	// into one string.
        	for (String Urls: url) {
        	mDefaultHttpClient = new DefaultHttpClient();
        	mHttpGet = new HttpGet(Urls);
        	try{
        		
        	execute = mDefaultHttpClient.execute(mHttpGet);
        	mInputStream = execute.getEntity().getContent();
		    // The reader uses the platform default charset, and the loop below joins lines without
		    // separators, so line breaks are dropped from the body.
		    mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));            
		    mAppenddataString = "";  
		    while((mAppenddataString = mBufferedReader.readLine()) !=null)
			   {
			       mResponse += mAppenddataString;
			   }
    
        	} catch (Exception ex) {
    			// The failure is only logged; the empty or partial body still reaches
    			// onPostExecute, where parsing fails and the network-issue dialog appears.
    			ex.printStackTrace();
    			
    			mProgress.dismiss();
    		} finally {
    			// Runs whether the read succeeded or not, releasing the client's connections.
    			mDefaultHttpClient.getConnectionManager().shutdown();
    		}
        	}
			return mResponse;

        }

        @Override
        protected void onPostExecute(String result) {
		try {
			
			// At most three fraction digits and no grouping; it formats averages, ERA and WHIP
			// below, and the later checks look for '.' as the decimal separator of the default
			// locale.
			mNumberFormatfirst = NumberFormat.getInstance();
   		    mNumberFormatfirst.setMaximumFractionDigits(3);
   		    mNumberFormatfirst.setGroupingUsed(false);
   		    
   		    // New lists on every response, so game states and stats from an earlier response never
   		    // mix with the new ones.
   		    mLiveScoreGameState = new ArrayList<LiveScoreGameState>();
   		   mLiveScoringPlayerStats = new ArrayList<LiveScoringPlayerStats>();
   		  
   		  ArrayList<LeagueStandingsData> mArrLeagueStandingsData = new ArrayList<LeagueStandingsData>(); 
   		  mArrLeagueStandingsData.clear();
	    
	    // getJSONObject throws if "d" is missing, and getInt throws if "RefreshRate" is missing or
	    // not numeric.
	    mLiveScoringJSONObjectMain = new JSONObject(result);
	    mLiveScoringJSONObject = mLiveScoringJSONObjectMain.getJSONObject("d");
	    
	    refreshTime = mLiveScoringJSONObject.getInt("RefreshRate");
	    Log.d("refreshTime", refreshTime+"");
		
	    // Roster entries are read only when this request had init "1", and they are appended to
	    // the shared list rather than replacing it.
	    if(StrInit.equalsIgnoreCase("1")){			
	    mJsonArrayActiveRosters = mLiveScoringJSONObject.getJSONArray("ActiveRosters");
	    
	    ArrayList<String> mPlayerID = new ArrayList<String>();
	    ArrayList<String> mGameCode = new ArrayList<String>();
	    
	    // Each roster entry must contain a "Player" object, or getJSONObject throws; the other
	    // fields use optString, which gives "" for missing keys.
	    for (int i = 0; i < mJsonArrayActiveRosters.length(); i++) {
	    	mJSONObjectJsonArrayActiveRosters = mJsonArrayActiveRosters.getJSONObject(i);
	    	mLiveScoreActiveRostersData = new LiveScoreActiveRosters();
	    	
	    	mLiveScoreActiveRostersData.setmFTeamId(mJSONObjectJsonArrayActiveRosters.optString("FTeamId"));
	    	mLiveScoreActiveRostersData.setmGameCode(mJSONObjectJsonArrayActiveRosters.optString("GameCode"));
	    	mLiveScoreActiveRostersData.setmStarter(mJSONObjectJsonArrayActiveRosters.optString("Starter"));
	    	mLiveScoreActiveRostersData.setmStatus(mJSONObjectJsonArrayActiveRosters.optString("Status"));
	    	mLiveScoreActiveRostersData.setmFPositionId(mJSONObjectJsonArrayActiveRosters.optString("FPositionId"));
	    	mLiveScoreActiveRostersData.setmIsPitcher(mJSONObjectJsonArrayActiveRosters.optString("IsPitcher"));
	    	mLiveScoreActiveRostersData.setmMLBOpponent(mJSONObjectJsonArrayActiveRosters.optString("MLBOpponent"));
	    	
	    	JSONObject mJSONObjectPlayer = mJSONObjectJsonArrayActiveRosters
	    			.getJSONObject("Player");
	    	mPlayerID.add(mJSONObjectPlayer.optString("PlayerId"));
			
			mGameCode.add(mJSONObjectJsonArrayActiveRosters.optString("GameCode"));
			
			mLiveScoreActiveRostersData.setmPlayerId(mJSONObjectPlayer.optString("PlayerId"));
			mLiveScoreActiveRostersData.setmPositionAbbr(mJSONObjectPlayer.optString("PositionAbbr"));
			mLiveScoreActiveRostersData.setmPlayerName(mJSONObjectPlayer.optString("PlayerName"));
			
			mLiveScoreActiveRostersData.setmTeamId(mJSONObjectPlayer.optString("TeamId"));
			mLiveScoreActiveRostersData.setmTeamName(mJSONObjectPlayer.optString("TeamName"));
			mLiveScoreActiveRostersData.setmNewsNote(mJSONObjectPlayer.optString("NewsNote"));
			mLiveScoreActiveRostersData.setmInjury(mJSONObjectPlayer.optString("Injury"));
			
			mLiveScoreActiveRosters.add(mLiveScoreActiveRostersData);
	    }
	    
	    
	    
	    }
	    
	    // getJSONArray needs the "PlayerStats" key even when it holds nothing; an empty array
	    // skips the loop.
	    mJsonArrayPlayerStats = mLiveScoringJSONObject.getJSONArray("PlayerStats");
	    
		if(mJsonArrayPlayerStats.length() > 0){
			
		    for (int i = 0; i < mJsonArrayPlayerStats.length(); i++) {
		    	
		    	mJSONObjectPlayerStats = mJsonArrayPlayerStats.getJSONObject(i);	
		    	
		    	mLiveScoringPlayerStatsData = new LiveScoringPlayerStats();
		    	
		    	mLiveScoringPlayerStatsData.setmPlayerId(mJSONObjectPlayerStats.optString("PlayerId"));
		    	
		    	mLiveScoringPlayerStatsData.setmGameCode(mJSONObjectPlayerStats.optString("GameCode"));
		    	
		    	// "Opponents" may be a single object or something else; only an object carries opponent data
		    	opponentsValue = mJSONObjectPlayerStats.get("Opponents");
				 
				 // For any non-object value (null, string or array), all three opponent fields get
				 // a single space.
				 if (opponentsValue instanceof JSONObject) {							        
					 JSONObject Opponents = mJSONObjectPlayerStats.getJSONObject("Opponents");
						mLiveScoringPlayerStatsData.setmMLBTeamId(Opponents.optString("MLBTeamId"));
						mLiveScoringPlayerStatsData.setmStarter(Opponents.optString("Starter"));
						mLiveScoringPlayerStatsData.setmOpponentName(Opponents.optString("OpponentName")); 		
				 } else {
						mLiveScoringPlayerStatsData.setmMLBTeamId(" ");
						mLiveScoringPlayerStatsData.setmStarter(" ");
						mLiveScoringPlayerStatsData.setmOpponentName(" ");
				 }
		    				   		    	
		    	mLiveScoringPlayerStatsData.setmStatLine(mJSONObjectPlayerStats.optString("StatLine"));
		    	mLiveScoringPlayerStatsData.setmStatsCSV(mJSONObjectPlayerStats.optString("StatsCSV"));
		    	mLiveScoringPlayerStatsData.setmHotStreak(mJSONObjectPlayerStats.optString("HotStreak"));
		    	
		    	// One StatCats object for each category entry of this player; getJSONArray throws
		    	// when a player entry has no "StatCats" key.
		    	ArrayList<StatCats> mStatCats = new ArrayList<StatCats>();
		    	
		    	mJSONArrayStatCats = mJSONObjectPlayerStats.getJSONArray("StatCats");
		    	
		    	
		    	for (int j = 0; j < mJSONArrayStatCats.length(); j++) {
					mJSONObjectStatCats = mJSONArrayStatCats.getJSONObject(j);
					
					mStatCatsClass = new StatCats();
					
					mStatCatsClass.setmStatId(mJSONObjectStatCats.optString("StatId"));
					mStatCatsClass.setmUniqueStatName(mJSONObjectStatCats.optString("UniqueStatName"));
					mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats.optString("CategoryAbbr"));
					mStatCatsClass.setmStatType(mJSONObjectStatCats.optString("StatType"));
					mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats.optString("CategoryAbbr"));
					mStatCatsClass.setmStatType(mJSONObjectStatCats.optString("StatType"));

					mStatCatsClass.setmLoadLive(mJSONObjectStatCats.optString("LoadLive"));
					mStatCatsClass.setmUseStat(mJSONObjectStatCats.optString("UseStat"));
					mStatCatsClass.setmSelectFromTbl(mJSONObjectStatCats.optString("SelectFromTbl"));
					mStatCatsClass.setmFormula(mJSONObjectStatCats.optString("Formula"));
					mStatCatsClass.setmStatValue(mJSONObjectStatCats.optString("StatValue"));
					mStatCatsClass.setmStatDisplay(mJSONObjectStatCats.optString("StatDisplay"));
					mStatCatsClass.setmFantasyPoints(mJSONObjectStatCats.optString("FantasyPoints"));
					mStatCatsClass.setmSortDirection(mJSONObjectStatCats.optString("SortDirection"));			
			    	
			    	
			    	mStatCats.add(mStatCatsClass);		    	
				}	
		    	
		    	mLiveScoringPlayerStatsData.setmStatCats(mStatCats);
		    	mLiveScoringPlayerStats.add(mLiveScoringPlayerStatsData);
		    	}
		    	
		   
		}
			// "GameState" is required; every field is copied as a string and only turned into a
			// number later, where a row needs it.
			mJsonArrayGameState = mLiveScoringJSONObject.getJSONArray("GameState");
			
		    for (int i = 0; i < mJsonArrayGameState.length(); i++) {
		    	mJSONObjectGameState = mJsonArrayGameState.getJSONObject(i);
		    	
		    	mLiveScoreGameStateData = new LiveScoreGameState();
		    	
		    	mLiveScoreGameStateData.setmGameCode(mJSONObjectGameState.optString("GameCode"));
		    	mLiveScoreGameStateData.setmHomeTeamId(mJSONObjectGameState.optString("HomeTeamId"));
		    	mLiveScoreGameStateData.setmHomeTeamAbbr(mJSONObjectGameState.optString("HomeTeamAbbr"));
		    	mLiveScoreGameStateData.setmHomeTeamScore(mJSONObjectGameState.optString("HomeTeamScore"));
		    	mLiveScoreGameStateData.setmHomeStaringPitcher(mJSONObjectGameState.optString("HomeStaringPitcher"));

		    	mLiveScoreGameStateData.setmVisitorTeamId(mJSONObjectGameState.optString("VisitorTeamId"));
		    	mLiveScoreGameStateData.setmVisitorTeamAbbr(mJSONObjectGameState.optString("VisitorTeamAbbr"));
		    	mLiveScoreGameStateData.setmVisitorTeamScore(mJSONObjectGameState.optString("VisitorTeamScore"));
		    	mLiveScoreGameStateData.setmVisitorStaringPitcher(mJSONObjectGameState.optString("VisitorStaringPitcher"));
		    	
		    	mLiveScoreGameStateData.setmGameDate(mJSONObjectGameState.optString("GameDate"));
		    	mLiveScoreGameStateData.setmGameDateCST(mJSONObjectGameState.optString("GameDateCST"));
		    	
		    	mLiveScoreGameStateData.setmBalls(mJSONObjectGameState.optString("Balls"));
		    	mLiveScoreGameStateData.setmStrikes(mJSONObjectGameState.optString("Strikes"));
		    	mLiveScoreGameStateData.setmOuts(mJSONObjectGameState.optString("Outs"));

		    	mLiveScoreGameStateData.setmBase1(mJSONObjectGameState.optString("Base1"));
		    	mLiveScoreGameStateData.setmBase2(mJSONObjectGameState.optString("Base2"));
		    	mLiveScoreGameStateData.setmBase3(mJSONObjectGameState.optString("Base3"));
		    	
		    	mLiveScoreGameStateData.setmBatterPlayerId(mJSONObjectGameState.optString("BatterPlayerId"));
		    	mLiveScoreGameStateData.setmPitcherPlayerId(mJSONObjectGameState.optString("PitcherPlayerId"));
		    	mLiveScoreGameStateData.setmPitcherPlayerName(mJSONObjectGameState.optString("PitcherPlayerName"));
		    	mLiveScoreGameStateData.setmOnDeckPlayerId(mJSONObjectGameState.optString("OnDeckPlayerId"));
		    	mLiveScoreGameStateData.setmInning(mJSONObjectGameState.optString("Inning"));
		    	mLiveScoreGameStateData.setmInningHalf(mJSONObjectGameState.optString("InningHalf"));
		    	
		    	mLiveScoreGameStateData.setmStarted(mJSONObjectGameState.optString("Started"));
		    	mLiveScoreGameStateData.setmFinished(mJSONObjectGameState.optString("Finished"));
		    	mLiveScoreGameStateData.setmPostponed(mJSONObjectGameState.optString("Postponed"));
		    	
		    	mLiveScoreGameState.add(mLiveScoreGameStateData);		    	
		    }
		    
		    // keep refreshing while any game has started but not finished
		    shouldRefresh = false;
		    
		    // The string tests ignore case: Finished "F" with Started "1" makes the response live,
		    // Finished "T" does not, and Started "2" does not count because only "1" matches.
		    for (LiveScoreGameState o1 : mLiveScoreGameState) {
				
		    	if (o1.mFinished.equalsIgnoreCase("F") && o1.mStarted.equalsIgnoreCase("1")) {
					
		    		shouldRefresh= true;
		    		
				}						
			}
		    
		    
		    // This list gets all Today rows, then the Previous rows, then the Season rows, which
		    // is the order the totals adapter receives them in.
		    mLiveScoringTotalDataArrayList = new  ArrayList<LiveScoreTeamStatsSeason>();
		    
		    mJSONArrayTeamStatsToday = mLiveScoringJSONObject
		    		.getJSONArray("TeamStatsToday");				
					for (int i = 0; i < mJSONArrayTeamStatsToday.length(); i++) {
						
						mJSONObjectTeamStatsToday = mJSONArrayTeamStatsToday.getJSONObject(i);	
						
						LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
						
						mLiveScoreTeamStatsSeason.setmFTeamId(mJSONObjectTeamStatsToday.optString("FTeamId"));
						
						String mTodayStatLine = mJSONObjectTeamStatsToday.optString("StatLine");
						 // The stat line is split on single spaces and must give at least 22
						 // tokens, because indexes up to 21 are read; a shorter line throws and
						 // ends in the catch. Tokens 1, 10, 12 and 16 are reformatted below, and
						 // any token after index 21 is dropped.
						 String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						 
					      String mR = mmTodayStatLineArr[1];
						 // Float.parseFloat throws on a non-numeric token, which also ends in the
						 // catch.
						 float f1R = Float.parseFloat(mR);
						 mR= mNumberFormatfirst.format(f1R);
					       // For Today rows the value is padded to three decimals before the
					       // leading zero is removed: 0.25 formats as "0.25", length 4, becomes
					       // "0.250" and then ".250"; 0.3 becomes "0.300" and then ".300"; 0.333
					       // needs no padding and ends as ".333".
					       if (mR.contains(".")) {
					    	   
					    	   if( mR.length() < 3){
					    		   mR =  mR + "0";
					    	   }
					    	   else if( mR.length() < 4){
					    		   mR =  mR + "00";
					    	   }
					    	   else if( mR.length() < 5){
					    		   mR =  mR + "0";
					    	   }
					    	   String mMR[] = mR.split("[.]");
					           // Only an integer part of 0 is removed: 1.25 becomes "1.250" and
					           // keeps its leading 1.
					           if (Integer.parseInt(mMR[0]) == 0) {
					             mR = '.' + mMR[1];
					            } else {
					             mR = mMR[0] + '.' + mMR[1];
   
					            }   	
					       }       
					       // A whole number has no '.', so it skips the block above: 0 turns into
					       // ".000", while 1 stays "1".
					       if (mR.equalsIgnoreCase("0")) {
					                mR = ".000";

					               }

					       
					               // ERA at token 12 keeps up to three decimals, and only whole
					               // numbers get padding: 4 becomes "4.000", 3.5 stays "3.5", and
					               // 2.3456 becomes "2.346".
					               String mERA = mmTodayStatLineArr[12];
								      float f1mERA = Float.parseFloat(mERA);
								      mERA= mNumberFormatfirst.format(f1mERA);
								      if (!mERA.contains(".")) {
								                mERA = mERA + '.' + "000";
								               }
								      
								      //WHIP
						 	          String mWHIP = mmTodayStatLineArr[16];
								      // WHIP at token 16 follows the same rule: 1 becomes "1.000",
								      // and 1.25 stays "1.25".
								      float f1WHIP = Float.parseFloat(mWHIP);
								      mWHIP= mNumberFormatfirst.format(f1WHIP);
							           if (!mWHIP.contains(".")) {
							                mWHIP = mWHIP + '.' + "000";
							               }
							        
							           // Token 10 keeps one decimal: 3 formats as "3" and becomes
							           // "3.0", and 2.46 becomes "2.5".
							           NumberFormat nf1 =  NumberFormat.getInstance();
							           nf1.setMaximumFractionDigits(1);
							           nf1.setGroupingUsed(false);
									 
								 
							        String mSBNext = mmTodayStatLineArr[10];
								    float fsbnxt = Float.parseFloat(mSBNext);
								    String mSBN= nf1.format(fsbnxt);  
								   
									       if (!mSBN.contains(".")) {
								                mSBN = mSBN + '.' + "0";
								               }
					
								// Puts the 22 tokens back together with single spaces, using the
								// reformatted values at indexes 1, 10, 12 and 16.
								String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
								               
								               mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
						mLiveScoreTeamStatsSeason.setmStatCats(mJSONObjectTeamStatsToday.optString("StatCats"));
						// The second call passes the fixed label "Today", so it is the last value
						// the setter receives; the section names for the adapter are passed
						// separately below.
						mLiveScoreTeamStatsSeason.setmStatCats("Today");
						
						mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }

				    mJsonArrayTeamStatsPrevious = mLiveScoringJSONObject.getJSONArray("TeamStatsPrevious");

				    // With no previous stats, one placeholder row is added, with a one-space stat
				    // line, the label "Previous" and no FTeamId, so the Previous section is always
				    // present.
				    if(mJsonArrayTeamStatsPrevious.length() < 1)
				    {
				    	
				    	 LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				    	 mLiveScoreTeamStatsSeason.setmStatLine(" ");
				    	 mLiveScoreTeamStatsSeason.setmStatCats("Previous");
						
						
						mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				    }
				    else{
				        for (int i = 0; i < mJsonArrayTeamStatsPrevious.length(); i++) {
				            
				            JSONObject objJson = mJsonArrayTeamStatsPrevious.getJSONObject(i);
				     
				            LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				            
				            mLiveScoreTeamStatsSeason.setmFTeamId(objJson.optString("FTeamId"));
				            String mTodayStatLine = objJson.optString("StatLine");
						    String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						          
						          // In Previous rows the leading zero is removed before padding,
						          // so the lengths are one shorter than in the Today branch: 0.25
						          // gives ".25", length 3, then ".250"; 0.3 gives ".3", length 2,
						          // then ".300"; 1.5 gives "1.5", length 3, then "1.50".
						          String mR = mmTodayStatLineArr[1];
								     float f1R = Float.parseFloat(mR);
								      mR= mNumberFormatfirst.format(f1R);
								       if (mR.contains(".")) {
								    	   String mMR[] = mR.split("[.]");
								           if (Integer.parseInt(mMR[0]) == 0) {
								            mR = '.' + mMR[1];
								           } else {
								            mR = mMR[0] + '.' + mMR[1];

								           }
								           if( mR.length() < 2){
									    		   mR =  mR + "000";
									    	   }
									    	   else if( mR.length() < 3){
									    		   mR =  mR + "00";
									    	   }
									    	   else if( mR.length() < 4){
									    		   mR =  mR + "0";
									    	   }   
								            
								          }
								       
								              // As above, 0 has no '.', so it becomes ".000".
								              if (mR.equalsIgnoreCase("0")) {
								                mR = ".000";
								               }
								               
								               String mERA = mmTodayStatLineArr[12];
										 	   float f1mERA = Float.parseFloat(mERA);
										 	   mERA= mNumberFormatfirst.format(f1mERA);
										 	   
										 	          if (!mERA.contains(".")) {
										                    mERA = mERA + '.' + "000";
										                   }
										 	   
										 	  String mWHIP = mmTodayStatLineArr[16];
												  float f1WHIP = Float.parseFloat(mWHIP);
												  mWHIP= mNumberFormatfirst.format(f1WHIP);
										 	  
									           if (!mWHIP.contains(".")) {
									               mWHIP = mWHIP+ '.' + "000";
									                   }
									           
									           NumberFormat nf1 =  NumberFormat.getInstance();
									           nf1.setMaximumFractionDigits(1);
									           nf1.setGroupingUsed(false);
									           
									           
									           String mSBNext = mmTodayStatLineArr[10];
											    float fsbnxt = Float.parseFloat(mSBNext);
											    String mSBN= nf1.format(fsbnxt);  
											   
												       if (!mSBN.contains(".")) {
											                mSBN = mSBN + '.' + "0";
											               }
											String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
											mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
												
									            mLiveScoreTeamStatsSeason.setmStatCats(objJson.optString("StatCats"));
									            // Labels the row for the Previous section.
									            mLiveScoreTeamStatsSeason.setmStatCats("Previous");
									            
									            mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }
				    }

				    // Unlike Previous, an empty Season array adds no row at all.
				    mJsonArrayTeamStatsSeason = mLiveScoringJSONObject.getJSONArray("TeamStatsSeason");
	            

				        for (int i = 0; i < mJsonArrayTeamStatsSeason.length(); i++) {
				     
				            JSONObject objJson = mJsonArrayTeamStatsSeason.getJSONObject(i);
				               
				            LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				            
				            mLiveScoreTeamStatsSeason.setmFTeamId(objJson.optString("FTeamId"));
				            
				            String mTodayStatLine = objJson.optString("StatLine");
						    String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						    
						    
						    String mR = mmTodayStatLineArr[1];
						     float f1R = Float.parseFloat(mR);
						     mR= mNumberFormatfirst.format(f1R);
						       // Same order of steps as the Previous rows: 0.05 formats as "0.05",
						       // becomes ".05", length 3, and ends as ".050".
						       if (mR.contains(".")) {
						    	   String mMR[] = mR.split("[.]");
						           if (Integer.parseInt(mMR[0]) == 0) {
						            mR = '.' + mMR[1];
						           } else {
						            mR = mMR[0] + '.' + mMR[1];

						           }
						           if( mR.length() < 2){
							    		   mR =  mR + "000";
							    	   }
							    	   else if( mR.length() < 3){
							    		   mR =  mR + "00";
							    	   }
							    	   else if( mR.length() < 4){
							    		   mR =  mR + "0";
							    	   }   
						            
						          }
						       
						              if (mR.equalsIgnoreCase("0")) {
						                mR = ".000";
						               }
						               
						               String mERA = mmTodayStatLineArr[12];
								 	   float f1mERA = Float.parseFloat(mERA);
								 	   mERA= mNumberFormatfirst.format(f1mERA);
								 	   
								 	          if (!mERA.contains(".")) {
								                    mERA = mERA + '.' + "000";
								                   }
								 	   
								 	  String mWHIP = mmTodayStatLineArr[16];
										  float f1WHIP = Float.parseFloat(mWHIP);
										  mWHIP= mNumberFormatfirst.format(f1WHIP);
								 	  
							           if (!mWHIP.contains(".")) {
							               mWHIP = mWHIP+ '.' + "000";
							                   }
							           
							           NumberFormat nf1 =  NumberFormat.getInstance();
							           nf1.setMaximumFractionDigits(1);
							           nf1.setGroupingUsed(false);
							           
							           
							           String mSBNext = mmTodayStatLineArr[10];
									    float fsbnxt = Float.parseFloat(mSBNext);
									    String mSBN= nf1.format(fsbnxt);  
									   
										       if (!mSBN.contains(".")) {
									                mSBN = mSBN + '.' + "0";
									               }
								String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
								mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
						            mLiveScoreTeamStatsSeason.setmStatCats(objJson.optString("StatCats"));
						            // Labels the row for the Season section.
						            mLiveScoreTeamStatsSeason.setmStatCats("Season");
						            
						            mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }

				        // One row per roster entry, in roster order.
				        ArrayList<LiveScoringFinalData> mLiveScoringFinalDataArrayList = new ArrayList<LiveScoringFinalData>();
				        
			for (int i = 0; i < mLiveScoreActiveRosters.size(); i++) {
				LiveScoreActiveRosters mLiveScoreActiveRosters1= mLiveScoreActiveRosters.get(i);				
				
			String playerName = mLiveScoreActiveRosters1.mPlayerName;
			String playerPosition= mLiveScoreActiveRosters1.mPositionAbbr;			
			String homeTeam = mLiveScoreActiveRosters1.mTeamName;
			String awayTeam = mLiveScoreActiveRosters1.mMLBOpponent;
			
			
			String statLine = "";
			
		    Boolean blScheduled = false;
		    // parseInt throws on "" or any non-numeric game code; 0 marks a player with no game,
		    // shown as "No games scheduled" below.
		    int mRosterGameCode = Integer.parseInt(mLiveScoreActiveRosters1.mGameCode);
		    	if(mRosterGameCode == 0)
		    	{
	    			blScheduled = false;
	    		}
	    		else
	    		{
	    			blScheduled = true;
	    		}
		    	
		    	String homeTeamScore = "";
		    	String awayTeamScore = "";
		    	String playerGameState = "";
		    	String playerGameStatData = "";
		    	String playerGameCode = mLiveScoreActiveRosters1.mGameCode;
		    	String playerId  = mLiveScoreActiveRosters1.mPlayerId;
		    	
		    	String playerGameDate = "";
		    	
		    	Boolean playerGameStarted = false;
		    	if(blScheduled){
		    		
		    		// Every game's code and Started value is parsed as an int, so one non-numeric
		    		// game state anywhere sends the whole display to the catch. A matching game
		    		// sets the date even before it starts; the first matching game that has
		    		// started fills in scores and state and ends the scan.
		    		for (int j = 0; j < mLiveScoreGameState.size(); j++) {
		    			LiveScoreGameState liveScoreGameState= mLiveScoreGameState.get(j);
		    			
		    			
		    			int mGameCodeCheck = Integer.parseInt(liveScoreGameState.mGameCode);
		    			int mPlayerCheck =  Integer.parseInt(playerGameCode);
		    			if(mGameCodeCheck == mPlayerCheck){
		    				playerGameDate = liveScoreGameState.mGameDate; 	    				
		    			}
		    			
		    			int mStartedCheck = Integer.parseInt(liveScoreGameState.mStarted);
		    			
		    			if(mGameCodeCheck == mPlayerCheck && mStartedCheck !=0){
		    				
		    				if(mStartedCheck!=0){
		    					playerGameStarted = true;
		    					
		    				}
		    				homeTeamScore = liveScoreGameState.mHomeTeamScore;
		    				awayTeamScore = liveScoreGameState.mVisitorTeamScore;
		    				// InningHalf is parsed before Finished is checked, so it must be
		    				// numeric even for finished games. Finished "T" gives "Final", half 1
		    				// with inning 7 gives "TOP 7", half 2 gives "BOT 7", Postponed "F"
		    				// gives "", and anything else gives "Postponed".
		    				int mliveScoreGameStateHalfInn = Integer.parseInt(liveScoreGameState.mInningHalf) ;
		    				if(liveScoreGameState.mFinished.equalsIgnoreCase("T"))
		    					playerGameState ="Final";
		    				else if(mliveScoreGameStateHalfInn == 1){
		    					playerGameState ="TOP "+liveScoreGameState.mInning;  	
		    				
		    				}
		    				else if(mliveScoreGameStateHalfInn == 2){
		    					playerGameState = "BOT "+liveScoreGameState.mInning; 
		    					
		    				}
		    					
		    				else if(liveScoreGameState.mPostponed.equalsIgnoreCase("F"))
		    					playerGameState = "";
		    				else
		    					playerGameState ="Postponed"; 
		    				
		    				break;
		    				
		    			}
					}
		    			
		    		}
		    	
		    	// For a game that has not started, scores and state are still empty, so the line
		    	// is the team, opponent and game date separated by runs of spaces.
		    	if(blScheduled && playerGameStarted == false)
		    	{
		    		statLine = homeTeam + " " +homeTeamScore+" "+awayTeam+" "+awayTeamScore+" "+playerGameState+" "+playerGameDate;
			
			statLine = stripHtml(statLine);
		    		
		    	}
		    	
               // A stats entry with the same player id and game code (ignoring case) replaces the
               // line; if several match, the last one wins, and players with no match keep the
               // schedule line or "".
               for (int k = 0; k < mLiveScoringPlayerStats.size(); k++) {
            	   LiveScoringPlayerStats  liveScoringPlayerStats= mLiveScoringPlayerStats.get(k);
		    			
            	   if(liveScoringPlayerStats.mPlayerId.equalsIgnoreCase(playerId) && liveScoringPlayerStats.mGameCode.equalsIgnoreCase(playerGameCode)){
            		   
            		   statLine = liveScoringPlayerStats.mStatLine;
            		   statLine = stripHtml(statLine);
		    			}
						}
                              
             // The first word of the opponent text decides the order, so the player's team's score
             // always follows its name: with team "A", opponent "@ B", home score 3, visitor score
             // 5 and state "TOP 4", the text is "A 5 @ B 3 TOP 4". Any other first word leaves the
             // text empty.
             if(blScheduled){
		    		
				  String firstWord = awayTeam.split(" ")[0];					
					if(firstWord.equalsIgnoreCase("vs"))					
		    		
					playerGameStatData = homeTeam  +" "+ homeTeamScore+" "+ awayTeam +" "+ awayTeamScore +" "+ playerGameState ;
					else if (firstWord.equalsIgnoreCase("@")) 
		    		
					playerGameStatData = homeTeam +" "+ awayTeamScore +" "+ awayTeam +" "+ homeTeamScore +" "+ playerGameState ;
		    		    
             }
             else
             {
            			 playerGameStatData = "No games scheduled";
             }	
		    							 
             // Each row carries the opponent and score text, the name, the position and the
             // plain-text stat line.
             LiveScoringFinalData mLiveScoringFinalData1 = new LiveScoringFinalData(); 
             
             					mLiveScoringFinalData1.setmOpponent(playerGameStatData);
             					mLiveScoringFinalData1.setmPLayername(playerName);	
             					mLiveScoringFinalData1.setmPLayerPosition(playerPosition);	
             					mLiveScoringFinalData1.setmPLayerStatLine(statLine);	

             					mLiveScoringFinalDataArrayList.add(mLiveScoringFinalData1);						
			}
			
			  // Section names passed to the totals adapter alongside the rows built above.
			  ArrayList<String> mTotalStatsName = new ArrayList<String>();
		    	 mTotalStatsName.add("TeamStats");
		    	 mTotalStatsName.add("Previous");
		    	 mTotalStatsName.add("Season");
	    
				mProgress.dismiss();
				// Player rows come first and total rows second in the merged adapter, which
				// replaces the one from the previous response.
				mNfbcMergerAdapter = new NfbcMergerAdapter();
				
				 mLiveScoreOneAdapter = new LiveScoreOneAdapter(CopyOfLiveScoringActivity.this, mLiveScoringFinalDataArrayList);
				 mNfbcMergerAdapter.addAdapter(mLiveScoreOneAdapter);
			
				 mTotalLiveScoreStatsAdapter = new TotalLiveScoreStatsAdapter(CopyOfLiveScoringActivity.this, mLiveScoringTotalDataArrayList, mTotalStatsName);	
				 mNfbcMergerAdapter.addAdapter(mTotalLiveScoreStatsAdapter);			
				 lv.setAdapter(mNfbcMergerAdapter);
				 mNfbcMergerAdapter.notifyDataSetChanged();
				 
				Log.d("********initvalue******* ", StrInit);
				 
				// After the first init "1" response, StrInit becomes "0", so no later display
				// parses the roster again.
				if(StrInit.equalsIgnoreCase("1")){
				 boolFirstRefresh = true;
				 StrInit = "0"; 
				 Log.d("~~~~~~~~~~Stringt1~~~~ ", "@@@@Refresh@@@@@@@");
				 }
				
			Log.d("checklive Value", ""+checklive);
			
			// Only on the first displayed response: the follow-up request is sent right away,
			// without waiting for refreshTime.
			if(checklive == 0){
			Log.d("Check live calling ", "" + checklive);
			parseLiveScoreForZero("0");
			}
			checklive = checklive + 1;
			
				// removeCallbacks before postDelayed keeps one pending refresh at most; a
				// RefreshRate of 30 posts the runnable 30000 ms later, and 0 posts it for the next
				// pass of the message loop.
				if(shouldRefresh && !boolPaused){
					boolFirstRefresh = false;
					Log.d("%%%%%%%%%%%%%5Refresh Time delay~ ",refreshTime*1000+"");
				 handler.removeCallbacks(displayRunnable);
				 handler.postDelayed(displayRunnable,refreshTime*1000);
				}
			
		}catch (Exception e) {
			e.printStackTrace();

			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			// shouldRefresh is still null if no response has been parsed yet; when the last parsed
			// response reported live games, polling goes on after a failed refresh.
			if (shouldRefresh != null && shouldRefresh && !boolPaused) {
				handler.removeCallbacks(displayRunnable);
				handler.postDelayed(displayRunnable,refreshTime*1000);
			}
		}
    }
}

/**
 * Handles the first request, with init "1", from liveScoringMethod, parsing its response the same
 * way as DownloadDataForZero. The one difference after display is the extra branch that clears
 * boolFirstRefresh when this task serves a request other than the first one.
 */
class DownloadDataForOne extends AsyncTask < String, Void, String > {

    @Override
    public void onPreExecute() {
    	
    	// During onCreate, boolFirstRefresh is still false, so show is called again on the dialog
    	// that onCreate has already shown.
    	if(boolFirstRefresh == false)
    	mProgress.show();
    }
    @Override
    protected String doInBackground(String ...url) {
    	// Starts empty for each run; the read loop below appends to it.
    	mResponse = "";
    	for (String Urls: url) {
    		
        mDefaultHttpClient = new DefaultHttpClient();
        mHttpGet = new HttpGet(Urls);
    	try{
    		
    	// On any exception here, the catch logs it and the partial body still goes to
    	// onPostExecute.
    	execute = mDefaultHttpClient.execute(mHttpGet);
    	mInputStream = execute.getEntity().getContent();
	    mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));            
	    mAppenddataString = "";  
	    while((mAppenddataString = mBufferedReader.readLine()) !=null)
		   {
		       mResponse += mAppenddataString;
		   }

    	} catch (Exception ex) {
			ex.printStackTrace();
			
			mProgress.dismiss();
		} finally {
			// Releases the connection whether or not the body was read.
			mDefaultHttpClient.getConnectionManager().shutdown();
		}
    	}
		return mResponse;

    }

    @Override
    protected void onPostExecute(String result) {
	try {
		
		mNumberFormatfirst = NumberFormat.getInstance();
		mNumberFormatfirst.setMaximumFractionDigits(3);
		mNumberFormatfirst.setGroupingUsed(false);
		
		mLiveScoreGameState = new ArrayList<LiveScoreGameState>();
		mLiveScoringPlayerStats = new ArrayList<LiveScoringPlayerStats>();
		ArrayList<LeagueStandingsData> mArrLeagueStandingsData = new ArrayList<LeagueStandingsData>(); 
		mArrLeagueStandingsData.clear();
	    
	    // An empty body from a failed download throws here and leads to the network-issue dialog.
	    mLiveScoringJSONObjectMain = new JSONObject(result);
	    mLiveScoringJSONObject = mLiveScoringJSONObjectMain.getJSONObject("d");
	    
	    refreshTime = mLiveScoringJSONObject.getInt("RefreshRate");
	    Log.d("refreshTime", refreshTime+"");
		
	    // StrInit is "1" here because parseLiveScoreForOne sets it just before it starts this
	    // task.
	    if(StrInit.equalsIgnoreCase("1")){			
	    mJsonArrayActiveRosters = mLiveScoringJSONObject.getJSONArray("ActiveRosters");
	    
	    ArrayList<String> mPlayerID = new ArrayList<String>();
	    ArrayList<String> mGameCode = new ArrayList<String>();
	    
	    for (int i = 0; i < mJsonArrayActiveRosters.length(); i++) {
	    	mJSONObjectJsonArrayActiveRosters = mJsonArrayActiveRosters.getJSONObject(i);
	    	mLiveScoreActiveRostersData = new LiveScoreActiveRosters();
	    	
	    	mLiveScoreActiveRostersData.setmFTeamId(mJSONObjectJsonArrayActiveRosters.optString("FTeamId"));
	    	mLiveScoreActiveRostersData.setmGameCode(mJSONObjectJsonArrayActiveRosters.optString("GameCode"));
	    	mLiveScoreActiveRostersData.setmStarter(mJSONObjectJsonArrayActiveRosters.optString("Starter"));
	    	mLiveScoreActiveRostersData.setmStatus(mJSONObjectJsonArrayActiveRosters.optString("Status"));
	    	mLiveScoreActiveRostersData.setmFPositionId(mJSONObjectJsonArrayActiveRosters.optString("FPositionId"));
	    	mLiveScoreActiveRostersData.setmIsPitcher(mJSONObjectJsonArrayActiveRosters.optString("IsPitcher"));
	    	mLiveScoreActiveRostersData.setmMLBOpponent(mJSONObjectJsonArrayActiveRosters.optString("MLBOpponent"));
	    	
	    	JSONObject mJSONObjectPlayer = mJSONObjectJsonArrayActiveRosters
	    			.getJSONObject("Player");
	    	mPlayerID.add(mJSONObjectPlayer.optString("PlayerId"));
			
			mGameCode.add(mJSONObjectJsonArrayActiveRosters.optString("GameCode"));
			
			mLiveScoreActiveRostersData.setmPlayerId(mJSONObjectPlayer.optString("PlayerId"));
			mLiveScoreActiveRostersData.setmPositionAbbr(mJSONObjectPlayer.optString("PositionAbbr"));
			mLiveScoreActiveRostersData.setmPlayerName(mJSONObjectPlayer.optString("PlayerName"));
			
			mLiveScoreActiveRostersData.setmTeamId(mJSONObjectPlayer.optString("TeamId"));
			mLiveScoreActiveRostersData.setmTeamName(mJSONObjectPlayer.optString("TeamName"));
			mLiveScoreActiveRostersData.setmNewsNote(mJSONObjectPlayer.optString("NewsNote"));
			mLiveScoreActiveRostersData.setmInjury(mJSONObjectPlayer.optString("Injury"));
			
			// Appended to the list created in onCreate; later init "0" responses add nothing to
			// it.
			mLiveScoreActiveRosters.add(mLiveScoreActiveRostersData);
	    }
	    
	}
	    
	 // Required key; an empty array leaves every roster row without a stats match.
	 mJsonArrayPlayerStats = mLiveScoringJSONObject.getJSONArray("PlayerStats");
	    
		if(mJsonArrayPlayerStats.length() > 0){
			
		    for (int i = 0; i < mJsonArrayPlayerStats.length(); i++) {
		    	
		    	mJSONObjectPlayerStats = mJsonArrayPlayerStats.getJSONObject(i);	
		    	
		    	mLiveScoringPlayerStatsData = new LiveScoringPlayerStats();
		    	
		    	mLiveScoringPlayerStatsData.setmPlayerId(mJSONObjectPlayerStats.optString("PlayerId"));
		    	
		    	mLiveScoringPlayerStatsData.setmGameCode(mJSONObjectPlayerStats.optString("GameCode"));
		    	
		    	// "Opponents" may be a single object or something else; only an object carries opponent data
		    	opponentsValue = mJSONObjectPlayerStats.get("Opponents");
				 
				 // Any other type leaves single-space opponent fields, as in the other task.
				 if (opponentsValue instanceof JSONObject) {							        
					 JSONObject Opponents = mJSONObjectPlayerStats.getJSONObject("Opponents");
						mLiveScoringPlayerStatsData.setmMLBTeamId(Opponents.optString("MLBTeamId"));
						mLiveScoringPlayerStatsData.setmStarter(Opponents.optString("Starter"));
						mLiveScoringPlayerStatsData.setmOpponentName(Opponents.optString("OpponentName")); 		
				 } else {
						mLiveScoringPlayerStatsData.setmMLBTeamId(" ");
						mLiveScoringPlayerStatsData.setmStarter(" ");
						mLiveScoringPlayerStatsData.setmOpponentName(" ");
				 }
		    				   		    	
		    	mLiveScoringPlayerStatsData.setmStatLine(mJSONObjectPlayerStats.optString("StatLine"));
		    	mLiveScoringPlayerStatsData.setmStatsCSV(mJSONObjectPlayerStats.optString("StatsCSV"));
		    	mLiveScoringPlayerStatsData.setmHotStreak(mJSONObjectPlayerStats.optString("HotStreak"));
		    	
		    	ArrayList<StatCats> mStatCats = new ArrayList<StatCats>();
		    	
		    	// Throws when a player entry has no "StatCats" array.
		    	mJSONArrayStatCats = mJSONObjectPlayerStats.getJSONArray("StatCats");
		    	
		    	
		    	for (int j = 0; j < mJSONArrayStatCats.length(); j++) {
					mJSONObjectStatCats = mJSONArrayStatCats.getJSONObject(j);
					
					mStatCatsClass = new StatCats();
					
					mStatCatsClass.setmStatId(mJSONObjectStatCats.optString("StatId"));
					mStatCatsClass.setmUniqueStatName(mJSONObjectStatCats.optString("UniqueStatName"));
					mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats.optString("CategoryAbbr"));
					mStatCatsClass.setmStatType(mJSONObjectStatCats.optString("StatType"));
					mStatCatsClass.setmCategoryAbbr(mJSONObjectStatCats.optString("CategoryAbbr"));
					mStatCatsClass.setmStatType(mJSONObjectStatCats.optString("StatType"));

					mStatCatsClass.setmLoadLive(mJSONObjectStatCats.optString("LoadLive"));
					mStatCatsClass.setmUseStat(mJSONObjectStatCats.optString("UseStat"));
					mStatCatsClass.setmSelectFromTbl(mJSONObjectStatCats.optString("SelectFromTbl"));
					mStatCatsClass.setmFormula(mJSONObjectStatCats.optString("Formula"));
					mStatCatsClass.setmStatValue(mJSONObjectStatCats.optString("StatValue"));
					mStatCatsClass.setmStatDisplay(mJSONObjectStatCats.optString("StatDisplay"));
					mStatCatsClass.setmFantasyPoints(mJSONObjectStatCats.optString("FantasyPoints"));
					mStatCatsClass.setmSortDirection(mJSONObjectStatCats.optString("SortDirection"));			
			    	
			    	
			    	mStatCats.add(mStatCatsClass);		    	
				}	
		    	
		    	mLiveScoringPlayerStatsData.setmStatCats(mStatCats);
		    	mLiveScoringPlayerStats.add(mLiveScoringPlayerStatsData);
		    	}
		    	
		   
		}
			// Required key; each entry is later matched to roster rows by its numeric game code.
			mJsonArrayGameState = mLiveScoringJSONObject.getJSONArray("GameState");
			
		    for (int i = 0; i < mJsonArrayGameState.length(); i++) {
		    	mJSONObjectGameState = mJsonArrayGameState.getJSONObject(i);
		    	
		    	mLiveScoreGameStateData = new LiveScoreGameState();
		    	
		    	mLiveScoreGameStateData.setmGameCode(mJSONObjectGameState.optString("GameCode"));
		    	mLiveScoreGameStateData.setmHomeTeamId(mJSONObjectGameState.optString("HomeTeamId"));
		    	mLiveScoreGameStateData.setmHomeTeamAbbr(mJSONObjectGameState.optString("HomeTeamAbbr"));
		    	mLiveScoreGameStateData.setmHomeTeamScore(mJSONObjectGameState.optString("HomeTeamScore"));
		    	mLiveScoreGameStateData.setmHomeStaringPitcher(mJSONObjectGameState.optString("HomeStaringPitcher"));

		    	mLiveScoreGameStateData.setmVisitorTeamId(mJSONObjectGameState.optString("VisitorTeamId"));
		    	mLiveScoreGameStateData.setmVisitorTeamAbbr(mJSONObjectGameState.optString("VisitorTeamAbbr"));
		    	mLiveScoreGameStateData.setmVisitorTeamScore(mJSONObjectGameState.optString("VisitorTeamScore"));
		    	mLiveScoreGameStateData.setmVisitorStaringPitcher(mJSONObjectGameState.optString("VisitorStaringPitcher"));
		    	
		    	mLiveScoreGameStateData.setmGameDate(mJSONObjectGameState.optString("GameDate"));
		    	mLiveScoreGameStateData.setmGameDateCST(mJSONObjectGameState.optString("GameDateCST"));
		    	
		    	mLiveScoreGameStateData.setmBalls(mJSONObjectGameState.optString("Balls"));
		    	mLiveScoreGameStateData.setmStrikes(mJSONObjectGameState.optString("Strikes"));
		    	mLiveScoreGameStateData.setmOuts(mJSONObjectGameState.optString("Outs"));

		    	mLiveScoreGameStateData.setmBase1(mJSONObjectGameState.optString("Base1"));
		    	mLiveScoreGameStateData.setmBase2(mJSONObjectGameState.optString("Base2"));
		    	mLiveScoreGameStateData.setmBase3(mJSONObjectGameState.optString("Base3"));
		    	
		    	mLiveScoreGameStateData.setmBatterPlayerId(mJSONObjectGameState.optString("BatterPlayerId"));
		    	mLiveScoreGameStateData.setmPitcherPlayerId(mJSONObjectGameState.optString("PitcherPlayerId"));
		    	mLiveScoreGameStateData.setmPitcherPlayerName(mJSONObjectGameState.optString("PitcherPlayerName"));
		    	mLiveScoreGameStateData.setmOnDeckPlayerId(mJSONObjectGameState.optString("OnDeckPlayerId"));
		    	mLiveScoreGameStateData.setmInning(mJSONObjectGameState.optString("Inning"));
		    	mLiveScoreGameStateData.setmInningHalf(mJSONObjectGameState.optString("InningHalf"));
		    	
		    	mLiveScoreGameStateData.setmStarted(mJSONObjectGameState.optString("Started"));
		    	mLiveScoreGameStateData.setmFinished(mJSONObjectGameState.optString("Finished"));
		    	mLiveScoreGameStateData.setmPostponed(mJSONObjectGameState.optString("Postponed"));
		    	
		    	mLiveScoreGameState.add(mLiveScoreGameStateData);		    	
		    }
		    
		    // keep refreshing while any game has started but not finished
		    shouldRefresh = false;
		    
		    // For example, two games with Finished "T" and one with Finished "F" and Started "1"
		    // make shouldRefresh true.
		    for (LiveScoreGameState o1 : mLiveScoreGameState) {
				
		    	if (o1.mFinished.equalsIgnoreCase("F") && o1.mStarted.equalsIgnoreCase("1")) {
					
		    		shouldRefresh= true;
		    		
				}						
			}
		    
		    
		    mLiveScoringTotalDataArrayList = new  ArrayList<LiveScoreTeamStatsSeason>();
		    
		    mJSONArrayTeamStatsToday = mLiveScoringJSONObject
		    		.getJSONArray("TeamStatsToday");				
					for (int i = 0; i < mJSONArrayTeamStatsToday.length(); i++) {
						
						mJSONObjectTeamStatsToday = mJSONArrayTeamStatsToday.getJSONObject(i);	
						
						LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
						
						mLiveScoreTeamStatsSeason.setmFTeamId(mJSONObjectTeamStatsToday.optString("FTeamId"));
						
						String mTodayStatLine = mJSONObjectTeamStatsToday.optString("StatLine");
						 // Needs at least 22 space-separated tokens, as in the other task.
						 String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						 
					      String mR = mmTodayStatLineArr[1];
						 float f1R = Float.parseFloat(mR);
						 mR= mNumberFormatfirst.format(f1R);
					       // 0.5 formats as "0.5", length 3, and is padded to "0.500" before the
					       // zero is removed, giving ".500".
					       if (mR.contains(".")) {
					    	   
					    	   if( mR.length() < 3){
					    		   mR =  mR + "0";
					    	   }
					    	   else if( mR.length() < 4){
					    		   mR =  mR + "00";
					    	   }
					    	   else if( mR.length() < 5){
					    		   mR =  mR + "0";
					    	   }
					    	   String mMR[] = mR.split("[.]");
					           if (Integer.parseInt(mMR[0]) == 0) {
					             mR = '.' + mMR[1];
					            } else {
					             mR = mMR[0] + '.' + mMR[1];
   
					            }   	
					       }       
					       if (mR.equalsIgnoreCase("0")) {
					                mR = ".000";

					               }

					       
					               // Whole-number ERA values get ".000": 0 becomes "0.000".
					               String mERA = mmTodayStatLineArr[12];
								      float f1mERA = Float.parseFloat(mERA);
								      mERA= mNumberFormatfirst.format(f1mERA);
								      if (!mERA.contains(".")) {
								                mERA = mERA + '.' + "000";
								               }
								      
								      //WHIP
						 	          String mWHIP = mmTodayStatLineArr[16];
								      float f1WHIP = Float.parseFloat(mWHIP);
								      mWHIP= mNumberFormatfirst.format(f1WHIP);
							           if (!mWHIP.contains(".")) {
							                mWHIP = mWHIP + '.' + "000";
							               }
							        
							           NumberFormat nf1 =  NumberFormat.getInstance();
							           nf1.setMaximumFractionDigits(1);
							           nf1.setGroupingUsed(false);
									 
								 
							        String mSBNext = mmTodayStatLineArr[10];
								    float fsbnxt = Float.parseFloat(mSBNext);
								    // One fraction digit: 12 becomes "12.0".
								    String mSBN= nf1.format(fsbnxt);  
								   
									       if (!mSBN.contains(".")) {
								                mSBN = mSBN + '.' + "0";
								               }
					
								String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
								               
								               mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
						mLiveScoreTeamStatsSeason.setmStatCats(mJSONObjectTeamStatsToday.optString("StatCats"));
						mLiveScoreTeamStatsSeason.setmStatCats("Today");
						
						mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }

				    mJsonArrayTeamStatsPrevious = mLiveScoringJSONObject.getJSONArray("TeamStatsPrevious");

				    // The placeholder row keeps the Previous section present when the server sends
				    // none.
				    if(mJsonArrayTeamStatsPrevious.length() < 1)
				    {
				    	
				    	 LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				    	 mLiveScoreTeamStatsSeason.setmStatLine(" ");
				    	 mLiveScoreTeamStatsSeason.setmStatCats("Previous");
						
						
						mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				    }
				    else{
				        for (int i = 0; i < mJsonArrayTeamStatsPrevious.length(); i++) {
				            
				            JSONObject objJson = mJsonArrayTeamStatsPrevious.getJSONObject(i);
				     
				            LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				            
				            mLiveScoreTeamStatsSeason.setmFTeamId(objJson.optString("FTeamId"));
				            String mTodayStatLine = objJson.optString("StatLine");
						    String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						          
						          String mR = mmTodayStatLineArr[1];
								     float f1R = Float.parseFloat(mR);
								      mR= mNumberFormatfirst.format(f1R);
								       // Removes the leading zero and then pads: 0.1 gives ".1",
								       // length 2, then ".100".
								       if (mR.contains(".")) {
								    	   String mMR[] = mR.split("[.]");
								           if (Integer.parseInt(mMR[0]) == 0) {
								            mR = '.' + mMR[1];
								           } else {
								            mR = mMR[0] + '.' + mMR[1];

								           }
								           if( mR.length() < 2){
									    		   mR =  mR + "000";
									    	   }
									    	   else if( mR.length() < 3){
									    		   mR =  mR + "00";
									    	   }
									    	   else if( mR.length() < 4){
									    		   mR =  mR + "0";
									    	   }   
								            
								          }
								       
								              if (mR.equalsIgnoreCase("0")) {
								                mR = ".000";
								               }
								               
								               String mERA = mmTodayStatLineArr[12];
										 	   float f1mERA = Float.parseFloat(mERA);
										 	   mERA= mNumberFormatfirst.format(f1mERA);
										 	   
										 	          if (!mERA.contains(".")) {
										                    mERA = mERA + '.' + "000";
										                   }
										 	   
										 	  String mWHIP = mmTodayStatLineArr[16];
												  float f1WHIP = Float.parseFloat(mWHIP);
												  mWHIP= mNumberFormatfirst.format(f1WHIP);
										 	  
									           if (!mWHIP.contains(".")) {
									               mWHIP = mWHIP+ '.' + "000";
									                   }
									           
									           NumberFormat nf1 =  NumberFormat.getInstance();
									           nf1.setMaximumFractionDigits(1);
									           nf1.setGroupingUsed(false);
									           
									           
									           String mSBNext = mmTodayStatLineArr[10];
											    float fsbnxt = Float.parseFloat(mSBNext);
											    String mSBN= nf1.format(fsbnxt);  
											   
												       if (!mSBN.contains(".")) {
											                mSBN = mSBN + '.' + "0";
											               }
											String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
											mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
												
									            mLiveScoreTeamStatsSeason.setmStatCats(objJson.optString("StatCats"));
									            mLiveScoreTeamStatsSeason.setmStatCats("Previous");
									            
									            mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }
				    }

				    // Season rows are added only for entries that are present.
				    mJsonArrayTeamStatsSeason = mLiveScoringJSONObject.getJSONArray("TeamStatsSeason");
	            

				        for (int i = 0; i < mJsonArrayTeamStatsSeason.length(); i++) {
				     
				            JSONObject objJson = mJsonArrayTeamStatsSeason.getJSONObject(i);
				               
				            LiveScoreTeamStatsSeason mLiveScoreTeamStatsSeason = new LiveScoreTeamStatsSeason();
				            
				            mLiveScoreTeamStatsSeason.setmFTeamId(objJson.optString("FTeamId"));
				            
				            String mTodayStatLine = objJson.optString("StatLine");
						    String mmTodayStatLineArr[] = mTodayStatLine.split(" ");
						    
						    
						    String mR = mmTodayStatLineArr[1];
						     float f1R = Float.parseFloat(mR);
						     mR= mNumberFormatfirst.format(f1R);
						       // Same steps as the Previous branch: 0.275 gives ".275", length 4,
						       // which needs no padding.
						       if (mR.contains(".")) {
						    	   String mMR[] = mR.split("[.]");
						           if (Integer.parseInt(mMR[0]) == 0) {
						            mR = '.' + mMR[1];
						           } else {
						            mR = mMR[0] + '.' + mMR[1];

						           }
						           if( mR.length() < 2){
							    		   mR =  mR + "000";
							    	   }
							    	   else if( mR.length() < 3){
							    		   mR =  mR + "00";
							    	   }
							    	   else if( mR.length() < 4){
							    		   mR =  mR + "0";
							    	   }   
						            
						          }
						       
						              if (mR.equalsIgnoreCase("0")) {
						                mR = ".000";
						               }
						               
						               String mERA = mmTodayStatLineArr[12];
								 	   float f1mERA = Float.parseFloat(mERA);
								 	   mERA= mNumberFormatfirst.format(f1mERA);
								 	   
								 	          if (!mERA.contains(".")) {
								                    mERA = mERA + '.' + "000";
								                   }
								 	   
								 	  String mWHIP = mmTodayStatLineArr[16];
										  float f1WHIP = Float.parseFloat(mWHIP);
										  mWHIP= mNumberFormatfirst.format(f1WHIP);
								 	  
							           if (!mWHIP.contains(".")) {
							               mWHIP = mWHIP+ '.' + "000";
							                   }
							           
							           NumberFormat nf1 =  NumberFormat.getInstance();
							           nf1.setMaximumFractionDigits(1);
							           nf1.setGroupingUsed(false);
							           
							           
							           String mSBNext = mmTodayStatLineArr[10];
									    float fsbnxt = Float.parseFloat(mSBNext);
									    String mSBN= nf1.format(fsbnxt);  
									   
										       if (!mSBN.contains(".")) {
									                mSBN = mSBN + '.' + "0";
									               }
								String mStatLine = mmTodayStatLineArr[0]+" "+ mR + " " + mmTodayStatLineArr[2] + " " + mmTodayStatLineArr[3] + " " + mmTodayStatLineArr[4] + " " + mmTodayStatLineArr[5] + " " + mmTodayStatLineArr[6] +" "+mmTodayStatLineArr[7]+" "+mmTodayStatLineArr[8]+" "+mmTodayStatLineArr[9]+" "+mSBN+" "+mmTodayStatLineArr[11]+" "+mERA+" "+mmTodayStatLineArr[13]+" "+mmTodayStatLineArr[14]+" "+mmTodayStatLineArr[15]+" "+mWHIP+" "+mmTodayStatLineArr[17]+" "+mmTodayStatLineArr[18]+" " +mmTodayStatLineArr[19]+" "+mmTodayStatLineArr[20]+" "+mmTodayStatLineArr[21];
								mLiveScoreTeamStatsSeason.setmStatLine(mStatLine);
						            mLiveScoreTeamStatsSeason.setmStatCats(objJson.optString("StatCats"));
						            mLiveScoreTeamStatsSeason.setmStatCats("Season");
						            
						            mLiveScoringTotalDataArrayList.add(mLiveScoreTeamStatsSeason);
				        }

				        ArrayList<LiveScoringFinalData> mLiveScoringFinalDataArrayList = new ArrayList<LiveScoringFinalData>();
				        
			for (int i = 0; i < mLiveScoreActiveRosters.size(); i++) {
				LiveScoreActiveRosters mLiveScoreActiveRosters1= mLiveScoreActiveRosters.get(i);				
				
			String playerName = mLiveScoreActiveRosters1.mPlayerName;
			String playerPosition= mLiveScoreActiveRosters1.mPositionAbbr;			
			String homeTeam = mLiveScoreActiveRosters1.mTeamName;
			String awayTeam = mLiveScoreActiveRosters1.mMLBOpponent;
			
			
			String statLine = "";
			
		    Boolean blScheduled = false;
		    // Non-numeric or empty game codes throw; 0 means no game.
		    int mRosterGameCode = Integer.parseInt(mLiveScoreActiveRosters1.mGameCode);
		    	if(mRosterGameCode == 0)
		    	{
	    			blScheduled = false;
	    		}
	    		else
	    		{
	    			blScheduled = true;
	    		}
		    	
		    	String homeTeamScore = "";
		    	String awayTeamScore = "";
		    	String playerGameState = "";
		    	String playerGameStatData = "";
		    	String playerGameCode = mLiveScoreActiveRosters1.mGameCode;
		    	String playerId  = mLiveScoreActiveRosters1.mPlayerId;
		    	
		    	String playerGameDate = "";
		    	
		    	Boolean playerGameStarted = false;
		    	if(blScheduled){
		    		
		    		for (int j = 0; j < mLiveScoreGameState.size(); j++) {
		    			LiveScoreGameState liveScoreGameState= mLiveScoreGameState.get(j);
		    			
		    			
		    			int mGameCodeCheck = Integer.parseInt(liveScoreGameState.mGameCode);
		    			int mPlayerCheck =  Integer.parseInt(playerGameCode);
		    			if(mGameCodeCheck == mPlayerCheck){
		    				playerGameDate = liveScoreGameState.mGameDate; 	    				
		    			}
		    			
		    			int mStartedCheck = Integer.parseInt(liveScoreGameState.mStarted);
		    			
		    			// The inner check of mStartedCheck repeats the outer condition, so a match
		    			// that has started always sets playerGameStarted.
		    			if(mGameCodeCheck == mPlayerCheck && mStartedCheck !=0){
		    				
		    				if(mStartedCheck!=0){
		    					playerGameStarted = true;
		    					
		    				}
		    				homeTeamScore = liveScoreGameState.mHomeTeamScore;
		    				awayTeamScore = liveScoreGameState.mVisitorTeamScore;
		    				// Must be numeric even when the game is final, because the parse
		    				// happens first.
		    				int mliveScoreGameStateHalfInn = Integer.parseInt(liveScoreGameState.mInningHalf) ;
		    				if(liveScoreGameState.mFinished.equalsIgnoreCase("T"))
		    					playerGameState ="Final";
		    				else if(mliveScoreGameStateHalfInn == 1){
		    					playerGameState ="TOP "+liveScoreGameState.mInning;  	
		    				
		    				}
		    				else if(mliveScoreGameStateHalfInn == 2){
		    					playerGameState = "BOT "+liveScoreGameState.mInning; 
		    					
		    				}
		    					
		    				else if(liveScoreGameState.mPostponed.equalsIgnoreCase("F"))
		    					playerGameState = "";
		    				else
		    					playerGameState ="Postponed"; 
		    				
		    				break;
		    				
		    			}
					}
		    			
		    		}
		    	
		    	// Uses the schedule line only for games that exist but have not started; a stats
		    	// match below can still replace it.
		    	if(blScheduled && playerGameStarted == false)
		    	{
		    		statLine = homeTeam + " " +homeTeamScore+" "+awayTeam+" "+awayTeamScore+" "+playerGameState+" "+playerGameDate;
			
			statLine = stripHtml(statLine);
		    		
		    	}
		    	
               // The last matching stats entry wins.
               for (int k = 0; k < mLiveScoringPlayerStats.size(); k++) {
            	   LiveScoringPlayerStats  liveScoringPlayerStats= mLiveScoringPlayerStats.get(k);
		    			
            	   if(liveScoringPlayerStats.mPlayerId.equalsIgnoreCase(playerId) && liveScoringPlayerStats.mGameCode.equalsIgnoreCase(playerGameCode)){
            		   
            		   statLine = liveScoringPlayerStats.mStatLine;
            		   statLine = stripHtml(statLine);
		    			}
						}
                              
             if(blScheduled){
			
				  // "vs" keeps home then visitor scores, "@" swaps them, and any other first word
				  // leaves the text empty.
				  String firstWord = awayTeam.split(" ")[0];					
					if(firstWord.equalsIgnoreCase("vs"))									
					playerGameStatData = homeTeam  +" "+ homeTeamScore+" "+ awayTeam +" "+ awayTeamScore +" "+ playerGameState ;
					else if (firstWord.equalsIgnoreCase("@")) 
					playerGameStatData = homeTeam +" "+ awayTeamScore +" "+ awayTeam +" "+ homeTeamScore +" "+ playerGameState ;	
                }
             else
             {
            			 playerGameStatData = "No games scheduled";
		
             }	
		    							 
             LiveScoringFinalData mLiveScoringFinalData1 = new LiveScoringFinalData(); 
             
             					mLiveScoringFinalData1.setmOpponent(playerGameStatData);
             					mLiveScoringFinalData1.setmPLayername(playerName);	
             					mLiveScoringFinalData1.setmPLayerPosition(playerPosition);	
             					mLiveScoringFinalData1.setmPLayerStatLine(statLine);	

             					mLiveScoringFinalDataArrayList.add(mLiveScoringFinalData1);						
			}
			
			  ArrayList<String> mTotalStatsName = new ArrayList<String>();
		    	 mTotalStatsName.add("TeamStats");
		    	 mTotalStatsName.add("Previous");
		    	 mTotalStatsName.add("Season");
	    
				// Dismissed before the adapter is installed; the catch dismisses it on failure
				// too.
				mProgress.dismiss();
				mNfbcMergerAdapter = new NfbcMergerAdapter();
				
				 mLiveScoreOneAdapter = new LiveScoreOneAdapter(CopyOfLiveScoringActivity.this, mLiveScoringFinalDataArrayList);
				 mNfbcMergerAdapter.addAdapter(mLiveScoreOneAdapter);
			
				 mTotalLiveScoreStatsAdapter = new TotalLiveScoreStatsAdapter(CopyOfLiveScoringActivity.this, mLiveScoringTotalDataArrayList, mTotalStatsName);	
				 mNfbcMergerAdapter.addAdapter(mTotalLiveScoreStatsAdapter);			
				 // The new merged adapter replaces the previous one on the list.
				 lv.setAdapter(mNfbcMergerAdapter);
				 mNfbcMergerAdapter.notifyDataSetChanged();
				 
			Log.d("********initvalue******* ", StrInit);	
				 
				// True on the first load, so boolFirstRefresh goes up before the follow-up request
				// starts below.
				if(StrInit.equalsIgnoreCase("1")){
				 boolFirstRefresh = true;
				 StrInit = "0"; 
				 Log.d("~~~~~~~~~~Stringt1~~~~ ", "@@@@Refresh@@@@@@@");
				 }
				else if(shouldRefresh){
					boolFirstRefresh = false;
					Log.d("%%%%%%%%%%%%%5Refresh Time delay~ ",refreshTime*1000+"");
				}
			
			Log.d("checklive Value", ""+checklive);
			
			// On the first load checklive is 0, so the init "0" request starts here; its
			// onPreExecute sees boolFirstRefresh true, set just above, and keeps the dialog
			// hidden.
			if(checklive == 0){
			Log.d("Check live calling ", "" + checklive);
			parseLiveScoreForZero("0");
			}
			checklive = checklive + 1;
			
			// Schedules the next init "0" refresh only when games are live and the activity is not
			// paused.
			if(shouldRefresh && !boolPaused){
					boolFirstRefresh = false;
					Log.d("%%%%%%%%%%%%%5Refresh Time delay~ ",refreshTime*1000+"");
				 handler.removeCallbacks(displayRunnable);
				 handler.postDelayed(displayRunnable,refreshTime*1000);
				}
			
		}catch (Exception e) {
			e.printStackTrace();

			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			// Keeps polling after a failed parse when the last known state was live.
			if (shouldRefresh != null && shouldRefresh && !boolPaused) {
				handler.removeCallbacks(displayRunnable);
				handler.postDelayed(displayRunnable,refreshTime*1000);
			}
		}
    }  
}
	
/**
 * Html.fromHtml turns markup and entities into styled text, and toString drops the styling:
 * "<b>2</b>-4 &amp; HR" becomes "2-4 & HR".
 */
public String stripHtml(String html) {
	return Html.fromHtml(html).toString();
}
	
/**
 * The network check only shows a dialog and does not stop anything. The refresh is posted only
 * when the last parsed response had live games; shouldRefresh is null on the onResume that follows
 * onCreate, so nothing is posted then, and the first download does the scheduling.
 */
@Override
protected void onResume() {
	super.onResume();
	
	 mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// A connection that is still being set up counts as available, matching the check in
		// onCreate.
		if(mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting()){
			
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	boolPaused = false;
	if (shouldRefresh != null && shouldRefresh) {
		// No removeCallbacks is needed here, because onPause has already removed the pending post.
		handler.postDelayed(displayRunnable,refreshTime*1000);
	}
}
	
/**
 * Stops the refresh loop: the pending post is removed, and boolPaused keeps any download that
 * finishes from posting a new one.
 */
@Override
protected void onPause() {
	super.onPause();
	boolPaused = true;
	handler.removeCallbacks(displayRunnable);
}
/**
 * The screen name is sent before activityStart; both calls are skipped when onCreate found no
 * network.
 */
@Override
public void onStart() {
 super.onStart();
 // the tracker is only set up when a network connection was present in onCreate
 if (easyTracker != null) {
 EasyTracker.getTracker().trackView("Live Scoring Screen");
 easyTracker.activityStart(this);
 }
}
/**
 * Pairs with onStart and is skipped on the same condition.
 */
@Override
public void onStop() {
 super.onStop();

 if (easyTracker != null)
 easyTracker.activityStop(this);
}

}
