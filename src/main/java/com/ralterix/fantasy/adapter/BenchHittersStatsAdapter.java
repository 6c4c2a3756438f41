/*
 * Backs a list of bench hitters with one stat row per player, where the first row also shows a
 * header text and column titles, and the last row also shows team totals when they were given.
 * Tapping a player's name opens a profile dialog and starts DownloadMyTeamsData, which fetches
 * that player's info as JSON off the UI thread. When the download ends, the dialog is filled with
 * name, team, career batting numbers and the latest news item. A "more" link then opens a second
 * dialog that lists every news entry. The parsed values live in adapter fields that each download
 * overwrites, and those fields are read again when the "more" link is tapped.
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

public class BenchHittersStatsAdapter extends BaseAdapter {
	Context mcontext;
	ArrayList<TeamStatsActiveHittersData> dataList;
	ArrayList<TeamStatsHittersTotals> arrTeamStatsHittersTotals;

	LayoutInflater inflater;
	/**
	 * Header is the text shown above the first row. The other strings on this line are never read
	 * in this code.
	 */
	String Header, productNameOnClick, purchaseIdOnClick,
			purchaseProductOption1OnClick;
	/**
	 * mSeason is shown in the profile dialog, mLeagueID is sent in the player-info URL, and
	 * mtxtPurchaseTeamName is shown after "NFBC Team:". All three are read from default
	 * preferences once, in the constructor.
	 */
	String mSeason, mLeagueID, mtxtPurchaseTeamName,
			mPurchaseTeamNameOnClick;
	TeamStatsHittersTotals teamStatsHittersTotals;
	/**
	 * Written by getCount and read by getView to find the last row.
	 */
	int footercount;
	SharedPreferences mLoginPref;
	LinearLayout mSeason_layout;
	LinearLayout profile_second_layout;
	LinearLayout mdialog_player_stats;
	LinearLayout mlistview_playerprofilelayout;
	ListView listView;
	PlayerProfileAdapter mPlayerProfileAdapter;
	/**
	 * Filled by onPostExecute and read again when the "more" link is tapped. The second dialog
	 * therefore shows whichever response was parsed most recently.
	 */
	String mPlyaerFirstName, mPlyaerLastName, mPlyaerPosition, mTeamName;
	/**
	 * These HTTP objects are reassigned for each URL inside doInBackground. They are kept as
	 * fields rather than as locals.
	 */
	DefaultHttpClient mDefaultHttpClient;
	Typeface tf;
	HttpResponse execute;
	HttpGet mHttpGet;
	InputStream mInputStream;
	Dialog mInfoDialog;
	JSONObject mMyTeamJSONObject,mMyTeamJSONObjectData,mGatewayJSONObject,mGatewayDataJSONObject;
	JSONArray mMyTeamJSONArray,mGatewayJSONArray;
	Intent mIntent;
	BufferedReader mBufferedReader;
	/**
	 * mResponse collects the whole response body. mAppenddataString holds one line at a time while
	 * it is read.
	 */
	String mResponse, mAppenddataString = "";
	/**
	 * Replaced with a new list on each onPostExecute. It is handed to PlayerProfileAdapter when
	 * the "more" dialog opens.
	 */
	ArrayList<HashMap<String, Object>> mTeamMaps;
	HashMap<String, Object> mGroupsMap;
	/**
	 * Holds the dialog opened most recently. A new DownloadMyTeamsData copies it when the task is
	 * constructed.
	 */
	Dialog dialog;
	public BenchHittersStatsAdapter(Context pContext, String header,
			ArrayList<TeamStatsActiveHittersData> pFillMaps,ArrayList<TeamStatsHittersTotals> ArrTeamStatsHittersTotals) {
		mcontext = pContext;
		dataList = pFillMaps;
		// Totals come from index 1 only. With one element or none, teamStatsHittersTotals stays
		// null and no row shows the footer.
		if(ArrTeamStatsHittersTotals.size() > 1){
			teamStatsHittersTotals = ArrTeamStatsHittersTotals.get(1);
		}
		
		inflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Header = header;
		// Preferences are read only here, so a change to them is not seen until a new adapter is
		// built.
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(mcontext);
		mSeason = mLoginPref.getString("Season", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName =  mLoginPref.getString("PurchaseTeamName", "");
	}

	@Override
	public int getCount() {
		footercount = dataList.size();
		return dataList.size();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int pPosition, View pConvertView, ViewGroup pParent) {
		final TeamStatsActiveHittersData hashMap = dataList.get(pPosition);

		// This holder is replaced in both branches below: by a fresh one for a new view, or by the
		// cached tag of a recycled view.
		ViewHolder holder = new ViewHolder();
		if (pConvertView == null) {
			holder = new ViewHolder();
			pConvertView = inflater.inflate(R.layout.nfbcactivehitters_listrow,
					pParent, false);

			holder.stand_layout = (LinearLayout) pConvertView
					.findViewById(R.id.standings_layout);
			holder.Hittersheader_layout = (LinearLayout) pConvertView
					.findViewById(R.id.hittersheader_layout);
			holder.Hitterfooter_layout  = (LinearLayout) pConvertView
					.findViewById(R.id.hitterfooter_layout);

			holder.statsheader = (TextView) pConvertView
					.findViewById(R.id.stats_header);

			holder.statplayer = (TextView) pConvertView
					.findViewById(R.id.stat_player);
			holder.statPos = (TextView) pConvertView.findViewById(R.id.stat_pos);
			holder.statAB = (TextView) pConvertView.findViewById(R.id.stat_ab);
			holder.statBA = (TextView) pConvertView.findViewById(R.id.stat_ba);
			holder.statR = (TextView) pConvertView.findViewById(R.id.stat_r);
			holder.statHR = (TextView) pConvertView.findViewById(R.id.stat_hr);
			holder.statRBI = (TextView) pConvertView.findViewById(R.id.stat_rbi);
			holder.statSB = (TextView) pConvertView.findViewById(R.id.stat_sb);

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
		}else {
			holder = (ViewHolder) pConvertView.getTag();
		}
		// Recycled views keep the visibility of their last use, so the header text is hidden first
		// and shown again only for position 0.
		holder.statsheader.setVisibility(View.GONE);
		// Position 0 also shows the column header. stand_layout is hidden and then shown again, so
		// it ends up visible.
		if (pPosition == 0) {
			holder.statsheader.setVisibility(View.VISIBLE);
			holder.statsheader.setText(Header);
			holder.stand_layout.setVisibility(View.GONE);

			holder.Hittersheader_layout.setVisibility(View.VISIBLE);
			holder.Hitterfooter_layout .setVisibility(View.GONE);
			holder.stand_layout.setVisibility(View.VISIBLE);

			// Concatenating with "" turns a null field into the text "null" instead of throwing.
			holder.statplayer.setText(""+hashMap.PlayerName);
			holder.statPos.setText(""+hashMap.PosAbbr);
			// Html.fromHtml decodes entities and drops tags in AB before it is shown as plain
			// text.
			holder.statAB  .setText(Html.fromHtml(hashMap.AB).toString());
			// Only a BA of four spaces followed by a dash becomes ".000". Any other value is shown
			// unchanged, and a null BA would throw on this call.
			if(hashMap.BA.equalsIgnoreCase("    -")){
				holder.statBA.setText(".000");
			}else{
				holder.statBA.setText(""+hashMap.BA);
			}
			holder.statR.setText(""+hashMap.R);
			holder.statHR.setText(""+hashMap.HR);
			holder.statRBI.setText(""+hashMap.RBI);
			holder.statSB.setText(""+hashMap.SB);
			
		} else {
			
			holder.Hitterfooter_layout .setVisibility(View.GONE);
			holder.Hittersheader_layout.setVisibility(View.GONE);
			holder.statsheader.setVisibility(View.GONE);

			holder.stand_layout.setVisibility(View.VISIBLE);

			holder.statplayer.setText(""+hashMap.PlayerName);
			holder.statPos.setText(""+hashMap.PosAbbr);
			holder.statAB  .setText(Html.fromHtml(hashMap.AB).toString());
			if(hashMap.BA.equalsIgnoreCase("    -")){
				holder.statBA.setText(".000");
			}else{
				holder.statBA.setText(""+hashMap.BA);
			}
			holder.statR.setText(""+hashMap.R);
			holder.statHR.setText(""+hashMap.HR);
			holder.statRBI.setText(""+hashMap.RBI);
			holder.statSB.setText(""+hashMap.SB);
			
		}

		// The footer shows only on the last row, where footercount - 1 <= position, and only when
		// totals were given. footercount is refreshed in getCount, which the list calls before
		// laying out rows. Both branches above hide the footer first, so a recycled row that once
		// held the footer loses it here.
		if ((footercount - 1) <= pPosition && teamStatsHittersTotals != null) {
			holder.Hitterfooter_layout .setVisibility(View.VISIBLE);
			// The totals footer has no position, so its column always shows "-".
			holder.statPosFooter.setText("-");
			holder.statABFooter.setText(""+teamStatsHittersTotals.AB);
			holder.statBAFooter.setText(""+teamStatsHittersTotals.BA);
			holder.statRFooter.setText(""+teamStatsHittersTotals.R);
			holder.statHRFooter.setText(""+teamStatsHittersTotals.HR);
			holder.statRBIFooter.setText(""+teamStatsHittersTotals.RBI);
			holder.statSBFooter.setText(""+teamStatsHittersTotals.SB);
		}

		// The listener is set on every bind. A recycled view therefore opens the player of the row
		// it currently shows, not the one it showed before.
		final String mPlayerID = hashMap.PlayerId;
		holder.statplayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each download keeps the dialog opened by its own tap, so a download finishing
				// after another tap does not fill the dialog that was opened last.
				dialog = new Dialog(mcontext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.statsplayer_profile);
				// Second layout
				profile_second_layout =  (LinearLayout) dialog.findViewById(R.id.profile_second_layout);
				mdialog_player_stats = (LinearLayout) dialog.findViewById(R.id.dialog_player_stats);
				mlistview_playerprofilelayout= (LinearLayout) dialog.findViewById(R.id.listview_playerprofilelayout);
				mSeason_layout  = (LinearLayout) dialog.findViewById(R.id.season_layout);
				// PlayerId and LeagueId are concatenated into the query string without encoding.
				String mHomePlayerInfoUrl = "http://playerdata.example/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId="+mPlayerID +"&LeagueId="+mLeagueID;
				// The task copies the dialog and layout fields in its field initializers.
				// Constructing it here, after those fields are set above, binds it to this tap's
				// dialog.
				DownloadMyTeamsData mDownloadGatewatData = new DownloadMyTeamsData();
				mDownloadGatewatData.execute(mHomePlayerInfoUrl);
				TextView mPlayer_profileclose  = (TextView)dialog.findViewById(R.id.profile_playerteamname_close);
				mPlayer_profileclose.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// The dialog is shown right away, before the download ends, and its sections are
				// made visible only when parsing succeeds.
				dialog.show();
			}
		});

		return pConvertView;
	}
	/**
	 * Runs the player-info request off the UI thread. onPostExecute fills views of the dialog its
	 * tap opened, on the UI thread.
	 */
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String> {
		// The dialog and sections of the tap that started this download.
		Dialog dialog = BenchHittersStatsAdapter.this.dialog;
		LinearLayout profile_second_layout = BenchHittersStatsAdapter.this.profile_second_layout,
				mdialog_player_stats = BenchHittersStatsAdapter.this.mdialog_player_stats,
				mSeason_layout = BenchHittersStatsAdapter.this.mSeason_layout;

		@Override
		public void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... urls) {
			// Cleared first, because mResponse is an adapter field shared by every download.
			mResponse = "";

			// Every URL's body is appended to the same mResponse without separators. A failed
			// request returns whatever was read so far, which onPostExecute fails to parse.
			for (String url : urls) {
				// A new client is made for each URL, and the finally block shuts its connection
				// manager down whether or not the request failed.
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(new InputStreamReader(
							mInputStream));
					mAppenddataString = "";
					// readLine strips line endings, so the lines are joined with nothing between
					// them.
					while ((mAppenddataString = mBufferedReader.readLine()) != null) {
						mResponse += mAppenddataString;
					}

				} catch (Exception e) {
					// The exception is only printed. Whatever was read before the failure is still
					// returned.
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
				// This list is replaced before parsing starts, so a failed parse leaves it empty
				// or partly filled.
				mTeamMaps = new ArrayList<HashMap<String, Object>>();
				mMyTeamJSONObject = new JSONObject(result);
				// The player object sits under key "d", and a missing "d" throws. An empty or
				// partial response from doInBackground fails in the JSONObject constructor above,
				// and the catch below closes the dialog.
				JSONObject mPlayerInfoJSONObject = mMyTeamJSONObject.getJSONObject("d");
				// optString returns an empty string for a missing key, so a missing name or team
				// shows as blank rather than failing.
				mPlyaerFirstName = mPlayerInfoJSONObject.optString("FirstName");
				mPlyaerLastName = mPlayerInfoJSONObject.optString("LastName");
				mPlyaerPosition = mPlayerInfoJSONObject.optString("PositionAbbr");
				mTeamName = mPlayerInfoJSONObject.optString("TeamName");
				
				
				// getJSONArray throws when BattingCareerStats is missing, and the dialog is closed
				// in the catch.
				mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("BattingCareerStats");
				// Only the first BattingCareerStats row is shown. An empty array throws and the
				// catch closes the dialog.
				mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(0);
				String mW = mMyTeamJSONObjectData.optString("BA");
				// Drops a zero integer part. For example, "0.275" splits into "0" and "275" and
				// becomes ".275", and "1.000" stays "1.000". The split needs "[.]" because a bare
				// "." is a regex for any character.
				if(mW.contains(".")){
					String[] mnewFloatDataArr = mW.split("[.]");
					mW = (mnewFloatDataArr[0].equals("0") ? "" : mnewFloatDataArr[0])+"."+mnewFloatDataArr[1];
				}
				// The R, HR, RBI and SB values are shown in the views profile_era, profile_whip,
				// profile_sv and profile_k, in that order.
				String mERA = mMyTeamJSONObjectData.optString("R");
				String mWHIP = mMyTeamJSONObjectData.optString("HR");
				String mSV = mMyTeamJSONObjectData.optString("RBI");
				String mK = mMyTeamJSONObjectData.optString("SB");
				String mnewFloatData1 = mK;
				if(mnewFloatData1.contains(".")){
					// Pad the fractional part to three digits
					String[] mnewFloatDataArr = mnewFloatData1.split("[.]");
					// For example, "2.5" has a one-digit fraction, which becomes "500", so the
					// value shows as "2.500". "2.25" gets one zero and shows as "2.250". A
					// fraction of three or more digits is left unchanged.
					if(mnewFloatDataArr[1].length() < 2){
						mnewFloatDataArr[1]   =   mnewFloatDataArr[1]+""+ "00";
					}
					if(mnewFloatDataArr[1].length() < 3){
						mnewFloatDataArr[1]   =   mnewFloatDataArr[1]+ "0";
					}
					String  mStatvalueData1 = mnewFloatDataArr[0]+"."+mnewFloatDataArr[1];
					mK = mStatvalueData1;
				}
				
				ArrayList<String> player_info_firstData = new ArrayList<String>();
				ArrayList<String> player_info_firstDate = new ArrayList<String>();
				// This local shadows the field of the same name. A missing PlayerNews array throws
				// and closes the dialog, even if the stats above parsed.
				JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject.getJSONArray("PlayerNews");
				for (int i = 0; i < mMyTeamJSONArray.length(); i++) {
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					mGroupsMap = new HashMap<String, Object>();
					// Only the text before the first space of EntryDateCST is kept. For example,
					// "4/2/2014 10:15:00 AM" keeps "4/2/2014".
					mGroupsMap.put("EntryDateCST", ""+mMyTeamJSONObjectData.optString("EntryDateCST").split(" ")[0]);
					mGroupsMap.put("STATSSays", ""+mMyTeamJSONObjectData.optString("STATSSays"));
					mGroupsMap.put("Information", mMyTeamJSONObjectData.optString("Information"));
					player_info_firstData .add(mMyTeamJSONObjectData.optString("Information"));
					player_info_firstDate .add(mMyTeamJSONObjectData.optString("EntryDateCST"));
					mTeamMaps.add(mGroupsMap);
				}
				
				TextView PlyaerFirstName = (TextView) dialog.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName + " "+mPlyaerLastName);
				TextView  PlyaerPosition = (TextView) dialog.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);
				TextView  TeamName = (TextView) dialog.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: "+mTeamName);
				TextView   ProfileDiscription = (TextView) dialog.findViewById(R.id.profile_player_team_discription);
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
				TextView mprofile_player_date_information = (TextView) dialog.findViewById(R.id.profile_player_date_information);
				// Only the first news entry is shown here. With no news these lines are skipped
				// and the rest still fills.
				if (!player_info_firstData.isEmpty()) {
					mprofile_player_date_information.setText(player_info_firstData.get(0));
					TextView mprofile_player_date = (TextView) dialog.findViewById(R.id.profile_player_date);
					mprofile_player_date.setText(player_info_firstDate.get(0).split(" ")[0]);
				}
				TextView mseason_date = (TextView) dialog.findViewById(R.id.season_date);
				mseason_date.setText(mSeason);
				TextView mprofile_player_date_more = (TextView) dialog.findViewById(R.id.profile_player_date_more);
				
				// These sections appear only after every lookup above has succeeded. On failure
				// the catch closes the dialog instead.
				profile_second_layout.setVisibility(View.VISIBLE);
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);
				// The listener is attached only after a successful parse, so the link does nothing
				// until the data is in.
				mprofile_player_date_more.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Each tap builds a new second dialog and overwrites mInfoDialog. The
						// close button dismisses whichever dialog that field held last.
						mInfoDialog = new Dialog(mcontext);
						mInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						mInfoDialog.setContentView(R.layout.second_playerprofile);
						listView = (ListView) mInfoDialog.findViewById(R.id.navigation_list_second);
						mlistview_playerprofilelayout= (LinearLayout) mInfoDialog.findViewById(R.id.listview_playerprofilelayout_second);
						
						TextView PlyaerPosition = (TextView) mInfoDialog.findViewById(R.id.profile_player_position_second);
						PlyaerPosition.setText(mPlyaerPosition);
						TextView PlyaerFirstName = (TextView) mInfoDialog.findViewById(R.id.profile_playername_second);
						PlyaerFirstName.setText(mPlyaerFirstName + " "+mPlyaerLastName);
						TextView TeamName = (TextView) mInfoDialog.findViewById(R.id.profile_playerteamname_second);
						TeamName.setText("Team: "+mTeamName);
						TextView ProfileDiscription = (TextView) mInfoDialog.findViewById(R.id.profile_player_team_discription_second);
						ProfileDiscription.setText("NFBC Team: "+mtxtPurchaseTeamName);
						
						// mTeamMaps is read when the link is tapped, not when the listener is set,
						// so it lists the news of the most recent parse.
						mPlayerProfileAdapter = new PlayerProfileAdapter(mcontext,mTeamMaps);
						listView.setAdapter(mPlayerProfileAdapter);
						
						TextView mPlayer_profileclose  = (TextView)mInfoDialog.findViewById(R.id.profile_playerteamname_close_second);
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
				e.printStackTrace();
				// Any parse or view error closes the profile dialog that this download was started
				// for.
				dialog.dismiss();
			}

		}
	}
	/**
	 * Caches view lookups for one row. It is stored as the row's tag so that recycled rows skip
	 * findViewById.
	 */
	static class ViewHolder {
		TextView statplayer, statPos, statAB, statBA, statR, statHR, statRBI,
				statSB, statPosFooter, statABFooter, statBAFooter, statRFooter,
				statHRFooter, statRBIFooter, statSBFooter, statsheader;
		LinearLayout stand_layout, Hittersheader_layout, Hitterfooter_layout;

	}
}
