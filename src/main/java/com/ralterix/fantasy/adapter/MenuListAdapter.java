/*
 * Shows a menu as a list of single-text rows, each taken from the "item" entry of one map in the
 * supplied list. getView reuses recycled rows through a ViewHolder tag and fills only the menutext
 * view. Every row is enabled, so all of them can be tapped.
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

public class MenuListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	ArrayList<HashMap<String, Object>> mArrayListMaps;
	
	public MenuListAdapter(Context pContext, ArrayList<HashMap<String, Object>> ArrayListMaps) {
		mContext = pContext;
		mArrayListMaps = ArrayListMaps;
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

		// Rows are inflated only when the list has none to recycle; recycled rows must already
		// carry the holder set below.
		if ( null == pConvertView)
		  {
		    pConvertView = mLayoutInflater.inflate(R.layout.menulist_row, pParent, false);
		    
		    viewHolder = new ViewHolder();
		   viewHolder.mMenuItem = (TextView) pConvertView.findViewById(R.id.menutext);
		    
		    pConvertView.setTag(viewHolder);
		    
		  }
		else { viewHolder = (ViewHolder) pConvertView.getTag(); }
		
		HashMap<String, Object> hashMap = mArrayListMaps.get(pPosition);
		
		// Any value type is shown through its toString, and a missing "item" key shows "null".
		viewHolder.mMenuItem.setText(hashMap.get("item")+"");
		
        	   return pConvertView;
	}

	@Override
	public int getCount() {
		return mArrayListMaps.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the row's whole map rather than only its text, so other keys stay reachable from
		// the item.
		return mArrayListMaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}
	
	static class ViewHolder {
		TextView mMenuItem;
	}
		
}
