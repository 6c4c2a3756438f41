/*
 * Lists bench pitchers as stat rows and opens a player profile when a name is tapped. The ListView
 * calls getCount, which records the row count in footercount, and getView uses that count to put
 * the totals footer on the last row, while row 0 also carries the section header and column
 * titles. A tap builds the profile dialog, stores it and its section layouts in adapter fields,
 * and starts DownloadMyTeamsData, which copies those fields when it is constructed, fetches the
 * player's info off the UI thread and fills the dialog in onPostExecute. Season, league id and
 * team name come from default shared preferences, read once in the constructor. The profile's
 * "more" link opens a second dialog whose news list is built by PlayerProfileAdapter from the
 * entries stored by the most recent onPostExecute.
 */
package com.ralterix.fantasy.adapter;

import android.app.Dialog;
import android.content.Context;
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

public class BenchPitchersStatsAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<TeamStatsActivePitchersData> dataList;
	TeamStatsPitchersTotals teamStatsPitchersTotals;
	Dialog dialog;
	LayoutInflater inflater;
	String Header;

	SharedPreferences mLoginPref;

	Dialog mInfoDialog;

	ListView listView;

	// created map
	HashMap<String, Object> mGroupsMap;

	SharedPreferences prefs;
	LinearLayout profile_second_layout, mdialog_player_stats,
			mlistview_playerprofilelayout, mSeason_layout;

	JSONArray mGatewayJSONArray, mMyTeamJSONArray;
	JSONObject mGatewayDataJSONObject, mGatewayJSONObject,
			mMyTeamJSONObjectData, mMyTeamJSONObject;

	PlayerProfileAdapter mPlayerProfileAdapter;

	Typeface tf;
	int footercount;
	String mPurchaseTeamNameOnClick;
	ArrayList<HashMap<String, Object>> mTeamMaps;

	String productNameOnClick;
	String mPlyaerFirstName, mPlyaerLastName, mPlyaerPosition, mTeamName;
	String purchaseIdOnClick;
	String purchaseProductOption1OnClick;
	DefaultHttpClient mDefaultHttpClient;
	HttpResponse execute;
	HttpGet mHttpGet;
	String mResponse;
	InputStream mInputStream;
	BufferedReader mBufferedReader;
	String mAppenddataString = "";
	String mLeagueID,mSeason;
	String mtxtPurchaseTeamName;

	/**
	 * Returning false here and from isEnabled makes no row selectable as a list item, so the only
	 * tap handling is the listener that getView puts on the player name.
	 */
	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * The preference values are read once here, so a later change to season, league id or team
	 * name is not seen by an existing adapter. With missing keys they are empty strings, and the
	 * profile request then carries an empty league id.
	 */
	public BenchPitchersStatsAdapter(Context pContext, String header,
			ArrayList<TeamStatsActivePitchersData> pFillMaps,
			ArrayList<TeamStatsPitchersTotals> arrTeamStatsPitchersTotals) {
		this.mContext = pContext;
		this.dataList = pFillMaps;
		// The entry at index 0 of the totals list is never read. With zero or one entries the
		// totals field stays null and no row shows the footer.
		if (arrTeamStatsPitchersTotals.size() > 1)
			this.teamStatsPitchersTotals = arrTeamStatsPitchersTotals.get(1);
		inflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.Header = header;
		mLoginPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		mSeason = mLoginPref.getString("Season", "");
		mLeagueID = mLoginPref.getString("LeagueID", "");
		mtxtPurchaseTeamName = mLoginPref.getString("PurchaseTeamName", "");

	}

	/**
	 * Besides answering the count, this stores it in footercount, which getView compares against
	 * the position to find the last row. The ListView asks for the count before it asks for rows,
	 * so the value is current when getView runs.
	 */
	public int getCount() {
		footercount = dataList.size();
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Holds a row's views so the lookups by id run once per inflated row, and recycled rows get
	 * them back from the view's tag. The pitcher fields are bound to the row layout's ids as
	 * statIP to stat_ab, statERA to stat_ba, statW to stat_r, statWHIP to stat_hr, statK to
	 * stat_rbi and statSV to stat_sb.
	 */
	static class ViewHolder {
		LinearLayout stand_layout;

		LinearLayout Hittersheader_layout;

		LinearLayout Hitterfooter_layout;

		TextView statsheader;

		TextView statplayer;

		TextView statPos;

		TextView statIP;

		TextView statERA;

		TextView statW;

		TextView statWHIP;

		TextView statK;

		TextView statSV;

		TextView statPosFooter;
		TextView statABFooter;
		TextView statBAFooter;
		TextView statRFooter;
		TextView statHRFooter;
		TextView statRBIFooter;
		TextView statSBFooter;

	}

	/**
	 * A recycled view may come from the header row or the footer row, so both branches set the
	 * header, column-title and footer visibility again before filling the stats. The footer is
	 * turned back on afterwards only for the last row.
	 */
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		TeamStatsActivePitchersData hashMap = dataList.get(pPosition);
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
			holder.statPos = (TextView) pConvertView.findViewById(R.id.stat_pos);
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
		// Hidden first so a recycled header row does not keep the section title.
		holder.statsheader.setVisibility(View.GONE);
		if (pPosition == 0) {
			holder.statsheader.setVisibility(View.VISIBLE);
			holder.statsheader.setText(Header);
			holder.stand_layout.setVisibility(View.GONE);
			holder.Hittersheader_layout.setVisibility(View.VISIBLE);
			// The footer is hidden here and turned back on by the check below when this is also
			// the last row. In a one-row list, position 0 gets both the header and the footer.
			holder.Hitterfooter_layout.setVisibility(View.GONE);

			holder.stand_layout.setVisibility(View.VISIBLE);
			holder.statplayer.setText("" + hashMap.PlayerName);
			holder.statPos.setText("" + hashMap.PosAbbr);
			// Html.fromHtml decodes any entities in the stored value. Whole innings drop the
			// fraction: "12.0" splits into "12" and "0", the part after the dot parses to 0, and
			// "12" is shown. "0.0" shows "0", and "6.1" is shown as given. A non-numeric part
			// after the dot makes parseInt throw out of getView.
			String mIP = Html.fromHtml(hashMap.IP).toString();
			if (mIP.contains(".")) {
				String[] mIPArr = mIP.split("[.]");
				if (mIP.equals("0.0"))
					holder.statIP.setText("0");
				else {
					// The literal 00 is the int 0, so "5.00" is also reduced to "5".
					if (Integer.parseInt(mIPArr[1]) == 00)
						holder.statIP.setText(mIPArr[0]);
					else
						holder.statIP.setText(Html.fromHtml(hashMap.IP)
								.toString());
				}

			} else
				holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());

			String mERA = hashMap.ERA;
			if (mERA.equalsIgnoreCase("     -")
					|| mERA.equalsIgnoreCase("      -"))
				holder.statERA.setText("0.000");
			else {
				// A value with nothing before the dot gets a leading zero, so ".450" becomes
				// "0.450". A value without a dot is shown as given.
				if (mERA.contains(".")) {
					String[] mnewFloatDataArr = mERA.trim().split("[.]");
					if (mnewFloatDataArr[0].length() < 1) {
						String mStatvalueData1 = "0." + mnewFloatDataArr[1];
						holder.statERA.setText(mStatvalueData1);
					} else
						holder.statERA.setText("" + hashMap.ERA);
				} else
					holder.statERA.setText("" + hashMap.ERA);
			}

			// W, K and SV are shown as given. String concatenation turns a null field into the
			// text "null".
			holder.statW.setText("" + hashMap.W);

			String mWHIP = hashMap.WHIP;
			// Only the five-space dash is treated as empty here. Unlike ERA, the six-space form
			// falls through to the dot check and, like any value without a dot, is shown as given.
			if (mWHIP.equalsIgnoreCase("     -"))
				holder.statWHIP.setText("0.000");
			else {
				if (mWHIP.contains(".")) {

					String[] mnewFloatDataArr = mWHIP.trim().split("[.]");
					if (mnewFloatDataArr[0].length() < 1) {
						String mStatvalueData = "0." + mnewFloatDataArr[1];
						holder.statWHIP.setText(mStatvalueData);
					} else
						holder.statWHIP.setText("" + hashMap.WHIP);
				} else
					holder.statWHIP.setText("" + hashMap.WHIP);
			}

			holder.statK.setText("" + hashMap.K);
			holder.statSV.setText("" + hashMap.SV);
		} else {

			// Rows after the first hide the header, column titles and footer. From here on, the
			// stat formatting repeats the row-0 branch line for line, so a change to either copy
			// has to be made in both.
			holder.Hitterfooter_layout.setVisibility(View.GONE);
			holder.Hittersheader_layout.setVisibility(View.GONE);
			holder.statsheader.setVisibility(View.GONE);
			holder.stand_layout.setVisibility(View.VISIBLE);
			holder.statplayer.setText("" + hashMap.PlayerName);
			holder.statPos.setText("" + hashMap.PosAbbr);
			String mIP = Html.fromHtml(hashMap.IP).toString();
			if (mIP.contains(".")) {
				String[] mIPArr = mIP.split("[.]");
				if (mIP.equals("0.0"))
					holder.statIP.setText("0");
				else {
					if (Integer.parseInt(mIPArr[1]) == 00)
						holder.statIP.setText(mIPArr[0]);
					else
						holder.statIP.setText(Html.fromHtml(hashMap.IP)
								.toString());
				}

			} else
				holder.statIP.setText(Html.fromHtml(hashMap.IP).toString());

			String mERA = hashMap.ERA;
			if (mERA.equalsIgnoreCase("     -")
					|| mERA.equalsIgnoreCase("      -"))
				holder.statERA.setText("0.000");
			else {
				if (mERA.contains(".")) {
					String[] mnewFloatDataArr = mERA.trim().split("[.]");
					if (mnewFloatDataArr[0].length() < 1) {
						String mStatvalueData1 = "0." + mnewFloatDataArr[1];
						holder.statERA.setText(mStatvalueData1);
					} else
						holder.statERA.setText("" + hashMap.ERA);
				} else
					holder.statERA.setText("" + hashMap.ERA);
			}

			holder.statW.setText("" + hashMap.W);

			String mWHIP = hashMap.WHIP;
			if (mWHIP.equalsIgnoreCase("     -"))
				holder.statWHIP.setText("0.000");
			else {
				if (mWHIP.contains(".")) {

					String[] mnewFloatDataArr = mWHIP.trim().split("[.]");
					if (mnewFloatDataArr[0].length() < 1) {
						String mStatvalueData = "0." + mnewFloatDataArr[1];
						holder.statWHIP.setText(mStatvalueData);
					} else
						holder.statWHIP.setText("" + hashMap.WHIP);
				} else
					holder.statWHIP.setText("" + hashMap.WHIP);
			}

			holder.statK.setText("" + hashMap.K);
			holder.statSV.setText("" + hashMap.SV);

		}

		// totals are only present when the list held a second entry
		if ((footercount - 1) <= pPosition && teamStatsPitchersTotals != null) {
			holder.Hitterfooter_layout.setVisibility(View.VISIBLE);
			holder.statPosFooter.setText("-");
			holder.statABFooter.setText("" + teamStatsPitchersTotals.IP);
			holder.statBAFooter.setText("" + teamStatsPitchersTotals.ERA);
			holder.statRFooter.setText("" + teamStatsPitchersTotals.W);
			holder.statHRFooter.setText("" + teamStatsPitchersTotals.WHIP);
			holder.statRBIFooter.setText("" + teamStatsPitchersTotals.K);
			holder.statSBFooter.setText("" + teamStatsPitchersTotals.SV);

		}
		// The id is captured for the listener, and the listener is replaced on every call, so a
		// recycled row opens the profile of the player it now shows.
		final String mPlayerID = hashMap.PlayerId;

		holder.statplayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The dialog is kept in a field for the close button. Each download takes it from
				// the field when it starts and fills that dialog, so opening a second profile
				// before the first download ends does not mix the two.
				dialog = new Dialog(mContext);
				// Android requires the window feature to be requested before setContentView, or
				// the call throws.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.newplayer_profile);

				// The section layouts go into adapter fields because the download task copies them
				// in its field initializers. They therefore have to be assigned before the task is
				// constructed two steps below.
				profile_second_layout = (LinearLayout) dialog
						.findViewById(R.id.profile_second_layout);
				mdialog_player_stats = (LinearLayout) dialog
						.findViewById(R.id.dialog_player_stats);
				mlistview_playerprofilelayout = (LinearLayout) dialog
						.findViewById(R.id.listview_playerprofilelayout);
				mSeason_layout = (LinearLayout) dialog
						.findViewById(R.id.season_layout);

				// The player id and the league id read in the constructor are appended as query
				// values without URL encoding.
				String mVistingPlayerInfoUrl = "http://stats-service.example/DataServices/NFBC/Service.asmx/GetPlayerInfo?format=json&PlayerId="
						+ mPlayerID+ "&LeagueId=" + mLeagueID;

				DownloadMyTeamsData mDownloadGatewatData = new DownloadMyTeamsData();
				// The fetch runs in the background while the dialog is shown at once below, so the
				// dialog opens before its data arrives. Its sections are made visible only after
				// the response has been parsed.
				mDownloadGatewatData.execute(mVistingPlayerInfoUrl);

				TextView mPlayer_profileclose = (TextView) dialog
						.findViewById(R.id.profile_playerteamname_close);
				mPlayer_profileclose.setOnClickListener(new View.OnClickListener() {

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
	 * Fetches one player's info and fills the profile dialog of the tap that started it. The
	 * response lines, request objects and parsed values live in adapter fields, so concurrent
	 * downloads share them.
	 */
	private class DownloadMyTeamsData extends AsyncTask<String, Void, String> {
		// The dialog and sections of the tap that started this download.
		Dialog dialog = BenchPitchersStatsAdapter.this.dialog;
		LinearLayout profile_second_layout = BenchPitchersStatsAdapter.this.profile_second_layout,
				mdialog_player_stats = BenchPitchersStatsAdapter.this.mdialog_player_stats,
				mSeason_layout = BenchPitchersStatsAdapter.this.mSeason_layout;

		/**
		 * Nothing is prepared before the fetch, and no progress indicator is shown.
		 */
		@Override
		public void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... urls) {
			// Lines are joined with no separator. After a failed request, whatever was read so far
			// is returned, which may be empty. Parsing that then throws, the exception is caught
			// below, and the dialog is closed.
			mResponse = "";
			for (String url : urls) {
				// Each URL gets its own client, and the finally block shuts its connection manager
				// down whether the read finished or threw. Only one URL is passed from the tap
				// handler.
				mDefaultHttpClient = new DefaultHttpClient();
				mHttpGet = new HttpGet(url);
				try {
					execute = mDefaultHttpClient.execute(mHttpGet);
					mInputStream = execute.getEntity().getContent();
					mBufferedReader = new BufferedReader(
							new InputStreamReader(mInputStream));
					mAppenddataString = "";
					// readLine drops the line terminators, so the lines are joined with nothing
					// between them.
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
				// The news list is replaced before parsing. Since the "more" dialog reads this
				// field and the player-name fields when it is clicked, it shows what the most
				// recent onPostExecute stored, not necessarily what this task parsed.
				mTeamMaps = new ArrayList<HashMap<String, Object>>();
				// This runs on the UI thread, so the dialog's views can be touched directly. Any
				// missing key or empty array aborts the rest of the method through the catch
				// below, which closes the dialog.
				mMyTeamJSONObject = new JSONObject(result);
				// The player data has to sit under the key "d". getJSONObject and getJSONArray
				// throw when their key is missing, which ends up in the catch. optString returns
				// an empty string for a missing key.
				JSONObject mPlayerInfoJSONObject = mMyTeamJSONObject
						.getJSONObject("d");

				mPlyaerFirstName = mPlayerInfoJSONObject.optString("FirstName");
				mPlyaerLastName = mPlayerInfoJSONObject.optString("LastName");
				mPlyaerPosition = mPlayerInfoJSONObject
						.optString("PositionAbbr");
				mTeamName = mPlayerInfoJSONObject.optString("TeamName");

				mMyTeamJSONArray = mPlayerInfoJSONObject
						.getJSONArray("PitchingCareerStats");
				// Only the first career-stats entry is shown. An empty array throws here and
				// the dialog is closed.
				mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(0);

				String mW = mMyTeamJSONObjectData.optString("W");
				String mERA = mMyTeamJSONObjectData.optString("ERA");
				String mSV = mMyTeamJSONObjectData.optString("SV");
				String mK = mMyTeamJSONObjectData.optString("K");
				String mWHIP = mMyTeamJSONObjectData.optString("WHIP");

				// ERA

				String mnewFloatData = mERA;
				// The fraction is padded with zeros to three digits, because + 0 on a String
				// appends the character '0'. "3.5" becomes "3.500" through the first test, "3.25"
				// becomes "3.250" through the second, "3.125" is unchanged, and a value with no
				// dot is left as it is.
				if (mnewFloatData.contains(".")) {
					String[] mnewFloatDataArr = mnewFloatData.split("[.]");
					if (mnewFloatDataArr[1].length() < 2) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + 0 + 0;
					}
					if (mnewFloatDataArr[1].length() < 3) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + 0;
					}
					String mStatvalueData = mnewFloatDataArr[0] + "."
							+ mnewFloatDataArr[1];
					mERA = mStatvalueData;
				}

				// WHIP

				String mnewFloatData1 = mWHIP;
				// Same three-digit padding as ERA: "1.2" becomes "1.200" and "1.15" becomes
				// "1.150".
				if (mnewFloatData1.contains(".")) {
					String[] mnewFloatDataArr = mnewFloatData1.split("[.]");
					if (mnewFloatDataArr[1].length() < 2) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + 0 + 0;
					}
					if (mnewFloatDataArr[1].length() < 3) {
						mnewFloatDataArr[1] = mnewFloatDataArr[1] + 0;
					}
					String mStatvalueData1 = mnewFloatDataArr[0] + "."
							+ mnewFloatDataArr[1];
					mWHIP = mStatvalueData1;
				}

				// These two lists keep only the information text and the full date string, which
				// feed the single news item shown inline. mTeamMaps gets every item for the list
				// in the "more" dialog.
				ArrayList<String> player_info_firstData = new ArrayList<String>();
				ArrayList<String> player_info_firstDate = new ArrayList<String>();

				JSONArray mMyTeamJSONArray = mPlayerInfoJSONObject
						.getJSONArray("PlayerNews");

				for (int i = 0; i < mMyTeamJSONArray.length(); i++) {
					mMyTeamJSONObjectData = mMyTeamJSONArray.getJSONObject(i);
					// create the HashMap Object to hold data
					mGroupsMap = new HashMap<String, Object>();
					// Only the text before the first space is kept, which drops any time part. An
					// empty date stays empty.
					mGroupsMap.put("EntryDateCST", mMyTeamJSONObjectData
							.optString("EntryDateCST").split(" ")[0]);
					mGroupsMap.put("STATSSays", mMyTeamJSONObjectData
							.optString("STATSSays"));
					mGroupsMap.put("Information", mMyTeamJSONObjectData
							.optString("Information"));

					player_info_firstData.add(mMyTeamJSONObjectData
							.optString("Information"));
					player_info_firstDate.add(mMyTeamJSONObjectData
							.optString("EntryDateCST"));

					// add HashMap to ArrayList
					mTeamMaps.add(mGroupsMap);
				}

				// The views are looked up on the dialog this task copied at construction, so a
				// later tap that creates a newer dialog does not redirect these writes.
				TextView PlyaerFirstName = (TextView) dialog
						.findViewById(R.id.profile_playername);
				PlyaerFirstName.setText(mPlyaerFirstName + " "
						+ mPlyaerLastName);
				TextView PlyaerPosition = (TextView) dialog
						.findViewById(R.id.profile_player_position);
				PlyaerPosition.setText(mPlyaerPosition);

				TextView TeamName = (TextView) dialog
						.findViewById(R.id.profile_playerteamname);
				TeamName.setText("Team: "+mTeamName);

				TextView ProfileDiscription = (TextView) dialog
						.findViewById(R.id.profile_player_team_discription);
				// The team name shown here comes from preferences, not from the response.
				ProfileDiscription.setText("NFBC Team: " + mtxtPurchaseTeamName);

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
				// Only the first news item is shown inline. With no news it is skipped, and the
				// layouts and "more" listener below are still set.
				if (!player_info_firstData.isEmpty()) {
					mprofile_player_date_information.setText(player_info_firstData
							.get(0));
					TextView mprofile_player_date = (TextView) dialog
							.findViewById(R.id.profile_player_date);
					mprofile_player_date.setText(player_info_firstDate.get(0)
							.split(" ")[0]);
				}
				
				TextView mseason_date = (TextView) dialog.findViewById(R.id.season_date);
				// The season label comes from the value read from preferences in the constructor.
				mseason_date.setText(mSeason);

				TextView mprofile_player_date_more = (TextView) dialog
						.findViewById(R.id.profile_player_date_more);
				// These sections become visible only after every field above has been filled
				// without an exception.
				profile_second_layout.setVisibility(View.VISIBLE);
				mdialog_player_stats.setVisibility(View.VISIBLE);
				mSeason_layout.setVisibility(View.VISIBLE);
				mprofile_player_date_more
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Each click builds a new dialog and overwrites mInfoDialog,
								// listView and mlistview_playerprofilelayout. The close button
								// dismisses whichever dialog the field holds at that moment.
								mInfoDialog = new Dialog(mContext);
								mInfoDialog
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								mInfoDialog
										.setContentView(R.layout.second_playerprofile);

								listView = (ListView) mInfoDialog
										.findViewById(R.id.navigation_list_second);
								mlistview_playerprofilelayout = (LinearLayout) mInfoDialog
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
								TeamName.setText("Team: "+mTeamName);
								TextView ProfileDiscription = (TextView) mInfoDialog
										.findViewById(R.id.profile_player_team_discription_second);
								ProfileDiscription
										.setText("NFBC Team: "+mtxtPurchaseTeamName);

								// The list adapter is built from mTeamMaps at click time, so it
								// reflects the most recent download that reached this point.
								mPlayerProfileAdapter = new PlayerProfileAdapter(
										mContext, mTeamMaps);
								listView.setAdapter(mPlayerProfileAdapter);

								TextView mPlayer_profileclose = (TextView) mInfoDialog
										.findViewById(R.id.profile_playerteamname_close_second);
								mPlayer_profileclose
										.setOnClickListener(new View.OnClickListener() {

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
				// Any failure above, such as bad JSON, a missing key or an empty career-stats
				// array, only logs the stack trace and closes this task's profile dialog. Views
				// already filled before the failure are discarded with it.
				dialog.dismiss();
			}
		}
	}

}
