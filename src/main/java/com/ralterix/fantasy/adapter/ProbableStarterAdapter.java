/*
 * Backs a list of probable starters in which each row is either a date header or a visiting/home
 * pitcher pair, read from a list of maps. Tapping either pitcher's name opens a profile dialog and
 * starts a background download of that player's info. The download's result fills in the dialog's
 * name, team, pitching stats and first news item. It also wires a "more" link that opens a second
 * dialog listing every news item through PlayerProfileAdapter. The dialogs, the progress dialog,
 * the parsed player fields and the news maps are adapter fields shared by the click handlers and
 * the task, so a result is written into whichever profile dialog was opened last.
 */
package com.ralterix.fantasy.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralterix.fantasy.R;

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

public class ProbableStarterAdapter extends BaseAdapter {

	Context mContext; 
	SharedPreferences mLoginPref;
	/**
	 * mTeamMaps holds one map per news item, built by onPostExecute and handed to
	 * PlayerProfileAdapter when the "more" dialog opens.
	 */
	HashMap<String, Object> mGroupsMap; 	ArrayList<HashMap<String, Object>> mTeamMaps;
	JSONObject mMyTeamJSONObject,mMyTeamJSONObjectData;
	JSONArray mMyTeamJSONArray;
	HttpResponse execute;
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	PlayerProfileAdapter mPlayerProfileAdapter;
	public HashMap<String, Object> mHashMap;
	LayoutInflater mLayoutInflater;LinearLayout profile_second_layout,mdialog_player_stats,mSeason_layout,mlistview_playerprofilelayout;
	JSONObject mGatewayDataJSONObject,mGatewayJSONObject;
	JSONArray mGatewayJSONArray;
	/**
	 * mResponse collects the downloaded body in doInBackground. The player fields are set by
	 * onPostExecute and read again later by the "more" click handler.
	 */
	String mResponse,productNameOnClick,mSeason,mLeagueID,mAppenddataString ="",mTeamName,mPlyaerFirstName,mPlyaerLastName,mPlyaerPosition,purchaseIdOnClick,purchaseProductOption1OnClick,mPurchaseTeamNameOnClick,mtxtPurchaseTeamName;
	/**
	 * dialog always refers to the most recently opened profile dialog; onPostExecute, its catch
	 * block and the close handlers all act on this field.
	 */
	Dialog dialog,mInfoDialog; ListView listView; Intent mIntent; public View mVisitingPlayer; ProgressDialog mProgress ; ArrayList<HashMap<String, Object>> mDataList = new ArrayList<HashMap<String, Object>>();

	
	
	/**
	 * The given list is kept as the backing data, not copied. Season, league id and purchase team
	 * name are read from default preferences only once here, so later changes are not seen; a
	 * missing key yields "".
	 */
	public ProbableStarterAdapter(Context context,ArrayList<HashMap<String, Object>> data) {
		mContext = context;
		mDataList = data;
		mProgress = new ProgressDialog(mContext);
		mProgress.setMessage("Loading...");
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		mSeason = mLoginPref.getString("Season", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
	}
	
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

		ViewHolder holder;
		// mHashMap is overwritten on every bind, so it only reflects the row bound most recently.
		mHashMap = mDataList.get(pPosition);

		// A new row inflates the layout once and caches its views in the tag; a recycled row
		// reuses that holder.
		if (pConvertView == null) {
			holder = new ViewHolder();
			pConvertView = mLayoutInflater.inflate(R.layout.nfbc_standings_items, pParent, false);

			holder.mStandLayout = (RelativeLayout) pConvertView.findViewById(R.id.standings_layout);
			holder.mDateHeader = (TextView) pConvertView.findViewById(R.id.player_header);
			holder.mVisitingPlayer = (TextView) pConvertView.findViewById(R.id.visiting_player);
			holder.mVisitingPlayeData = (TextView) pConvertView.findViewById(R.id.visiting_playe_data);
			holder.mHomePlayer = (TextView) pConvertView.findViewById(R.id.home_player);
			holder.mHomePlayerData = (TextView) pConvertView.findViewById(R.id.home_player_data);

			pConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}
		// The header is hidden first because a recycled view may still show it from an earlier
		// header row.
		holder.mDateHeader.setVisibility(View.GONE);

		// A map with a "gameDate" key is rendered as a header only and its matchup layout is
		// hidden; any other map is rendered as a visiting/home pair.
		if (mHashMap.containsKey("gameDate")) {
			holder.mDateHeader.setVisibility(View.VISIBLE);
			// Appending "" turns the value into text, so a missing key is shown as the text
			// "null".
			holder.mDateHeader.setText(mHashMap.get("gameDate") +"");
			holder.mStandLayout.setVisibility(View.GONE);

		}else{
			holder.mDateHeader.setVisibility(View.GONE);
			holder.mStandLayout.setVisibility(View.VISIBLE);
			holder.mVisitingPlayer.setText(mHashMap.get("visitingStartPlayer") +"");
			holder.mVisitingPlayeData.setText(mHashMap.get("visitingStartData") +"");
			holder.mHomePlayer.setText(mHashMap.get("homeStartPlayer") +"");
			holder.mHomePlayerData.setText(mHashMap.get("homeStartData") +"");
			// The IDs are stored on the holder, and the listeners below read them at click time,
			// so a recycled view always requests the player it currently shows.
			holder.mVisitingPlayerID = mHashMap.get("visitingPlayerId") +"";
			holder.mHomePlayerID = mHashMap.get("homePlayerId") +"";
			
			// The listener is set again on every bind, replacing the one from the row this view
			// showed before.
			holder.mVisitingPlayer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dialog and its section layouts are stored in fields before the task
					// starts, because onPostExecute fills and reveals them through those fields.
					dialog = new Dialog(mContext);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.newplayer_profile);
					profile_second_layout = (LinearLayout) dialog.findViewById(R.id.profile_second_layout);
					mdialog_player_stats = (LinearLayout) dialog.findViewById(R.id.dialog_player_stats);
					mlistview_playerprofilelayout = (LinearLayout) dialog.findViewById(R.id.listview_playerprofilelayout);
					mSeason_layout = (LinearLayout) dialog.findViewById(R.id.season_layout);
					
					// The request is identified only by the row's visiting player id and the
					// league id read in the constructor.
					String mVistingPlayerInfoUrl = "http://playerdata.example/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId="+holder.mVisitingPlayerID+"&LeagueId="+mLeagueID;
					
					// A fresh task is created on each tap because an AsyncTask instance can be
					// executed only once.
					DownloadMyTeamsData mDownloadGatewatData = new DownloadMyTeamsData();
					mDownloadGatewatData.execute(mVistingPlayerInfoUrl);
					
					TextView mPlayer_profileclose = (TextView) dialog.findViewById(R.id.profile_playerteamname_close);
					mPlayer_profileclose.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
					
					dialog.show();
					
				}
			});
			
			// This mirrors the visiting handler but requests the home player's id.
			holder.mHomePlayer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog = new Dialog(mContext);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.newplayer_profile);
					profile_second_layout = (LinearLayout) dialog.findViewById(R.id.profile_second_layout);
					mdialog_player_stats = (LinearLayout) dialog.findViewById(R.id.dialog_player_stats);
					mlistview_playerprofilelayout = (LinearLayout) dialog.findViewById(R.id.listview_playerprofilelayout);
					mSeason_layout = (LinearLayout) dialog.findViewById(R.id.season_layout);
					
					String mHomePlayerInfoUrl = "http://playerdata.example/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId="+holder.mHomePlayerID+"&LeagueId="+mLeagueID;
					
					DownloadMyTeamsData mDownloadGatewatData = new DownloadMyTeamsData();
					mDownloadGatewatData.execute(mHomePlayerInfoUrl);
					
					TextView mPlayer_profileclose = (TextView) dialog.findViewById(R.id.profile_playerteamname_close);
					mPlayer_profileclose.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
					
					dialog.show();
				}
			});

		}

		
		return pConvertView;
	}

	/**
	 * ViewHolder caches one row's views along with the two player ids bound to it, so that the
	 * click handlers can read them.
	 */
	class ViewHolder {
		RelativeLayout mStandLayout;
		TextView mDateHeader;
		public TextView mVisitingPlayer;
		TextView mVisitingPlayeData;
		TextView mHomePlayer;
		TextView mHomePlayerData;
		String mVisitingPlayerID,mHomePlayerID;
	}
	
	/**
	 * onPreExecute shows the progress dialog and doInBackground fetches the text off the main
	 * thread. onPostExecute then parses the text and updates the dialog on the main thread.
	 */
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String> {

		@Override
		public void onPreExecute() {
			mProgress.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			// All URLs passed are read into one string. A failed request is logged, leaving
			// whatever was read so far, possibly empty, for onPostExecute to reject.
			mResponse = "";
			for (String url : urls) {
				// Each URL gets its own client, and that client's connection manager is shut down
				// in the finally block whether or not the request succeeds.
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
					mAppenddataString = "";
				
					// readLine strips line breaks, so the lines are joined without separators;
					// JSON still parses because whitespace between tokens is not significant.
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

		@Override
		protected void onPostExecute(String result) {
			try {

				// The news list is replaced on every result, so the "more" dialog shows only the
				// news of the latest parsed player.
				mTeamMaps= new ArrayList<HashMap<String,Object>>();
				// The payload is expected under "d". A missing "d" or an empty "PitchingCareerStats"
				// throws, which skips all the view updates below and lands in the catch.
				mMyTeamJSONObject = new JSONObject(result);
				JSONObject mPlayerInfoJSONObject = mMyTeamJSONObject.getJSONObject("d");
				
				 mPlyaerFirstName = mPlayerInfoJSONObject.optString("FirstName");
				 mPlyaerLastName = mPlayerInfoJSONObject.optString("LastName");
				 mPlyaerPosition = mPlayerInfoJSONObject.optString("PositionAbbr");
				 mTeamName = mPlayerInfoJSONObject.optString("TeamName");
				mMyTeamJSONArray =  mPlayerInfoJSONObject.getJSONArray("PitchingCareerStats");
				// Only the first career-stats entry is used for the W, ERA, WHIP, SV and K values.
				mMyTeamJSONObjectData =mMyTeamJSONArray.getJSONObject(0);
			   String mW = mMyTeamJSONObjectData.optString("W");
			   String mERA = mMyTeamJSONObjectData.optString("ERA");
			   String mWHIP = mMyTeamJSONObjectData.optString("WHIP");
			   // Pad the decimal part of ERA and WHIP to at least three digits
			   String mnewFloatData = mERA;
			   // For example, "3.5" splits into "3" and "5" and gains "00" to become "3.500",
			   // while "3.45" gains one "0" to become "3.450". "3.456" stays unchanged, and a
			   // value without a dot such as "3" is left as is.
			   if(mnewFloatData.contains(".")){
			   String mnewFloatDataArr[] =mnewFloatData.split("[.]");
			   if(mnewFloatDataArr[1].length()<2){
				   mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0" + "0";
			   }
				if(mnewFloatDataArr[1].length()<3){
				   mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0";
				  }
				String mStatvalueData = mnewFloatDataArr[0] + "." + mnewFloatDataArr[1];
			   mERA = mStatvalueData;
			   }
			   // The same padding is applied to WHIP, so "1.2" becomes "1.200".
			   String mnewFloatData1 = mWHIP;
			   if(mnewFloatData1.contains(".")){
				   String mnewFloatDataArr[] =mnewFloatData1.split("[.]");
				   if(mnewFloatDataArr[1].length()<2){
					   mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0" + "0";
				   }
					if(mnewFloatDataArr[1].length()<3){
					   mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0";
					  }
				   String mStatvalueData = mnewFloatDataArr[0] + "." + mnewFloatDataArr[1];
				   mWHIP = mStatvalueData;
			   }
			   String mSV = mMyTeamJSONObjectData.optString("SV");
			   String mK = mMyTeamJSONObjectData.optString("K");
			   
			   
			   // These two parallel lists keep, for each news item, its text and its raw entry
			   // date; only index 0 of each is used below.
			   ArrayList<String> player_info_firstData = new ArrayList<String>();
			   ArrayList<String> player_info_firstDate = new ArrayList<String>();
			   
			   JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("PlayerNews");
			   
				for (int i = 0; i < mMyTeamJSONArray.length(); i++) {
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					
		    		mGroupsMap = new HashMap<String, Object>();
					mGroupsMap.clear();

					// Only the text before the first space is stored, so a date followed by a time
					// keeps just the date part.
					mGroupsMap.put("EntryDateCST", mMyTeamJSONObjectData.optString("EntryDateCST").split(" ")[0]);
					mGroupsMap.put("STATSSays", mMyTeamJSONObjectData.optString("STATSSays"));
					mGroupsMap.put("Information", mMyTeamJSONObjectData.optString("Information"));
					player_info_firstData.add(mMyTeamJSONObjectData.optString("Information"));
					player_info_firstDate.add(mMyTeamJSONObjectData.optString("EntryDateCST"));
					mTeamMaps.add(mGroupsMap);
				}
				
				// Every view is looked up in the shared dialog field. If another profile was
				// opened before this result arrived, the values land in that newer dialog.
				TextView PlyaerFirstName = (TextView) dialog.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName+" "+mPlyaerLastName);
				TextView PlyaerPosition = (TextView) dialog.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);
				TextView TeamName = (TextView) dialog.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: "+mTeamName);
				TextView ProfileDiscription = (TextView) dialog.findViewById(R.id.profile_player_team_discription);
				ProfileDiscription.setText("NFBC Team: "+mtxtPurchaseTeamName);
				TextView mPlayerW = (TextView) dialog.findViewById(R.id.profile_w);
				mPlayerW.setText(mW);
				TextView mPlyaerERA = (TextView) dialog.findViewById(R.id.profile_era);
				mPlyaerERA.setText(mERA);
				 TextView mPlayerWhip = (TextView) dialog.findViewById(R.id.profile_whip);
				 mPlayerWhip.setText(mWHIP);
				 TextView mPlayerSV = (TextView) dialog.findViewById(R.id.profile_sv);
				 mPlayerSV.setText(mSV);
				 TextView mPlayerk = (TextView) dialog.findViewById(R.id.profile_k);
				 mPlayerk.setText(mK);
				 // The guard avoids calling get(0) on an empty list when the player has no news
				 // items.
				 if (!player_info_firstData.isEmpty()) {
					 TextView mprofile_player_date_information = (TextView) dialog.findViewById(R.id.profile_player_date_information);
					 // The profile shows the first news item, if any; the full list is in the "more" dialog.
					 mprofile_player_date_information.setText(player_info_firstData.get(0));
					 TextView mprofile_player_date = (TextView) dialog.findViewById(R.id.profile_player_date);
					 // The first news date is split again because the parallel list holds the raw
					 // date and time.
					 mprofile_player_date.setText(player_info_firstDate.get(0).split(" ")[0]);
				 }
				 TextView mseason_date = (TextView) dialog.findViewById(R.id.season_date);
				 mseason_date.setText(mSeason);
				TextView mprofile_player_date_more = (TextView) dialog.findViewById(R.id.profile_player_date_more);
				  
				// The profile sections are made visible only after every field above has been set
				// without an exception.
				profile_second_layout.setVisibility(View.VISIBLE);
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);
			
				// The progress dialog is dismissed here on success; the catch block dismisses it
				// on failure.
				mProgress.dismiss();
				
				
				// The handler reads the player fields and mTeamMaps when tapped, not when it is
				// set, so it shows whatever was parsed most recently.
				mprofile_player_date_more.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A new info dialog is built on each tap, and it repeats the header fields
						// of the profile dialog.
						mInfoDialog = new Dialog(mContext);
						mInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						mInfoDialog.setContentView(R.layout.second_playerprofile);
						listView = (ListView) mInfoDialog.findViewById(R.id.navigation_list_second);
						mlistview_playerprofilelayout = (LinearLayout) mInfoDialog.findViewById(R.id.listview_playerprofilelayout_second);
						TextView PlyaerPosition = (TextView) mInfoDialog.findViewById(R.id.profile_player_position_second);
						PlyaerPosition.setText(mPlyaerPosition);
						TextView PlyaerFirstName = (TextView) mInfoDialog.findViewById(R.id.profile_playername_second);
						PlyaerFirstName.setText(mPlyaerFirstName+" "+mPlyaerLastName);
						TextView TeamName = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_second);
						TeamName.setText("Team: "+mTeamName);
						TextView ProfileDiscription = (TextView) mInfoDialog.findViewById(R.id.profile_player_team_discription_second);
						ProfileDiscription.setText("NFBC Team: "+mtxtPurchaseTeamName);
						// A new PlayerProfileAdapter is created over the current news maps each
						// time the dialog opens.
						mPlayerProfileAdapter =new PlayerProfileAdapter(mContext, mTeamMaps);
						listView.setAdapter(mPlayerProfileAdapter);
						TextView mPlayer_profileclose = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_close_second);
						mPlayer_profileclose.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								mInfoDialog.dismiss();
								
							}
						});
						
						mInfoDialog.show();						
					}
				});
				
			
			
			} catch (Exception e) {
				e.printStackTrace();
				// On any parse or view failure, the progress dialog and the half-filled profile
				// dialog are both closed.
				mProgress.dismiss();
				// Closing the shared profile dialog here means a failed download leaves no empty
				// profile on screen.
				dialog.dismiss();
			}
		}
	}
	
}
