/*
 * Shows the splash layout, sets a phone or tab device type from the screen width, and checks for
 * an active network. If a network is connected or connecting, a background thread waits 1.5
 * seconds and then opens LoginActivity, unless the back key or a move to the background has set
 * mIsbackpressed. The activity finishes in every case. With no network, it shows a custom
 * no-network dialog whose Ok button closes the activity.
 */
package com.ralterix.fantasy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.List;

public class SplashActivity extends Activity {

	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;

	SharedPreferences mActivityPreference;

	static String PHONE = "phone";
	static String TAB = "tab";
	/**
	 * This field is static, so its value survives across instances in the process; onCreate
	 * overwrites it only for widths 480 and 600.
	 */
	static String DEVICE_TYPE = PHONE;
	static String TIME_ZONE = "";
	static String SUBDOMAIN = "logi242";
	static String SITEID = "505507";
	static String SUBSITE = "";

	Thread msplashthread;

	/**
	 * Volatile because onKeyDown and onPause set it on the UI thread, while the splash thread
	 * reads it after its sleep.
	 */
	volatile boolean mIsbackpressed = false;
	int mWidth, mHeight;
	LayoutInflater mInflater;
	View mViewLayout;
	TextView mtextView;
	TextView mtxtAlertMsg;
	static ActivityManager mActivityManager;
	static List<ActivityManager.RunningTaskInfo> mListTasks;

	@Override
	public void onDestroy() {
		mConnectivityManager = null;
		mActiveNetInfo = null;
		mActivityPreference = null;
		msplashthread = null;
		mInflater = null;
		mViewLayout = null;
		mtextView = null;
		mtxtAlertMsg = null;
		mActivityManager = null;
		mListTasks = null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();

		// Any width other than 480 or 600 leaves DEVICE_TYPE as it was, which is PHONE on first
		// run.
		if (width == 480) {
			DEVICE_TYPE = PHONE;
		} else if (width == 600) {
			DEVICE_TYPE = TAB;
		}

		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// first.
		if (null != mActiveNetInfo
				&& mActiveNetInfo.isConnectedOrConnecting()) {
			msplashthread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(1500);
						// The flag is checked only once, after the wait, so a back press during
						// the 1500 ms sleep stops the login screen from opening.
						if (!mIsbackpressed) {
							Intent myIntent = new Intent(SplashActivity.this,
									LoginActivity.class);
							startActivity(myIntent);
						}
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					} finally {
						// Runs after a normal start, a suppressed start and an interrupt, so the
						// splash never stays on screen.
						finish();
					}
				}
			};

			msplashthread.start();
		} else {
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}

	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		switch (id) {
		case AFCConstants.DialogConstants.NO_NETWORK_DIALOG:
			mInflater = getLayoutInflater();
			mViewLayout = mInflater.inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			mtextView = (TextView) mViewLayout.findViewById(R.id.title);
			mtextView.setText("No Internet Connection");
			mtxtAlertMsg = (TextView) mViewLayout.findViewById(R.id.message);
			mtxtAlertMsg.setText(R.string.no_network_msg);
			// The theme wrapper applies AlertDialogCustom, and the inflated toast_layout supplies
			// the dialog's title and message texts.
			dialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
					R.style.AlertDialogCustom)).setView(mViewLayout)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// removeDialog drops the cached dialog, so the next
									// showDialog with this id builds it again.
									removeDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
									finish();
								}
							}).create();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mIsbackpressed = true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Switching to another app also cancels the pending login start and closes the splash.
		if (isApplicationSentToBackground(this)) {
			mIsbackpressed = true;
			finish();
		}
	}

	public static boolean isApplicationSentToBackground(final Context context) {
		mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the top task; its top activity is in another package when the user has
		// switched apps. An empty list yields false.
		mListTasks = mActivityManager.getRunningTasks(1);
		if (!mListTasks.isEmpty()) {
			ComponentName topActivity = mListTasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
