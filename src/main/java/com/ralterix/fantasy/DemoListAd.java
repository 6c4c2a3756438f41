/*
 * List adapter that shows at most one row. The row is a new LinearLayout holding three inflated
 * player_role views side by side, since a LinearLayout is horizontal by default. An optional
 * parent adapter decides whether the row appears at all.
 */
package com.ralterix.fantasy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DemoListAd extends BaseAdapter {

	BaseAdapter mParentAdapter;
	Context mContext;
	View mFooterview;
	TextView mPlayerTextView;
	String mPlayerName;

	public DemoListAd(Context context, String playerName) {
		this(context, playerName, null);
	}

	public DemoListAd(Context context, String playerName,
			BaseAdapter parentAdapter) {
		this.mContext = context;
		mPlayerName = playerName;

		if (parentAdapter != null) {
			mParentAdapter = parentAdapter;
		}

	}

	public int getCount() {

		// Returns 0 only when a parent adapter is set and is empty. Otherwise it returns 1, so
		// without a parent the row always shows.
		if (mParentAdapter != null) {
			if (mParentAdapter.getCount() == 0) {
				return 0;
			}
		}

		return 1;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
					
			LinearLayout bigLayout = new LinearLayout(mContext);

			for (int i = 0; i < 3; i++) {
				mFooterview = View.inflate(mContext, R.layout.player_role, null);
				mPlayerTextView = new TextView(mContext);
				mPlayerTextView.setText(mPlayerName);
				bigLayout.addView(mFooterview);
			}
			

			return bigLayout;
	}

}
