/*
 * Each of the four Strings is set and read on its own through pass-through accessors; nothing is
 * formatted or checked, so a getter returns null until its setter has run.
 */
package com.ralterix.fantasy;

/**
 * Holds one player's display values as given: name, position, opponent and stat line.
 */
public class LiveScoringFinalData
{
	String mPLayername;
	String mPLayerPosition;
	String mOpponent;
	/**
	 * The stat line is stored as one String; this class does not derive it from other fields, so
	 * the caller supplies it ready to show.
	 */
	String mPLayerStatLine;

	public String getmPLayername()
	{
		return mPLayername;
	}

	public void setmPLayername(String mPLayername)
	{
		this.mPLayername = mPLayername;
	}

	public String getmPLayerPosition()
	{
		return mPLayerPosition;
	}

	public void setmPLayerPosition(String mPLayerPosition)
	{
		this.mPLayerPosition = mPLayerPosition;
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
