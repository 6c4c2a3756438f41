/*
 * Holds twelve text values behind plain getters and setters that store and return the given
 * reference unchanged; each field reads as null until set. Even the plural-named fields, such as
 * the roster ones, are single strings, so any structure inside them is left to the code that reads
 * them.
 */
package com.ralterix.fantasy;

public class LiveScoreData {


	String mType;
	String mTeams;
	String mMyTeams;
	String mSeasonStandings;
	String mActiveRosters ;
	String mBenchRosters ;
	String mOpponentActiveRosters ;
	String mOpponentBenchRosters ;
	String mOpponentTeamStatsPrevious ;
	/**
	 * The refresh rate is text; Integer.parseInt on it throws NumberFormatException when it is
	 * null or not a whole number, so check it before using it as a number.
	 */
	String mRefreshRate ;
	String mStatCatsStandings ;
	String mStatCatsTotals ;


	/**
	 * Setting any field again replaces the earlier value; no setter rejects null or empty text.
	 */
	public String getmType() {
		return mType;
	}
	public void setmType(String mType) {
		this.mType = mType;
	}
	public String getmTeams() {
		return mTeams;
	}
	public void setmTeams(String mTeams) {
		this.mTeams = mTeams;
	}
	public String getmMyTeams() {
		return mMyTeams;
	}
	public void setmMyTeams(String mMyTeams) {
		this.mMyTeams = mMyTeams;
	}
	public String getmSeasonStandings() {
		return mSeasonStandings;
	}
	public void setmSeasonStandings(String mSeasonStandings) {
		this.mSeasonStandings = mSeasonStandings;
	}
	public String getmActiveRosters() {
		return mActiveRosters;
	}
	public void setmActiveRosters(String mActiveRosters) {
		this.mActiveRosters = mActiveRosters;
	}
	public String getmBenchRosters() {
		return mBenchRosters;
	}
	public void setmBenchRosters(String mBenchRosters) {
		this.mBenchRosters = mBenchRosters;
	}
	public String getmOpponentActiveRosters() {
		return mOpponentActiveRosters;
	}
	public void setmOpponentActiveRosters(String mOpponentActiveRosters) {
		this.mOpponentActiveRosters = mOpponentActiveRosters;
	}
	public String getmOpponentBenchRosters() {
		return mOpponentBenchRosters;
	}
	public void setmOpponentBenchRosters(String mOpponentBenchRosters) {
		this.mOpponentBenchRosters = mOpponentBenchRosters;
	}
	public String getmOpponentTeamStatsPrevious() {
		return mOpponentTeamStatsPrevious;
	}
	public void setmOpponentTeamStatsPrevious(String mOpponentTeamStatsPrevious) {
		this.mOpponentTeamStatsPrevious = mOpponentTeamStatsPrevious;
	}
	public String getmRefreshRate() {
		return mRefreshRate;
	}
	public void setmRefreshRate(String mRefreshRate) {
		this.mRefreshRate = mRefreshRate;
	}
	public String getmStatCatsStandings() {
		return mStatCatsStandings;
	}
	public void setmStatCatsStandings(String mStatCatsStandings) {
		this.mStatCatsStandings = mStatCatsStandings;
	}
	public String getmStatCatsTotals() {
		return mStatCatsTotals;
	}
	public void setmStatCatsTotals(String mStatCatsTotals) {
		this.mStatCatsTotals = mStatCatsTotals;
	}








}
