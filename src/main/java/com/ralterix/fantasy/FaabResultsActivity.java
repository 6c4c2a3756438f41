/*
 * Shows waiver bid results for the league stored in the default shared preferences. onCreate reads
 * the stored team and league details, checks connectivity and starts DownloadFaabResultData, which
 * fetches JSON off the UI thread. onPostExecute turns each waiver entry into a FabbResultData and
 * groups the entries by bid date into mFaabBidDatesMap, with mkeys holding the dates in first-seen
 * order. mkeys is then given to the spinner, and picking a date fills the list with that date's
 * entries. With no network, no request is made and the no-network dialog appears instead.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.FaabResultAdapter;
import com.ralterix.fantasy.adapter.FaanSpinnerAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class FaabResultsActivity extends AFCActivity {

	String mLeagueID;
	String mResponse;
	String mSelectedDate;
	String mSeason;
	String mTeadID;
	String mPurchaseProductOption1;
	String mPurchaseTeamName;
	String myFaabUrl;
	DefaultHttpClient mDefaultHttpClient;
	InputStream mInputStream;
	HttpResponse execute;
	BufferedReader mBufferedReader;
	HttpGet mHttpGet;
	String mAppenddataString = "";
	NetworkInfo mActiveNetInfo;
	ConnectivityManager mConnectivityManager;
	ProgressDialog mProgress;
	JSONObject mFaabJsonObject, mFaabJsonObjectForD, mFaabJsonObjectData;
	JSONArray mFaabJsonArray;
	FabbResultData mFabbResultData, mFabbResultAllData;
	/**
	 * Maps each bid date string to its entries in response order. mkeys holds the same keys, so a
	 * spinner position can be turned back into a date.
	 */
	HashMap<String, ArrayList<FabbResultData>> mFaabBidDatesMap;
	ArrayList<FabbResultData> mFabbResultDataArrayList,
			mFabbResultTotalDataArrayList, marrFabbResultData;
	HashMap<String, Object> mMapFaabResult;
	ArrayList<String> mkeys;
	ListView mFaabListView;
	FaabResultAdapter mFaabResultAdapter;
	Spinner mFaabSpineer;
	FaanSpinnerAdapter mFaanSpinnerAdapter;
	TextView mtxtPurchaseTeam, mtxtProductName, mtxtPurchaseProductOption1;
	Button mbtnMenu, mbtnSetting;
	SharedPreferences mLoginPref;
	EasyTracker easyTracker;
	Intent mIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fab_result);
		// Lifts StrictMode's checks for the UI thread, so it does not report disk or network
		// access made there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		mFaabListView = (ListView) findViewById(R.id.stand_landing_list);
		mFaabSpineer = (Spinner) findViewById(R.id.particularteamSpinner01);
		marrFabbResultData = new ArrayList<FabbResultData>();
		mFaabBidDatesMap = new HashMap<String, ArrayList<FabbResultData>>();
		mMapFaabResult = new HashMap<String, Object>();
		marrFabbResultData = new ArrayList<FabbResultData>();
		mkeys = new ArrayList<String>();

		mLoginPref = PreferenceManager.getDefaultSharedPreferences(this);
		// These keys must match the ones written elsewhere; any value that is absent falls back to
		// empty text.
		mSeason = mLoginPref.getString("Season", "");
		mTeadID = mLoginPref.getString("TeadID", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mPurchaseProductOption1 = mLoginPref
				.getString("purchaseProductOption1", "");
		mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		mtxtPurchaseTeam = (TextView) findViewById(R.id.menu_purchaseTeamName);
		mtxtPurchaseProductOption1 = (TextView) findViewById(R.id.menu_productName);

		mtxtPurchaseTeam.setText(mPurchaseTeamName);
		mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);
		mbtnMenu = (Button) findViewById(R.id.left_button);

		// Shown before the network check. Each path dismisses it: the offline branch below, and
		// the success and failure branches of onPostExecute.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();

		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mActiveNetInfo != null
				&& mActiveNetInfo.isConnectedOrConnecting()) {

			// The team id is fixed at 0 and the date parameter is given no value; only the league
			// id comes from preferences.
			myFaabUrl = "http://stats.example/DataServices/League/Service.asmx/GetWaiverHistory?format=json&fteamId="
						+ 0 + "&leagueId=" + mLeagueID+"&WaiverDate_In_MMDDYYYYHH24MI=";

			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());


			faabResultMethod();

			// Both button listeners are attached only in this connected branch, so offline the
			// menu and settings buttons do nothing.
			mbtnMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIntent = new Intent(FaabResultsActivity.this,
							MenuActivity.class);
					startActivity(mIntent);
				}
			});
			mbtnSetting = (Button) findViewById(R.id.menu_settings);
			mbtnSetting.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mIntent = new Intent(FaabResultsActivity.this,
							SettingsActivity.class);
					startActivity(mIntent);
				}
			});

		} else {
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}

	/**
	 * Called once, from onCreate. The lists and map are never cleared, so a second call would add
	 * the same entries to the groups again.
	 */
	public void faabResultMethod() {
		parseFebResult(myFaabUrl);
	}

	public void parseFebResult(String url) {
		DownloadFaabResultData downloadFaabResultData = new DownloadFaabResultData();
		downloadFaabResultData.execute(url);
	}

	@Override
	protected void onResume() {
		super.onResume();
	
		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// onResume also runs right after onCreate, so when offline at start showDialog is called a
		// second time with the same id, and the managed dialog is reused rather than rebuilt.
		if (mActiveNetInfo == null
				|| !mActiveNetInfo.isConnectedOrConnecting()) {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
		
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
	 * so views are touched only in the first two.
	 */
	class DownloadFaabResultData extends AsyncTask<String, Void, String> {
		public void onPreExecute() {
			mProgress.show();
		}

		protected String doInBackground(String... urls) {
			// The bodies of all given URLs are joined into one string; parseFebResult passes a
			// single URL.
			mResponse = "";
			for (String url : urls) {

				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);

				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(new InputStreamReader(
							mInputStream));

					mAppenddataString = "";

					// readLine strips line breaks, so the lines are joined with no separator,
					// which JSON parsing tolerates.
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse = mResponse + mAppenddataString;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// A new client is made for each URL, and shutdown releases its connections
					// whether or not the request succeeded.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}

		protected void onPostExecute(String result) {

			try {
				// Expects an object {"d": {"Waivers": [...]}}. If any level is missing it throws,
				// the spinner stays empty, the progress dialog is closed and the network issue
				// dialog is shown.
				mFaabJsonObject = new JSONObject(result);
				mFaabJsonObjectForD = mFaabJsonObject.getJSONObject("d");
				mFaabJsonArray = mFaabJsonObjectForD.getJSONArray("Waivers");

				// Every array element must be an object, or getJSONObject throws into the catch
				// below. optString gives empty text for any missing field instead of throwing.
				for (int i = 0; i < mFaabJsonArray.length(); i++) {
					mFaabJsonObjectData = mFaabJsonArray.getJSONObject(i);

					mFabbResultAllData = new FabbResultData();
					mFabbResultAllData
							.setParentWaiverId(mFaabJsonObjectData
									.optString("ParentWaiverId"));
					mFabbResultAllData.setWaiverId(mFaabJsonObjectData
							.optString("WaiverId"));
					mFabbResultAllData.setAddPlayerId(mFaabJsonObjectData
							.optString("AddPlayerId"));
					mFabbResultAllData.setAddPlayerName(mFaabJsonObjectData
							.optString("AddPlayerName"));
					mFabbResultAllData.setDropPlayerName(mFaabJsonObjectData
							.optString("DropPlayerName"));
					mFabbResultAllData.setDropPlayerId(mFaabJsonObjectData
							.optString("DropPlayerId"));
					mFabbResultAllData.setAddPosition(mFaabJsonObjectData
							.optString("AddPosition"));
					mFabbResultAllData.setDropPosition(mFaabJsonObjectData
							.optString("DropPosition"));
					mFabbResultAllData.setBidAmount(mFaabJsonObjectData
							.optString("BidAmount"));
					mFabbResultAllData.setWaiverStatus(mFaabJsonObjectData
							.optString("WaiverStatus"));
					mFabbResultAllData.setWinningBid(mFaabJsonObjectData
							.optString("WinningBid"));
					mFabbResultAllData.setWinningTeam(mFaabJsonObjectData
							.optString("WinningTeam"));
					mFabbResultAllData
							.setRunnerupBidAmount(mFaabJsonObjectData
									.optString("RunnerupBidAmount"));
					mFabbResultAllData.setBidDate(mFaabJsonObjectData
							.optString("BidDate"));

					marrFabbResultData.add(mFabbResultAllData);
				}

				// group the results by bid date, keeping the order of first appearance
				for (int i = 0; i < marrFabbResultData.size(); i++) {
					mFabbResultData = marrFabbResultData.get(i);
					if (!mFaabBidDatesMap.containsKey(mFabbResultData
							.getBidDate())) {
						mFabbResultDataArrayList = new ArrayList<FabbResultData>();
						mkeys.add(mFabbResultData.getBidDate());
						mFabbResultDataArrayList.add(mFabbResultData);
						mFaabBidDatesMap.put(mFabbResultData.getBidDate(),
								mFabbResultDataArrayList);

					} else {

						mFabbResultDataArrayList = mFaabBidDatesMap
								.get(mFabbResultData.getBidDate());
						mFabbResultDataArrayList.add(mFabbResultData);
					}
				}

				// The adapter receives mkeys itself, so spinner positions line up with the indexes
				// used in onItemSelected.
				mFaanSpinnerAdapter = new FaanSpinnerAdapter(
						FaabResultsActivity.this, mkeys, FaabResultsActivity.this);
				mFaabSpineer.setAdapter(mFaanSpinnerAdapter);
				mFaanSpinnerAdapter.notifyDataSetChanged();
				mProgress.dismiss();

				mFaabSpineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						try {
							// Builds a new FaabResultAdapter for each selection instead of
							// updating the previous one.
							mSelectedDate = mkeys.get(position);
							mFabbResultTotalDataArrayList = mFaabBidDatesMap
									.get(mSelectedDate);
							mFaabResultAdapter = new FaabResultAdapter(
									FaabResultsActivity.this,
									mFabbResultTotalDataArrayList);
							mFaabListView.setAdapter(mFaabResultAdapter);
							mFaabResultAdapter.notifyDataSetChanged();
						} catch (Exception e) {

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

			} catch (Exception e) {
				// Any parse failure ends here, whether from missing keys, a non-object element or
				// an empty or partial response.
				e.printStackTrace();
				mProgress.dismiss();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// the tracker is only set up when a network was available in onCreate
		if (easyTracker != null) {
			EasyTracker.getTracker().trackView("Faab Results Screen");
			easyTracker.activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops tracking under the same null check that guarded activityStart in onStart.
		if (easyTracker != null) {
			easyTracker.activityStop(this);
		}
	}

}
