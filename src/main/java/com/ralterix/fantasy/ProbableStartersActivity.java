/*
 * Downloads the probable starters feed for the saved season and shows it as a list grouped by game
 * date. onCreate checks connectivity, wires the menu and settings buttons, builds the feed URL and
 * starts DownloadProbableStarterData, which fetches the response body on a worker thread.
 * onPostExecute parses the JSON array under "d", collects the game dates, and for each date adds a
 * header map followed by one map per game on that date to mProbableStartersMaps, which
 * ProbableStarterAdapter then renders. getDateInFormat turns a yyyyMMdd string into the header
 * text. Most intermediate values are kept in activity fields rather than locals.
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
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.ProbableStarterAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProbableStartersActivity extends AFCActivity {

	String mDate, mMonth, mYear, mDateString, mDateformatted, mGameDate,
			mSeason, mResultGameDate, mProbableStarterUrl, mDateOfMonth,
			mDateOfDay;
	String mHomeStartData, mVisitingStartData, mTmp, mCurentDate, mProbableDate;
	String mHomePlayerId;

	int mYearDate, mMonthDate, mDayDate;

	String mResponse, mDayOfWeek;

	Date mDatestring;

	EasyTracker easyTracker = null;

	String mVisitingStart, mHomeStart;
	String[] mHomeStartArray, mVisitingStartArray, mDateArray;

	ProgressDialog mProgress;
	NetworkInfo mActiveNetInfo;
	ConnectivityManager mConnectivityManager;

	JSONArray mProbaleJsonArray;
	HttpResponse execute;
	HttpGet mHttpGet;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	DefaultHttpClient mDefaultHttpClient;

	JSONObject mProbaleJsonObject, mProbaleJsonDataObject,mprobableJsonObject;

	HashMap<String, Object> mProbaleMap, mProbaledataMap;
	ArrayList<JSONObject> mJsonArrayList;
	/**
	 * Rows handed to the adapter, mixing header maps holding only "gameDate" with game maps
	 * holding the player keys; created only in onCreate's connected branch.
	 */
	ArrayList<HashMap<String, Object>> mProbableStartersMaps;
	String mAppenddataString = "";
	JSONArray mProbableJsonDataArray;
	ListView mTeamListView;
	DownloadProbableStarterData mDownloadProbableStarterData;
	/**
	 * Distinct GameDate strings in the order they first appear in the feed.
	 */
	ArrayList<String> mDatesArrayList;

	String[] mProbableDateArray;
	ProbableStarterAdapter mProbableStarterAdapterr;
	/**
	 * Previous GameDate seen while collecting dates; its initial value is only what the first feed
	 * entry is compared against.
	 */
	String mMatchComDate = "20100428";

	TextView mVisitingPlayer;
	
	SharedPreferences mLoginPref;
	
	TextView mtxtProductName,mtxtPurchaseProductOption1,mtxtPurchaseTeamName;
	String mProductName,mPurchaseProductOption1,mPurchaseTeamName;
	Button mbtnMenuButton,mbtnMenuSettings;
	Intent mIntent;
	
	/**
	 * The progress dialog is shown before the connectivity check, so both branches must dismiss
	 * it, here in the else branch or later in onPostExecute.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standingslistview);
		
		// permitAll turns off every StrictMode thread check for this thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		
		mTeamListView = (ListView) findViewById(R.id.stand_landing_list);

		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();

		mConnectivityManager = (ConnectivityManager) this.getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		// Everything that needs the network, including list setup and the tracker, happens only in
		// this branch, so easyTracker stays null when offline.
		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {

			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());

			mProbableStartersMaps = new ArrayList<HashMap<String, Object>>();
			mJsonArrayList = new ArrayList<JSONObject>();
			mDatesArrayList = new ArrayList<String>();

			
			// A missing "Season" preference yields an empty string, which is still put into the
			// URL's season parameter.
			mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);
			mSeason = mLoginPref.getString("Season", "");
			mPurchaseProductOption1 = mLoginPref.getString("purchaseProductOption1", "");
			mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
			
			//Setting Product and Team Names
			mtxtPurchaseTeamName             = (TextView) findViewById(R.id.menu_purchaseTeamName);
			mtxtPurchaseProductOption1         = (TextView) findViewById(R.id.menu_productName);
			mtxtPurchaseTeamName.setText(mPurchaseTeamName);
			mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);

			// Settings for menu button
			mbtnMenuButton = (Button) findViewById(R.id.left_button);
			mbtnMenuButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mIntent = new Intent(ProbableStartersActivity.this,
							MenuActivity.class);
					startActivity(mIntent);
				}
			});
			// Settings button
			mbtnMenuSettings = (Button) findViewById(R.id.menu_settings);

			mbtnMenuSettings.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mIntent = new Intent(ProbableStartersActivity.this,
							SettingsActivity.class);
					startActivity(mIntent);
				}
			});
			
			// The feed asks for seven days of data in JSON form for the saved season.
			mProbableStarterUrl = "http://feeds.example/DataServices/League/Service.asmx/GetProbableStarters?season="
					+ mSeason + "&NumberOfDays=7&format=json";

			probableStarterMethod();

		} else {
			mProgress.dismiss();
			// NO_NETWORK_DIALOG is also raised by onResume when there is no connection.
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}

	}

	/**
	 * A new task is created on each call because an AsyncTask instance can be executed only once.
	 */
	public void probableStarterMethod() {
		try {

			mDownloadProbableStarterData = new DownloadProbableStarterData();
			mDownloadProbableStarterData.execute(mProbableStarterUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects pDate in yyyyMMdd form and returns text such as "FRIDAY MARCH 05, YYYY"; the day
	 * keeps its zero padding because the raw substring is used, while parsing uses the unpadded
	 * integers.
	 */
	public String getDateInFormat(String pDate) throws Exception {
		
		mDateformatted = new String();

		mYear = "";
		mMonth = "";
		mDate = "";

		// A string shorter than eight characters throws StringIndexOutOfBoundsException, which the
		// caller's catch turns into the network issue dialog.
		mYear = pDate.substring(0, 4);
		mMonth = pDate.substring(4, 6);
		mDate = pDate.substring(6, 8);

		mTmp = "";
		if (mMonth.equalsIgnoreCase("01") || mMonth.equalsIgnoreCase("1")) {
			mTmp = "January";
		} else if (mMonth.equalsIgnoreCase("02")
				|| mMonth.equalsIgnoreCase("2")) {
			mTmp = "February";
		} else if (mMonth.equalsIgnoreCase("03")
				|| mMonth.equalsIgnoreCase("3")) {
			mTmp = "March";
		} else if (mMonth.equalsIgnoreCase("04")
				|| mMonth.equalsIgnoreCase("4")) {
			mTmp = "April";
		} else if (mMonth.equalsIgnoreCase("05")
				|| mMonth.equalsIgnoreCase("5")) {
			mTmp = "May";
		} else if (mMonth.equalsIgnoreCase("06")
				|| mMonth.equalsIgnoreCase("6")) {
			mTmp = "June";
		} else if (mMonth.equalsIgnoreCase("07")
				|| mMonth.equalsIgnoreCase("7")) {
			mTmp = "July";
		} else if (mMonth.equalsIgnoreCase("08")
				|| mMonth.equalsIgnoreCase("8")) {
			mTmp = "August";
		} else if (mMonth.equalsIgnoreCase("09")
				|| mMonth.equalsIgnoreCase("9")) {
			mTmp = "September";
		} else if (mMonth.equalsIgnoreCase("10")) {
			mTmp = "October";
		} else if (mMonth.equalsIgnoreCase("11")) {
			mTmp = "November";
		} else if (mMonth.equalsIgnoreCase("12")) {
			mTmp = "December";
		}

		mYearDate = Integer.parseInt(mYear);
		mMonthDate = Integer.parseInt(mMonth);
		mDayDate = Integer.parseInt(mDate);

		// For month "03" and day "05" this builds "Y-3-5", which the "yyyy-M-d" pattern parses
		// back into a Date.
		mDateString = String.format("%d-%d-%d", mYearDate, mMonthDate,
				mDayDate);
		mDatestring = new SimpleDateFormat("yyyy-M-d").parse(mDateString);

		// Locale.ENGLISH keeps the weekday name English to match the hard-coded English month
		// names, whatever the device locale.
		mDayOfWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH)
				.format(mDatestring);
		mDateformatted = mDayOfWeek.toUpperCase() + " " + mTmp.toUpperCase()
				+ " " + mDate + ", " + mYear;
		return mDateformatted;
	}

	/**
	 * Runs the download in doInBackground and all parsing and list building in onPostExecute on
	 * the UI thread.
	 */
	private class DownloadProbableStarterData extends
			AsyncTask<String, Void, String> {

		/**
		 * Showing the dialog again is harmless when onCreate already showed it.
		 */
		@Override
		public void onPreExecute() {
			mProgress.show();
		}

		@Override
		protected String doInBackground(String... urls) {

			// mResponse gathers the bodies of every URL passed. readLine drops line breaks, so
			// lines are joined directly. If a request fails, whatever was read so far, possibly
			// "", is returned, and the JSONObject parse in onPostExecute then throws and shows the
			// network issue dialog.
			mResponse = "";
			for (String url : urls) {

				// Each URL gets its own client, and the finally block shuts its connection manager
				// down whether or not the read succeeded.
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);

				try {

					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(
							new InputStreamReader(mInputStream));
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

		/**
		 * Any parse or index failure anywhere in the body jumps to the catch, so one malformed
		 * entry discards the whole list.
		 */
		@Override
		protected void onPostExecute(String result) {

			try {

				// A non-JSON or empty body throws here.
				mProbaleJsonObject = new JSONObject(result);
				mProbaleJsonArray = mProbaleJsonObject.getJSONArray("d");
				if(mProbaleJsonArray.length()!=0)
				{
				for (int j = 0; j < mProbaleJsonArray.length(); j++) {

					mprobableJsonObject = mProbaleJsonArray
							.getJSONObject(j);
					mResultGameDate = mprobableJsonObject.optString("GameDate");

					// A date is recorded only when it differs from the previous entry's, so dates
					// repeat in the list if the feed does not keep games with the same date
					// together.
					if (!mMatchComDate.equalsIgnoreCase(mResultGameDate)) {
						mDatesArrayList.add(mResultGameDate);
						mMatchComDate = mResultGameDate;

					}
				}
				}

				mProbableJsonDataArray = mProbaleJsonObject.getJSONArray("d");

				for (int j = 0; j < mDatesArrayList.size(); j++) {
					mProbaleMap = new HashMap<String, Object>();

					mProbableDate = mDatesArrayList.get(j);
					// GameDate is read as month/day/year before the first space; for example
					// "3/5/Y …" gives month "03", day "05" and mCurentDate "Y0305".
					mProbableDateArray = mProbableDate.split(" ");
					mDateArray = mProbableDateArray[0].split("/");
					mDateOfMonth = mDateArray[0];
					if (mDateOfMonth.length() < 2) {
						mDateOfMonth = "0" + mDateArray[0];
					}
					mDateOfDay = mDateArray[1];
					if (mDateOfDay.length() < 2) {
						mDateOfDay = "0" + mDateArray[1];
					}
					// Fewer than three slash-separated parts throws
					// ArrayIndexOutOfBoundsException, which ends in the network issue dialog.
					mCurentDate = mDateArray[2] + (mDateOfMonth) + (mDateOfDay);

					// The header row for this date goes in before the game rows found by the scan
					// below.
					mProbaleMap.put("gameDate",
							getDateInFormat(mCurentDate));

					mProbableStartersMaps.add(mProbaleMap);

					// Each date rescans the whole array, matching on the full original GameDate
					// string rather than the reformatted one, so a game appears once under every
					// equal date entry.
					for (int i = 0; i < mProbableJsonDataArray.length(); i++) {

						mProbaleJsonDataObject = mProbableJsonDataArray
								.getJSONObject(i);

						mProbaledataMap = new HashMap<String, Object>();

						mGameDate = mProbaleJsonDataObject
								.optString("GameDate");

						if (mProbableDate
								.equalsIgnoreCase(mGameDate)) {
							mVisitingStart = mProbaleJsonDataObject
									.optString("VisitingStart");

							mHomeStart = mProbaleJsonDataObject
									.optString("HomeStart");
							
							mHomePlayerId = 
									mProbaleJsonDataObject.optString("HomePlayerId");

							// Each start string must contain " - "; the part before it becomes the
							// player name.
							mVisitingStartArray = mVisitingStart.split(" - ");
							mHomeStartArray = mHomeStart.split(" - ");

							mProbaledataMap.put("type",
									mProbaleJsonDataObject.optString("__type"));

							mProbaledataMap.put("visitingStartPlayer",
									mVisitingStartArray[0]);

							// The part after " - " must contain at least one "-": "x-y-z" keeps
							// only "x-y", and the visiting value gets " @" appended so the row
							// reads as visitor at home.
							String [] SubmVisitingStartData= mVisitingStartArray[1].split("-");
							String SubmVisitingStartData1=SubmVisitingStartData[0]+"-"+SubmVisitingStartData[1]+" @";
											
							String [] SubmHomeStartData= mHomeStartArray[1].split("-");
							String SubmHomeStartData1=SubmHomeStartData[0]+"-"+SubmHomeStartData[1];
									
							mProbaledataMap.put("visitingStartData", SubmVisitingStartData1);

							
							mProbaledataMap.put("visitingPlayerId",
									mProbaleJsonDataObject.optString("VisitingPlayerId"));

							mProbaledataMap.put("homeStartPlayer",mHomeStartArray[0]);

							mProbaledataMap.put("homeStartData", SubmHomeStartData1);

							mProbaledataMap.put("homePlayerId", mHomePlayerId);
							mProbableStartersMaps.add(mProbaledataMap);

						}
					}
				}
				// The dialog is dismissed here on success and again in the catch, so it closes on
				// either path. A failure leaves the list without an adapter and shows the network
				// issue dialog.
				mProgress.dismiss();

				// The adapter receives the combined header and game rows in the order they were
				// added.
				mProbableStarterAdapterr =new ProbableStarterAdapter(ProbableStartersActivity.this, mProbableStartersMaps);
				mTeamListView.setAdapter(mProbableStarterAdapterr);
				mTeamListView.setClickable(true);
				// The click listener is empty, so taps on rows do nothing.
				mTeamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}

		}
	}

	/**
	 * Rechecks connectivity each time the screen returns and shows the no-network dialog if
	 * offline; nothing is reloaded when connected.
	 */
	protected void onResume() {
		super.onResume();
		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if (null != mActiveNetInfo
				&& mActiveNetInfo.isConnectedOrConnecting()) {
		} else {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}

	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * Records a view of this screen under a fixed name and starts activity tracking, which onStop
	 * stops under the same null check.
	 */
	public void onStart() {
		super.onStart();
		// The tracker is only set up in onCreate when a network is available
		if (easyTracker != null) {
			EasyTracker.getTracker().trackView("Probable Starters Screen");
			easyTracker.activityStart(this);
		}
	}

	public void onStop() {
		super.onStop();
		if (easyTracker != null) {
			easyTracker.activityStop(this);
		}
	}

}
