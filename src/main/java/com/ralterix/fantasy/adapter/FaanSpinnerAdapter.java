/*
 * Supplies a spinner with one row per date string, shown as an upper-case month name followed by a
 * two-digit day. getView takes the text before the first space and splits it on "/". It zero-pads
 * month and day and passes the four-character MMDD string to getDateInFormat, which maps the month
 * to its name. Exceptions from that call are printed, and the row keeps whatever text it last had.
 * Intermediate values live in instance fields, so each call overwrites the previous call's values.
 */
package com.ralterix.fantasy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralterix.fantasy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FaanSpinnerAdapter extends BaseAdapter {

	TextView mtxtSpin;
	ArrayList<String> mFabDatesArray;
	LayoutInflater mInflater;
	String[] mProbableDate;
	String[] mDateArray;
	String mMonth;
	String mDate;
	int mDay;
	int mMonths;
	String mDateString;
	Date mDates;
	
	String mTmp;
	String mDateformatted;
	String mcurrentDate;
	String mFabDate;
	String mDateDday;
	String mDateMonth;
	String dayOfWeek;
	Activity mActivity;

	/**
	 * Layout inflation goes through the Activity given as the third argument, both here and in
	 * getView.
	 */
	public FaanSpinnerAdapter(Context context, ArrayList<String> pFabDatesArray,Activity pcontext) {
		mFabDatesArray = pFabDatesArray;
		mActivity = pcontext;
		mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}

	@Override
	public int getCount() {
		return mFabDatesArray.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only missing rows are inflated; the TextView is looked up on every call because no
		// holder is cached.
		if(convertView==null)
		{
			mInflater = mActivity.getLayoutInflater();
			convertView=mInflater.inflate(R.layout.squadmain, null);
		}
		mtxtSpin = (TextView)convertView.findViewById(R.id.spinnertext);
		
		   mFabDate = mFabDatesArray.get(position);

	     // Date strings look like "M/d ..."; pad month and day to two digits
	     mProbableDate = mFabDate.split(" ");
	     mDateArray =  mProbableDate[0].split("/");
	     mDateMonth = mDateArray[0];
	     if(mDateMonth.length() < 2)  {
	    	 mDateMonth ="0"+ mDateArray[0]; 
	     }
	     mDateDday = mDateArray[1];
	     if(mDateDday.length() < 2) {
	    	 mDateDday = "0" + mDateArray[1]; 
	     }
	       
	     mcurrentDate =  mDateMonth+mDateDday;
		     
		     try {
			     mtxtSpin.setText(getDateInFormat(mcurrentDate));
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
	
		return convertView;		
	}
	
	/**
	 * Expects at least four characters in MMDD form: characters 0-1 are the month and 2-3 the day,
	 * so "0307" yields "MARCH 07".
	 */
	public String getDateInFormat(String pDate) throws Exception{
		
		mDateformatted = new String();
		mMonth = "";
		mDate = "";
		mMonth = pDate.substring(0,2);
		mDate = pDate.substring(2,4);
		mTmp = "";
		
		// A month outside 01-12 matches no branch and leaves mTmp empty, so "1307" returns " 07".
		if (mMonth.equalsIgnoreCase("01") || mMonth.equalsIgnoreCase("1"))
		{
		mTmp = "January";
		}
		else if (mMonth.equalsIgnoreCase("02") || mMonth.equalsIgnoreCase("2"))
		{
		mTmp = "February";
		}
		else if (mMonth.equalsIgnoreCase("03") || mMonth.equalsIgnoreCase("3"))
		{
		mTmp = "March";
		}
		else if (mMonth.equalsIgnoreCase("04") || mMonth.equalsIgnoreCase("4"))
		{
		mTmp = "April";
		}
		else if (mMonth.equalsIgnoreCase("05") || mMonth.equalsIgnoreCase("5"))
		{
		mTmp = "May";
		}
		else if (mMonth.equalsIgnoreCase("06") || mMonth.equalsIgnoreCase("6"))
		{
		mTmp = "June";
		}
		else if (mMonth.equalsIgnoreCase("07") || mMonth.equalsIgnoreCase("7"))
		{
		mTmp = "July";
		}
		else if (mMonth.equalsIgnoreCase("08") || mMonth.equalsIgnoreCase("8"))
		{
		mTmp = "August";
		}
		else if (mMonth.equalsIgnoreCase("09") || mMonth.equalsIgnoreCase("9"))
		{
		mTmp = "September";
		}
		else if (mMonth.equalsIgnoreCase("10"))
		{
		mTmp = "October";
		}
		else if (mMonth.equalsIgnoreCase("11"))
		{
		mTmp = "November";
		}
		else if (mMonth.equalsIgnoreCase("12"))
		{
		mTmp = "December";
		}
		// Non-digit month or day text makes parseInt throw NumberFormatException, which reaches
		// the catch in getView.
		mMonths = Integer.parseInt(mMonth);
		mDay = Integer.parseInt(mDate);
		mDateString =
		        String.format("%d-%d", mMonths, mDay);
		 mDates = new SimpleDateFormat("M-d").parse(mDateString);
		 dayOfWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(mDates);
		    // The day keeps its zero padding, and the month name comes from the table above rather
		    // than from the parsed Date.
		    mDateformatted = (mTmp).toUpperCase() + " " + mDate;
		return mDateformatted;
		}

}
