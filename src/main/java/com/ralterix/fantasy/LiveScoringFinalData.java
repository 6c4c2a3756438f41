package com.ralterix.fantasy;

/**
 * Holds one player's display values as given. No field is derived from another, so stats and stat
 * line can disagree.
 */
public class LiveScoringFinalData
{
	String mPLayername;
	String mPLayerStats;
	String mOpponent;
	String mPLayerStatLine;

	public String getmPLayername()
	{
		return mPLayername;
	}

	public void setmPLayername(String mPLayername)
	{
		this.mPLayername = mPLayername;
	}

	public String getmPLayerStats()
	{
		return mPLayerStats;
	}

	public void setmPLayerStats(String mPLayerStats)
	{
		this.mPLayerStats = mPLayerStats;
	}

	public String getmOpponent()
	{
		return mOpponent;
	}

	public void setmOpponent(String mOpponent)
	{
		this.mOpponent = mOpponent;
	}

	public String getmPLayerStatLine()
	{
		return mPLayerStatLine;
	}

	public void setmPLayerStatLine(String mPLayerStatLine)
	{
		this.mPLayerStatLine = mPLayerStatLine;
	}

}
