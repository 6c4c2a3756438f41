/*
 * Loads a fantasy team's lineup for one transaction period, lets the user change players'
 * positions or switch period, checks the position counts and saves the lineup to a web service.
 * onCreate reads league, team, customer, product and period ids from the default shared
 * preferences and, when a network is up, calls setLineUpMethod, which starts DownloadStandingData
 * with a GetLineupByTeam URL for the stored transaction period. That task's onPostExecute parses
 * the reply into date ranges and roster rows. addScroll turns the date ranges into a row of period
 * buttons, and the roster rows go to a LineupAdapter together with per-player position choices.
 * The save button counts active positions through the adapter's key list and map, and a valid
 * lineup goes to pushSetLineUp, whose success reply reloads the same period. mPeriodID holds the
 * last requested period and drives both button highlighting and the save request.
 */
package com.ralterix.fantasy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.ralterix.fantasy.adapter.LineupAdapter;
import com.ralterix.fantasy.adapter.StandingsAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineUpActivity extends AFCActivity
{
	/**
	 * Set to the first button each time addScroll or addNewScroll rebuilds the period row.
	 */
	TextView mTextViewClicked;
	
	Intent mIntent;
	NumberFormat mNumberFormat;
	/**
	 * Screen width in pixels, read in onCreate. addScroll uses the tablet text styles when it is
	 * at least 600 but not exactly 720.
	 */
	int mWidth;
	//pref data
	String mSeason;
	String mTeadID;
	String mLeagueID;
	String mCustomerId;
	String mReportPeriodId;
	/**
	 * Starts as the stored preference, but each load overwrites it with every date range's
	 * PeriodId in turn, so after a load it holds the last range's id.
	 */
	String mTransPreiodId;
	String mPeriodId;
	String mProductId;
	/**
	 * Width read only when onCreate finds a network. The scroll offsets for the period row depend
	 * on whether it is below 600.
	 */
	int dwidth;
	/**
	 * Stays null when onCreate found no network, which is why onStart and onStop check it before
	 * use.
	 */
	EasyTracker easyTracker = null;
	
	/**
	 * The "d" string from the save reply. Only "success", in any letter case, counts as a saved
	 * lineup.
	 */
	String mValidity;
	/**
	 * Message for the first position rule that failed. It is reset on every save tap.
	 */
	String stringAlert="";
	
	//pref objects
	SharedPreferences mLoginPref;
	
	// Dialog
	ProgressDialog mProgress;
	
	// Parsing data
	JSONObject mJSONObject;
	JSONArray mLeagueStatsJSONArray;
	JSONArray mJsonArrayRotoStandings;
	JSONArray mJsonArrayOverallStandings;
	JSONArray mLeagueAllStatsJSONArray;
	JSONObject mJsonArrayOverallStandingsJSONObject;
	JSONObject mStandingaOverallDataJSONObject;
	JSONObject mStandingsJSONObject;
	JSONObject mLeagueAllStatsJSONObject;
	JSONObject mLeagueStatsJSONObject;
	JSONObject mmJsonArrayRotoStandingsJSONObject;
	
	//Basic data for Network connection
	HttpResponse execute;
	InputStream mInputStream;
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	String mResponse;
	String mAppenddataString = "";
	BufferedReader mBufferedReader;

	ArrayList<LeagueStandingsData> mArrLeagueStandingsDataOverall;
	ArrayList<LeagueStandingsData> mArrLeagueStandingsDataOverallFinal;
	ArrayList<LeagueStandingsData> mArrLeagueStandingsData;
	ArrayList<LeagueStandingsData> mArrLeagueStandingsDataFinal;
	/**
	 * Raw save reply text, written on the background thread and read in onPostExecute after it
	 * completes.
	 */
	String mResult;

	LeagueStandingsData mObjStandingsData;

	String mStandingStats;
	
	//Standings data
	ArrayList<LeagueStandingsData> mArrayLeagueStandingsData;
	LeagueStandingsData mLeagueStandingsData;
	
	//Keys for Standings
	ArrayList<String> mArrLeagueStandingsKeys;
	
	//LeagueStats Data objects
	LeagueStatsData mLeagueStatsOverallData;
	LeagueStatsData mLeagueStatAllData;
	LeagueStatsData mStandingsLeagueStatsData;
	
	ArrayList<LeagueStatsData> marrLeagueStatsData;
	/**
	 * Date ranges from the last load, in reply order. addScroll builds one button per entry, and
	 * each button's tag is an index into this list.
	 */
	ArrayList<LineupDateRangeData> marrLineupDateRangeData;
	
	//button
	Button mMenuSettings;
	Button mbtnMenu,mButton;
	
	// listview
	ListView mStaldingsListView;
	
	StandingsAdapter mStandingsAdapter;
	/**
	 * A fresh task is created for each load, because an AsyncTask instance can be executed only
	 * once.
	 */
	DownloadStandingData mDownloadStandingData;
	HashMap<String, ArrayList<LeagueStandingsData>> mStandingsDataDictionary;
	
	LinearLayout mTitleLinearLayout;
	TextView mtxtHeaderStats;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;
	
	
	//Listview objects
	HashMap<String, ArrayList<LeagueStandingsData>> mLeagueStandingsDataMap ;
	ArrayList<LeagueStandingsData> mLeagueStandingsDataArrayList;
	ArrayList<String> mLeagueStandingsKeysArr;
	
	//pay your purchase
	
	String mPurchaseProductOption1,mPurchaseTeamName;
	TextView mtxtPurchaseProductOption1 ,mtxtPurchaseTeamName;
	
	//Alert DialoG
	
	AlertDialog.Builder mInvalidBuilder;
	AlertDialog.Builder mBuilderSuccess;
	AlertDialog.Builder mBuilderfailure;
	AlertDialog.Builder mBuilderLineUpInActive;
	TextView mSuccessMsg;
	TextView mFailedMsg;
	
	AlertDialog mAlertDialogSuccess;
	AlertDialog mAlertDialogfailure;
	AlertDialog mBuilderLineUpInActiveAlertDialog;
	TextView mInvalidTitle ,mInvalidTitleMsg ,mBuilderLineUpInActiveMsg;
	AlertDialog mInvalidAlertDialog;
	
	//Roaster Data
	ArrayList<LineupRosterData> mLineupRosterDataArrayList;
	LineupRosterData mLineupRosterData;
	LineupAdapter mLineupAdapter;
	
	// roasterer data json
	JSONObject mGetLineupByTeamJsonObject ;
	JSONObject mGetLineupByTeamSubJsonObject;
	/**
	 * Period of the latest load request. Button highlighting and the SetLineup URL both read it.
	 */
	String mPeriodID;
	JSONArray mDateRangesArray;
	JSONArray mRosterArray ;
	JSONObject mLineupRosterDataJsonObject;
	JSONObject mDateRangesJsonObjectData;
	LineupDateRangeData mLineupDateRangeData;
	String mGetLineUPUrl;
	
	// push lineup data
	String mPushDataUrl ;
	
	JSONObject mMyTeamJSONObject ; 
	
	//hashtable
	
	HashMap<String, Object> mPlayerPositionMap;
	ArrayList<HashMap<String, Object>> mPlayerPosition;
	/**
	 * One entry per roster row, in the same order as mLineupRosterDataArrayList. Each entry is a
	 * list of position maps with PlayerId, FPositionId and PositionAbbr.
	 */
	ArrayList<Object> mPlayerPositionFinal ;
	JSONArray mjSONArrayPosition;
	// position 
	
	JSONObject mPlayerInfoJSONObject;
	
	/**
	 * EmergencyLock value from the last reply. "true", in any case, disables the save button.
	 */
	String strEmergencyLock="";
	
	HorizontalScrollView scroll ;
	/**
	 * Becomes true only when every position count passes the checks in the save handler.
	 */
	Boolean valid=false;
	
	
	Boolean scrollSetup = false;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setlineups);
		
		// Installs a thread policy that permits every operation, so StrictMode flags nothing done
		// on this thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		
		//Array list to store all DateRangeData(period id and display dates)
		marrLineupDateRangeData =new ArrayList<LineupDateRangeData>();
 		// The save button. Its enabled state and click listener are set again after every
 		// successful load.
 		mButton=(Button) findViewById(R.id.save_button);
 		mStaldingsListView =  (ListView) findViewById(R.id.listview);
		marrLeagueStatsData = new ArrayList<LeagueStatsData>();
		mTitleLinearLayout = (LinearLayout) findViewById(R.id.titles);
		mtxtHeaderStats = (TextView) findViewById(R.id.team_name);
		
		// Missing preference keys come back as empty strings, and those are placed into the
		// request URLs unchanged.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(LineUpActivity.this);
		mSeason = mLoginPref.getString("Season", "");
		mTeadID = mLoginPref.getString("TeadID", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mCustomerId = mLoginPref.getString("CustomerId", "");
		mReportPeriodId = mLoginPref.getString("ReportPeriodId","");
		mTransPreiodId =mLoginPref.getString("TransPreiodId","");
		mPeriodId =mLoginPref.getString("PeriodId","");
		mProductId =mLoginPref.getString("ProductId","");
		
		// The width is in pixels and is used only for choosing styles in the period row.
		mWidth = getWindowManager().getDefaultDisplay().getWidth();

		mPurchaseProductOption1 = mLoginPref.getString("purchaseProductOption1", "");
		mPurchaseTeamName = mLoginPref.getString("PurchaseTeamName","");
		
		mtxtPurchaseTeamName = (TextView) findViewById(R.id.menu_purchaseTeamName);
		mtxtPurchaseProductOption1 = (TextView) findViewById(R.id.menu_productName);
		mtxtPurchaseTeamName.setText(mPurchaseTeamName);
		mtxtPurchaseProductOption1.setText(mPurchaseProductOption1);
		
		scroll = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView01);
		mbtnMenu=(Button) findViewById(R.id.left_button);

		
		// Shown before the network check. It is dismissed either in the no-network branch or when
		// the download's onPostExecute finishes.
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		mProgress.show();
		
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// first.
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) 
		{
			////////////////////////////////////////////Google Analytics start here ///////////////////////////////
			
			easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());

			///////////////////////////////////////////Google Analytics End here /////////////////////////////////

			Display display = getWindowManager().getDefaultDisplay(); 
			 // Only read inside the period row's layout listeners, which exist only after a load,
			 // so it is always set before use.
			 dwidth = display.getWidth();
			
		//Set initial Lineup for Current period
	    setLineUpMethod();
			
			//settings and menu button
			mbtnMenu.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					mIntent = new Intent(LineUpActivity.this, MenuActivity.class);
					startActivity(mIntent);
					
				}
			});
			
			mMenuSettings = (Button) findViewById(R.id.menu_settings);
			mMenuSettings.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					mIntent = new Intent(LineUpActivity.this,SettingsActivity.class);
					startActivity(mIntent);
				}	
			});
		} 
		else 
		{
			// No download will run to close the progress dialog, so it is dismissed here before
			// the no-network dialog opens.
			mProgress.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
	}
	
/**
 * Starts the initial load for the transaction period read from preferences in onCreate.
 */
public void setLineUpMethod()
{
	scrollSetup = true;
	parseStandingData(mTransPreiodId);
}
		
/**
 * Every period change and every post-save refresh goes through here. The period must be stored
 * before the download starts, because addScroll compares each range against it. For example,
 * tapping a range with PeriodId 12 loads period 12 and makes later saves target period 12.
 */
public void parseStandingData(String periodId)
{

	mPeriodID = periodId;
	
	// The query combines the stored league, team and product ids with the requested period. The
	// values are concatenated as they are.
	mGetLineUPUrl = "http://lineup.example/DataServices/League/Service.asmx/GetLineupByTeam?format=json" 
			+"&leagueId=" + mLeagueID
			+"&fTeamId=" + mTeadID 
			+"&transPeriodId="+ periodId		
			+"&productId=" + mProductId ;
	
	
	mDownloadStandingData = new DownloadStandingData();
	mDownloadStandingData.execute(mGetLineUPUrl);
		
}

public void pushSetLineUp(String pushString) throws JSONException
{
	
	  // pushString holds the comma-separated player objects built by the save handler. It is
	  // wrapped in square brackets and single quotes to form the roster parameter, and copyForward
	  // is always sent as 1.
	  mPushDataUrl = "http://lineup.example/DataServices/League/Service.asmx/SetLineup?format=json" + 
			  								"&customerId=" + mCustomerId +
			  								"&fTeamId=" + mTeadID +
			  								"&leagueId=" + mLeagueID + 
			  								"&transPeriodId=" + mPeriodID + 
			  								"&copyForward=1" +
			  								"&roster='" + "[" + pushString + "]'";
	// The save request runs off the UI thread; its reply is read when it comes.
	new AsyncTask<Void, Void, Void>()
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			// The request runs on a worker thread. Only its text result is kept, and it is handed
			// to onPostExecute through the field.
			mResult = Connection.ParsingJsonAcitvity(mPushDataUrl);
			return null;
		}
		@Override
		protected void onPostExecute(Void nothing)
		{
			try
			{
				// Any reply whose "d" is not "success", including a missing or empty one, shows
				// the changes-closed message. A reply that is not a JSON object throws and shows
				// the network-issue dialog instead.
				mMyTeamJSONObject =  new JSONObject(mResult);
				mValidity = mMyTeamJSONObject.optString("d");
	
				if(mValidity.equalsIgnoreCase("success"))
				{
					//start here - success alert
		
					parseStandingData(mPeriodID);
					mBuilderSuccess = new AlertDialog.Builder(LineUpActivity.this);
					mSuccessMsg = new TextView(LineUpActivity.this);
					mSuccessMsg.setText("Your lineup has been saved");
					mSuccessMsg.setPadding(10, 10, 10, 10);
					mSuccessMsg.setGravity(Gravity.CENTER);
					mSuccessMsg.setTextSize(18);
					mBuilderSuccess.setView(mSuccessMsg);
					mBuilderSuccess.setCancelable(true);
					// The empty listener only gives the dialog an OK button. The dialog closes on
					// tap by default.
					mBuilderSuccess.setPositiveButton("OK",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
				
						}
					});
	
					mAlertDialogSuccess = mBuilderSuccess.create();
					mAlertDialogSuccess.show();
	
				}
				else
				{
					//start here - failure alert
		
					mBuilderfailure = new AlertDialog.Builder(LineUpActivity.this);
					mFailedMsg = new TextView(LineUpActivity.this);
					mFailedMsg.setText("Changes are closed for current period");
					mFailedMsg.setPadding(10, 10, 10, 10);
					mFailedMsg.setGravity(Gravity.CENTER);
					mFailedMsg.setTextSize(18);
					mBuilderfailure.setView(mFailedMsg);
					mBuilderfailure.setCancelable(true);
					mBuilderfailure.setPositiveButton("OK",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
				
						}
					});

					mAlertDialogfailure = mBuilderfailure.create();
					mAlertDialogfailure.show();
		
				// end here - failure alert
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
				showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
			}
		}
	}.execute();
	
}// push method set lineup ends here

/**
 * Rebuilds the period row from marrLineupDateRangeData, adding an empty ImageView after each
 * button. The button whose PeriodId equals mPeriodID is shown in white and scrolled into view, and
 * every other button is gold. Tapping a button loads its period.
 */
public void addScroll()
{
	
	// Called after every load, so the old buttons must go before the new ones are added.
	mTitleLinearLayout.removeAllViews();
	final ArrayList<Button> mArrButton = new ArrayList<Button>();
			
	for (int i = 0; i < marrLineupDateRangeData.size(); i++) 
	{
		final Button mbtnLineUp =new Button(this);
		ImageView imgv = new ImageView(this);
		final LineupDateRangeData leagueStatsData = marrLineupDateRangeData.get(i);
		
		//set first button selected
		if (i == 0) 
		{
			// For example, a width of 800 gets the Tab styles, while 720 or 480 gets the phone
			// styles. Only the first button gets a Selected style, whatever the current period is.
			if(mWidth>=600 && mWidth!=720)
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontSelectedTab);
			}
			else
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontSelected);
			}
				mTextViewClicked = mbtnLineUp;

		} 
		else 
		{
			if(mWidth>=600 && mWidth!=720)
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontNormalTab);
			}
			else
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontNormal);
			}
			
		}
		
		mbtnLineUp.setTextSize(18);
		mbtnLineUp.setPadding(12, 5, 12, 5);
		mbtnLineUp.setGravity(Gravity.CENTER_VERTICAL);
		mbtnLineUp.setText(leagueStatsData.mDisplayDate);
		// The tag is the index into marrLineupDateRangeData that the click handler uses to find
		// this button's period.
		mbtnLineUp.setTag(i);
		mbtnLineUp.setBackgroundResource(R.drawable.transperant);
		
		if(mPeriodID.equalsIgnoreCase(leagueStatsData.mPeriodId))
		{
			mbtnLineUp.setTextColor(Color.parseColor("#ffffff"));
		}
		else
		{
			mbtnLineUp.setTextColor(Color.parseColor("#F4B315"));
		}
		
		if(mPeriodID.equalsIgnoreCase(leagueStatsData.mPeriodId))
		{
			// getLeft is only meaningful after layout, so scrolling waits for a global layout
			// pass. On a screen narrower than 600, a button whose left edge is at 900 scrolls the
			// row to 800, leaving 100 pixels of earlier buttons visible. Wider screens leave 250.
			ViewTreeObserver vto = mbtnLineUp.getViewTreeObserver(); 
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
			{
			    public void onGlobalLayout() 
			    {
			    	
			        int x = mbtnLineUp.getLeft();
			        int y = mbtnLineUp.getRight();
			        
			        if(dwidth<600)
			        {
			        	scroll.scrollTo(x-100, y);
			        }
			        else
			        {
			        	scroll.scrollTo(x-250, y);
			        }
			        // Unregistering makes the jump happen once, instead of pulling the row back to
			        // this button on every later layout.
			        scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);

			    }
			});  
		}
		
		// Keeps every button of this row so the click handler can reset their colors.
		mArrButton.add(mbtnLineUp);
		mTitleLinearLayout.addView(mbtnLineUp);
		mTitleLinearLayout.addView(imgv);
		
		//click listener
		mbtnLineUp.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				//Setting all Textviews in Scroller to default Color Except the Selected TextView
				for(Button eachTxtView : mArrButton )
				{
					// Both branches set the same gold, so every button in the row is reset before
					// the tapped one is turned white.
					if(	eachTxtView.getClass().equals(new Button(getApplicationContext())))
					{
	   	
		   				eachTxtView.setTextColor(Color.parseColor("#F4B315"));
					}	
					else
					{
							eachTxtView.setTextColor(Color.parseColor("#F4B315"));
					}
				}
				
				// After a tap, the row scrolls so the tapped button sits 50 pixels from the left
				// edge on narrow screens and 250 on wide ones.
				ViewTreeObserver vto = mbtnLineUp.getViewTreeObserver(); 

				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
				{
				    public void onGlobalLayout() 
				    {   
				        int x = mbtnLineUp.getLeft();
				        int y = mbtnLineUp.getRight();
				        if(dwidth<600)
				        {
				        	scroll.scrollTo(x-50, y);
				        }
				        else
				        {
				        	scroll.scrollTo(x-250, y);
				        }
				        scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				    }
				});  
					
				//Setting click event TextView to Selected Color
				mbtnLineUp.setTextColor(Color.parseColor("#ffffff"));
				// onPostExecute clears and refills the range list just before calling addScroll,
				// so the tags stay aligned with the list until the next load.
				int index =(Integer)mbtnLineUp.getTag();
				
				LineupDateRangeData statId = marrLineupDateRangeData.get(index);
		
					// The load rebuilds this whole row, so the colors set above only last until
					// the reply arrives.
					parseStandingData(statId.mPeriodId);
					
			}
		});

	}
	
}


/**
 * Builds the same period row as addScroll, but the current-period scroll leaves 70 pixels on
 * narrow screens and 220 on wide ones. Its layout listeners are never unregistered, so they run
 * again on every layout.
 */
public void addNewScroll()
{
	
	mTitleLinearLayout.removeAllViews();
	final ArrayList<Button> mArrButton = new ArrayList<Button>();
			
	for (int i = 0; i < marrLineupDateRangeData.size(); i++) 
	{
		final Button mbtnLineUp =new Button(this);
		ImageView imgv = new ImageView(this);
		final LineupDateRangeData leagueStatsData = marrLineupDateRangeData.get(i);
		
		//set first button selected
		if (i == 0) 
		{
			if(mWidth>=600 && mWidth!=720)
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontSelectedTab);
			}
			else
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontSelected);
			}
				mTextViewClicked = mbtnLineUp;

		} 
		else 
		{
			if(mWidth>=600 && mWidth!=720)
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontNormalTab);
			}
			else
			{
				mbtnLineUp.setTextAppearance(LineUpActivity.this,R.style.LeagueStatsRowFontNormal);
			}
			
		}
		
		mbtnLineUp.setTextSize(18);
		mbtnLineUp.setPadding(12, 5, 12, 5);
		mbtnLineUp.setGravity(Gravity.CENTER_VERTICAL);
		mbtnLineUp.setText(leagueStatsData.mDisplayDate);
		mbtnLineUp.setTag(i);
		mbtnLineUp.setBackgroundResource(R.drawable.transperant);
		
		if(mPeriodID.equalsIgnoreCase(leagueStatsData.mPeriodId))
		{
			mbtnLineUp.setTextColor(Color.parseColor("#ffffff"));
		}
		else
		{
			mbtnLineUp.setTextColor(Color.parseColor("#F4B315"));
		}
		
		if(mPeriodID.equalsIgnoreCase(leagueStatsData.mPeriodId))
		{
			ViewTreeObserver vto = mbtnLineUp.getViewTreeObserver(); 
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
			{
			    public void onGlobalLayout() 
			    {
			    	
			        int x = mbtnLineUp.getLeft();
			        int y = mbtnLineUp.getRight();
			        
			        // z is the narrow-screen target, 70 pixels left of the current-period button.
			        int z = x - 70;
			        
			        if(dwidth<600)
			        {
			        	scroll.scrollTo(z, y);
						x = x+100 ;
			        }
			        else
			        {
			        		scroll.scrollTo(x-220, y);
			        }

			    }
			});  
		}
		
		mArrButton.add(mbtnLineUp);
		mTitleLinearLayout.addView(mbtnLineUp);
		mTitleLinearLayout.addView(imgv);
		
		//click listener
		mbtnLineUp.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				//Setting all Textviews in Scroller to default Color Except the Selected TextView
				for(Button eachTxtView : mArrButton )
				{
					if(	eachTxtView.getClass().equals(new Button(getApplicationContext())))
					{
	   	
		   				eachTxtView.setTextColor(Color.parseColor("#F4B315"));
					}	
					else
					{
							eachTxtView.setTextColor(Color.parseColor("#F4B315"));
					}
				}
				
				ViewTreeObserver vto = mbtnLineUp.getViewTreeObserver(); 

				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
				{
				    public void onGlobalLayout() 
				    {   
				        int x = mbtnLineUp.getLeft();
				        int y = mbtnLineUp.getRight();
				        if(dwidth<600)
				        {
				        	scroll.scrollTo(x-50, y);
				        }
				        else
				        {
				        	scroll.scrollTo(x-250, y);
				        }

				    }
				});  
					
				//Setting click event TextView to Selected Color
				mbtnLineUp.setTextColor(Color.parseColor("#ffffff"));
				int index =(Integer)mbtnLineUp.getTag();
				
				LineupDateRangeData statId = marrLineupDateRangeData.get(index);
		
					parseStandingData(statId.mPeriodId);
					
			}
		});

	}
	
}


/**
 * Rechecks connectivity on every resume and only warns. It does not reload the lineup.
 */
@Override
protected void onResume() 
{
	super.onResume();

	mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
	if (mActiveNetInfo == null || !mActiveNetInfo.isConnectedOrConnecting()) 
	{
		showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
	}
}

protected void onPause() 
{
	super.onPause();
}
	////////////////////////////////////////////Google Analytics start here ///////////////////////////////
	@Override
	public void onStart() 
	{
		super.onStart();
		// the tracker is only set up when a network connection was found in onCreate
		if (easyTracker != null)
		{
			// Sends a "Set Lineup Screen" view each time the activity becomes visible, then starts
			// the tracker's activity session.
			EasyTracker.getTracker().trackView("Set Lineup Screen");
			easyTracker.activityStart(this);
		}
	}
	@Override
	public void onStop() 
	{
		super.onStop();
		if (easyTracker != null)
		{
			// Ends the session begun in onStart, under the same null guard.
			easyTracker.activityStop(this);
		}
	}
///////////////////////////////////////////Google Analytics End here /////////////////////////////////
	
 class DownloadStandingData extends AsyncTask<String, Void ,String> 
 {
	/**
	 * Shows the progress dialog again for each load, for example after a period tap or a save.
	 */
	public void onPreExecute()
	{
		mProgress.show();
	}
	protected String doInBackground(String... params) 
	{
		// The response is rebuilt from scratch for each load. Lines are appended with their line
		// breaks removed.
		mResponse = "";
		for(String url:params) 
		{
			mDefaultHttpClient = new DefaultHttpClient();
			mHttpGet = new HttpGet(url);
			try {
				
				execute = mDefaultHttpClient.execute(mHttpGet); 
				mInputStream = execute.getEntity().getContent();
				mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
				mAppenddataString = "";
				while ((mAppenddataString = mBufferedReader.readLine()) != null) 
				{
			         mResponse += mAppenddataString;
			       }
			} catch (Exception e) {
				// Any failure leaves whatever was read so far, possibly an empty string.
				// onPostExecute then fails to parse it and shows the network-issue dialog.
				e.printStackTrace();
				
			} finally {
				// Runs on success and on failure, releasing the client's connections for this
				// request.
				mDefaultHttpClient.getConnectionManager().shutdown();
			}
		}
		return mResponse;
	}

	protected void onPostExecute(String result) 
	{
		
		try 
		{
			// The roster list is replaced, but the date-range list is cleared in place because
			// addScroll and the button tags read that same list.
			mLineupRosterDataArrayList = new ArrayList<LineupRosterData>();
			marrLineupDateRangeData.clear();
			mGetLineupByTeamJsonObject = new JSONObject(result);
			// "d" must be a JSON object, and "DateRanges", "Roster" and each player's "Position"
			// must be arrays. If any is missing, parsing throws into the catch below and the rest
			// of this load is skipped.
			mGetLineupByTeamSubJsonObject = mGetLineupByTeamJsonObject.getJSONObject("d");
			strEmergencyLock = mGetLineupByTeamSubJsonObject.optString("EmergencyLock");
			
			
			//GetLineupBy DateRanges
			mDateRangesArray = mGetLineupByTeamSubJsonObject.getJSONArray("DateRanges");
			for(int dateRange = 0;dateRange<mDateRangesArray.length();dateRange++)
			{
				mDateRangesJsonObjectData  = mDateRangesArray.getJSONObject(dateRange);
				mLineupDateRangeData = new LineupDateRangeData(); 
				mLineupDateRangeData.setmPeriodId(mDateRangesJsonObjectData.optString("PeriodId"));
				// Overwritten on every pass, so after the loop it holds the last range's PeriodId.
				mTransPreiodId = mDateRangesJsonObjectData.optString("PeriodId");
				mLineupDateRangeData.setmPeriodNumber(mDateRangesJsonObjectData.optString("PeriodNumber"));
				mLineupDateRangeData.setmDisplayDate(mDateRangesJsonObjectData.optString("DisplayDate"));
				marrLineupDateRangeData.add(mLineupDateRangeData);
			}
			// The buttons are built before the roster is parsed, so they stay on screen even when
			// a later roster error sends control to the catch.
			addScroll();
			
			// Roster Data
			mRosterArray = mGetLineupByTeamSubJsonObject.getJSONArray("Roster");
			mPlayerPositionFinal = new ArrayList<Object>();
			 mPlayerPositionFinal.clear();
			for(int rosterDetail = 0 ; rosterDetail<mRosterArray.length() ; rosterDetail++)
			{
				mLineupRosterDataJsonObject =  mRosterArray.getJSONObject(rosterDetail);
				mLineupRosterData = new LineupRosterData();
				mLineupRosterData.setmPlayerId(mLineupRosterDataJsonObject.optString("PlayerId"));
				mLineupRosterData.setmPlayerName(mLineupRosterDataJsonObject.optString("PlayerName"));
				mLineupRosterData.setmPosition1Abbr(mLineupRosterDataJsonObject.optString("Position1Abbr"));
				mLineupRosterData.setmFPositionId(mLineupRosterDataJsonObject.optString("FPositionId"));
				mLineupRosterData.setmMLBPositionAbbr(mLineupRosterDataJsonObject.optString("MLBPositionAbbr"));
				mLineupRosterData.setmTeamAbbr(mLineupRosterDataJsonObject.optString("TeamAbbr"));
				mLineupRosterData.setmLocked(mLineupRosterDataJsonObject.optString("Locked"));
				
				//Fetching the value
				mPlayerPosition = new ArrayList<HashMap<String, Object>>();
				mjSONArrayPosition = mLineupRosterDataJsonObject.getJSONArray("Position");
				for(int j= 0; j<mjSONArrayPosition.length();j++)
				{
					mPlayerInfoJSONObject =  mjSONArrayPosition.getJSONObject(j);
					mPlayerPositionMap = new HashMap<String, Object>();
					mPlayerPositionMap.put("PlayerId", mPlayerInfoJSONObject.optString("PlayerId"));
					mPlayerPositionMap.put("FPositionId", mPlayerInfoJSONObject.optString("FPositionId"));
					mPlayerPositionMap.put("PositionAbbr", mPlayerInfoJSONObject.optString("PositionAbbr"));
					
					mPlayerPosition.add(mPlayerPositionMap);
				}
				// every player can also be put on the bench
				HashMap<String, Object> mPlayerPositionMap1 = new HashMap<String, Object>();
				mPlayerPositionMap1.put("PlayerId", mLineupRosterDataJsonObject.optString("PlayerId"));
				// Every player gets one extra bench choice, FPositionId "18" with abbreviation
				// "B", appended last. A player offered C and 1B ends up with the three choices C,
				// 1B and B.
				mPlayerPositionMap1.put("FPositionId", "18");
				mPlayerPositionMap1.put("PositionAbbr", "B");
				mPlayerPosition.add(mPlayerPositionMap1);
				mPlayerPositionFinal.add(mPlayerPosition);
				
				mLineupRosterDataArrayList.add(mLineupRosterData);
				
			}
			
			// Both lists are indexed alike: entry i of the roster and entry i of the choices
			// belong to the same player.
			mLineupAdapter = new LineupAdapter(LineUpActivity.this, mLineupRosterDataArrayList ,mPlayerPositionFinal);
			mStaldingsListView.setAdapter(mLineupAdapter);
			mLineupAdapter.notifyDataSetChanged();
			
			//validation
			
			final ArrayList<String> arrKeys = mLineupAdapter.arrKeys;
			final	HashMap<String, Integer> ValidPositionDict = new HashMap<String, Integer>();
			
			//declare String Array
			final String[] ArrValidPosition = {"C", "1B", "2B", "3B", "SS", "MI", "CI", "OF", "UTL", "P", "B"};
			for(String pos : ArrValidPosition)
			{
				// Every position starts at zero, so later lookups for these keys never return
				// null.
				ValidPositionDict.put(pos, 0);
			}
			
			// When EmergencyLock is "true", in any case, saving is blocked and the user is told to
			// use the website. Any other value enables the button.
			if(strEmergencyLock.equalsIgnoreCase("true"))
			{
				mButton.setEnabled(false);
				
				mBuilderLineUpInActive = new AlertDialog.Builder(LineUpActivity.this);
				mBuilderLineUpInActiveMsg = new TextView(LineUpActivity.this);
				mBuilderLineUpInActiveMsg.setText("We're sorry, the set lineup page is not active at the moment. Please visit the website to make changes to your lineup.");
				mBuilderLineUpInActiveMsg.setPadding(10, 10, 10, 10);
				mBuilderLineUpInActiveMsg.setGravity(Gravity.CENTER);
				mBuilderLineUpInActiveMsg.setTextSize(18);
				mBuilderLineUpInActive.setView(mBuilderLineUpInActiveMsg);
				mBuilderLineUpInActive.setCancelable(true);
				mBuilderLineUpInActive.setPositiveButton("OK",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						
					}
				});
			
				mBuilderLineUpInActiveAlertDialog = mBuilderLineUpInActive.create();
				mBuilderLineUpInActiveAlertDialog.show();
			}
			else
			{
				mButton.setEnabled(true);
			}
		//Button Click
			mButton.setOnClickListener(new OnClickListener() 
			{
				
				// Each load attaches a new listener that replaces the old one and captures that
				// load's key list and count map. Every id in arrKeys must map to a
				// LineupRosterData in the adapter's loacHashMap.
				public void onClick(View v) 
				{
					HashMap<String, Object> hashNew = mLineupAdapter.loacHashMap;
			
					int count =0 ;
					LineupRosterData lineupRosterData;
					final ArrayList<String> arrPosition = new ArrayList<String>();
					final ArrayList<String> arrPositionId = new ArrayList<String>();
					
					// For each position, counts the players whose current mPosition1Abbr matches
					// it, ignoring case. The outer loop's order decides nothing, because every
					// count is stored before any rule is checked.
					for(String validPosition : ArrValidPosition)
					{
						count = 0;
						
						for(String playerId : arrKeys)
						{
							lineupRosterData = (LineupRosterData) hashNew.get(playerId);
							
							if(lineupRosterData.mPosition1Abbr.equalsIgnoreCase(validPosition) )
							{
								count++;
								arrPosition.add(validPosition);
								arrPositionId.add(lineupRosterData.mFPositionId);
							}
						}
						// Every position was seeded earlier, so each count is stored.
						if(ValidPositionDict.get(validPosition) != null)
						{
							ValidPositionDict.put(validPosition, count);
						}	
					}
					
					// Reset so a previous tap's message or result cannot carry over.
					stringAlert="";
					valid=false;
					
					// A valid lineup needs exactly 2 C, 1 each of 1B, 2B, 3B, SS, MI and CI, 5 OF,
					// 1 UTL and 9 P. The first rule that fails sets the message. For example, 2 C
					// with no 1B reports too few 1B, whatever the later counts are.
					if(ValidPositionDict.get("C") >= 2 && ValidPositionDict.get("C") != 0 )
					{
						if(ValidPositionDict.get("C") > 2)
						{
							stringAlert = "You have too many C active";
						}
						else if(ValidPositionDict.get("1B") >= 1 && ValidPositionDict.get("1B") != 0 )
						{
							if(ValidPositionDict.get("1B") > 1)
							{
								stringAlert = "You have too many 1B active";
							}
							else if(ValidPositionDict.get("2B") >= 1 && ValidPositionDict.get("2B") != 0 )
							{
								if(ValidPositionDict.get("2B") > 1)
								{
									stringAlert = "You have too many 2B active";
								}
								else if(ValidPositionDict.get("3B") >= 1 && ValidPositionDict.get("3B") != 0 )
								{
									if(ValidPositionDict.get("3B") > 1)
									{
										stringAlert = "You have too many 3B active";
									}
									else if(ValidPositionDict.get("SS") >= 1 && ValidPositionDict.get("SS") != 0 )
									{
										if(ValidPositionDict.get("SS") > 1)
										{
											stringAlert = "You have too many SS active";
										}
										else if(ValidPositionDict.get("MI") >= 1 && ValidPositionDict.get("MI") != 0 )
										{
											if(ValidPositionDict.get("MI") > 1)
											{
												stringAlert = "You have too many MI active";
											}
											else if(ValidPositionDict.get("CI") >= 1 && ValidPositionDict.get("CI") != 0 )
											{
												if(ValidPositionDict.get("CI") > 1)
												{
													stringAlert = "You have too many CI active";
												}
												else if(ValidPositionDict.get("OF") >= 5 && ValidPositionDict.get("OF") != 0 )
												{
													if(ValidPositionDict.get("OF") > 5)
													{
														stringAlert = "You have too many OF active";
													}
													else if(ValidPositionDict.get("UTL") >= 1 && ValidPositionDict.get("UTL") != 0 )
													{
														if(ValidPositionDict.get("UTL") > 1)
														{
															stringAlert = "You have too many UTL active";
														}
														else if(ValidPositionDict.get("P") >= 9 && ValidPositionDict.get("P") != 0 )
														{
															if(ValidPositionDict.get("P") > 9)
															{
																stringAlert = "You have too many P active";
															}
															else 
															{
																// Reached only after every count matches its exact
																// requirement.
																valid =true;
															}
														}
														else
														{
															stringAlert = "You have too few P active";
														}
													}
													else
													{
														stringAlert = "You have too few UTL active";
													}
												}
												else
												{
													stringAlert = "You have too few OF active";
												}
											}
											else 
											{
												stringAlert = "You have too few CI active";
											}
										}
										else 
										{
											stringAlert = "You have too few MI active";
										}
									}
									else
									{
										stringAlert = "You have too few SS active";
									}
								}
								else
								{
									stringAlert = "You have too few 3B active";
								}
							}
							else
							{
								stringAlert = "You have too few 2B active";
							}
						}
						else
						{
							stringAlert = "You have too few 1B active.";
						}
					}
					else
					{
						stringAlert = "You have too few C active";
					}
					
				
					if(valid)
					{
						// Builds one {"Id":...,"Pos":...} object per player in arrKeys order,
						// joined by commas. Values are inserted without quotes, so two players
						// give {"Id":101,"Pos":2},{"Id":102,"Pos":18}.
						StringBuilder strBulder =new StringBuilder();
						
						for(int i =0;i<arrKeys.size();i++)
						{
							lineupRosterData = (LineupRosterData) hashNew.get(arrKeys.get(i));
							
							if(i==0)
							{
							
								strBulder.append("{\"Id\":" +lineupRosterData.mPlayerId+ ",\"Pos\":"+lineupRosterData.mFPositionId+"}");
							}
							else
							{
								strBulder.append(",{\"Id\":" +lineupRosterData.mPlayerId+ ",\"Pos\":"+lineupRosterData.mFPositionId+"}");
							}
							
						}
						try
						{
							// pushSetLineUp adds the surrounding brackets and sends the request
							// asynchronously. The result arrives later as a dialog.
							pushSetLineUp(strBulder.toString());
							
						} catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
					else
					{
						// invalid alert set up
						mInvalidBuilder = new AlertDialog.Builder(LineUpActivity.this);
						
						// The title says nothing was saved, and the body below shows the message
						// from the first failed rule.
						mInvalidTitle = new TextView(LineUpActivity.this);
						mInvalidTitle.setText("You tried to submit an invalid lineup - it was not saved");
						mInvalidTitle.setPadding(10, 10, 10, 10);
						mInvalidTitle.setGravity(Gravity.CENTER);
						mInvalidTitle.setTextSize(19);
						mInvalidBuilder.setCustomTitle(mInvalidTitle);
						
						mInvalidTitleMsg = new TextView(LineUpActivity.this);
						mInvalidTitleMsg.setText(stringAlert); 
						mInvalidTitleMsg.setPadding(10, 10, 10, 10);
						mInvalidTitleMsg.setGravity(Gravity.CENTER);
						mInvalidTitleMsg.setTextSize(18);
						mInvalidBuilder.setView(mInvalidTitleMsg);
						
						mInvalidBuilder.setCancelable(true);
						mInvalidBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int id) 
							{
								
							}
						});
					
						mInvalidAlertDialog = mInvalidBuilder.create();
						mInvalidAlertDialog.show();
					
					}
				
				}// click ends here
			});
			// Closes the progress dialog only after the roster, row and save handler are all in
			// place. The catch below covers every other outcome.
			mProgress.dismiss();
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			mProgress.dismiss();
			// Malformed, empty or partial replies from any step above end here, after the progress
			// dialog is closed.
			showDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
		}
	
	}
}

}// main blockend here
