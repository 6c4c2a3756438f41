/*
 * Holds a team id, a stat line and stat categories as three Strings with pass-through accessors.
 * It has the same first three fields as LiveScoreTeamStatsSeason but no stats type, and no shared
 * supertype links them.
 */
package com.ralterix.fantasy;

public class LiveScoringTeamStatsToday
{

	String mFTeamId;

	String mStatLine;

	String mStatCats;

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
