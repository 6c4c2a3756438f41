/*
 * Builds the app's main menu from the string-array resource testArray, wrapping each entry in a
 * map under the key "item" and handing the list to MenuListAdapter; tapping a row starts the
 * activity that matches the row's position. onCreate first checks connectivity. When there is no
 * network it shows the framework's NO_NETWORK_DIALOG and skips all further setup, so the list
 * stays empty and the tracker stays null. onResume repeats the connectivity check. onStart and
 * onStop bracket analytics tracking, but only when onCreate created the tracker. The header shows
 * the purchased team name and product option, read from the default shared preferences.
 */
package com.ralterix.fantasy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.MenuListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In this the user can see the menu. Each list item opens one of the app's
 * screens: My Teams, Line ups, Live Scoring, Standings, Team Stats, FAAB
 * results, Probable starters, MLB News and MLB Scores.
 */
public class MenuActivity extends AFCActivity {

	ListView mMenuListView;
	MenuListAdapter mMenuListAdapter;

	Intent mIntent;

	String mPurchaseTeamName, mProductName;
	TextView mtxtPurchaseTeamName, mtxtProductName;

	String mSeason;

	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;

	/**
	 * Row data for the adapter: one single-key map per menu entry, in the same order as testArray.
	 */
	ArrayList<HashMap<String, Object>> mMenuItemArrayList;
	HashMap<String, Object> mMenuMap;

	ArrayList<String> mMenuTags;

	String mMenuitem;
	String mMenuSelection;
	Button mbtnMenuSetting;

	AlertDialog.Builder mDialogBuilder;
	AlertDialog mAlertDialog;
	TextView mtxtMsg;

	String[] mTestArray;
	String mPurchaseProductOption1;

	/**
	 * Null unless onCreate found an active network; onStart and onStop test for null before using
	 * it.
	 */
	EasyTracker easyTracker;

	SharedPreferences mLoginPref;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		// Get the reference for ListView
		mMenuListView = (ListView) findViewById(R.id.menu_listview);

		// Initialize the menu item array
		mMenuItemArrayList = new ArrayList<HashMap<String, Object>>();

		// Allows every operation on the calling thread, which is the UI thread here, without
		// StrictMode flagging it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Check the network connectivity
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		// A null NetworkInfo means there is no default network. In that case none of the else
		// branch runs, so no adapter, listeners or header text are set.
		if (mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting()) {
			// This is the framework's showDialog(int), not the no-argument showDialog below; the
			// dialog for NO_NETWORK_DIALOG comes from onCreateDialog.
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);

		} else {

			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(this.getApplicationContext());

			mLoginPref = PreferenceManager.getDefaultSharedPreferences(MenuActivity.this);
			// Missing preference keys default to empty strings, so the header labels show blank
			// text instead of failing.
			mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
			mProductName = mLoginPref.getString("productName", "");

			mSeason = mLoginPref.getString("Season", "");
			mMenuSelection = mLoginPref.getString("MenuSelection", "");

			mPurchaseProductOption1 = mLoginPref.getString("purchaseProductOption1", "");

			mtxtPurchaseTeamName = (TextView) findViewById(R.id.menu_purchaseTeamName);
			mtxtProductName = (TextView) findViewById(R.id.menu_productName);

			mtxtPurchaseTeamName.setText(mPurchaseTeamName);
			mtxtProductName.setText(mPurchaseProductOption1);

			mbtnMenuSetting = (Button) findViewById(R.id.menu_settings);
			mbtnMenuSetting.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					mIntent = new Intent(MenuActivity.this, SettingsActivity.class);
					startActivity(mIntent);

				}
			});

			// Entry order matters. The click switch maps index 0 to MyTeamsActivity through index
			// 8 to MLBScoresActivity, so reordering this array changes which screen a row opens.
			mTestArray = getResources().getStringArray(R.array.testArray);
			mMenuTags = new ArrayList<String>();

			int i;
			for (i = 0; i < mTestArray.length; i++) {
				mMenuTags.add(mTestArray[i]);
			}

			// Each row gets a fresh map; reusing one map would make every row show the last entry.
			for (i = 0; i < mMenuTags.size(); i++) {

				mMenuMap = new HashMap<String, Object>();
				mMenuitem = mMenuTags.get(i);

				mMenuMap.put("item", mMenuitem);
				mMenuItemArrayList.add(mMenuMap);
			}

			mMenuListAdapter = new MenuListAdapter(MenuActivity.this, mMenuItemArrayList);

			mMenuListView.setAdapter(mMenuListAdapter);

			mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

					// Position is the row index in mMenuItemArrayList. For example, tapping the
					// fourth row gives 3 and opens StandingsActivity, while any index above 8
					// falls to default and does nothing.
					switch (position) {
					case 0:
						// go to my team screen

						mIntent = new Intent(MenuActivity.this, MyTeamsActivity.class);
						startActivity(mIntent);

						break;
					case 1:
						// go to lineup screen

						mIntent = new Intent(MenuActivity.this, LineUpActivity.class);
						startActivity(mIntent);

						break;
					case 2:
						// go to live scoring screen

						mIntent = new Intent(MenuActivity.this, LiveScoringActivity.class);
						startActivity(mIntent);

						break;
					case 3:
						// go to standings screen

						mIntent = new Intent(MenuActivity.this, StandingsActivity.class);
						startActivity(mIntent);

						break;
					case 4:
						// go to team stats screen

						mIntent = new Intent(MenuActivity.this, TeamStatsActivity.class);
						startActivity(mIntent);

						break;
					case 5:
						// go to faab results screen

						mIntent = new Intent(MenuActivity.this, FaabResultsActivity.class);
						startActivity(mIntent);
						break;
					case 6:
						// go to probable starters screen

						mIntent = new Intent(MenuActivity.this, ProbableStartersActivity.class);
						startActivity(mIntent);
						break;
					case 7:
						// go to MLBNews screen

						mIntent = new Intent(MenuActivity.this, MLBNewsActivity.class);
						startActivity(mIntent);
						break;
					case 8:
						// go to MLBScoresActivity

						mIntent = new Intent(MenuActivity.this, MLBScoresActivity.class);
						startActivity(mIntent);
						break;

					default:
						break;
					}
				}
			});

		}

	}

	/**
	 * Shows a dialog asking the user to select a team first.
	 */
	public void showDialog() {
		// A new builder and message view are made on each call, so repeated calls show separate
		// dialogs.
		mDialogBuilder = new AlertDialog.Builder(this);
		mtxtMsg = new TextView(this);

		mtxtMsg.setText("Select A Team First");
		mtxtMsg.setPadding(10, 10, 10, 10);
		mtxtMsg.setGravity(Gravity.CENTER);
		mtxtMsg.setTextSize(18);
		mDialogBuilder.setView(mtxtMsg);

		mDialogBuilder.setCancelable(true);
		// The listener is empty because the framework dismisses an AlertDialog when its button is
		// pressed, and setCancelable(true) also lets Back close it.
		mDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});

		mAlertDialog = mDialogBuilder.create();
		mAlertDialog.show();
	}

	@Override
	protected void onResume() {

		super.onResume();

		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// Runs on every return to the foreground, including right after onCreate, but only shows
		// the dialog; the menu is built solely in onCreate.
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		if (mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting()) {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);

		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// the tracker is only set up in onCreate when a network is available
		if (easyTracker != null) {
			// Pairs with activityStop in onStop so the tracker sees a matching start and stop for
			// this screen.
			EasyTracker.getTracker().trackView("Menu Screen");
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
