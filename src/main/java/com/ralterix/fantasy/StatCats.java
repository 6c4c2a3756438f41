/*
 * Holds one statistic category's settings as plain strings, from its id and names through its
 * formula, value, display text, fantasy points and sort direction, with a getter and setter for
 * each.
 */
package com.ralterix.fantasy;

/**
 * Package-private, so only classes in com.ralterix.fantasy can use it.
 */
class StatCats {

	/**
	 * All twelve fields are package-private and start as null; code in the package may read or
	 * write them directly, bypassing the accessors.
	 */
	String mStatId;
	String mUniqueStatName;
	String mCategoryAbbr;
	String mStatType;
	String mLoadLive;
	String mUseStat;
	String mSelectFromTbl;
	/**
	 * Kept only as text; nothing in this class parses or evaluates it.
	 */
	String mFormula;
	String mStatValue;
	String mStatDisplay;
	String mFantasyPoints;
	String mSortDirection;

	/**
	 * Accessors pass values through unchanged with no checks, so a null or empty string is stored
	 * as given.
	 */
	public String getmStatId() {
		return mStatId;
	}

	public void setmStatId(String mStatId) {
		this.mStatId = mStatId;
	}

	public String getmUniqueStatName() {
		return mUniqueStatName;
	}

	public void setmUniqueStatName(String mUniqueStatName) {
		this.mUniqueStatName = mUniqueStatName;
	}

	public String getmCategoryAbbr() {
		return mCategoryAbbr;
	}

	public void setmCategoryAbbr(String mCategoryAbbr) {
		this.mCategoryAbbr = mCategoryAbbr;
	}

	public String getmStatType() {
		return mStatType;
	}

	public void setmStatType(String mStatType) {
		this.mStatType = mStatType;
	}

	public String getmLoadLive() {
		return mLoadLive;
	}

	public void setmLoadLive(String mLoadLive) {
		this.mLoadLive = mLoadLive;
	}

	public String getmUseStat() {
		return mUseStat;
	}

	public void setmUseStat(String mUseStat) {
		this.mUseStat = mUseStat;
	}

	public String getmSelectFromTbl() {
		return mSelectFromTbl;
	}

	public void setmSelectFromTbl(String mSelectFromTbl) {
		this.mSelectFromTbl = mSelectFromTbl;
	}

	public String getmFormula() {
		return mFormula;
	}

	public void setmFormula(String mFormula) {
		this.mFormula = mFormula;
	}

	public String getmStatValue() {
		return mStatValue;
	}

	public void setmStatValue(String mStatValue) {
		this.mStatValue = mStatValue;
	}

	public String getmStatDisplay() {
		return mStatDisplay;
	}

	public void setmStatDisplay(String mStatDisplay) {
		this.mStatDisplay = mStatDisplay;
	}

	public String getmFantasyPoints() {
		return mFantasyPoints;
	}

	public void setmFantasyPoints(String mFantasyPoints) {
		this.mFantasyPoints = mFantasyPoints;
	}

	public String getmSortDirection() {
		return mSortDirection;
	}

	public void setmSortDirection(String mSortDirection) {
		this.mSortDirection = mSortDirection;
	}

}
