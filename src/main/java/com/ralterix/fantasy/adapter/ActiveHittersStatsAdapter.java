/*
 * Feeds a ListView of a team's active hitters, one row per player with AB, BA, R, HR, RBI and SB,
 * plus a header above the first row and team totals under the last. The constructor reads the
 * season, league id and team name from default shared preferences and keeps only the first totals
 * entry. getCount stores the row count in mFootercount, which getView then uses to decide where
 * the totals footer goes. Tapping a player's name opens a profile dialog and starts
 * DownloadMyTeamsData, which downloads that player's JSON in the background. On the UI thread it
 * then fills the dialog, including a second dialog that lists the player's news entries.
 */
package com.ralterix.fantasy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralterix.fantasy.R;
import com.ralterix.fantasy.TeamStatsActiveHittersData;
import com.ralterix.fantasy.TeamStatsHittersTotals;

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

public class ActiveHittersStatsAdapter extends BaseAdapter {

	Context 						mcontext;
	ArrayList<TeamStatsActiveHittersData> 	mDataList;
	TeamStatsHittersTotals				mTeamStatsHittersTotals;
	SharedPreferences 					mLoginPref;
	BufferedReader 						mBufferedReader;
	InputStream 						mInputStream;
	/**
	 * Working objects for the download task; each finished request overwrites them, so they hold
	 * the last parsed response.
	 */
	JSONObject 							mMyTeamJSONObject, mMyTeamJSONObjectData, mGatewayJSONObject, mGatewayDataJSONObject;
	HttpResponse 						httpResponse;
	DefaultHttpClient 					mDefaultHttpClient;
	HttpGet 							mHttpGet;
	/**
	 * mResponse collects the body of the current download and mAppenddataString holds one line of
	 * it at a time.
	 */
	String 								mResponse, mAppenddataString = "", productNameOnClick, purchaseIdOnClick, purchaseProductOption1OnClick, mPurchaseTeamNameOnClick ;
	HashMap<String, Object> 			mGroupsMap;
	String 								mSeason, mLeagueID, mtxtPurchaseTeamName;
	JSONArray 							mMyTeamJSONArray, mGatewayJSONArray;
	/**
	 * The news entries of the most recently parsed response; the news dialog builds its list from
	 * this field.
	 */
	ArrayList<HashMap<String, Object>> 	mTeamMaps;
	LinearLayout 						profile_second_layout;
	LayoutInflater 						mLayoutInflater;
	/**
	 * dialog is the profile dialog of the latest tap, and mInfoDialog is the news list dialog
	 * opened from it.
	 */
	Dialog 								dialog,mInfoDialog;
	String mPlyaerFirstName,mPlyaerLastName,mPlyaerPosition,mTeamName, mHeader;
	LinearLayout mdialog_player_stats,mlistview_playerprofilelayout, mSeason_layout;
	PlayerProfileAdapter 				mPlayerProfileAdapter;
	ListView 							listView;
	/**
	 * Set by getCount and read by getView to find the last row.
	 */
	int 								mFootercount;
	Intent mIntent;
	/**
	 * Header is shown only above the first row. The totals list must hold at least one entry, and
	 * any entries after the first are ignored.
	 */
	public ActiveHittersStatsAdapter(Context activityContext, String Header, ArrayList<TeamStatsActiveHittersData> arrayList, ArrayList<TeamStatsHittersTotals> ArrTeamStatsHittersTotals) {

		mcontext 	= activityContext;
		mDataList 	= arrayList;
		
		// get(0) throws IndexOutOfBoundsException when the totals list is empty.
		mTeamStatsHittersTotals = ArrTeamStatsHittersTotals.get(0);

		mLoginPref  	= PreferenceManager.getDefaultSharedPreferences(mcontext);
		// Each missing key falls back to an empty string. The league id goes into the player-info
		// URL, while the season and team name are shown in the profile dialog.
		mSeason			= mLoginPref.getString("Season", "");
		mLeagueID		= mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");
		
		mLayoutInflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mHeader = Header;
	}

	@Override
	public int getCount() {

		// Caching the size here lets getView place the footer, so getView relies on getCount
		// having run with the current list, as ListView does before asking for rows.
		mFootercount =  mDataList.size();
		return mDataList.size();

	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * With every row disabled, the list draws no selection and fires no item clicks, so the
	 * player-name listener set in getView is the only tap handling.
	 */
	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * Caches a row's child views in the view's tag, so a recycled row skips the findViewById
	 * lookups; there is one holder per inflated row.
	 */
	static class ViewHolder {

		TextView mStatsHeader,
		mStatPlayer, mStatPos, mStatAB, mStatBA, mStatR ,mStatHR, mStatRBI, mStatSB, 
		mStatPosFooter, mStatABFooter, mStatBAFooter, mStatRFooter ,mStatHRFooter, mStatRBIFooter, mStatSBFooter;
		
		LinearLayout mStandlayout, mHittersheaderLayout, Hitterfooter_layout;

	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

		TeamStatsActiveHittersData hashMap = mDataList.get(pPosition);

		ViewHolder holder;
		// A null convert view means a fresh row, so it is inflated and every child is looked up
		// once; otherwise the holder is taken back from the tag.
		if (pConvertView == null)
		{
		holder = new ViewHolder();

		pConvertView 	= mLayoutInflater.inflate(R.layout.nfbcactivehitters_listrow,pParent,false);

		holder.mStandlayout = (LinearLayout) pConvertView.findViewById(R.id.standings_layout);
		holder.mHittersheaderLayout = (LinearLayout) pConvertView.findViewById(R.id.hittersheader_layout);
		holder.Hitterfooter_layout = (LinearLayout) pConvertView.findViewById(R.id.hitterfooter_layout);
		
		holder.mStatsHeader = (TextView) pConvertView.findViewById(R.id.stats_header);
		holder.mStatPlayer = (TextView) pConvertView.findViewById(R.id.stat_player);
		holder.mStatPos = (TextView) pConvertView.findViewById(R.id.stat_pos);
		holder.mStatAB = (TextView) pConvertView.findViewById(R.id.stat_ab);
		holder.mStatBA = (TextView) pConvertView.findViewById(R.id.stat_ba);
		holder.mStatR = (TextView) pConvertView.findViewById(R.id.stat_r);
		holder.mStatHR = (TextView) pConvertView.findViewById(R.id.stat_hr);
		holder.mStatRBI = (TextView) pConvertView.findViewById(R.id.stat_rbi);
		holder.mStatSB = (TextView) pConvertView.findViewById(R.id.stat_sb);
		
		holder.mStatPosFooter = (TextView) pConvertView.findViewById(R.id.total_pos_footer);
		holder.mStatABFooter = (TextView) pConvertView.findViewById(R.id.total_ab_footer);
		holder.mStatBAFooter = (TextView) pConvertView.findViewById(R.id.total_ba_footer);
		holder.mStatRFooter = (TextView) pConvertView.findViewById(R.id.total_r_footer);
		holder.mStatHRFooter = (TextView) pConvertView.findViewById(R.id.total_hr_footer);
		holder.mStatRBIFooter = (TextView) pConvertView.findViewById(R.id.total_rbi_footer);
		holder.mStatSBFooter = (TextView) pConvertView.findViewById(R.id.total_sb_footer);

		pConvertView.setTag(holder);
		}
		else
			holder = (ViewHolder) pConvertView.getTag();

		// Rows are recycled, so each branch sets every section's visibility again; otherwise a
		// view that once showed row 0 or the last row would keep its header or footer at another
		// position.
		holder.mStatsHeader.setVisibility(View.GONE);
		// Row 0 carries the header text and the column header layout above its own player stats.
		if (pPosition == 0) {
			holder.mStatsHeader.setVisibility(View.VISIBLE);
			holder.mStatsHeader.setText(mHeader);
			holder.mStandlayout.setVisibility(View.GONE);
			holder.mHittersheaderLayout.setVisibility(View.VISIBLE);
			holder.Hitterfooter_layout.setVisibility(View.GONE);
			holder.mStandlayout.setVisibility(View.VISIBLE);
			holder.mStatPlayer.setText("" +hashMap.PlayerName);
			holder.mStatPos.setText("" +hashMap.PosAbbr);
			// AB may contain HTML, so it goes through Html.fromHtml and is shown as plain text.
			holder.mStatAB.setText(Html.fromHtml(hashMap.AB).toString());
			
			// A BA of exactly four spaces and a dash is shown as ".000"; any other value is shown
			// as given.
			if (hashMap.BA.equalsIgnoreCase("    -")) {
				holder.mStatBA.setText(".000");
			} else {
				holder.mStatBA.setText("" +hashMap.BA);
			}
			
			holder.mStatR.setText("" +hashMap.R);
			holder.mStatHR.setText("" +hashMap.HR);
			holder.mStatRBI.setText("" +hashMap.RBI);
			holder.mStatSB.setText("" +hashMap.SB);
		} else {	
			holder.Hitterfooter_layout.setVisibility(View.GONE);
			holder.mHittersheaderLayout.setVisibility(View.GONE);
			holder.mStatsHeader.setVisibility(View.GONE);
			holder.mStandlayout.setVisibility(View.VISIBLE);

			holder.mStatPlayer.setText("" +hashMap.PlayerName);
			holder.mStatPos.setText("" +hashMap.PosAbbr);
			holder.mStatAB.setText(Html.fromHtml(hashMap.AB).toString());
			
			if (hashMap.BA.equalsIgnoreCase("    -")) {
				holder.mStatBA.setText(".000");
			} else {
				holder.mStatBA.setText("" +hashMap.BA);
			}
			holder.mStatR.setText("" +hashMap.R);
			holder.mStatHR.setText("" +hashMap.HR);
			holder.mStatRBI.setText("" +hashMap.RBI);
			holder.mStatSB.setText("" +hashMap.SB);
		}
		
		// Only the last row gets the totals footer: with 5 rows mFootercount is 5, so 4 <=
		// pPosition holds only at position 4. The footer was hidden in both branches above, so a
		// recycled row loses it again.
		if (mFootercount-1 <= pPosition) {
			holder.Hitterfooter_layout.setVisibility(View.VISIBLE);
			holder.mStatPosFooter.setText("-");
			holder.mStatABFooter.setText("" +mTeamStatsHittersTotals.AB);
			holder.mStatBAFooter.setText("" +mTeamStatsHittersTotals.BA);
			holder.mStatRFooter.setText("" +mTeamStatsHittersTotals.R);
			holder.mStatHRFooter.setText("" +mTeamStatsHittersTotals.HR);
			holder.mStatRBIFooter.setText("" +mTeamStatsHittersTotals.RBI);
			holder.mStatSBFooter.setText("" +mTeamStatsHittersTotals.SB);
		}

		// Copied into a final local for the listener. Each bind replaces the listener, so a
		// recycled row opens the profile of the player it currently shows.
		final String mPlayerID = hashMap.PlayerId;

		holder.mStatPlayer.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Each tap builds a new dialog and stores it in the shared field. The request
				// keeps the dialog it was started for and fills that one when it finishes.
				dialog = new Dialog(mcontext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.statsplayer_profile);
				
				// These sections are looked up before the task is created, because the task's
				// field initializers copy them, together with dialog, at construction.
				profile_second_layout = (LinearLayout) dialog.findViewById(R.id.profile_second_layout);
				mdialog_player_stats = (LinearLayout) dialog.findViewById(R.id.dialog_player_stats);
				mlistview_playerprofilelayout = (LinearLayout) dialog.findViewById(R.id.listview_playerprofilelayout);
				mSeason_layout = (LinearLayout) dialog.findViewById(R.id.season_layout);
				
				// PlayerId and LeagueId are appended as they are, with no URL encoding.
				String 		mHomePlayerInfoUrl = "http://players.example/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId=" +mPlayerID+ "&LeagueId=" +mLeagueID;
				DownloadMyTeamsData	mDownloadGatewatData = new DownloadMyTeamsData();
				mDownloadGatewatData.execute(new String[] { mHomePlayerInfoUrl });
				
				TextView mPlayer_profileclose = (TextView) dialog.findViewById(R.id.profile_playerteamname_close);
				mPlayer_profileclose.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// The dialog shows at once, before the download finishes; onPostExecute later
				// fills it or dismisses it if parsing fails.
				dialog.show();
			}
		});

		return pConvertView;

	}
	
	/**
	 * Fetches the player profile JSON and binds it into the dialog of the tap that started it.
	 * onPostExecute runs on the UI thread.
	 */
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String> {
		// The dialog and sections of the tap that started this request.
		Dialog dialog = ActiveHittersStatsAdapter.this.dialog;
		LinearLayout profile_second_layout = ActiveHittersStatsAdapter.this.profile_second_layout,
				mdialog_player_stats = ActiveHittersStatsAdapter.this.mdialog_player_stats,
				mSeason_layout = ActiveHittersStatsAdapter.this.mSeason_layout;

		@Override
		public void onPreExecute() {
		}

		/**
		 * Reads each URL's body line by line and joins the lines with no separator, which leaves
		 * JSON intact. With several URLs, their bodies would be joined into one string.
		 */
		protected String doInBackground(String... params) {
			mResponse = "";
			for (String url : params) {

				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);

				try {
					httpResponse = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = httpResponse.getEntity().getContent();
					mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
					mAppenddataString = "";

					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse = mResponse + mAppenddataString;
					}
				} catch (Exception e) {
					// A failed request returns whatever was read so far, possibly "". Parsing that
					// throws below, and the dialog is closed.
					e.printStackTrace();
				} finally {
					// Runs after success or failure and releases the connections of the client
					// made for this URL.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}

		protected void onPostExecute(String result) {

			try {

				// A new list is made for each response, and the news dialog later reads this
				// adapter field directly.
				mTeamMaps = new ArrayList<HashMap<String, Object>>();

				// Expects the payload wrapped as {"d": {...}}. Any missing key or malformed JSON
				// ends in the outer catch, which closes the dialog.
				mMyTeamJSONObject = new JSONObject(result);
				JSONObject mPlayerInfoJSONObject = mMyTeamJSONObject.getJSONObject("d");
	
				mPlyaerFirstName	= mPlayerInfoJSONObject.optString("FirstName");
				mPlyaerLastName		= mPlayerInfoJSONObject.optString("LastName");
				mPlyaerPosition		= mPlayerInfoJSONObject.optString("PositionAbbr");
				mTeamName			= mPlayerInfoJSONObject.optString("TeamName");
				
				mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("BattingCareerStats");
				// Only the first BattingCareerStats entry is used, and an empty array throws, so
				// the dialog is closed.
				mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(0);
				
				// Drops a zero integer part of BA, so "0.285" becomes ".285" and "1.000" stays.
				String mStrw = mMyTeamJSONObjectData.optString("BA");
				if(mStrw.contains(".")){
					String[] mStrwSplitLive = mStrw.split("[.]");
					mStrw = (mStrwSplitLive[0].equals("0") ? "" : mStrwSplitLive[0])+"."+mStrwSplitLive[1];
				}

				// R, HR and RBI are shown unchanged and SB is padded below. They fill the
				// profile_era, profile_whip, profile_sv and profile_k views in that order.
				String mStrera = mMyTeamJSONObjectData.optString("R");
				
				String mStrWhip = mMyTeamJSONObjectData.optString("HR");
				String mStrSV = mMyTeamJSONObjectData.optString("RBI");
				String mStrK = mMyTeamJSONObjectData.optString("SB");
				
				
				String mStrKConcat = mStrK;
				
				// Pad the decimal part to three digits
				if(mStrKConcat.contains(".")){
			
					String[] mStrKConcatSplit = mStrKConcat.split("[.]");
					
					// Worked example: "1.5" splits into "1" and "5" and gains "00" to give
					// "1.500", while "2.25" gains one "0" to give "2.250". A value with no dot is
					// left as it is.
					if(mStrKConcatSplit[1].length() < 2)
						mStrKConcatSplit[1] = mStrKConcatSplit[1] + "0" + "0";
					
					if(mStrKConcatSplit[1].length() < 3)
						mStrKConcatSplit[1] = mStrKConcatSplit[1] +"0";
					
					mStrKConcat = mStrKConcatSplit[0]+"."+mStrKConcatSplit[1];
					mStrK = mStrKConcat;
				}
				ArrayList<String> player_info_firstData = new ArrayList<String>();
				ArrayList<String> player_info_firstDate = new ArrayList<String>();
				
				JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("PlayerNews");
				for (int i = 0; i < mMyTeamJSONArray.length(); i++) {

					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);

					mGroupsMap = new HashMap<String, Object>();
					// Only the text before the first space of EntryDateCST is kept for the map.
					String [] mStrdateOneArray  = mMyTeamJSONObjectData.optString("EntryDateCST").split(" ");

					// Each map holds the shortened date, STATSSays and Information of one news
					// entry, in array order.
					mGroupsMap.put("EntryDateCST", mStrdateOneArray[0]);
					mGroupsMap.put("STATSSays", mMyTeamJSONObjectData.optString("STATSSays"));
					mGroupsMap.put("Information", mMyTeamJSONObjectData.optString("Information"));
					

					// These lists keep the full Information and EntryDateCST of each entry, but
					// only index 0 of each is shown below.
					player_info_firstData.add(mMyTeamJSONObjectData.optString("Information"));
					player_info_firstDate.add(mMyTeamJSONObjectData.optString("EntryDateCST"));
					mTeamMaps.add(mGroupsMap);
				}
				
				// From here on, views are looked up in the dialog of the tap that started this
				// request.
				TextView PlyaerFirstName = (TextView) dialog.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName + " "+mPlyaerLastName);
				
				TextView PlyaerPosition = (TextView) dialog.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);
				
				TextView TeamName = (TextView) dialog.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: "+mTeamName);
				
				TextView ProfileDiscription = (TextView) dialog.findViewById(R.id.profile_player_team_discription);
				// The team name shown here comes from shared preferences, not from the response.
				ProfileDiscription.setText("NFBC Team: " +mtxtPurchaseTeamName);
				
				TextView mPlayerW = (TextView) dialog.findViewById(R.id.profile_w);
				mPlayerW.setText(mStrw);
				
				TextView mPlyaerERA = (TextView) dialog.findViewById(R.id.profile_era);
				mPlyaerERA.setText(mStrera);
				
				TextView mPlayerWhip = (TextView) dialog.findViewById(R.id.profile_whip);
				mPlayerWhip.setText(mStrWhip);
				
				TextView mPlayerSV = (TextView) dialog.findViewById(R.id.profile_sv);
				mPlayerSV.setText(mStrSV);
				
				TextView mPlayerk = (TextView) dialog.findViewById(R.id.profile_k);
				mPlayerk.setText(mStrK);
				
				TextView mprofile_player_date_information = (TextView) dialog.findViewById(R.id.profile_player_date_information);
				// Shows the first PlayerNews entry. With none, these lines are skipped and the
				// rest still fills.
				if (!player_info_firstData.isEmpty()) {
					mprofile_player_date_information.setText(player_info_firstData.get(0));

					TextView mprofile_player_date = (TextView) dialog.findViewById(R.id.profile_player_date);
					mprofile_player_date.setText(player_info_firstDate.get(0).split(" ")[0]);
				}
				
				TextView mseason_date = (TextView) dialog.findViewById(R.id.season_date);
				// The season also comes from shared preferences, not from the response.
				mseason_date.setText(mSeason);
				
				final TextView mprofile_player_date_more = (TextView) dialog.findViewById(R.id.profile_player_date_more);
			
				// These sections are revealed only after every field above has been set, so a
				// failed parse, which jumps to the catch, never shows them.
				profile_second_layout.setVisibility(View.VISIBLE);
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);

				// Each tap on the more view builds a new news dialog whose header repeats the
				// player fields read above.
				mprofile_player_date_more.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {

				mInfoDialog = new Dialog(mcontext);
				mInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				mInfoDialog.setContentView(R.layout.second_playerprofile);
				
				listView = (ListView) mInfoDialog.findViewById(R.id.navigation_list_second);
				mlistview_playerprofilelayout = (LinearLayout) mInfoDialog.findViewById(R.id.listview_playerprofilelayout_second);
				
				TextView PlyaerPosition = (TextView) mInfoDialog.findViewById(R.id.profile_player_position_second);
				PlyaerPosition.setText(mPlyaerPosition);
				
				TextView PlyaerFirstName = (TextView) mInfoDialog.findViewById(R.id.profile_playername_second);
				PlyaerFirstName.setText(mPlyaerFirstName + " "+mPlyaerLastName);
				
				TextView TeamName = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_second);
				TeamName.setText("Team: "+mTeamName);
				
				TextView ProfileDiscription = (TextView) mInfoDialog.findViewById(R.id.profile_player_team_discription_second);
				ProfileDiscription.setText("NFBC Team: " +mtxtPurchaseTeamName);
				
				// The list adapter receives mTeamMaps as it stands when the tap happens.
				mPlayerProfileAdapter = new PlayerProfileAdapter(mcontext,mTeamMaps);
				listView.setAdapter(mPlayerProfileAdapter);
				
				TextView mPlayer_profileclose = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_close_second);
				mPlayer_profileclose.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						mInfoDialog.dismiss();
					}
				});
				
				mInfoDialog.show();
				}
				});
				
			} catch (Exception e) {
				// Any exception in this method, from JSON parsing or a missing view, closes the
				// dialog this request was started for.
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}
}
