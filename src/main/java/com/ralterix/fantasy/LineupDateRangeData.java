/*
 * Holds three text values behind plain getters and setters; each setter stores the given string
 * unchanged and each field reads as null until set.
 */
package com.ralterix.fantasy;

public class LineupDateRangeData {
	 
	 String mPeriodId;
	 String mPeriodNumber;
	 String mDisplayDate;	
	
	public String getmPeriodId() {
		return mPeriodId;
	}
	public void setmPeriodId(String mPeriodId) {
		this.mPeriodId = mPeriodId;
	}
	public String getmPeriodNumber() {
		return mPeriodNumber;
	}
	public void setmPeriodNumber(String mPeriodNumber) {
		this.mPeriodNumber = mPeriodNumber;
	}
	public String getmDisplayDate() {
		return mDisplayDate;
	}
	public void setmDisplayDate(String mDisplayDate) {
		this.mDisplayDate = mDisplayDate;
	}
	 
	 
	 
}
