/*
 * Holds one active pitcher's row in the team stats: player id, name, position, pitching figures
 * and roster status, all as strings, with public fields and a getter and setter for each.
 */
package com.ralterix.fantasy;

public class TeamStatsActivePitchersData {
	
	public String PlayerId;
	public String PlayerName;
	public String PosAbbr;
	/**
	 * IP, ERA, WHIP and the counts are kept as strings, so callers must parse them before doing
	 * any arithmetic.
	 */
	public String IP;
	public String ERA;
	public String W;
	public String WHIP;
	public String K;
	public String SV;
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
	public String getIP() {
		return IP;
	}
	public void setIP(String iP) {
		IP = iP;
	}
	public String getERA() {
		return ERA;
	}
	public void setERA(String eRA) {
		ERA = eRA;
	}
	public String getW() {
		return W;
	}
	public void setW(String w) {
		W = w;
	}
	public String getWHIP() {
		return WHIP;
	}
	public void setWHIP(String wHIP) {
		WHIP = wHIP;
	}
	public String getK() {
		return K;
	}
	public void setK(String k) {
		K = k;
	}
	public String getSV() {
		return SV;
	}
	public void setSV(String sV) {
		SV = sV;
	}
	public String getRosterStatus() {
		return RosterStatus;
	}
	public void setRosterStatus(String rosterStatus) {
		RosterStatus = rosterStatus;
	}
	
	
	

}
