/*
 * Holds one player's stats for a game: identifiers and context values as Strings plus a list of
 * StatCats objects. Getters return stored values and setters assign their argument directly, so
 * every field is null until set.
 */
package com.ralterix.fantasy;

import java.util.ArrayList;

public class LiveScoringPlayerStats
{

	/**
	 * The setter stores the caller's list reference and the getter returns that same reference, so
	 * changes made through either list are seen by both; it is null until set.
	 */
	ArrayList<StatCats> mStatCats;
	
	String mPlayerId;
	String mGameCode;
	String mMLBTeamId;
	/**
	 * Starter and hot-streak values are Strings, not booleans, so compare them with a constant's
	 * equals to avoid a NullPointerException on an unset field.
	 */
	String mStarter;
	String mOpponentName;
	String mHotStreak;
	/**
	 * The CSV text and the stat line are separate fields; setting one leaves the other unchanged,
	 * so a caller deriving one from the other must set both.
	 */
	String mStatsCSV;
	String mStatLine;
	

	public String getmPlayerId()
	{
		return mPlayerId;
	}

	public void setmPlayerId(String mPlayerId)
	{
		this.mPlayerId = mPlayerId;
	}

	public String getmGameCode()
	{
		return mGameCode;
	}

	public void setmGameCode(String mGameCode)
	{
		this.mGameCode = mGameCode;
	}

	public String getmMLBTeamId()
	{
		return mMLBTeamId;
	}

	public void setmMLBTeamId(String mMLBTeamId)
	{
		this.mMLBTeamId = mMLBTeamId;
	}

	public String getmStarter()
	{
		return mStarter;
	}

	public void setmStarter(String mStarter)
	{
		this.mStarter = mStarter;
	}

	public String getmOpponentName()
	{
		return mOpponentName;
	}

	public void setmOpponentName(String mOpponentName)
	{
		this.mOpponentName = mOpponentName;
	}

	public String getmHotStreak()
	{
		return mHotStreak;
	}

	public void setmHotStreak(String mHotStreak)
	{
		this.mHotStreak = mHotStreak;
	}

	public String getmStatsCSV()
	{
		return mStatsCSV;
	}

	public void setmStatsCSV(String mStatsCSV)
	{
		this.mStatsCSV = mStatsCSV;
	}

	public String getmStatLine()
	{
		return mStatLine;
	}

	public void setmStatLine(String mStatLine)
	{
		this.mStatLine = mStatLine;
	}

	public ArrayList<StatCats> getmStatCats()
	{
		return mStatCats;
	}

	public void setmStatCats(ArrayList<StatCats> mStatCats)
	{
		this.mStatCats = mStatCats;
	}

}
