/*
 * Presents a sign-in form, sends the typed username and password as query parameters of an HTTP
 * GET, and when the reply's validation message is "success" stores the account fields in the
 * default shared preferences and opens MyTeamsActivity. loginMethod runs from onCreate and again
 * from onResume whenever a network is active. It reads the "LogoutCondition" and "mLogoutSwitch"
 * preference strings to style the toggle and refill saved credentials, then attaches the click and
 * toggle listeners. A click calls readWebpage, which builds the URL and starts
 * DownloadWebPageTask; its background step fills mResponse and onPostExecute parses it on the UI
 * thread. The "yes"/"no" strings mLogoutSwitch and mLogoutCondition are shared by the toggle
 * listener, the reply handler and onPause.
 */
package com.ralterix.fantasy;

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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AFCActivity {

	EasyTracker easyTracker;

	ConnectivityManager mConnectivityManager ;
	NetworkInfo mActiveNetInfo ;
	
	Button mbtnSignIn;
	String mPassword;
	EditText meditxtPassword,meditxtUsername;
	String meditxtPasswordquery;
	String meditxtUsernamequery;
	
	
	JSONObject mLoginJSONObject;
	String mResponse;
	String mId;
    JSONArray mJsonArray;
    JSONObject mJsonObject;
	
	
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	HttpResponse execute;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	/**
	 * Receives each line read from the reply stream; reset before every read loop.
	 */
	String mAppenddataString = "";
	
	/**
	 * Base request URL; readWebpage appends the encoded username and the "&Password=" parameter.
	 */
	String mLoginUrl =  "http://data-service.example/DataServices/League/Service.asmx/LoginUser?format=json&Username=";
	
	
	String mLoginDataUrl;
	String mUsername;
	
	String mName;
	SharedPreferences mLoginPref;
	ToggleButton mOnOff;
	
	String mLogoutPrefUSERNAME;
	String mLogoutPrefPASSWORD;
	
	/**
	 * Set to "yes" after a successful login, which makes onPause skip its reset; "no" lets onPause
	 * write "no" to both flag keys.
	 */
	String mLogoutCondition = "no";
	SharedPreferences mLogoutPref;
	
	/**
	 * Mirrors the toggle as "yes"/"no" and is restored from the "mLogoutSwitch" preference in
	 * loginMethod.
	 */
	String mLogoutSwitch = "no";
	String mLogoutSwitchPref;
	
	String mLogoutConditionPref = "no";
	
	String mValidation;
	String mToggleButtonValidation;
	
	String mEmail;
	String mType;
	String mSkin;
	
	Intent mIntent;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Lifts StrictMode thread restrictions for the main thread; the login request itself still
		// runs in DownloadWebPageTask.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		
		meditxtUsername = (EditText) findViewById(R.id.username);
		meditxtPassword = (EditText) findViewById(R.id.password);
		mbtnSignIn = (Button) findViewById(R.id.signin);
		
		mOnOff = (ToggleButton) findViewById(R.id.onoff);
		// Runs before loginMethod attaches the change listener, so it fires no callback; the
		// visible on/off look comes from the background set in loginMethod.
		mOnOff.setChecked(false);
		
		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		
		// With no active or connecting network, neither the tracker nor the sign-in listener is
		// set up until onResume finds a network.
		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting())
		{
				
		easyTracker = EasyTracker.getInstance();
		easyTracker.setContext(getApplicationContext());
		
		loginMethod();

		}else{

			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
		

	}
    /**
     * Can run many times (onCreate and each onResume); setOnClickListener and
     * setOnCheckedChangeListener replace the earlier listeners instead of adding to them. A
     * missing preference reads as "", which counts as "no".
     */
    public void loginMethod(){
    	mLogoutPref = PreferenceManager.getDefaultSharedPreferences(this);
    	mLogoutConditionPref = mLogoutPref.getString("LogoutCondition", "");	
    	mLogoutCondition = mLogoutConditionPref;
    	
    	mLogoutSwitchPref = mLogoutPref.getString("mLogoutSwitch", "");
    	mLogoutSwitch = mLogoutSwitchPref;
    	
    	// A missing key gives "", which takes the else branch and shows the off background.
    	if(mLogoutSwitch.equalsIgnoreCase("yes"))
    	{
    		mLogoutSwitch = "yes";
    		mOnOff.setBackgroundResource(R.drawable.on_tab);
    	}
    	else 
    	{
    		mLogoutSwitch = "no";
    		mOnOff.setBackgroundResource(R.drawable.off_tab);

    	}
    	
    	// Refill the saved credentials when "remember me" was left on
    	if (mLogoutCondition.equalsIgnoreCase("yes") )
    	{
    		mLogoutPref = PreferenceManager.getDefaultSharedPreferences(this);
        	mLogoutPrefUSERNAME = mLogoutPref.getString("USERNAME", "");
        	mLogoutPrefPASSWORD = mLogoutPref.getString("PASSWORD", "");
        	meditxtUsername.setText(mLogoutPrefUSERNAME);
        	meditxtPassword.setText(mLogoutPrefPASSWORD);
    	}
    
		
		
		mbtnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				 // Before each request the purchase keys are reset to a single space and
				 // "MenuSelection" to "no"; commit writes synchronously. An encoding failure in
				 // readWebpage is only logged, and no request is sent.
				 try {
					mLoginPref = PreferenceManager
							.getDefaultSharedPreferences(LoginActivity.this);
					SharedPreferences.Editor prefsEditor = mLoginPref.edit();
					prefsEditor.putString("PurchaseTeamName", " ");
					prefsEditor.putString("productName", " ");
					prefsEditor.putString("purchaseProductOption1", " ");
					prefsEditor.putString("MenuSelection", "no");
					prefsEditor.commit();

					readWebpage();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
		});
		
		
		mOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				boolean check =  buttonView.isChecked() ;
				// Once the switch is "yes", every change takes the off branch whatever the checked
				// state. For example, with "yes" loaded, the first tap checks the unchecked button
				// but still turns the switch off.
				if (mLogoutSwitch.equalsIgnoreCase("yes"))
				{
					
					check = false;
				}
				
				if (check){
					 
					 mOnOff.setBackgroundResource(R.drawable.on_tab);
					 mLogoutSwitch = "yes";
							
				} else {
					
					 mOnOff.setBackgroundResource(R.drawable.off_tab);
					 mLogoutSwitch = "no";
					 // Clearing the condition too means onPause will write "no" to both flag keys.
					 mLogoutCondition = "no";
				}
						
			}
		});
    	
    }
   
   /**
    * URL-encodes both fields as UTF-8 and wraps each in %27, the encoded apostrophe. For example,
    * the username "a b" becomes "Username=%27a+b%27", because URLEncoder turns a space into '+'.
    */
   public void readWebpage() throws UnsupportedEncodingException {
	   
		DownloadWebPageTask task = new DownloadWebPageTask();
		
		meditxtUsernamequery = URLEncoder.encode(meditxtUsername.getText().toString(), "utf-8");
		meditxtPasswordquery = URLEncoder.encode(meditxtPassword.getText().toString(), "utf-8");
		mLoginDataUrl = mLoginUrl+"%27"+meditxtUsernamequery+"%27"+"&Password="+"%27"+meditxtPasswordquery+"%27";
		task.execute(new String[] { mLoginDataUrl });
	}
	
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			
			// Cleared so each run starts empty. Lines are joined without separators. If the
			// request fails, the exception is logged and whatever was read, possibly "", is
			// returned.
			mResponse = "";
		
			for (String url : urls) {

				mDefaultHttpClient = new DefaultHttpClient();

				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute( mHttpGet);
					mInputStream = execute.getEntity().getContent();

					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
					mAppenddataString = "";
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {

						mResponse = mResponse+mAppenddataString;
					}
				}

				catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs even after a failure, so each URL's client is shut down.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}

			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
				
				// Expects an object whose array "d" has at least one element. A missing array, an
				// empty array or an unparsable body such as "" throws, and the catch shows the
				// network-issue dialog. Missing fields read through optString become "".
				mLoginJSONObject = new JSONObject(result);
				mJsonArray = mLoginJSONObject.getJSONArray("d"); 


				mJsonObject = mJsonArray.getJSONObject(0);  

				mId = mJsonObject.optString("CustomerId");
				mUsername = mJsonObject.optString("Username");
				mEmail =  mJsonObject.optString("Email");
				mName =  mJsonObject.optString("Name");
				mSkin =  mJsonObject.optString("Skin");
				
				mValidation =   mJsonObject.optString("ValidationMessage");
				mToggleButtonValidation = mValidation;

			   // Case-insensitive match. Any other message is shown as a toast after both fields
			   // are cleared.
			   if(mValidation.equalsIgnoreCase("success")){
				   
				   mLoginPref = PreferenceManager
							.getDefaultSharedPreferences(LoginActivity.this);
				   // Captured before the fields are cleared, because the remember-me block needs
				   // it.
				   mPassword = meditxtPassword.getText().toString();
				   meditxtUsername.setText("");
				   meditxtPassword.setText("");
					
					
					// The first write stores the account without a password and sets both flags to
					// "no". When the switch is on, the next block overwrites these keys.
					mLogoutPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
					SharedPreferences.Editor prefsEditor = mLogoutPref.edit();
					prefsEditor.putString("USERNAME", mUsername);
					prefsEditor.putString("NAME", mName);
					prefsEditor.putString("PASSWORD", "");
					
					prefsEditor.putString("CustomerId", mId);
					
					prefsEditor.putString("LogoutCondition", "no");
					prefsEditor.putString("mLogoutSwitch", "no");
					prefsEditor.commit();
				
					
					// Because the condition is now "yes", the onPause triggered by starting
					// MyTeamsActivity leaves the flags written here alone.
					mLogoutCondition = "yes";
					
					if(mLogoutSwitch.equalsIgnoreCase("yes"))
			         {
						
						if(mToggleButtonValidation.equalsIgnoreCase("success"))
				         {
							// Remember-me: stores the password and sets both flags to "yes", so
							// the next loginMethod call refills the fields and shows the toggle as
							// on.
							mLogoutPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
					         SharedPreferences.Editor prefsEditor1 = mLogoutPref.edit();
					         
					         prefsEditor1.putString("USERNAME", mUsername);
					         prefsEditor1.putString("PASSWORD", mPassword);
					         
					         prefsEditor1.putString("CustomerId", mId);

					         prefsEditor1.putString("LogoutCondition", "yes");
					         prefsEditor1.putString("mLogoutSwitch", "yes");

					         prefsEditor1.commit();
						}else{
							
							mLogoutCondition = "no";
							mLogoutPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
					         SharedPreferences.Editor prefsEditor1 = mLogoutPref.edit();
					         prefsEditor1.putString("USERNAME", "");
					         prefsEditor1.putString("PASSWORD", "");
					         prefsEditor1.putString("CustomerId", mId);
					         prefsEditor1.putString("LogoutCondition", "no");
					         prefsEditor1.putString("mLogoutSwitch", "no");
					         prefsEditor1.commit();
							
						}
				}
					
					 mIntent = new Intent(LoginActivity.this, MyTeamsActivity.class);
					 startActivity(mIntent);

			}else{

				   meditxtUsername.setText("");
				   meditxtPassword.setText("");
					Toast.makeText(getApplicationContext(), mValidation, Toast.LENGTH_SHORT).show();

			}

			} catch (Exception e) {

				e.printStackTrace();
				// Any parsing or field error lands here and shows the network-issue dialog instead
				// of crashing.
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
			
		} 
	}
	
	
	@Override
	protected void onResume() {

		super.onResume();
		
		mConnectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		
		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting())
		{
			// Each return to the screen rereads the preferences, so fields saved with remember-me
			// reappear.
			loginMethod();
        }else{
        	showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}

	}

	private void ConnectionIssueAlert(){
	
	}
	
	
	@Override
	protected void onPause() {

		super.onPause();
		
		// Writes "no" to both flag keys unless a successful login set the condition to "yes"
		// during this visit.
		if(mLogoutCondition.equalsIgnoreCase("no"))
		{
			mLogoutPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
	         SharedPreferences.Editor prefsEditor1 = mLogoutPref.edit();
	         
	         prefsEditor1.putString("LogoutCondition", "no");
	         prefsEditor1.putString("mLogoutSwitch", "no");
	         
	         prefsEditor1.commit();
		}
		
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	 
	    // The tracker is only set up when a connection was available in onCreate
	    if (easyTracker != null) {
	        EasyTracker.getTracker().trackView("Login Screen");
	        easyTracker.activityStart(this); 
	    }
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    // The tracker field is set only when onCreate found a network, so stop is reported only
	    // when it was created.
	    if (easyTracker != null) {
	        easyTracker.activityStop(this);
	    }
	}
	
	
}
