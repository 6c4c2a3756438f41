/*
 * Shows the signed-in user's purchased fantasy teams in a list and, when one is tapped, fetches
 * that purchase's gateway record and saves its team, league and period identifiers to the default
 * shared preferences before opening MenuActivity. onCreate reads the username and customer id from
 * preferences, checks connectivity and starts DownloadMyTeamsData, whose onPostExecute parses the
 * "d" array into row maps for MyTeamsListAdapter and installs the item click listener. That
 * listener runs parseMyTeamDataJsonData on a background task; the method fills activity fields
 * that the task's onPostExecute then writes to preferences, so the fetch must finish before the
 * write. The menu button opens MenuActivity only once a team has been chosen, that is when
 * "MenuSelection" is "yes".
 */
package com.ralterix.fantasy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.MyTeamsListAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyTeamsActivity extends AFCActivity{
	//Declaring the variables
	NetworkInfo mActiveNetInfo;
	ConnectivityManager mConnectivityManager;
	Intent mIntent;
	DownloadMyTeamsData mDownloadMyTeamsData;
	ProgressDialog mProgress;
	/**
	 * Holds each line read from the response stream in doInBackground; it ends each read loop as
	 * null.
	 */
	String mAppenddataString = "";
	/**
	 * Accumulates the body of every URL handed to doInBackground, with no separators between lines
	 * or URLs.
	 */
	String mResponse;
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	HttpResponse execute;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	JSONObject mMyTeamJSONObject;
	JSONObject mMyTeamJSONObjectData;
	JSONArray mMyTeamJSONArray;
	HashMap<String,Object> mGroupsMap;
	String mPurchaseTeamNameOnClick;
	AlertDialog.Builder mMyTeamsBuilder;
	AlertDialog mMyTeamsAlertDialog;
	String mUsername;
	String mCustomerId;
	Button mbtnMenuButton;
	Button mMenuSettings;
	/**
	 * Read from the "MenuSelection" preference in onCreate, so a team chosen in an earlier session
	 * enables the menu button at once; set to "yes" after a team is saved.
	 */
	String mMenuSelection = "no";
	ListView mTeamListView;
	SharedPreferences mLoginPref;
	SharedPreferences mLogoutPref;
	TextView mtxtPurchaseTeamName;
	TextView mProductName;
	String mPurchaseTeamName;
	String mUserName;
	String mTeamUrl;
	String mGatewayUrl;
	MyTeamsListAdapter mMyTeamsListAdapter;
	EasyTracker easyTracker;
	String productNameOnClick;
	TextView mtxtmMyTeamsMsg;
	/**
	 * One map per team with keys type, productName, purchaseTeamName, purchaseId,
	 * purchaseProductOption1 and validationMessage; it backs MyTeamsListAdapter.
	 */
	ArrayList<HashMap<String, Object>> mTeamMaps;
	String purchaseIdOnClick;
	String purchaseProductOption1OnClick;
	/**
	 * These fields are filled by parseMyTeamDataJsonData on a background thread and read by the
	 * click task's onPostExecute, which writes them to preferences.
	 */
	String mSeason;
	String mTeadID;
	String mLeagueID;
	String mProductId;
	String mCurrPeriodId;
	String mPeriodId;
	String mTransPreiodId;
	String mReportPeriodId;
	String mMinScoringPeriod;
	String mMaxScoringPeriod;
	String mTransPeriodType;
	String mScoringPeriodType;
	JSONObject mGatewayJSONObject;
	JSONArray mGatewayJSONArray;
	JSONObject mGatewayDataJSONObject;
	/**
	 * A single object reused for every gateway entry, so after the loop it holds the values of the
	 * last entry.
	 */
	GatewayData mObjGatewayData;
	ArrayList<GatewayData> mArrGatewayData;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myteams);
		// Lets this thread perform disk and network work without StrictMode flagging it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		mTeamListView = (ListView) findViewById(R.id.myteam_listview);
		// Both preference fields point at the app's default shared preferences, the same store the
		// team click writes to, so USERNAME and CustomerId come from there.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);
		mMenuSelection = mLoginPref.getString("MenuSelection", "");
		mLogoutPref = PreferenceManager.getDefaultSharedPreferences(this);
		mMenuSelection = mLoginPref.getString("MenuSelection", "");
		mUsername = mLogoutPref.getString("USERNAME", "");
		mCustomerId = mLogoutPref.getString("CustomerId", "");
		mbtnMenuButton =(Button) findViewById(R.id.btn_menu);
		mMenuSettings = (Button) findViewById(R.id.myteam_settings);
		mtxtPurchaseTeamName = (TextView) findViewById(R.id.timeperiod);
		mProductName = (TextView) findViewById(R.id.seriesname);
		mTeamMaps =new ArrayList<HashMap<String,Object>>();
		// The dialog is shown before the connectivity check; it is dismissed in the offline branch
		// below or by the download's onPostExecute.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// Only with an active or connecting network are the tracker, the download and both button
		// listeners set up; offline, the buttons get no listeners.
		if(mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()){
			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(this.getApplicationContext());
			try {
				// URLEncoder turns spaces into '+', so "jo smith" becomes "jo+smith"; the encoded
				// name is then wrapped in single quotes in the query, while the customer id is
				// appended as is.
				mUserName = URLEncoder.encode(mUsername,"utf-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			mTeamUrl = "http://data.example/DataServices/League/Service.asmx/GetMyTeams?format=json&Username='" + mUserName + "'&CustomerId=" + mCustomerId;
			myTeamsMethod();
			mbtnMenuButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The comparison ignores case, so "YES" also opens the menu; any other value,
					// including the empty default, shows the prompt below.
					if(mMenuSelection.equalsIgnoreCase("yes")){
						mIntent = new Intent(MyTeamsActivity.this, MenuActivity.class);
						startActivity(mIntent);
					}
					else{
						mMyTeamsBuilder =new AlertDialog.Builder(MyTeamsActivity.this);
						mtxtmMyTeamsMsg = new TextView(MyTeamsActivity.this);
						mtxtmMyTeamsMsg.setText("Select A Team First");
						mtxtmMyTeamsMsg.setPadding(10, 10, 10, 10);
						mtxtmMyTeamsMsg.setGravity(Gravity.CENTER);
						mtxtmMyTeamsMsg.setTextSize(18);
						mMyTeamsBuilder.setView(mtxtmMyTeamsMsg);
						mMyTeamsBuilder.setCancelable(true);
						// The OK handler is empty; pressing it just closes the dialog.
						mMyTeamsBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
						mMyTeamsAlertDialog = mMyTeamsBuilder.create();
						mMyTeamsAlertDialog.show();
			
					}
				}
			});
			mMenuSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIntent = new Intent(MyTeamsActivity.this, SettingsActivity.class);
					startActivity(mIntent);
				}
			});
		}
		else{
			// With no network the spinner is closed and the no-network dialog, identified by an
			// AFCConstants id, is shown instead.
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}
	//Starts downloading the user's teams
	public void myTeamsMethod(){
		try {
			// A fresh task is created on each call because an AsyncTask instance can run only
			// once; any exception from starting it is only printed.
			mDownloadMyTeamsData = new DownloadMyTeamsData();
			mDownloadMyTeamsData.execute(mTeamUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//AsyncTask
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String>{
		@Override
		public void onPreExecute() {
			// The spinner is already visible from onCreate, so this show keeps it up while the
			// request runs.
			mProgress.show();
		}
	
		@Override
		protected String doInBackground(String... params) {
			// Reset so that only this run's body is returned. If a request fails, whatever was
			// read before the failure is kept; if nothing was read the result is "", which makes
			// onPostExecute's JSON parse fail and show the network-issue dialog.
			mResponse = "";
			for(String url : params){
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
					mAppenddataString = "";
					while((mAppenddataString = mBufferedReader.readLine()) != null){
						mResponse = mResponse.concat(mAppenddataString);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on success and on failure, releasing the connection of the client made
					// for this URL.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}
		@Override
		protected void onPostExecute(String result){
			try {
				// Expects an object of the form {"d":[...]}; a missing "d" or malformed text
				// throws and lands in the catch below.
				mMyTeamJSONObject = new JSONObject(result);
				mMyTeamJSONArray = mMyTeamJSONObject.getJSONArray("d");
				for(int i=0;i<mMyTeamJSONArray.length();i++){
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					mGroupsMap = new HashMap<String, Object>();
					mGroupsMap.put("type",mMyTeamJSONObjectData.optString("__type"));
					// The product name is stripped of HTML and trimmed, while the team name below
					// is stripped but not trimmed; "A &amp; B" becomes "A & B".
					mGroupsMap.put("productName",stripHtml(mMyTeamJSONObjectData.optString("ProductName")).trim());
					mPurchaseTeamName = mMyTeamJSONObjectData.optString("PurchaseTeamName");
					mPurchaseTeamName = stripHtml(mPurchaseTeamName);
					mGroupsMap.put("purchaseTeamName",mPurchaseTeamName);
					mGroupsMap.put("purchaseId",mMyTeamJSONObjectData.optString("PurchaseId"));
					mGroupsMap.put("purchaseProductOption1",mMyTeamJSONObjectData.optString("PurchaseProductOption1"));
					mGroupsMap.put("validationMessage",mMyTeamJSONObjectData.optString("ValidationMessage"));
					mTeamMaps.add(mGroupsMap);
				}
				// An empty "d" array still installs an adapter, giving an empty list with no
				// message.
				mMyTeamsListAdapter = new MyTeamsListAdapter(MyTeamsActivity.this, mTeamMaps);
				mTeamListView.setAdapter(mMyTeamsListAdapter);
				mTeamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
						mIntent = new Intent(MyTeamsActivity.this, MenuActivity.class);
						// Row values are taken from the ViewHolder tag that MyTeamsListAdapter
						// attaches to each row view, not looked up in mTeamMaps by position.
						mPurchaseTeamNameOnClick = ((MyTeamsListAdapter.ViewHolder) arg1.getTag()).purchase_TeamName;
						productNameOnClick = ((MyTeamsListAdapter.ViewHolder) arg1.getTag()).product_Name;
						purchaseIdOnClick = ((MyTeamsListAdapter.ViewHolder) arg1.getTag()).purchase_ID;
						purchaseProductOption1OnClick =((MyTeamsListAdapter.ViewHolder) arg1.getTag()).purchaseProductOption1;
						// The gateway request runs off the UI thread; the team is saved when it answers.
						new AsyncTask<Void, Void, Exception>() {
							@Override
							protected Exception doInBackground(Void... params) {
								try {
									// The exception is returned instead of thrown so that
									// onPostExecute, on the UI thread, can report it.
									parseMyTeamDataJsonData(mCustomerId,purchaseIdOnClick);
									return null;
								} catch (Exception e) {
									return e;
								}
							}
							@Override
							protected void onPostExecute(Exception gatewayError) {
								try {
									if (gatewayError != null) {
										// Rethrowing sends a failed fetch through the same catch
										// as any failure while saving, so both show the
										// network-issue dialog.
										throw gatewayError;
									}
									// Marks a team as chosen so the menu button opens MenuActivity
									// directly from now on.
									mMenuSelection = "yes";
									mLoginPref = PreferenceManager.getDefaultSharedPreferences(MyTeamsActivity.this);
									SharedPreferences.Editor prefsEditor = mLoginPref.edit();
									// Readers of these preferences must use the same key strings
									// written here.
									prefsEditor.putString("PurchaseTeamName", mPurchaseTeamNameOnClick);
									prefsEditor.putString("productName", productNameOnClick);
									prefsEditor.putString("CustomerId", mCustomerId);
									prefsEditor.putString("purchaseId", purchaseIdOnClick);
									prefsEditor.putString("purchaseProductOption1", purchaseProductOption1OnClick);
									prefsEditor.putString("Season", mSeason);
									prefsEditor.putString("TeadID", mTeadID);
									prefsEditor.putString("LeagueID", mLeagueID);
									prefsEditor.putString("CurrPeriodId", mCurrPeriodId);
									prefsEditor.putString("PeriodId", mPeriodId);
									prefsEditor.putString("ReportPeriodId", mReportPeriodId);
									prefsEditor.putString("MinScoringPeriodId", mMinScoringPeriod);
									prefsEditor.putString("MaxScoringPeriodId", mMaxScoringPeriod);
									prefsEditor.putString("TransPeriodType", mTransPeriodType);
									prefsEditor.putString("ScoringPeriodType", mScoringPeriodType);
									prefsEditor.putString("ProductId", mProductId);
									prefsEditor.putString("MenuSelection", mMenuSelection);
									prefsEditor.putString("TransPreiodId", mTransPreiodId);
									// commit writes synchronously, so the values are stored before
									// MenuActivity starts and reads them.
									prefsEditor.commit();
									// Uses the intent created when the row was tapped.
									startActivity(mIntent);
								} catch (Exception e) {
									e.printStackTrace();
									showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
								}
							}
						}.execute();
					}
				});
				// The spinner is dismissed only after the list and its click listener are in
				// place.
				mProgress.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}
	}
	//GetGatewayData
	public void parseMyTeamDataJsonData(String customerId,String purchaseId) throws Exception{
		// Both ids go into the query string as given; the body fetched by
		// Connection.ParsingJsonAcitvity is parsed as a JSON object.
		mGatewayUrl = "http://data.example/DataServices/League/Service.asmx/Gateway?purchaseId="+purchaseId+"&customerId="+customerId+"&format=json";
		String result = Connection.ParsingJsonAcitvity(mGatewayUrl);
		mGatewayJSONObject = new JSONObject(result);
		// A missing "d" array throws here, and the exception reaches the click task, which shows
		// the network-issue dialog.
		mGatewayJSONArray = mGatewayJSONObject.getJSONArray("d");
		mObjGatewayData = new GatewayData();
		// Each pass overwrites the same fields, so with several entries the last one wins; with an
		// empty array nothing is assigned and the fields keep their earlier values.
		for(int i=0;i<mGatewayJSONArray.length();i++){
			mGatewayDataJSONObject = mGatewayJSONArray.getJSONObject(i);
			mObjGatewayData.setmFirstSeason(mGatewayDataJSONObject.optString("FirstSeason"));
			mObjGatewayData.setmLeaguePurchase(mGatewayDataJSONObject.optString("LeaguePurchase"));
			mObjGatewayData.setmFirstLogin(mGatewayDataJSONObject.optString("FirstLogin"));
			mObjGatewayData.setmProductFK(mGatewayDataJSONObject.optString("ProductFK"));
			mObjGatewayData.setmOwnerFK(mGatewayDataJSONObject.optString("OwnerFK"));
			mObjGatewayData.setmTeamFK(mGatewayDataJSONObject.optString("TeamFK"));
			mObjGatewayData.setmCommishApprovalNeeded(mGatewayDataJSONObject.optString("CommishApprovalNeeded"));
			mObjGatewayData.setmPendingTrades(mGatewayDataJSONObject.optString("PendingTrades"));
			mObjGatewayData.setmReceivedTrades(mGatewayDataJSONObject.optString("ReceivedTrades"));
			mObjGatewayData.setmSentTrades(mGatewayDataJSONObject.optString("SentTrades"));
			mObjGatewayData.setmRosterInvalid(mGatewayDataJSONObject.optString("RosterInvalid"));
			mObjGatewayData.setmTransPeriodId(mGatewayDataJSONObject.optString("TransPeriodId"));
			mObjGatewayData.setmReportPeriodId(mGatewayDataJSONObject.optString("ReportPeriodId"));
			mObjGatewayData.setmScoringPeriodType(mGatewayDataJSONObject.optString("ScoringPeriodType"));
			mObjGatewayData.setmTransPeriodType(mGatewayDataJSONObject.optString("TransPeriodType"));
			mObjGatewayData.setmMinScoringPeriodId(mGatewayDataJSONObject.optString("MinScoringPeriodId"));
			mObjGatewayData.setmMaxScoringPeriodId(mGatewayDataJSONObject.optString("MaxScoringPeriodId"));
			mObjGatewayData.setmCurrPeriodId(mGatewayDataJSONObject.optString("CurrPeriodId"));
			mObjGatewayData.setmPeriodId(mGatewayDataJSONObject.optString("PeriodId"));
			mObjGatewayData.setmOwnerId(mGatewayDataJSONObject.optString("OwnerId"));	
			mObjGatewayData.setMtype(mGatewayDataJSONObject.optString("__type"));
			mObjGatewayData.setmProductName(mGatewayDataJSONObject.optString("ProductName"));
			mObjGatewayData.setmPurchasedTeamName(mGatewayDataJSONObject.optString("PurchasedTeamName"));
			mObjGatewayData.setmPurchaseId(mGatewayDataJSONObject.optString("PurchaseId"));
			mObjGatewayData.setmGatewayUrl(mGatewayDataJSONObject.optString("GatewayUrl"));
			mObjGatewayData.setmTeamId(mGatewayDataJSONObject.optString("TeamId"));
			mObjGatewayData.setmTeamName(mGatewayDataJSONObject.optString("TeamName"));
			mObjGatewayData.setmLeagueId(mGatewayDataJSONObject.optString("LeagueId"));
			mObjGatewayData.setmLeagueName(mGatewayDataJSONObject.optString("LeagueName"));
			mObjGatewayData.setmLeagueStatus(mGatewayDataJSONObject.optString("LeagueStatus"));
			mObjGatewayData.setmGroupId(mGatewayDataJSONObject.optString("GroupId"));
			mObjGatewayData.setmGroupName(mGatewayDataJSONObject.optString("GroupName"));
			mObjGatewayData.setmProductId(mGatewayDataJSONObject.optString("ProductId"));
			mObjGatewayData.setmScoringSystem(mGatewayDataJSONObject.optString("ScoringSystem"));
			mObjGatewayData.setmWinType(mGatewayDataJSONObject.optString("WinType"));
			mObjGatewayData.setmGameType(mGatewayDataJSONObject.optString("GameType"));
			mObjGatewayData.setmCommishPriv(mGatewayDataJSONObject.optString("CommishPriv"));
			mObjGatewayData.setmPurchaseComment(mGatewayDataJSONObject.optString("PurchaseComment"));
			mObjGatewayData.setmCommishTransOnly(mGatewayDataJSONObject.optString("CommishTransOnly"));
			mObjGatewayData.setmNewSetLineup(mGatewayDataJSONObject.optString("NewSetLineup"));
			mObjGatewayData.setmSetUp(mGatewayDataJSONObject.optString("SetUp"));
			mObjGatewayData.setmLastAccessedLeague(mGatewayDataJSONObject.optString("LastAccessedLeague"));
			mObjGatewayData.setmSeason(mGatewayDataJSONObject.optString("Season"));
			// These copies are what onPostExecute saves; optString yields "" for any key absent
			// from the entry.
			mSeason = mGatewayDataJSONObject.optString("Season");
			mTeadID = mGatewayDataJSONObject.optString("TeamId");
			mLeagueID =mGatewayDataJSONObject.optString("LeagueId");
			mCurrPeriodId = mGatewayDataJSONObject.optString("CurrPeriodId");
			mPeriodId = mGatewayDataJSONObject.optString("PeriodId");
			mTransPreiodId = mGatewayDataJSONObject.optString("TransPeriodId");
			mReportPeriodId = mGatewayDataJSONObject.optString("ReportPeriodId");
			mMinScoringPeriod = mGatewayDataJSONObject.optString("MinScoringPeriodId");
			mMaxScoringPeriod = mGatewayDataJSONObject.optString("MaxScoringPeriodId");
			mTransPeriodType = mGatewayDataJSONObject.optString("TransPeriodType");
			mScoringPeriodType = mGatewayDataJSONObject.optString("ScoringPeriodType");
			mProductId = mGatewayDataJSONObject.optString("ProductId");
		}
	}
	//HTML String to Plain String
	public String stripHtml(String html) {
        // Tags are dropped and entities decoded, so "<b>Team</b>" becomes "Team".
        return Html.fromHtml(html).toString();
	}
	//onResume
	@Override
	protected void onResume() {
			super.onResume();
			mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
			// Only the offline case acts; since onResume also runs on every return to the screen,
			// a lost connection is reported again each time.
			if(mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()){}
			else{showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);}
	}
	//onPause
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	public void onStart(){
		super.onStart();
		// easyTracker is set only in the connected branch of onCreate, so screen tracking is
		// skipped when the activity was created offline.
		if(easyTracker != null){
			EasyTracker.getTracker().trackView("My Teams Screen");
			easyTracker.activityStart(this);
		}
	}
	@Override
	public void onStop(){
		super.onStop();
		if(easyTracker != null){
			easyTracker.activityStop(this); 
		}
	}
	@Override
	public void onBackPressed() {
		    new AlertDialog.Builder(this)
		     .setMessage("Are you sure you want to exit?")
		     .setCancelable(false)
		     .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        	 // Yes sends the user to the home screen and then ends the process with
		        	 // System.exit; No only closes the dialog.
		        	 Intent intent = new Intent(Intent.ACTION_MAIN);
		        	 intent.addCategory(Intent.CATEGORY_HOME);
		        	 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        	 startActivity(intent);
		        	 System.exit(0); 
		         }
		     })
		     .setNegativeButton("No", null)
		     .show();
		}
}
