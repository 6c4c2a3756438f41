/*
 * Renders a list of active pitchers, one row per entry, with name, position, innings pitched, ERA,
 * wins, WHIP, strikeouts and saves, and reformats the text stats for display. The first row also
 * shows a caption and the column header, and the last row also shows team totals taken from the
 * first totals entry. Tapping a player's name opens a profile dialog and starts a background
 * download of that player's details. When the response arrives, the task parses the JSON on the
 * main thread and fills the dialog with career pitching stats and the first news item. A "more"
 * link then opens a second dialog listing every news item, read from adapter fields the download
 * wrote.
 */
package com.ralterix.fantasy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralterix.fantasy.R;
import com.ralterix.fantasy.TeamStatsActivePitchersData;
import com.ralterix.fantasy.TeamStatsPitchersTotals;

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

public class ActivePitchesStatsAdapter extends BaseAdapter {
	/**
	 * Rows in display order; getView reads entries by position and the row count comes from this
	 * list's size.
	 */
	ArrayList<TeamStatsActivePitchersData> dataList;

	ArrayList<TeamStatsPitchersTotals> arrTeamStatsPitchersTotals;

	/**
	 * Only the first entry of the totals list passed to the constructor; it fills the footer on
	 * the last row.
	 */
	TeamStatsPitchersTotals teamStatsPitchersTotals;
	LayoutInflater inflater;
	Context mContext;
	/**
	 * Row count saved by getCount, which the list calls before asking for views; getView compares
	 * against it to find the last row.
	 */
	int footercount;
	String Header;

	String productNameOnClick;

	String purchaseProductOption1OnClick;
	String purchaseIdOnClick;
	
	LinearLayout mSeason_layout;

	String mPurchaseTeamNameOnClick;
	String mtxtPurchaseTeamName;
	/**
	 * The player detail strings are written by the download's onPostExecute and read again by the
	 * "more" click handler; mResponse and mAppenddataString are the download buffers.
	 */
	String mPlyaerFirstName, mPlyaerLastName, mPlyaerPosition, mTeamName,
	mResponse, mAppenddataString = "";
	JSONObject mGatewayDataJSONObject, mMyTeamJSONObject, mGatewayJSONObject,
	mMyTeamJSONObjectData;
	JSONArray mGatewayJSONArray, mMyTeamJSONArray;
	PlayerProfileAdapter mPlayerProfileAdapter;
	/**
	 * News items of the most recently parsed response, one map per item, shown in the "more"
	 * dialog.
	 */
	ArrayList<HashMap<String, Object>> mTeamMaps;
	HashMap<String, Object> mGroupsMap;
	ListView listView;
	LinearLayout mlistview_playerprofilelayout, mdialog_player_stats,
	profile_second_layout;
	/**
	 * dialog holds the profile dialog of the latest tap, mInfoDialog the latest news list dialog.
	 */
	Dialog dialog, mInfoDialog;
	HttpGet mHttpGet;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	Intent mIntent;
	Typeface tf;
	HttpResponse execute;
	DefaultHttpClient mDefaultHttpClient;
	SharedPreferences mLoginPref;
	SharedPreferences prefs;
	/**
	 * Both come from the default preferences in the constructor; the league id is sent with each
	 * player request and the season is shown in the profile.
	 */
	String mSeason, mLeagueID;
	/**
	 * Reads the season, league id and team name from preferences once here, with empty strings for
	 * missing keys, so later preference changes are not seen by this adapter. The totals list must
	 * hold at least one entry, since get(0) throws otherwise.
	 */
	public ActivePitchesStatsAdapter(Context pContext, String header,
			ArrayList<TeamStatsActivePitchersData> pFillMaps,
			ArrayList<TeamStatsPitchersTotals> arrTeamStatsPitchersTotals) {
		mContext = pContext;
		dataList = pFillMaps;

		this.teamStatsPitchersTotals = arrTeamStatsPitchersTotals.get(0);
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Header = header;
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		mSeason = mLoginPref.getString("Season", "");
		mLeagueID= mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName= mLoginPref.getString("PurchaseTeamName", "");

	}

	@Override
	public int getCount() {

		footercount = dataList.size();
		return dataList.size();

	}

	@Override
	public Object getItem(int position) {

		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows are not selectable or clickable as list items; taps on the player name are handled
		// by the listener set on that text in getView.
		return false;
	}

	/**
	 * Reuses the ViewHolder stored as the view's tag when a row is recycled, then sets every shown
	 * part again, since a recycled view keeps the header, footer and texts of the row it showed
	 * before.
	 */
	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		final TeamStatsActivePitchersData hashMap = dataList.get(pPosition);
		ViewHolder holder = new ViewHolder();

		if (pConvertView == null) {
			holder = new ViewHolder();

			pConvertView = inflater.inflate(R.layout.nfbcactivepitcher_listrow,
					pParent, false);
			holder.stand_layout = (LinearLayout) pConvertView
					.findViewById(R.id.standings_layout);
			holder.Hittersheader_layout = (LinearLayout) pConvertView
					.findViewById(R.id.hittersheader_layout);
			holder.Hitterfooter_layout = (LinearLayout) pConvertView
					.findViewById(R.id.hitterfooter_layout);
		
			holder.statsheader = (TextView) pConvertView
					.findViewById(R.id.stats_header);
			holder.statplayer = (TextView) pConvertView
					.findViewById(R.id.stat_player);
			holder.statPos = (TextView) pConvertView
					.findViewById(R.id.stat_pos);
			// The pitching columns reuse the row layout's batting ids: IP in stat_ab, ERA in
			// stat_ba, W in stat_r, WHIP in stat_hr, K in stat_rbi and SV in stat_sb.
			holder.statIP = (TextView) pConvertView.findViewById(R.id.stat_ab);
			holder.statERA = (TextView) pConvertView.findViewById(R.id.stat_ba);
			holder.statW = (TextView) pConvertView.findViewById(R.id.stat_r);
			holder.statWHIP = (TextView) pConvertView.findViewById(R.id.stat_hr);
			holder.statK = (TextView) pConvertView.findViewById(R.id.stat_rbi);
			holder.statSV = (TextView) pConvertView.findViewById(R.id.stat_sb);
			holder.statPosFooter = (TextView) pConvertView
					.findViewById(R.id.total_pos_footer);
			holder.statABFooter = (TextView) pConvertView
					.findViewById(R.id.total_ab_footer);
			holder.statBAFooter = (TextView) pConvertView
					.findViewById(R.id.total_ba_footer);
			holder.statRFooter = (TextView) pConvertView
					.findViewById(R.id.total_r_footer);
			holder.statHRFooter = (TextView) pConvertView
					.findViewById(R.id.total_hr_footer);
			holder.statRBIFooter = (TextView) pConvertView
					.findViewById(R.id.total_rbi_footer);
			holder.statSBFooter = (TextView) pConvertView
					.findViewById(R.id.total_sb_footer);

			pConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) pConvertView.getTag();

		}

		// Header and footer are hidden first so a recycled view that showed the first or last row
		// loses them; each branch then turns on only what its row needs.
		holder.statsheader.setVisibility(View.GONE);

		// The first row carries the caption given to the constructor and the column header on top
		// of its own stats.
		if (pPosition == 0) {
			holder.statsheader.setVisibility(View.VISIBLE);
			holder.statsheader.setText(Header);
			holder.stand_layout.setVisibility(View.GONE);
			holder.Hittersheader_layout.setVisibility(View.VISIBLE);
			holder.Hitterfooter_layout.setVisibility(View.GONE);


			holder.stand_layout.setVisibility(View.VISIBLE);

			// Concatenating with empty quotes turns each field into text, so a null field shows as
			// the text "null".
			holder.statplayer.setText("" + hashMap.PlayerName);
			holder.statPos.setText("" + hashMap.PosAbbr);
			String mIP = hashMap.IP;
			// Html.fromHtml strips any markup from the innings text before it is tested and split.
			Spanned fromHtml = Html.fromHtml(mIP);
			String mRemoveBold1 = fromHtml.toString();

			// Innings pitched: show whole innings without a ".0" fraction
			if(mRemoveBold1.contains(".")){
				String mSplitIP[]=mRemoveBold1.split("[.]");
				if(mRemoveBold1.equals("0.0")){
					holder.statIP.setText("0");
				}else {
					// The part after the dot must parse as an integer; for "45.0" it is 0, so "45"
					// is shown, while "45.2" is shown unchanged.
					int mConvtsecond=Integer.parseInt(mSplitIP[1]);
					if(mConvtsecond==0){
						holder.statIP.setText(mSplitIP[0]);	
					}else{
						holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());
					}
				}
			}else{
				holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());
			}
			String mERA =hashMap.ERA ;
			// A dash after five or six spaces is the no-value placeholder and is shown as "0.000".
			// Any other value without a dot is shown as given.
			if(mERA.equalsIgnoreCase("     -")||mERA.equalsIgnoreCase("      -")){
				holder.statERA.setText("0.000");
			}else{
				if(mERA.contains(".")){
					// Only the trimmed value is split; with an empty whole part, as in ".450", the
					// row shows "0.450", otherwise the original text, spaces included, is shown.
					String mnewFloatDataArr[]=mERA.trim().split("[.]");
					if(mnewFloatDataArr[0].length()<1){
						String mStatvalueData1=("0."+mnewFloatDataArr[1]);
						holder.statERA.setText(mStatvalueData1);
					}else{

						holder.statERA.setText(hashMap.ERA + "");	
					}
					
				}else{
					holder.statERA.setText(hashMap.ERA + "");
				}
			}
			
			
			holder.statW.setText(hashMap.W + "");
			String mWHIP =hashMap.WHIP ;
			// For WHIP, only the five-space dash placeholder maps to "0.000". Any other value
			// without a dot, the six-space dash too, is shown as given.
			if(mWHIP.equalsIgnoreCase("     -")){
				holder.statWHIP.setText("0.000");
			}else{
				if(mWHIP.contains(".")){
					String mnewFloatDataArr[]=mWHIP.trim().split("[.]");
					// As with ERA, ".98" becomes "0.98", while a value such as "1.12" is shown as
					// given.
					if(mnewFloatDataArr[0].length()<1){
						String mStatvalueData=("0."+mnewFloatDataArr[1]);
						holder.statWHIP.setText(mStatvalueData);	
					}else{
						holder.statWHIP.setText(hashMap.WHIP + "");	
					}
				}else{
					holder.statWHIP.setText(hashMap.WHIP + "");
				}
			}
			holder.statK.setText(hashMap.K + "");
			holder.statSV.setText(hashMap.SV + "");



		} else {
			// Other rows hide the caption and both header and footer layouts, then format the
			// stats with the same rules as the first row.
			holder.Hitterfooter_layout.setVisibility(View.GONE);
			holder.Hittersheader_layout.setVisibility(View.GONE);
			holder.statsheader.setVisibility(View.GONE);
			holder.stand_layout.setVisibility(View.VISIBLE);
			holder.statplayer.setText("" + hashMap.PlayerName);
			holder.statPos.setText("" + hashMap.PosAbbr);
			String mIP = hashMap.IP;
			Spanned fromHtml = Html.fromHtml(mIP);
			String mRemoveBold1 = fromHtml.toString();

			// Traced: "7.0" shows "7", "0.0" shows "0", and "6.1" or a value with no dot shows the
			// stripped text as given.
			if(mRemoveBold1.contains(".")){
				String mSplitIP[]=mRemoveBold1.split("[.]");
				if(mRemoveBold1.equals("0.0")){
					holder.statIP.setText("0");
				}else {
					int mConvtsecond=Integer.parseInt(mSplitIP[1]);
					if(mConvtsecond==0){
						holder.statIP.setText(mSplitIP[0]);	
					}else{
						holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());
					}
				}
			}else{
				holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());
			}
			String mERA =hashMap.ERA ;
			// The same two dash placeholders map to "0.000"; a value such as " .325" trims and
			// splits to an empty whole part and shows "0.325".
			if(mERA.equalsIgnoreCase("     -")||mERA.equalsIgnoreCase("      -")){
				holder.statERA.setText("0.000");
			}else{
				
				if(mERA.contains(".")){
					String mnewFloatDataArr[]=mERA.trim().split("[.]");
					if(mnewFloatDataArr[0].length()<1){
						String mStatvalueData1=("0."+mnewFloatDataArr[1]);
						holder.statERA.setText(mStatvalueData1);
					}else{
						holder.statERA.setText(hashMap.ERA + "");	
					}
					
				}else{
					holder.statERA.setText(hashMap.ERA + "");
				}
			}
			
				
		
			holder.statW.setText(hashMap.W + "");
			
			
			
			String mWHIP =hashMap.WHIP ;
			// Here too only the five-space dash maps to "0.000".
			if(mWHIP.equalsIgnoreCase("     -")){
				holder.statWHIP.setText("0.000");
			}else{
				if(mWHIP.contains(".")){
					String mnewFloatDataArr[]=mWHIP.trim().split("[.]");
					if(mnewFloatDataArr[0].length()<1){
						String mStatvalueData=("0."+mnewFloatDataArr[1]);
						holder.statWHIP.setText(mStatvalueData);	
					}else{
						holder.statWHIP.setText(hashMap.WHIP + "");	
					}
				}else{
					holder.statWHIP.setText(hashMap.WHIP + "");
				}
				
			}
			
			holder.statK.setText(hashMap.K + "");
			holder.statSV.setText(hashMap.SV + "");

		}

		// Last row also shows the team totals footer
		if (footercount - 1 <= pPosition) {
			holder.Hitterfooter_layout.setVisibility(View.VISIBLE);



			// The footer reuses the batting footer ids: IP goes in the ab field, ERA in ba, W in
			// r, WHIP in hr, K in rbi and SV in sb, and the position column shows a dash.
			holder.statPosFooter.setText("-");
			holder.statABFooter.setText("" + teamStatsPitchersTotals.IP);
			holder.statBAFooter.setText("" + teamStatsPitchersTotals.ERA);
			holder.statRFooter.setText("" + teamStatsPitchersTotals.W);
			holder.statHRFooter.setText("" + teamStatsPitchersTotals.WHIP);
			holder.statRBIFooter.setText("" + teamStatsPitchersTotals.K);
			holder.statSBFooter.setText("" + teamStatsPitchersTotals.SV);

		}
		// Captured per row so the listener requests the player of the row it was set on; a
		// recycled view gets a new listener with the new row's id.
		final String mPlayerID = hashMap.PlayerId;
		holder.statplayer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is kept in a field for the close button. The download takes the dialog
				// from that field when it starts and fills that one when the response arrives.
				dialog = new Dialog(mContext);
				// The title feature has to be requested before setContentView, or the dialog
				// throws.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.newplayer_profile);
				profile_second_layout = (LinearLayout) dialog
						.findViewById(R.id.profile_second_layout);
				mdialog_player_stats = (LinearLayout) dialog
						.findViewById(R.id.dialog_player_stats);
				mlistview_playerprofilelayout= (LinearLayout) dialog
						.findViewById(R.id.listview_playerprofilelayout);
				mSeason_layout= (LinearLayout) dialog
						.findViewById(R.id.season_layout);
				// The request names the tapped player and the league id read from preferences in
				// the constructor.
				String mVistingPlayerInfoUrl="http://nfbc.stats.com/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId="+mPlayerID+"&LeagueId="+mLeagueID;
				
				DownloadMyTeamsData mDownloadGatewatData= new DownloadMyTeamsData();
				// The download runs off the main thread; the dialog is shown right away below and
				// filled later by onPostExecute.
				mDownloadGatewatData.execute(mVistingPlayerInfoUrl);
				
				
				TextView mPlayer_profileclose = (TextView) dialog
						.findViewById(R.id.profile_playerteamname_close);
				mPlayer_profileclose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		return pConvertView;

	}
	/**
	 * Downloads one player's info and fills the dialog copied into the fields below; the task must
	 * be built after the click handler has set up the adapter's dialog fields, since the
	 * initializers copy them at construction.
	 */
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String> {
		// The dialog and sections of the tap that started this download.
		Dialog dialog = ActivePitchesStatsAdapter.this.dialog;
		LinearLayout profile_second_layout = ActivePitchesStatsAdapter.this.profile_second_layout,
				mdialog_player_stats = ActivePitchesStatsAdapter.this.mdialog_player_stats,
				mSeason_layout = ActivePitchesStatsAdapter.this.mSeason_layout;

		@Override
		public void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... urls) {
			// mResponse is an adapter field, reset for each download; lines are appended without
			// line breaks, which JSON parsing does not need.
			mResponse = "";

			// The click handler passes one URL, but each URL given would get its own client and be
			// appended to the same response.
			for (String url : urls) {
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(
							new InputStreamReader(mInputStream));
					mAppenddataString = "";
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse += mAppenddataString;
					}
				} catch (Exception e) {
					// After a failed request the text read so far is returned; an empty response
					// makes the JSONObject constructor throw, which closes the dialog.
					e.printStackTrace();
				} finally {
					// Shutting down the connection manager releases the connection whether or not
					// the request succeeded.
					mDefaultHttpClient.getConnectionManager().shutdown();
				}
			}
			return mResponse;
		}

		@SuppressWarnings("static-access")
		@Override
		protected void onPostExecute(String result) {

			// Any parse or lookup failure is caught here. Every step after the failing one is then
			// skipped, and the partly filled dialog is closed.
			try {
				// Replaced at the start of every parse, so the news list holds items of the most
				// recent response only.
				mTeamMaps = new ArrayList<HashMap<String, Object>>();
				mMyTeamJSONObject = new JSONObject(result);
				JSONObject mPlayerInfoJSONObject = mMyTeamJSONObject
						.getJSONObject("d");
				mPlyaerFirstName = mPlayerInfoJSONObject.optString("FirstName");
				mPlyaerLastName = mPlayerInfoJSONObject.optString("LastName");
				mPlyaerPosition = mPlayerInfoJSONObject
						.optString("PositionAbbr");
				mTeamName = mPlayerInfoJSONObject.optString("TeamName");
				mMyTeamJSONArray = mPlayerInfoJSONObject
						.getJSONArray("PitchingCareerStats");

				// Only the first career stats entry is shown; an empty array throws and the dialog
				// is closed.
				mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(0);

				String mW = mMyTeamJSONObjectData.optString("W");
				String mERA = mMyTeamJSONObjectData.optString("ERA");
				String mSV = mMyTeamJSONObjectData.optString("SV");
				String mK = mMyTeamJSONObjectData.optString("K");
				String mWHIP = mMyTeamJSONObjectData.optString("WHIP");

				String mnewFloatData = mERA;
				// Pads the fraction to three digits: "3.5" becomes "3.500" through the first step,
				// "3.45" becomes "3.450" through the second, and "3.456" stays; longer fractions
				// and values without a dot are kept as they are.
				if (mnewFloatData.contains(".")) {

					String mnewFloatDataArr[] = mnewFloatData.split("[.]");
					if (mnewFloatDataArr[1].length() < 2) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0" + "0";
					}
					if (mnewFloatDataArr[1].length() < 3) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0";
					}

					String mStatvalueData = mnewFloatDataArr[0] + "."
							+ mnewFloatDataArr[1];
					mERA = mStatvalueData;
				}
				String mnewFloatData1 = mWHIP;
				if (mnewFloatData1.contains(".")) {
					String mnewFloatDataArr[] = mnewFloatData1.split("[.]");
					if (mnewFloatDataArr[1].length() < 2) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0" + "0";
					}
					if (mnewFloatDataArr[1].length() < 3) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + "0";
					}
					String mStatvalueData = null;
					// Unlike ERA, a WHIP with an empty whole part gets a leading zero: ".9"
					// becomes "0.900".
					if (mnewFloatDataArr[0].length() < 1) {
						mStatvalueData = "0" + "." + mnewFloatDataArr[1];
					} else {
						mStatvalueData = mnewFloatDataArr[0] + "."
								+ mnewFloatDataArr[1];
					}
					mWHIP = mStatvalueData;
				}
				ArrayList<String> player_info_firstData = new ArrayList<String>();
				ArrayList<String> player_info_firstDate = new ArrayList<String>();
				// PlayerNews
				JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject
						.getJSONArray("PlayerNews");
				// Each news item becomes a map with its date cut at the first space, the summary
				// and the text; the text and full date are also kept in order for the first-item
				// summary.
				for (int i = 0; i < mMyTeamJSONArray.length(); i++) {
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					mGroupsMap = new HashMap<String, Object>();
					mGroupsMap.put("EntryDateCST", mMyTeamJSONObjectData
							.optString("EntryDateCST").split(" ")[0]);
					mGroupsMap.put("STATSSays",
							mMyTeamJSONObjectData.optString("STATSSays"));
					mGroupsMap.put("Information",
							mMyTeamJSONObjectData.optString("Information"));
					player_info_firstData.add(mMyTeamJSONObjectData
							.optString("Information"));
					player_info_firstDate.add(mMyTeamJSONObjectData
							.optString("EntryDateCST"));
					mTeamMaps.add(mGroupsMap);

				}

				TextView PlyaerFirstName = (TextView) dialog
						.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName + " "
						+ mPlyaerLastName);

				TextView PlyaerPosition = (TextView) dialog
						.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);
				TextView TeamName = (TextView) dialog
						.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: " + mTeamName);
				TextView ProfileDiscription = (TextView) dialog
						.findViewById(R.id.profile_player_team_discription);
				// The fantasy team name comes from preferences, not from the response.
				ProfileDiscription.setText("NFBC Team: " +mtxtPurchaseTeamName);

				TextView mPlayerW = (TextView) dialog
						.findViewById(R.id.profile_w);
				mPlayerW.setText(mW);

				TextView mPlyaerERA = (TextView) dialog
						.findViewById(R.id.profile_era);
				mPlyaerERA.setText(mERA);

				TextView mPlayerWhip = (TextView) dialog
						.findViewById(R.id.profile_whip);
				mPlayerWhip.setText(mWHIP);

				TextView mPlayerSV = (TextView) dialog
						.findViewById(R.id.profile_sv);
				mPlayerSV.setText(mSV);

				TextView mPlayerk = (TextView) dialog
						.findViewById(R.id.profile_k);
				mPlayerk.setText(mK);

				TextView mprofile_player_date_information = (TextView) dialog
						.findViewById(R.id.profile_player_date_information);
				// The summary shows the first news item only. With no news it is skipped and the
				// stats layouts and "more" link below are still set up.
				if (!player_info_firstData.isEmpty()) {
					mprofile_player_date_information
					.setText(player_info_firstData.get(0));

					TextView mprofile_player_date = (TextView) dialog
							.findViewById(R.id.profile_player_date);
					// The date shown is the part of the first item's EntryDateCST before the first
					// space.
					mprofile_player_date.setText(player_info_firstDate.get(0).split(" ")[0]);
				}
				
				TextView mseason_date = (TextView) dialog
						.findViewById(R.id.season_date);
				mseason_date.setText(mSeason);
				
				TextView mprofile_player_date_more = (TextView) dialog
						.findViewById(R.id.profile_player_date_more);
				// The three sections, from the task's own copies, are shown only after every
				// lookup above succeeds.
				profile_second_layout.setVisibility(View.VISIBLE);
				
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);
				// Each tap builds a new news dialog from the adapter fields as they are at tap
				// time, so it shows the details and news of the most recently parsed response.
				mprofile_player_date_more
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						mInfoDialog = new Dialog(mContext);
						mInfoDialog
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
						mInfoDialog.setContentView(R.layout.second_playerprofile);

						listView = (ListView) mInfoDialog
								.findViewById(R.id.navigation_list_second);
						
						mlistview_playerprofilelayout= (LinearLayout) mInfoDialog
								.findViewById(R.id.listview_playerprofilelayout_second);
						TextView PlyaerPosition = (TextView) mInfoDialog
								.findViewById(R.id.profile_player_position_second);
						PlyaerPosition.setText(mPlyaerPosition);
						TextView PlyaerFirstName = (TextView) mInfoDialog
								.findViewById(R.id.profile_playername_second);
						PlyaerFirstName.setText(mPlyaerFirstName + " "
								+ mPlyaerLastName);

						TextView TeamName = (TextView) mInfoDialog
								.findViewById(R.id.profile_playerteamname_second);
						TeamName.setText("Team: " + mTeamName);
						TextView ProfileDiscription = (TextView) mInfoDialog
								.findViewById(R.id.profile_player_team_discription_second);
						ProfileDiscription.setText("NFBC Team: " +mtxtPurchaseTeamName);

						// The news maps from the latest parse back this list.
						mPlayerProfileAdapter = new PlayerProfileAdapter(
								mContext, mTeamMaps);
						listView.setAdapter(mPlayerProfileAdapter);
						TextView mPlayer_profileclose = (TextView) mInfoDialog
								.findViewById(R.id.profile_playerteamname_close_second);
						mPlayer_profileclose
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Dismisses the dialog held in mInfoDialog at the moment of the
								// tap.
								mInfoDialog.dismiss();
							}
						});
						mInfoDialog.show();

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}



	/**
	 * Caches a row's views so a recycled row skips the findViewById lookups; filled once when a
	 * row view is inflated and stored as its tag.
	 */
	static class ViewHolder {
		LinearLayout stand_layout;
		LinearLayout Hittersheader_layout;
		LinearLayout Hitterfooter_layout;
		TextView statsheader;
		TextView statplayer;
		TextView statPos;
		TextView  statIP;
		TextView  statERA;
		TextView  statW;
		TextView  statWHIP;
		TextView  statK;
		TextView  statSV;
		/**
		 * The footer fields hold the pitching totals despite their batting names; the position
		 * footer only ever shows a dash.
		 */
		TextView statPosFooter;
		TextView statABFooter;
		TextView statBAFooter;
		TextView statRFooter;
		TextView statHRFooter;
		TextView statRBIFooter;
		TextView statSBFooter;


	}
}
