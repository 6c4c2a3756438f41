/*
 * Holds a team id, a stat line, stat categories and a stats type as four independent Strings, each
 * read and written through an accessor that passes the value through unchanged.
 */
package com.ralterix.fantasy;

public class LiveScoreTeamStatsSeason
{
	String mFTeamId;
	String mStatLine;
	/**
	 * Categories here are one String, unlike the StatCats list in LiveScoringPlayerStats, so
	 * splitting them into parts is left to callers.
	 */
	String mStatCats;
	String mStatsType;

	public String getmStatsType() {
		return mStatsType;
	}

	public void setmStatsType(String mStatsType) {
		this.mStatsType = mStatsType;
	}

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
	
}
