package com.ralterix.fantasy.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Position spinner of one lineup row: one row per position abbreviation.
 */
public class DropDownAdapter extends ArrayAdapter<String> {

	public DropDownAdapter(Context pContext, ArrayList<String> pPositions) {
		super(pContext, android.R.layout.simple_spinner_item, pPositions);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
