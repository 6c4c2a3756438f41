/*
 * Holds the team's hitting totals for the same six batting columns as TeamStatsActiveHittersData,
 * as public strings with a getter and setter for each.
 */
package com.ralterix.fantasy;

public class TeamStatsHittersTotals {
	
	public String AB; 
	public String BA; 
	public String R; 
	public String HR; 
	public String RBI; 
	public String SB;
	/**
	 * Setters store values unchanged, null included.
	 */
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
	
	
	

}
