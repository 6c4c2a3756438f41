/*
 * Lists purchased teams from a list of maps, showing each row's purchaseTeamName and productName.
 * getView also copies four map values as strings into the row's ViewHolder. Code holding the row
 * view can read those values back from its tag, and ViewHolder.toString prints them. Rows are
 * recycled through the tag, so the strings are rebound on every call to match the row's current
 * position.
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

public class MyTeamsListAdapter extends BaseAdapter {

	HashMap<String, Object> mHashMap;
	ArrayList<HashMap<String, Object>> mMapArrayList;
	LayoutInflater mLayoutInflater;
	Context mContext;

	public MyTeamsListAdapter(Context context,
			ArrayList<HashMap<String, Object>> MapArrayList) {
		mContext = context;
		mMapArrayList = MapArrayList;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
		if (null == pConvertView) {
			pConvertView = mLayoutInflater.inflate(R.layout.myteams_list,
					pParent, false);
			viewHolder = new ViewHolder();
			// The team name goes into the view with id timeperiod and the product name into
			// seriesname.
			viewHolder.mPurchaseTeamName = (TextView) pConvertView
					.findViewById(R.id.timeperiod);
			viewHolder.mProductName = (TextView) pConvertView
					.findViewById(R.id.seriesname);

			pConvertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) pConvertView.getTag();
		}
		// mHashMap is a field, so after binding it holds the map of whichever row was bound last.
		mHashMap = mMapArrayList.get(pPosition);
	    
		// Rewritten on every bind because a recycled holder still carries the previous row's
		// values; a missing key becomes "null".
		viewHolder.purchaseProductOption1 = "" + mHashMap.get("purchaseProductOption1");
		viewHolder.purchase_TeamName = "" + mHashMap.get("purchaseTeamName");
		viewHolder.product_Name = "" + mHashMap.get("productName");
		viewHolder.purchase_ID  = "" + mHashMap.get("purchaseId");
		viewHolder.mPurchaseTeamName.setText("" + mHashMap.get("purchaseTeamName"));
		viewHolder.mProductName.setText("" + mHashMap.get("productName"));
		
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
	 * Public so code outside the adapter can read the purchase strings from a row's tag.
	 */
	public static class ViewHolder {
		TextView mPurchaseTeamName;
		TextView mProductName;
		
		 public String purchaseProductOption1;
		 public String purchase_TeamName;
		 public String product_Name;
		 public String purchase_ID;
		 
		  /**
		   * For team A, product B, id 5 and option x this gives "[purchase_TeamName]A
		   * [product_Name]B [purchase_ID]5 [purchaseProductOption1]x".
		   */
		  @Override
		  public String toString() {
		    return "[purchase_TeamName]" + this.purchase_TeamName + " [product_Name]" + this.product_Name
		        + " [purchase_ID]" + this.purchase_ID + " [purchaseProductOption1]" + this.purchaseProductOption1;
		  }
		
	}
}
