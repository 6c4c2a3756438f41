/*
 * Holds the team's pitching totals for the same six columns as TeamStatsActivePitchersData, IP
 * through SV, as public strings with a getter and setter for each.
 */
package com.ralterix.fantasy;

public class TeamStatsPitchersTotals {
	
	public String IP; 
	public String ERA;
	public String W;
	public String WHIP;
	public String K;
	public String SV;
	/**
	 * Setters store values unchanged, null included; no parsing happens here.
	 */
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
	
	
	

}
