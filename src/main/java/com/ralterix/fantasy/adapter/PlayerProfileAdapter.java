/*
 * Displays read-only player profile entries, one row per map holding EntryDateCST, Information and
 * STATSSays values. Rows are reported as disabled, so they cannot be selected. Views are recycled
 * through a ViewHolder tag that caches the three TextViews.
 */
package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralterix.fantasy.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerProfileAdapter extends BaseAdapter {

	HashMap<String, Object> mHashMap;
	ArrayList<HashMap<String, Object>> mMapArrayList;
	LayoutInflater mLayoutInflater;
	Context mContext;

	public PlayerProfileAdapter(Context context,
			ArrayList<HashMap<String, Object>> MapArrayList) {
		mContext = context;
		mMapArrayList = MapArrayList;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false here and from isEnabled stops ListView from treating rows as clickable.
		return false;

	}

	@Override
	public boolean isEnabled(int pPosition) {
		return false;

	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		ViewHolder viewHolder;
		// A row is inflated only when none is recycled; otherwise the holder stored in its tag is
		// reused.
		if (null == pConvertView) {
			pConvertView = mLayoutInflater.inflate(
					R.layout.player_profile_list, pParent, false);
			viewHolder = new ViewHolder();
			viewHolder.mPlayerStatsDate = (TextView) pConvertView
					.findViewById(R.id.player_stat_date);
			viewHolder.mPlayerInformation = (TextView) pConvertView
					.findViewById(R.id.player_Information);
			viewHolder.mSTATSSays = (TextView) pConvertView
					.findViewById(R.id.player_STATSSays);

			pConvertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) pConvertView.getTag();
		}
		// Stored in a field, so it ends up holding the last bound row's map.
		mHashMap = mMapArrayList.get(pPosition);

		// Each value is shown through its toString, and a missing key shows "null".
		viewHolder.mPlayerStatsDate.setText("" + mHashMap.get("EntryDateCST"));
		viewHolder.mPlayerInformation.setText(""
				+ mHashMap.get("Information"));
		viewHolder.mSTATSSays.setText("" + mHashMap.get("STATSSays"));

		return pConvertView;
	}

	@Override
	public int getCount() {

		return mMapArrayList.size();
	}

	@Override
	public Object getItem(int position) {

		return mMapArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	/**
	 * Caches the date, information and STATSSays TextViews for one inflated row.
	 */
	public static class ViewHolder {
		TextView mPlayerStatsDate;
		TextView mPlayerInformation;
		TextView mSTATSSays;
	}
}
