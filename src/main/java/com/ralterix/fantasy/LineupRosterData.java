/*
 * Holds one record of seven text values plus a PlayerPosition object, each behind a getter and
 * setter that store and return the given reference with no check or conversion; fields read as
 * null until set.
 */
package com.ralterix.fantasy;

public class LineupRosterData {
	
	String mFPositionId;
	String mPlayerId;
	String mPlayerName;
	String mPosition1Abbr;
	String mMLBPositionAbbr;
	String mLocked;
	String mTeamAbbr;
	/**
	 * Unlike the other fields this holds an object, and the getter hands back the stored instance
	 * itself rather than a copy, so the caller and this record share it.
	 */
	PlayerPosition mPlayerPosition;

	
	public String getmFPositionId() {
		return mFPositionId;
	}
	public void setmFPositionId(String mFPositionId) {
		this.mFPositionId = mFPositionId;
	}
	public String getmPlayerId() {
		return mPlayerId;
	}
	public void setmPlayerId(String mPlayerId) {
		this.mPlayerId = mPlayerId;
	}
	public String getmPlayerName() {
		return mPlayerName;
	}
	public void setmPlayerName(String mPlayerName) {
		this.mPlayerName = mPlayerName;
	}
	public String getmPosition1Abbr() {
		return mPosition1Abbr;
	}
	public void setmPosition1Abbr(String mPosition1Abbr) {
		this.mPosition1Abbr = mPosition1Abbr;
	}
	public String getmMLBPositionAbbr() {
		return mMLBPositionAbbr;
	}
	public void setmMLBPositionAbbr(String mMLBPositionAbbr) {
		this.mMLBPositionAbbr = mMLBPositionAbbr;
	}
	public String getmLocked() {
		return mLocked;
	}
	public void setmLocked(String mLocked) {
		this.mLocked = mLocked;
	}
	public String getmTeamAbbr() {
		return mTeamAbbr;
	}
	public void setmTeamAbbr(String mTeamAbbr) {
		this.mTeamAbbr = mTeamAbbr;
	}
	public PlayerPosition getmPlayerPosition() {
		return mPlayerPosition;
	}
	public void setmPlayerPosition(PlayerPosition mPlayerPosition) {
		this.mPlayerPosition = mPlayerPosition;
	}
	

	

}
