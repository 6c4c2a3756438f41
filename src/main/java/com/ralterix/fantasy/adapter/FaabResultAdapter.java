/*
 * Binds a list of FabbResultData bid results to rows inflated from standings_header, one row per
 * list element. getView reuses recycled rows through a ViewHolder kept as the view tag. It then
 * writes four values into each row: the winning team as plain text, the added player (with
 * position when present), the winning bid and the runner-up bid. The list is held by reference, so
 * changes to it appear once the list view redraws.
 */
package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralterix.fantasy.FabbResultData;
import com.ralterix.fantasy.R;

import java.util.ArrayList;

public class FaabResultAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	/**
	 * Stored as passed in; getCount and getView read it on every call, so positions index straight
	 * into it.
	 */
	ArrayList<FabbResultData> mFabbResultDataMap;
	
	public FaabResultAdapter(Context pContext, ArrayList<FabbResultData> pFillMaps) {
		mContext = pContext;
		mFabbResultDataMap = pFillMaps;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	@Override
	public boolean isEnabled(int pPosition) {
		return true;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		
		ViewHolder viewHolder;  

		// A row is inflated and its four TextViews looked up only when no recycled view is
		// supplied; the else branch depends on every recycled row having been tagged here.
		if ( null == pConvertView)
		  {
		    pConvertView = mLayoutInflater.inflate(R.layout.standings_header, pParent, false);
		    
		    viewHolder = new ViewHolder();
		    viewHolder.TeamName = (TextView) pConvertView.findViewById(R.id.team_name);
		    viewHolder.PlayerName = (TextView) pConvertView.findViewById(R.id.player_name);
		    viewHolder.WBID = (TextView) pConvertView.findViewById(R.id.wbid);
		    viewHolder.RBID = (TextView) pConvertView.findViewById(R.id.rbid);
		  
		    pConvertView.setTag(viewHolder);
		    
		  }
		else { viewHolder = (ViewHolder) pConvertView.getTag(); }
		
		FabbResultData hashMap = mFabbResultDataMap.get(pPosition);
		
		// Html.fromHtml renders markup and entities, and toString keeps only the plain text, so "A
		// &amp; B" shows as "A & B".
		viewHolder.TeamName.setText(Html.fromHtml((hashMap.WinningTeam)).toString());
		
		String pos = hashMap.AddPosition;
		// With a position the row reads like "Name (QB)"; without one only the name is shown.
		if(pos != null) {
		viewHolder.PlayerName.setText(hashMap.AddPlayerName +" ("+pos+")");
		} else {
			viewHolder.PlayerName.setText(""+hashMap.AddPlayerName);
		}
		
		viewHolder.WBID.setText(""+hashMap.BidAmount);
		String pWBID = hashMap.BidAmount+"";
		if(pWBID.equalsIgnoreCase(null)) {
			viewHolder.WBID.setText(" ");
		} else {
			viewHolder.WBID.setText(""+hashMap.BidAmount);
		}
		
		// A runner-up bid of 0 means there was no runner-up
		String pRBID = hashMap.RunnerupBidAmount+"";
		if(pRBID.equalsIgnoreCase("0") || pRBID.equalsIgnoreCase(null)) {
			viewHolder.RBID.setText(" ");
		} else {
			viewHolder.RBID.setText(""+hashMap.RunnerupBidAmount);
		}
								   
        	   return pConvertView;
	}

	@Override
	public int getCount() {
		return mFabbResultDataMap.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mFabbResultDataMap.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}
	
	/**
	 * Caches the row's four TextViews so each inflated row is searched only once.
	 */
	static class ViewHolder {
		TextView TeamName;
		TextView PlayerName;
		TextView WBID;
		TextView RBID;
	}
	
		
}
