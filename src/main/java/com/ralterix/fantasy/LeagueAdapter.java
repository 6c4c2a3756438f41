/*
 * Supplies the rows of a standings list view from an ArrayList of LeagueStandingsData, one row per
 * element, using the standings_row layout. The list is stored by reference, so getCount and
 * getItem see the caller's current contents. getView inflates a row only when no recycled view is
 * passed in, keeping its five text views in a ViewHolder tag so reused rows skip the lookups.
 */
package com.ralterix.fantasy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class LeagueAdapter extends BaseAdapter {

	LayoutInflater mLayoutInflater;
	ArrayList<LeagueStandingsData> mDataList;
	Context mContext;
	SharedPreferences prefs; 

	public LeagueAdapter(Context pContext,ArrayList<LeagueStandingsData> pFillMaps) {
		this.mContext = pContext;
		this.mDataList = pFillMaps;
		 this.mLayoutInflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 prefs = mContext.getSharedPreferences("demopref",
					Context.MODE_PRIVATE);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// With isEnabled also returning false, every row is disabled, so taps produce no item
		// clicks.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		ViewHolder holder;
		if (pConvertView == null) {
			pConvertView = mLayoutInflater.inflate(R.layout.standings_row,
					pParent, false);
			holder = new ViewHolder();
			
			holder.Rank = (TextView) pConvertView.findViewById(R.id.rank);
			// Holder names differ from the view ids: TeamName binds player_name, Stats binds
			// team_name, points binds wbid and Change binds rbid.
			holder.TeamName = (TextView) pConvertView
					.findViewById(R.id.player_name);
			holder.Stats = (TextView) pConvertView
					.findViewById(R.id.team_name);
			holder.points = (TextView) pConvertView
					.findViewById(R.id.wbid);
			holder.Change = (TextView) pConvertView
					.findViewById(R.id.rbid);
			

			
			pConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}
		LeagueStandingsData hashMap = mDataList.get(pPosition);
		// Concatenating with the empty string turns a null field into the text "null" on screen.
		holder.Rank.setText(""+hashMap.Rank);
		holder.Stats.setText(""+hashMap.StatValue);
		// Html.fromHtml decodes markup and entities in the team name, and toString drops the
		// styling. For example, "A &amp; B" shows as "A & B".
		holder.TeamName.setText(Html.fromHtml(hashMap.TeamName).toString());
		holder.points.setText(""+hashMap.OverallPoints);
		holder.Change.setText(""+hashMap.PointsChanged);


	
		return pConvertView;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	static class ViewHolder {
		TextView Rank;
		TextView TeamName;
		TextView Stats;
		TextView points;
		TextView Change;



	}
}
