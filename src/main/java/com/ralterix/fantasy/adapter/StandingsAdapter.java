/*
 * Binds a list of LeagueStandingsData to rows built from the standings_row layout, one row per
 * item in list order. getView inflates a row only when the list passes no recycled view, and
 * caches the row's text views in a ViewHolder stored as the view's tag. It then fills rank, team
 * name, stat value, points and points change from the item at that position. Every row reports
 * itself disabled, so none can be selected or clicked.
 */
package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralterix.fantasy.LeagueStandingsData;
import com.ralterix.fantasy.R;

import java.util.ArrayList;

public class StandingsAdapter extends BaseAdapter {

	public LayoutInflater mLayoutInflater;
	public Context mContext;
	public ArrayList<LeagueStandingsData> mLeagueStandingsDataArrayList;
	/**
	 * Holds the item most recently bound by getView and is overwritten on every call.
	 */
	public LeagueStandingsData mHashMap;

	public StandingsAdapter(Context pContext,
			ArrayList<LeagueStandingsData> leagueStandingsDataArrayList) {

		this.mContext = pContext;

		this.mLeagueStandingsDataArrayList = leagueStandingsDataArrayList;
		this.mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	static class ViewHolder {
		TextView mRank;
		TextView TeamName;
		TextView mStats;
		TextView mPoints;
		TextView mChange;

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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Together with areAllItemsEnabled returning false, this makes every row unclickable.
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

		ViewHolder viewHolder;
		if (pConvertView == null) {
			// attachToRoot is false because the list view adds the row to its parent itself.
			pConvertView = mLayoutInflater.inflate(R.layout.standings_row,
					pParent, false);

			viewHolder = new ViewHolder();
			viewHolder.mRank = (TextView) pConvertView.findViewById(R.id.rank);
			// The layout ids differ from the fields: player_name shows the team name, team_name
			// shows the stat value, wbid the points and rbid the change.
			viewHolder.TeamName = (TextView) pConvertView
					.findViewById(R.id.player_name);
			viewHolder.mStats = (TextView) pConvertView
					.findViewById(R.id.team_name);

			viewHolder.mPoints = (TextView) pConvertView.findViewById(R.id.wbid);
			viewHolder.mChange = (TextView) pConvertView.findViewById(R.id.rbid);

			pConvertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) pConvertView.getTag();
		}

		// Reads the item for this position; recycled rows get fresh values here.
		mHashMap = mLeagueStandingsDataArrayList.get(pPosition);

		viewHolder.mRank.setText("" + mHashMap.Rank);
		viewHolder.mStats.setText("" + mHashMap.StatValue);
		// Decodes HTML entities in the name and drops styling, e.g. "A&amp;B" shows as "A&B".
		viewHolder.TeamName.setText(Html.fromHtml(mHashMap.TeamName)
				.toString());
		String mOverallPoints = mHashMap.OverallPoints;
		// Show whole numbers without a zero fractional part, e.g. "12.0" as "12"
		if (mOverallPoints.contains("."))
		{
			// Splits on a literal dot: "12.00" gives "12" and "00" and shows "12", while "12.5" is
			// kept whole, however many digits its fraction has.
			String points[] = mOverallPoints.split("[.]");
			if (points[1].matches("0+"))
			{
				viewHolder.mPoints.setText(points[0]);			
			}
			else
			{
				viewHolder.mPoints.setText(mOverallPoints);
			}
				
		}
		else
		{
			// Values without a dot show unchanged, e.g. "12" stays "12".
			viewHolder.mPoints.setText("" + mHashMap.OverallPoints);
		}
		viewHolder.mChange.setText("" + mHashMap.PointsChanged);

		return pConvertView;

	}
}
