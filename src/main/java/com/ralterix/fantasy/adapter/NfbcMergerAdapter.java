package com.ralterix.fantasy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Shows the adapters handed to addAdapter one after another in a single list. Each keeps its own
 * view types, shifted past those of the adapters before it, so a recycled row only goes back to
 * the adapter that made it.
 */
public class NfbcMergerAdapter extends BaseAdapter {

	ArrayList<ListAdapter> mAdapters = new ArrayList<ListAdapter>();

	public void addAdapter(ListAdapter pAdapter) {
		mAdapters.add(pAdapter);
	}

	/** The adapter that holds pPosition; pPosition[0] becomes the index inside it. */
	private ListAdapter adapterAt(int[] pPosition) {
		for (ListAdapter adapter : mAdapters) {
			if (pPosition[0] < adapter.getCount()) {
				return adapter;
			}
			pPosition[0] -= adapter.getCount();
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public int getCount() {
		int count = 0;
		for (ListAdapter adapter : mAdapters) {
			count += adapter.getCount();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] local = { position };
		return adapterAt(local).getItem(local[0]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		int count = 0;
		for (ListAdapter adapter : mAdapters) {
			count += adapter.getViewTypeCount();
		}
		return Math.max(count, 1);
	}

	@Override
	public int getItemViewType(int position) {
		int offset = 0;
		int local = position;
		for (ListAdapter adapter : mAdapters) {
			if (local < adapter.getCount()) {
				int type = adapter.getItemViewType(local);
				return type < 0 ? type : offset + type;
			}
			local -= adapter.getCount();
			offset += adapter.getViewTypeCount();
		}
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int[] local = { position };
		return adapterAt(local).isEnabled(local[0]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] local = { position };
		return adapterAt(local).getView(local[0], convertView, parent);
	}
}
