/*
 * Combines a team's stat line and categories with a single stat's fields, such as its id, names,
 * formula, value, display, fantasy points and sort direction, in one flat object. All fifteen
 * fields are Strings with a getter that returns the field and a setter that stores the argument
 * unchanged. Nothing here computes one field from another, so every field is null until its own
 * setter runs.
 */
package com.ralterix.fantasy;

public class LiveScoringTeamStatsPrevious
{
	String mFTeamId;
	
	String mStatLine;

	String mStatCats;
	
	String mStatId;
	
	String mUniqueStatName;
	
	String mCategoryAbbr;
	
	String mStatType;
	
	/**
	 * Both values are stored as text with no allowed set enforced; callers decide what strings
	 * count as on or off.
	 */
	String mLoadLive;
	
	String mUseStat;
	
	/**
	 * The table name is only carried as text; nothing in this class reads from it.
	 */
	String mSelectFromTbl;
	
	/**
	 * The formula is held as a String and is never evaluated here, so mStatValue is not derived
	 * from it.
	 */
	String mFormula;
	
	String mStatValue;
	
	/**
	 * The display text is separate from mStatValue, so the two can diverge if only one setter is
	 * called.
	 */
	String mStatDisplay;
	
	/**
	 * Points are text: "1.5" + "2" concatenates to "1.52", so parse before summing.
	 */
	String mFantasyPoints;
	
	/**
	 * Any String is accepted as a sort direction; nothing limits it to particular values.
	 */
	String mSortDirection;
	
	public String getmFTeamId()
	{
		return mFTeamId;
	}

	public void setmFTeamId(String mFTeamId)
	{
		this.mFTeamId = mFTeamId;
	}

	public String getmStatLine()
	{
		return mStatLine;
	}

	public void setmStatLine(String mStatLine)
	{
		this.mStatLine = mStatLine;
	}

	public String getmStatCats()
	{
		return mStatCats;
	}

	public void setmStatCats(String mStatCats)
	{
		this.mStatCats = mStatCats;
	}

	public String getmStatId()
	{
		return mStatId;
	}

	public void setmStatId(String mStatId)
	{
		this.mStatId = mStatId;
	}

	public String getmUniqueStatName()
	{
		return mUniqueStatName;
	}

	public void setmUniqueStatName(String mUniqueStatName)
	{
		this.mUniqueStatName = mUniqueStatName;
	}

	public String getmCategoryAbbr()
	{
		return mCategoryAbbr;
	}

	public void setmCategoryAbbr(String mCategoryAbbr)
	{
		this.mCategoryAbbr = mCategoryAbbr;
	}

	public String getmStatType()
	{
		return mStatType;
	}

	public void setmStatType(String mStatType)
	{
		this.mStatType = mStatType;
	}

	public String getmLoadLive()
	{
		return mLoadLive;
	}

	public void setmLoadLive(String mLoadLive)
	{
		this.mLoadLive = mLoadLive;
	}

	public String getmUseStat()
	{
		return mUseStat;
	}

	public void setmUseStat(String mUseStat)
	{
		this.mUseStat = mUseStat;
	}

	public String getmSelectFromTbl()
	{
		return mSelectFromTbl;
	}

	public void setmSelectFromTbl(String mSelectFromTbl)
	{
		this.mSelectFromTbl = mSelectFromTbl;
	}

	public String getmFormula()
	{
		return mFormula;
	}

	public void setmFormula(String mFormula)
	{
		this.mFormula = mFormula;
	}

	public String getmStatValue()
	{
		return mStatValue;
	}

	public void setmStatValue(String mStatValue)
	{
		this.mStatValue = mStatValue;
	}

	public String getmStatDisplay()
	{
		return mStatDisplay;
	}

	public void setmStatDisplay(String mStatDisplay)
	{
		this.mStatDisplay = mStatDisplay;
	}

	public String getmFantasyPoints()
	{
		return mFantasyPoints;
	}

	public void setmFantasyPoints(String mFantasyPoints)
	{
		this.mFantasyPoints = mFantasyPoints;
	}

	public String getmSortDirection()
	{
		return mSortDirection;
	}

	public void setmSortDirection(String mSortDirection)
	{
		this.mSortDirection = mSortDirection;
	}

}
