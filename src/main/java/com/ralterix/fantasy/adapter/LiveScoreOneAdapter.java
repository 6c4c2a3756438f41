package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralterix.fantasy.LiveScoringFinalData;
import com.ralterix.fantasy.LiveScoringPlayerStats;
import com.ralterix.fantasy.R;

import java.util.ArrayList;

/**
 * Shows one LiveScoringFinalData per row in live_score_item. Holder names do not match what they
 * show: mRank gets the player stats, TeamName the player name, mChange the opponent and mStats the
 * stat line.
 */
public class LiveScoreOneAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	ArrayList<LiveScoringFinalData> mLiveScoringFinalDataarr;
	LiveScoringFinalData mLiveScoringFinalData;
	LiveScoringPlayerStats mLiveScoringPlayerStats;
	public LiveScoreOneAdapter(Context pContext, ArrayList<LiveScoringFinalData> LeagueStandingsDataArrayList) {
		mContext = pContext;
		mLiveScoringFinalDataarr = LeagueStandingsDataArrayList;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	/**
	 * Every row is disabled, so the list delivers no clicks on rows and shows no selection.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	@Override
	public boolean isEnabled(int pPosition) {
		return false;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		
		ViewHolder viewHolder;  

		if (pConvertView == null)
		  {
		    pConvertView = mLayoutInflater.inflate(R.layout.live_score_item, pParent, false);
		    viewHolder = new ViewHolder();
		   viewHolder.mRank = (TextView)pConvertView.findViewById(R.id.visiting_player);
		    viewHolder.TeamName = (TextView)pConvertView.findViewById(R.id.visiting_playe_data);
		 viewHolder.mChange = (TextView) pConvertView.findViewById(R.id.home_player_data);
		 viewHolder.mStats = (TextView)pConvertView.findViewById(R.id.home_player_stats);
		 
		    pConvertView.setTag(viewHolder);
		    		    
		  }
		else 
		{
			 viewHolder = (ViewHolder) pConvertView.getTag();
		}
		
		 // The current row is kept in a field and overwritten on every bind. It is only valid
		 // during this call.
		 mLiveScoringFinalData = mLiveScoringFinalDataarr.get(pPosition);
	
		
		    // Concatenating with "" turns a null getter result into the text "null".
		    viewHolder.mRank.setText(""+mLiveScoringFinalData.getmPLayerStats());
		    viewHolder.TeamName.setText(mLiveScoringFinalData.getmPLayername());
	    viewHolder.mChange.setText(""+mLiveScoringFinalData.getmOpponent());
		    viewHolder.mStats.setText(""+mLiveScoringFinalData.getmPLayerStatLine());												   
        	   return pConvertView;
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
		return 0;
	}
	
	static class ViewHolder {
		TextView mRank;
		TextView TeamName;
		TextView mChange;
		TextView mPoints;
		TextView mStats;
	}
		
}
