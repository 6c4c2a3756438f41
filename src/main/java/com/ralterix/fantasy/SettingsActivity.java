/*
 * Offers a settings screen with two buttons. The menu button overwrites stored purchase fields
 * with a single space, sets the menu selection to "no" and then opens the menu screen. The logout
 * button opens the login screen. Analytics tracking runs from onStart to onStop, using the tracker
 * whose context onCreate sets.
 */
package com.ralterix.fantasy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;

public class SettingsActivity extends Activity {
	Button mbtnMenu,mbtnLogout;

	Intent mIntent;

	SharedPreferences mLoginPref;

	/**
	 * Assigned in onCreate, which Android runs before onStart and onStop, so both can use it
	 * without a null check.
	 */
	EasyTracker easyTracker = null;

	@Override
	protected void onDestroy() {
		this.mbtnMenu =null;
		this.mbtnLogout = null;
		this.mIntent = null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		mbtnMenu = (Button) findViewById(R.id.settings_button);
		mbtnLogout = (Button)findViewById(R.id.logout_button);

		easyTracker = EasyTracker.getInstance();
		easyTracker.setContext(getApplicationContext());

		mbtnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingsActivity.this.mIntent = new Intent(SettingsActivity.this,MenuActivity.class);
				SettingsActivity.this.mLoginPref = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
				SharedPreferences.Editor prefsEditor = SettingsActivity.this.mLoginPref.edit();
				// Keys get a single space rather than being removed, so later reads return " "
				// instead of a default.
				prefsEditor.putString("PurchaseTeamName", " ");
				prefsEditor.putString("productName", " ");
				prefsEditor.putString("purchaseProductOption1", " ");
				prefsEditor.putString("MenuSelection", "no");
				// commit writes synchronously, so the values are saved before the next screen
				// starts.
				prefsEditor.commit();
				SettingsActivity.this.startActivity(SettingsActivity.this.mIntent);
			}
		});

		mbtnLogout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingsActivity.this.mIntent = new Intent(SettingsActivity.this,LoginActivity.class);
				SettingsActivity.this.startActivity(SettingsActivity.this.mIntent);
			}
		});

	}

	@Override
	public void onStart() {

		super.onStart();
		// Logs a screen view on every start, including returns from other screens.
		EasyTracker.getTracker().trackView("Settings Screen");

		easyTracker.activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stop the analytics tracking
		easyTracker.activityStop(this);
	}

}
