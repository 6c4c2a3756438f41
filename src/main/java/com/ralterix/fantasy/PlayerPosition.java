/*
 * Holds three strings for one player position record, a player id, mFPositionId and a position
 * abbreviation, each with a plain getter and setter.
 */
package com.ralterix.fantasy;

/**
 * The class and its fields are package-private, so code in this package can also set the fields
 * directly without the setters.
 */
class PlayerPosition {
	
	String mPlayerPositionPlayerId;
	String mFPositionId;
	String mPositionAbbr;
	public String getmPlayerPositionPlayerId() {
		return mPlayerPositionPlayerId;
	}
	public void setmPlayerPositionPlayerId(String mPlayerPositionPlayerId) {
		this.mPlayerPositionPlayerId = mPlayerPositionPlayerId;
	}
	public String getmFPositionId() {
		return mFPositionId;
	}
	public void setmFPositionId(String mFPositionId) {
		this.mFPositionId = mFPositionId;
	}
	public String getmPositionAbbr() {
		return mPositionAbbr;
	}
	public void setmPositionAbbr(String mPositionAbbr) {
		this.mPositionAbbr = mPositionAbbr;
	}
	

}
