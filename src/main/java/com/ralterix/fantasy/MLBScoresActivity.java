/*
 * Shows a mobile baseball scoreboard page in a WebView, titled "MLB SCORES", with header buttons
 * leading to MenuActivity and SettingsActivity. A cancelable "Loading" dialog appears first. If a
 * network is active, tracking is set up, the scoreboard is loaded, and a WebViewClient keeps links
 * inside the view while showing a progress dialog during each load. Otherwise that dialog is
 * closed and the no-network dialog is shown. The tracker calls in onStart and onStop run only when
 * tracking was set up.
 */
package com.ralterix.fantasy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class MLBScoresActivity extends AFCActivity  {

	EasyTracker easyTracker;
	WebView mBrowser;
	ConnectivityManager mConnectivityManager ;
	NetworkInfo mActiveNetInfo ;
	ProgressDialog mProgress;
	Button mbtnMenuButton;
	Button mMenuSettings;
	Intent mIntent;
	String mMlbScores;
	TextView mtxtHeaderName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		
		mbtnMenuButton = (Button) findViewById(R.id.left_button);
		mMenuSettings = (Button) findViewById(R.id.menu_settings);
		mtxtHeaderName = (TextView) findViewById(R.id.web_mlb);
		mtxtHeaderName.setText("MLB SCORES");
		
		mbtnMenuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 mIntent = new Intent(MLBScoresActivity.this, MenuActivity.class);
				 startActivity(mIntent);
				
			}
		});
		
		mMenuSettings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 mIntent = new Intent(MLBScoresActivity.this, SettingsActivity.class);
				 startActivity(mIntent);
				
			}
		});
		
		
		mBrowser = (WebView) findViewById(R.id.webkit);
		mBrowser.getSettings().setPluginsEnabled(true);
		mBrowser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mBrowser.getSettings().setJavaScriptEnabled(true);
		mBrowser.getSettings().setAllowFileAccess(true);
		mBrowser.getSettings().setSaveFormData(true); 
		mBrowser.clearCache(true);
		mBrowser.setFocusable(false);
		mProgress = new ProgressDialog(this);
		// Cancelling this first dialog ends the activity. Dialogs shown later from onPageStarted
		// ignore cancellation.
		mProgress = ProgressDialog.show(MLBScoresActivity.this, "", "Loading", true, true,
				new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						finish();

					}
				});

		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();

		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {

			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());

			mMlbScores = "http://m.mobile-host.example/mlb/mlb_scoreboard.aspx";
			mBrowser.loadUrl(mMlbScores);
			mBrowser.setWebViewClient(new WebViewClient() {

				// Records the last WebView event: an intercepted link (PAGE_REDIRECTED) or a
				// started load (PAGE_STARTED). onPageFinished closes the dialog only in the
				// PAGE_STARTED case. For example, tapping a link sets PAGE_REDIRECTED, the new
				// load resets it to PAGE_STARTED, and its finish closes the dialog.
				private int webViewPreviousState;
				private final int PAGE_STARTED = 1;
				private final int PAGE_REDIRECTED = 2;

				// Keep followed links inside this WebView
				@Override
				public boolean shouldOverrideUrlLoading(WebView view,
						String urlNewString) {
					webViewPreviousState = PAGE_REDIRECTED;
					// Returning true after loading here keeps navigation inside this view.
					mBrowser.loadUrl(urlNewString);
					return true;
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					webViewPreviousState = PAGE_STARTED;
					// Reuses a dialog that is still showing, such as the one from onCreate on the
					// first load, instead of opening a second one.
					if (mProgress == null || !mProgress.isShowing()) {
						mProgress = ProgressDialog.show(MLBScoresActivity.this,
								"", "Loading", true, true,
								new DialogInterface.OnCancelListener() {
									public void onCancel(DialogInterface dialog) {

									}
								});

					}
					// Matched by removeDialog(5) once a started page finishes.
					showDialog(5);
				}

				public void onPageFinished(WebView view, String url) {
					if (webViewPreviousState == PAGE_STARTED && mProgress != null) {
						mProgress.dismiss();
						// Cleared so that the next page start creates a new dialog.
						mProgress = null;
						removeDialog(5);

					}

				}
			});

		} else {
			// Closes the loading dialog so that only the no-network dialog remains.
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);

		}

	}

	@Override
	public void onStart() {
	    super.onStart();
	    
	    // The tracker is only set up when a connection was available in onCreate
	    if (easyTracker != null) {
	        EasyTracker.getTracker().trackView("MLBScores Screen");
	        easyTracker.activityStart(this);
	    }
	}
	@Override
	public void onStop() {
	    super.onStop();
	    // Skipped when onCreate found no network, because no tracker was created.
	    if (easyTracker != null) {
	        easyTracker.activityStop(this);
	    }
	}

}
