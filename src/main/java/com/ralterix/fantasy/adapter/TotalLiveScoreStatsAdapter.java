/*
 * Shows season live-score totals as rows of the total_live_score_stats layout, each with a
 * stat-category label and its stat line. Row views are recycled, with their text views and two
 * layouts cached in a ViewHolder tag. For each position, getView sets the label and line, then
 * shows the first layout only on the row whose category is "Today" (case ignored) and shows the
 * second layout on all others. The constructor also keeps a list of stat names, which getView does
 * not read. All rows are disabled.
 */
package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralterix.fantasy.LiveScoreTeamStatsSeason;
import com.ralterix.fantasy.R;

import java.util.ArrayList;

public class TotalLiveScoreStatsAdapter extends BaseAdapter {

	LayoutInflater mLayoutInflater;
	Context mContext;
	ArrayList<LiveScoreTeamStatsSeason> mLiveScoringFinalDataarr;
	/**
	 * Holds the item most recently bound by getView and is overwritten on every call.
	 */
	LiveScoreTeamStatsSeason mLiveScoringFinalData;
	ArrayList<String> mTotalStatsName;
	SharedPreferences prefs;
	

	public TotalLiveScoreStatsAdapter(Context pContext,
			ArrayList<LiveScoreTeamStatsSeason> mLiveScoringFinalDataarr,ArrayList<String> mTotalStatsName) {

		this.mContext = pContext;

		this.mLiveScoringFinalDataarr = mLiveScoringFinalDataarr;
		this.mTotalStatsName = mTotalStatsName;
		this.mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	/**
	 * getView fills only the two layouts, mChange and mStats.
	 */
	static class ViewHolder {
		TextView mRank;
		TextView TeamName;
		TextView mStats;
		TextView mPoints;
		TextView mChange;
		RelativeLayout mRelativeLayoutFirst;
		RelativeLayout mRelativeLayoutSecond;		

	}

	@Override
	public int getCount() {
		return mLiveScoringFinalDataarr.size();
	}

	@Override
	public Object getItem(int position) {
		return mLiveScoringFinalDataarr.get(position);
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
			// Inflates only when no recycled row is supplied; the list attaches the row itself.
			pConvertView = mLayoutInflater.inflate(R.layout.total_live_score_stats,
					pParent, false);

			viewHolder = new ViewHolder();
			viewHolder.mRelativeLayoutFirst = (RelativeLayout) pConvertView
					.findViewById(R.id.first_totalstats_layout);
			viewHolder.mRelativeLayoutSecond = (RelativeLayout) pConvertView
					.findViewById(R.id.second_totalstats_layout);
			// mChange shows the category label and mStats shows the stat line.
			viewHolder.mChange = (TextView) pConvertView
					.findViewById(R.id.totat_stats_tag);
			viewHolder.mStats = (TextView) pConvertView.findViewById(R.id.totat_stats_data);			

			pConvertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) pConvertView.getTag();
		}

		mLiveScoringFinalData = mLiveScoringFinalDataarr.get(pPosition);
		// The header is hidden first because a recycled row may have shown it for a "Today" item.
		viewHolder.mRelativeLayoutFirst.setVisibility(View.GONE);
		viewHolder.mChange.setText("" + mLiveScoringFinalData.getmStatCats());
		viewHolder.mStats.setText("" + mLiveScoringFinalData.getmStatLine());
		
		// The "Today" row also shows the first header layout
		if(mLiveScoringFinalData.getmStatCats().equalsIgnoreCase("Today")){
			viewHolder.mRelativeLayoutFirst.setVisibility(View.VISIBLE);
			viewHolder.mChange.setText("" + mLiveScoringFinalData.getmStatCats());
			viewHolder.mStats.setText("" + mLiveScoringFinalData.getmStatLine());
		}else{
			// Rows other than "Today" hide the first layout and show the second.
			viewHolder.mRelativeLayoutFirst.setVisibility(View.GONE);
			viewHolder.mRelativeLayoutSecond.setVisibility(View.VISIBLE);	
			viewHolder.mChange.setText("" + mLiveScoringFinalData.getmStatCats());
			viewHolder.mStats.setText("" + mLiveScoringFinalData.getmStatLine());
		}
		
		// The same view is returned so the list can recycle it for a later position.
		return pConvertView;

	}
}
