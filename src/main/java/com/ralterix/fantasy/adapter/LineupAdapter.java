/*
 * Binds a list of roster entries to rows. Each row shows a player's name, team abbreviation and
 * eligible positions, plus a spinner of position choices that the entry's lock flag enables or
 * greys out. The constructor reads the season, league id and team name from the default shared
 * preferences and seeds loacHashMap, keyed by player id, with each entry's current position. Each
 * spinner pick overwrites that player's map entry through the three-argument theSetLineUpArray,
 * and selectedItems keeps the chosen index per row so a rebuilt row restores it. Tapping a name
 * opens a profile dialog and starts DownloadMyTeamsData, which fetches the player's JSON in the
 * background and fills the dialog; a link in it opens a second dialog listing every news item.
 */
package com.ralterix.fantasy.adapter;

import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralterix.fantasy.LineupRosterData;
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

/**
* Custom adapter for displaying an array of LineupRosterData objects.
**/

public class LineupAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	/**
	 * Rows are read from this list by index, and ObjectPlayerPosition must hold the matching
	 * position options at the same index.
	 */
	public ArrayList<LineupRosterData> mLeagueStandingsDataArrayList = null;
	/**
	 * mHashMap holds the entry most recently bound in getView and is overwritten on every call.
	 */
	public LineupRosterData mHashMap, setLineUpRosterData;
	/**
	 * Maps a player id to a LineupRosterData holding only the position id, player id and position
	 * abbreviation, that is, the lineup as currently chosen in the spinners.
	 */
	public HashMap<String, Object> loacHashMap = new HashMap<String, Object>();
	/**
	 * One element per row; getView casts each to a list of maps with PositionAbbr, FPositionId and
	 * PlayerId strings.
	 */
	ArrayList<Object> ObjectPlayerPosition;
	ArrayList<HashMap<String, Object>> ObjectPlayerPosition1;
	HashMap<String, Object> playerPositions;
	final ArrayList<String> mChangedPositionAbbr = new ArrayList<String>();
	final ArrayList<String> mChangedpositionId = new ArrayList<String>();
	final ArrayList<String> mChangedPlayerId = new ArrayList<String>();
	/**
	 * Player ids in the order the no-argument theSetLineUpArray first added them; the
	 * three-argument version adds map entries without adding keys here.
	 */
	public ArrayList<String> arrKeys = new ArrayList<String>();
	/**
	 * Set by a spinner pick so the next getView inflates a fresh row instead of reusing the
	 * recycled one.
	 */
	Boolean scroll = false;
	/**
	 * Row index to the spinner index chosen for that row.
	 */
	HashMap<Integer, Integer> selectedItems = new HashMap<Integer, Integer>();
	SharedPreferences mLoginPref;
	/**
	 * The first values come from preferences in the constructor; the player fields and mResponse
	 * are written by the download task.
	 */
	String mLeagueID, mPlyaerFirstName, mPlyaerLastName, mTeamName, mPlyaerPosition, mAppenddataString="", mResponse, mtxtPurchaseTeamName, mSeason;
	ArrayList<HashMap<String, Object>> arrData = new ArrayList<HashMap<String, Object>>();
	ArrayList<LineupRosterData> leagueStandingsDataArrayListFinal = new ArrayList<LineupRosterData>();
	/**
	 * dialog is the profile dialog of the latest name tap, and mInfoDialog is the news list opened
	 * from it.
	 */
	Dialog dialog, mInfoDialog;
	PlayerProfileAdapter mPlayerProfileAdapter;
	JSONArray mGatewayJSONArray, mMyTeamJSONArray;
	JSONObject mGatewayJSONObject, mGatewayDataJSONObject, mMyTeamJSONObject, mMyTeamJSONObjectData;
	ArrayList<HashMap<String, Object>> mTeamMaps;
	HashMap<String, Object> mGroupsMap;
	DefaultHttpClient mDefaultHttpClient;
	HttpGet mHttpGet;
	InputStream mInputStream;
	HttpResponse execute;
	BufferedReader mBufferedReader;
	ListView listView;
	LinearLayout profile_second_layout, mlistview_playerprofilelayout, mSeason_layout;
	Button mButton;
	Intent mIntent;
	String productNameOnClick, purchaseIdOnClick,
	mPurchaseTeamNameOnClick, purchaseProductOption1OnClick;
	LinearLayout mdialog_player_stats;
	ViewHolder holder;
	/**
	 * Cached child views of a row, stored as the row view's tag so that a recycled row skips the
	 * findViewById lookups.
	 */
	static class ViewHolder {
		TextView mLineupplayername, mLineupTeamname, mLineupPlayerposition, mBtn;
		ListView lv;
		public RelativeLayout rel;
		public Spinner Spinner;
	}

	/**
	 * Constructor
	 * @param pContext
	 * @param LeagueStandingsDataArrayList
	 * @param objectPlayerPosition
	 */
	public LineupAdapter(Context pContext, ArrayList<LineupRosterData> LeagueStandingsDataArrayList, ArrayList<Object> objectPlayerPosition) {
		mContext = pContext;
		mLeagueStandingsDataArrayList = LeagueStandingsDataArrayList;
		// Missing preference keys give empty strings; mLeagueID goes into the request URL
		// unchanged.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		mSeason = mLoginPref.getString("Season", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		// Needs only the roster list, so it can run before ObjectPlayerPosition is set; it fills
		// loacHashMap and sets selectedItems to 0 for each non-null row.
		theSetLineUpArray();
		ObjectPlayerPosition = objectPlayerPosition;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
	    return false;  // list items are not selectable
	}

	@Override
	public boolean isEnabled(int position) {
	    return false;  // list items are not selectable
	}
	
	@Override
	public int getViewTypeCount() {
	    return 1;
	}
	
	@Override
	public int getItemViewType(int position) {
	    return 1;
	}
	
	
	@Override
	public View getView(final int pPosition, View pConvertView, ViewGroup pParent) {
		holder = null;
		// After a spinner pick, the recycled view is discarded once so this row is inflated anew;
		// the flag resets, so only one row is rebuilt per pick.
		if(scroll) {
			pConvertView = null;
			scroll = false;
		}
		// Check if we can reuse pConvertView.
		if (pConvertView != null) {
			holder = (ViewHolder)pConvertView.getTag();
		}
		else {
			pConvertView = (ViewGroup) mLayoutInflater.inflate(R.layout.lineup_row, null);
			holder = new ViewHolder();
			holder.mLineupplayername = (TextView) pConvertView.findViewById(R.id.lineup_playername);
			holder.mLineupTeamname = (TextView) pConvertView.findViewById(R.id.lineup_teamname);
			holder.mLineupPlayerposition = (TextView) pConvertView.findViewById(R.id.lineup_playerposition);
			holder.Spinner = (Spinner) pConvertView.findViewById(R.id.particularteamSpinner01);
			pConvertView.setTag(holder);
		}
		mHashMap = mLeagueStandingsDataArrayList.get(pPosition);
		final String strLock = mHashMap.getmLocked();
		// mHashMap and ObjectPlayerPosition1 are fields, so they keep the last bound row until the
		// next call.
		ObjectPlayerPosition1 	= 	(ArrayList<HashMap<String, Object>>) ObjectPlayerPosition.get(pPosition);
		final ArrayList<String> mAllPlayerInformation = new ArrayList<String>();
		final ArrayList<String> mAllpositionId = new ArrayList<String>();
		final ArrayList<String> mAllPlayerID = new ArrayList<String>();
		ArrayList<String> arrPos = new ArrayList<String>();
		mAllPlayerInformation.clear();
		mAllpositionId.clear();
		mAllPlayerID.clear();
		// The position id and, below, each option's FPositionId must be integer strings, or
		// parseInt throws.
		int mplayerPositionId = Integer.parseInt(mHashMap.getmFPositionId());
		// The player's current position goes first in the drop-down lists
		for(int i = 0; i < ObjectPlayerPosition1.size(); i++) {
			playerPositions = ObjectPlayerPosition1.get(i);
			String strPlayePosabbr = (String) playerPositions.get("PositionAbbr");
			int mFpositionId = Integer.parseInt((String) playerPositions.get("FPositionId"));
			// Example: options with FPositionId 3, 5 and 7 for a player at 5 give the order 5, 3,
			// 7. The three lists stay index-aligned, so one spinner index picks the matching
			// player id, position id and abbreviation.
			if(mFpositionId == mplayerPositionId) {
				mAllPlayerInformation.add(0, strPlayePosabbr);
				String playerId = (String) playerPositions.get("PlayerId");
				mAllPlayerID.add(0, playerId);
				mAllpositionId.add(0, (String) playerPositions.get("FPositionId"));
			} else {
				mAllPlayerInformation.add(strPlayePosabbr);
				String playerId = (String) playerPositions.get("PlayerId");
				mAllPlayerID.add( playerId);
				mAllpositionId.add( (String) playerPositions.get("FPositionId"));
			}
			// UTL stays in the spinner but is left out of the position label.
			if(!strPlayePosabbr.equalsIgnoreCase("UTL"))
				arrPos.add(strPlayePosabbr);
		}

		String Player_Position = "";
		if(arrPos.size() > 0) {
			// B is also skipped, and each kept abbreviation gets a leading space, so SS, UTL, B,
			// 2B gives " SS 2B".
			for(int j = 0; j< arrPos.size(); j++) {
				if(!arrPos.get(j).equalsIgnoreCase("B"))
					Player_Position = Player_Position + " " +arrPos.get(j);
			}
		}
		// The name must contain a comma; "Smith,John" is shown as "John Smith".
		final String[] mPlayerName = mHashMap.getmPlayerName().split(",");
		holder.mLineupplayername.setText(mPlayerName[1] + " " +mPlayerName[0]);
		holder.mLineupTeamname.setText(" " +mHashMap.getmTeamAbbr());
		holder.mLineupPlayerposition.setText(Player_Position);
		// Captured as a final local so the click listener uses this row's player rather than
		// whatever mHashMap holds later.
		final String mPlayerID = mHashMap.getmPlayerId();
		holder.mLineupplayername.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each tap builds a new dialog into the shared field, which the download started
				// below then fills.
				dialog = new Dialog(mContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.statsplayer_profile);
				profile_second_layout = (LinearLayout) dialog.findViewById(R.id.profile_second_layout);
				mdialog_player_stats = (LinearLayout) dialog.findViewById(R.id.dialog_player_stats);
				mlistview_playerprofilelayout = (LinearLayout) dialog.findViewById(R.id.listview_playerprofilelayout);
				mSeason_layout = (LinearLayout) dialog.findViewById(R.id.season_layout);
				// The query carries this row's player id and the league id from preferences.
				String mHomePlayerInfoUrl = "http://acme-data.example/DataServices/Acme/Service.asmx/GetPlayerInfo?format=json&PlayerId=" + mPlayerID + "&LeagueId=" + mLeagueID; 
				DownloadMyTeamsData mDownloadGatewatData = new DownloadMyTeamsData();
				// The request runs off the UI thread, and the dialog is shown at once; its stats
				// sections are made visible only once the response has been parsed.
				mDownloadGatewatData.execute(mHomePlayerInfoUrl);
				TextView mPlayer_profileclose = (TextView) dialog.findViewById(R.id.profile_playerteamname_close);
				mPlayer_profileclose.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		// The adapter gets the reordered list, so spinner index 0 is the player's current
		// position.
		DropDownAdapter baseAdapter = new DropDownAdapter(mContext, mAllPlayerInformation);
		holder.Spinner.setAdapter(baseAdapter);
		// A lock value of "0" disables the spinner with the blurred background; any other integer
		// enables it.
		int mlock = Integer.parseInt(strLock);
		if(mlock == 0) {
			holder.Spinner.setEnabled(false);
			holder.Spinner.setBackgroundResource(R.drawable.drop_down_blur);
		} else {
			holder.Spinner.setEnabled(true);
			holder.Spinner.setBackgroundResource(R.drawable.drop_down);
		}
		// A row with a stored choice restores it; otherwise index 0 is selected and the current
		// position is recorded in loacHashMap.
		if(selectedItems.get(pPosition) != null) {
			holder.Spinner.setSelection(selectedItems.get(pPosition));
		} else {
			holder.Spinner.setSelection(0);
			theSetLineUpArray(mAllPlayerID.get(0), mAllpositionId.get(0), mAllPlayerInformation.get(0));
		}
		holder.Spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Makes the next getView rebuild its row from scratch.
				scroll = true;
				// Example: picking index 2 stores entry 2 of each aligned list for this player,
				// and the rebuilt row restores index 2.
				selectedItems.put(pPosition, position);
				theSetLineUpArray(mAllPlayerID.get(selectedItems.get(pPosition)), mAllpositionId.get(selectedItems.get(pPosition)), mAllPlayerInformation.get(selectedItems.get(pPosition)));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) { }
		});
		return pConvertView;
	}

	
	/**
	 * Seeds loacHashMap from the roster. A new player id gets a copy of three fields and is
	 * appended to arrKeys; a repeated id is updated in place, so arrKeys holds it once and the
	 * later row's values win. Null entries are skipped and get no selectedItems entry.
	 */
	public void theSetLineUpArray() {
		for(int i=0; i<mLeagueStandingsDataArrayList.size(); i++) {
			if( mLeagueStandingsDataArrayList.get(i) != null ) {
				LineupRosterData setLineUpRosterData = mLeagueStandingsDataArrayList.get(i);
				if(!loacHashMap.containsKey(setLineUpRosterData.getmPlayerId())) {
					LineupRosterData objectModel = new LineupRosterData();
					objectModel.setmFPositionId(setLineUpRosterData.getmFPositionId());
					objectModel.setmPlayerId(setLineUpRosterData.getmPlayerId());
					objectModel.setmPosition1Abbr(setLineUpRosterData.getmPosition1Abbr());
					loacHashMap.put(setLineUpRosterData.getmPlayerId(), objectModel);
					arrKeys.add(setLineUpRosterData.getmPlayerId());
				} else {
					LineupRosterData arrModel = (LineupRosterData) loacHashMap.get(setLineUpRosterData.getmPlayerId());
					arrModel.setmFPositionId(setLineUpRosterData.getmFPositionId());
					arrModel.setmPosition1Abbr(setLineUpRosterData.getmPosition1Abbr());
					arrModel.setmPlayerId(setLineUpRosterData.getmPlayerId());
				}
				// Spinner index 0 is the player's current position, because getView moves that
				// option to the front.
				selectedItems.put(i, 0);
			}
		}
	}
	
	/**
	 * A null player id is ignored. A new id gets a fresh map entry without touching arrKeys, and
	 * an existing entry is updated in place.
	 */
	public void theSetLineUpArray(String playerId, String position1, String positionAbbr) {
		
		if(playerId != null) {
		LineupRosterData setLineUpRosterData = new LineupRosterData();
		if(!loacHashMap.containsKey(playerId)) {
			setLineUpRosterData.setmFPositionId(position1);
			setLineUpRosterData.setmPlayerId(playerId);
			setLineUpRosterData.setmPosition1Abbr(positionAbbr);
			loacHashMap.put(playerId, setLineUpRosterData);
		} else {
			LineupRosterData arrModel = (LineupRosterData) loacHashMap.get(playerId);
			arrModel.setmFPositionId(position1);
			arrModel.setmPosition1Abbr(positionAbbr);
			arrModel.setmPlayerId(playerId);
		}
		}
	}
	 
	@Override
	public int getCount() {
		return mLeagueStandingsDataArrayList.size();
	}
	@Override
	public Object getItem(int position) {
		return mLeagueStandingsDataArrayList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Async Thread
	 * Downloads the player info and fills the profile dialog with it.
	 **/
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String>
	{
		@Override
		public void onPreExecute() {
		}
		@Override
		protected String doInBackground(String... params) 
		{
			// Reset per run because mResponse is a field; after a failed request it holds whatever
			// was read before the failure, possibly nothing.
			mResponse ="";
			for (String url : params) {
				// A new client per URL, shut down in the finally block so its connections close
				// after success or failure alike.
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try { 
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(
							new InputStreamReader(mInputStream));
					mAppenddataString = "";
					// readLine strips line breaks, so the response lines are joined with no
					// separator.
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse = mResponse + mAppenddataString;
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
			// Runs on the UI thread and fills whichever dialog the dialog field holds when the
			// download ends. Any parse or lookup failure is caught and closes that dialog, rather
			// than leaving it blank.
			try {
				// Expects a top-level "d" object with player fields, a BattingCareerStats array
				// and a PlayerNews array; a missing "d" or missing array throws into the catch.
				mTeamMaps = new ArrayList<HashMap<String, Object>>();
				mMyTeamJSONObject = new JSONObject(result);

				JSONObject mPlayerInfoJSONObject  = mMyTeamJSONObject.getJSONObject("d");
				mPlyaerFirstName = mPlayerInfoJSONObject.optString("FirstName");
				mPlyaerLastName = mPlayerInfoJSONObject.optString("LastName");
				mPlyaerPosition = mPlayerInfoJSONObject.optString("PositionAbbr");
				mTeamName = mPlayerInfoJSONObject.optString("TeamName");
				mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("BattingCareerStats");
				// Only the first career stats element is used; an empty array throws.
				mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(0);
				String mW = mMyTeamJSONObjectData.optString("BA");
				// The digits before the decimal point are dropped, so "0.285" is shown as ".285".
				if(mW.contains(".")) {
				
					String[] mnewFloatDataArr = mW.split("[.]");
				    mW = "." + mnewFloatDataArr[1];
				}
				
				// The R, HR, RBI and SB values go to the views with ids profile_era, profile_whip,
				// profile_sv and profile_k.
				String mERA = mMyTeamJSONObjectData.optString("R");
				String mWHIP = mMyTeamJSONObjectData.optString("HR");

				String mSV = mMyTeamJSONObjectData.optString("RBI");
				String mK = mMyTeamJSONObjectData.optString("SB");
				
				String mnewFloatData1 = mK;
				// Pads the fraction to three digits: "12.5" becomes "12.500" and "12.25" becomes
				// "12.250"; three or more digits are left unchanged.
				if(mnewFloatData1.contains(".")) {
					String[] mnewFloatDataArr = mnewFloatData1.split("[.]");
					
					if(mnewFloatDataArr[1].length() < 2) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0"+"0";
					}
					if(mnewFloatDataArr[1].length() < 3) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0";
					}
					mK = mnewFloatDataArr[0] +"." + mnewFloatDataArr[1];
				}
				final ArrayList<String> player_info_firstData = new ArrayList<String>();
				final ArrayList<String> player_info_firstDate = new ArrayList<String>();
				JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("PlayerNews");
				// Each news item becomes a map for the second dialog's list, with its date cut at
				// the first space, and is also added to two aligned lists used for the first item.
				for(int i=0; i< mMyTeamJSONArray.length(); i++) {
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					mGroupsMap = new HashMap<String, Object>();
					mGroupsMap.put("EntryDateCST", mMyTeamJSONObjectData.optString("EntryDateCST").split(" ")[0]);
					mGroupsMap.put("STATSSays", mMyTeamJSONObjectData.optString("STATSSays"));
					mGroupsMap.put("Information", mMyTeamJSONObjectData.optString("Information"));
					player_info_firstData.add(mMyTeamJSONObjectData.optString("Information"));
					player_info_firstDate.add(mMyTeamJSONObjectData.optString("EntryDateCST"));
					mTeamMaps.add(mGroupsMap);
				}
				TextView PlyaerFirstName;
				// These lookups go through the dialog field as it stands when the task completes.
				PlyaerFirstName = (TextView) dialog.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName + " " +mPlyaerLastName);

				TextView PlyaerPosition;
				PlyaerPosition = (TextView) dialog.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);

				TextView TeamName;
				TeamName = (TextView) dialog.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: " +mTeamName);

				TextView ProfileDiscription;
				ProfileDiscription = (TextView) dialog.findViewById(R.id.profile_player_team_discription);
				ProfileDiscription.setText("Acme Team: "+mtxtPurchaseTeamName);

				TextView mPlayerW;
				mPlayerW = (TextView) dialog.findViewById(R.id.profile_w);
				mPlayerW.setText(mW);

				TextView mPlyaerERA;
				mPlyaerERA = (TextView) dialog.findViewById(R.id.profile_era);
				mPlyaerERA.setText(mERA);

				TextView mPlayerWhip;
				mPlayerWhip = (TextView) dialog.findViewById(R.id.profile_whip);
				mPlayerWhip.setText(mWHIP);
				
				TextView mPlayerSV;
				mPlayerSV = (TextView) dialog.findViewById(R.id.profile_sv);
				mPlayerSV.setText(mSV);
				
				TextView mPlayerk;
				mPlayerk = (TextView) dialog.findViewById(R.id.profile_k);
				mPlayerk.setText(mK);
				
				TextView mprofile_player_date_information;
				mprofile_player_date_information = (TextView) dialog.findViewById(R.id.profile_player_date_information);
				// Only the first news item is shown here. With an empty PlayerNews array the news
				// lines stay blank.
				if (!player_info_firstData.isEmpty()) {
					mprofile_player_date_information.setText(player_info_firstData.get(0));
				
					TextView mprofile_player_date;
					mprofile_player_date = (TextView) dialog.findViewById(R.id.profile_player_date);
					// Shows only the part of the date before the first space.
					mprofile_player_date.setText(player_info_firstDate.get(0).split(" ")[0]);
				}
				
				TextView mseason_date;
				mseason_date = (TextView) dialog.findViewById(R.id.season_date);
				mseason_date.setText(mSeason);

				TextView mprofile_player_date_more = (TextView) dialog.findViewById(R.id.profile_player_date_more);
				// The stats sections become visible only after their fields have been filled.
				profile_second_layout.setVisibility(View.VISIBLE);
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);
				// The second dialog reads the parsed fields at click time, so a later download
				// changes what it shows.
				mprofile_player_date_more.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mInfoDialog = new Dialog(mContext);
						mInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						mInfoDialog.setContentView(R.layout.second_playerprofile);
						listView = (ListView) mInfoDialog.findViewById(R.id.navigation_list_second);
						mlistview_playerprofilelayout = (LinearLayout) mInfoDialog.findViewById(R.id.listview_playerprofilelayout_second);
						TextView PlyaerPosition;
						PlyaerPosition = (TextView) mInfoDialog.findViewById(R.id.profile_player_position_second);
						PlyaerPosition.setText(mPlyaerPosition);
						
						TextView PlyaerFirstName;
						PlyaerFirstName = (TextView) mInfoDialog.findViewById(R.id.profile_playername_second);
						PlyaerFirstName.setText(mPlyaerFirstName + " " +mPlyaerLastName);

						TextView TeamName;
						TeamName = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_second);
						TeamName.setText("Team: " +mTeamName);

						TextView ProfileDiscription;
						ProfileDiscription = (TextView) mInfoDialog.findViewById(R.id.profile_player_team_discription_second);
						ProfileDiscription.setText("Acme Team: "+mtxtPurchaseTeamName);
						
						// mTeamMaps holds every news item, not only the first one shown in the
						// profile dialog.
						mPlayerProfileAdapter = new PlayerProfileAdapter(mContext, mTeamMaps);
						listView.setAdapter(mPlayerProfileAdapter);
						
						TextView mPlayer_profileclose = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_close_second);
						mPlayer_profileclose.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								mInfoDialog.dismiss();
							}
						});
						mInfoDialog.show();
					}
				});

			} catch(Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}
}
