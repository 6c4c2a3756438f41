/*
 * Holds three strings for a player position: mPlayerPositionPlayerId, mFPositionId and
 * mPositionAbbr. The getters and setters have no checks, so any value, null included, is stored
 * and returned as given. The class is package-private.
 */
package com.ralterix.fantasy.adapter;

class PlayerPosition {

	String mPlayerPositionPlayerId;
	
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


	String mFPositionId;
	String mPositionAbbr;
}
