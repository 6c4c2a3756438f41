/*
 * Fills a list with read-only live scoring rows built from the live_score_item layout. Every row
 * is reported as disabled, so the list does not treat rows as clickable. getView inflates a row
 * only when no recycled view is supplied and caches its four TextViews in a ViewHolder tag. It
 * then writes the position, name, opponent and stat line from the item's getters. The current item
 * is kept in a field that each call overwrites.
 */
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
 * Shows one LiveScoringFinalData per row in live_score_item.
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
	
	@Override
	public boolean areAllItemsEnabled() {
		// Returning false here and from isEnabled tells ListView the rows cannot be selected, so
		// item click listeners do not fire for them.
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
		   // The position goes into visiting_player, the name into visiting_playe_data, the
		   // opponent into home_player_data and the stat line into home_player_stats.
		   viewHolder.mPlayerPosition = (TextView)pConvertView.findViewById(R.id.visiting_player);
		    viewHolder.mPlayerName = (TextView)pConvertView.findViewById(R.id.visiting_playe_data);
		 viewHolder.mOpponent = (TextView) pConvertView.findViewById(R.id.home_player_data);
		 viewHolder.mStatLine = (TextView)pConvertView.findViewById(R.id.home_player_stats);
		 
		    pConvertView.setTag(viewHolder);
		    		    
		  }
		else 
		{
			 viewHolder = (ViewHolder) pConvertView.getTag();
		}
		
		 mLiveScoringFinalData = mLiveScoringFinalDataarr.get(pPosition);
	
		
		    // Concatenating with "" turns a null getter result into the text "null" instead of
		    // passing null to setText.
		    viewHolder.mPlayerPosition.setText(""+mLiveScoringFinalData.getmPLayerPosition());
		    viewHolder.mPlayerName.setText(mLiveScoringFinalData.getmPLayername());
	    viewHolder.mOpponent.setText(""+mLiveScoringFinalData.getmOpponent());
		    viewHolder.mStatLine.setText(""+mLiveScoringFinalData.getmPLayerStatLine());												   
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
	
	/**
	 * Caches the row's TextViews so findViewById runs once per inflated row.
	 */
	static class ViewHolder {
		TextView mPlayerPosition;
		TextView mPlayerName;
		TextView mOpponent;
		TextView mPoints;
		TextView mStatLine;
	}
		
}
