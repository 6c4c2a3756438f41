/*
 * Holds one active hitter's row in the team stats: player id, name, position, batting figures and
 * roster status, all as strings, with public fields and a getter and setter for each.
 */
package com.ralterix.fantasy;

public class TeamStatsActiveHittersData {
	
	public String PlayerId; 
	public String PlayerName; 
	public String PosAbbr; 
	/**
	 * Counts and averages are kept as strings, so callers must parse them before doing any
	 * arithmetic.
	 */
	public String AB; 
	public String BA; 
	public String R; 
	public String HR; 
	public String RBI; 
	public String SB; 
	public String RosterStatus;
	
	/**
	 * Accessors only read or assign the public fields, so setting a field directly has the same
	 * effect.
	 */
	public String getPlayerId() {
		return PlayerId;
	}
	public void setPlayerId(String playerId) {
		PlayerId = playerId;
	}
	public String getPlayerName() {
		return PlayerName;
	}
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}
	public String getPosAbbr() {
		return PosAbbr;
	}
	public void setPosAbbr(String posAbbr) {
		PosAbbr = posAbbr;
	}
	public String getAB() {
		return AB;
	}
	public void setAB(String aB) {
		AB = aB;
	}
	public String getBA() {
		return BA;
	}
	public void setBA(String bA) {
		BA = bA;
	}
	public String getR() {
		return R;
	}
	public void setR(String r) {
		R = r;
	}
	public String getHR() {
		return HR;
	}
	public void setHR(String hR) {
		HR = hR;
	}
	public String getRBI() {
		return RBI;
	}
	public void setRBI(String rBI) {
		RBI = rBI;
	}
	public String getSB() {
		return SB;
	}
	public void setSB(String sB) {
		SB = sB;
	}
	public String getRosterStatus() {
		return RosterStatus;
	}
	public void setRosterStatus(String rosterStatus) {
		RosterStatus = rosterStatus;
	}
	
	
	

}
