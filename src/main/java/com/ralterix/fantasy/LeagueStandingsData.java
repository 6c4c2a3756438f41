/*
 * Holds one standings row as text values behind getters and setters, with no parsing or checks.
 * LeagueAdapter reads Rank, TeamName, StatValue, OverallPoints and PointsChanged straight from the
 * public fields, bypassing the getters, so renaming those fields breaks it.
 */
package com.ralterix.fantasy;

public class LeagueStandingsData {

	public String Rank;
	/**
	 * FTeamId alone has no public modifier, so code outside this package must go through
	 * getFTeamId and setFTeamId.
	 */
	String FTeamId;
	public String TeamName;
	public String DivisionName;

	/**
	 * Points are text, so sorting rows by them is lexical, "100" before "20"; parse to numbers for
	 * numeric order.
	 */
	public String OverallPoints;
	public String BatterPoints;
	public String PitcherPoints;
	public String StatValue;
	public String StatId;
	public String PointsChanged;

	public String getRank() {
		return Rank;
	}

	public void setRank(String rank) {
		Rank = rank;
	}

	public String getFTeamId() {
		return FTeamId;
	}

	public void setFTeamId(String fTeamId) {
		FTeamId = fTeamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getDivisionName() {
		return DivisionName;
	}

	public void setDivisionName(String divisionName) {
		DivisionName = divisionName;
	}

	public String getOverallPoints() {
		return OverallPoints;
	}

	public void setOverallPoints(String overallPoints) {
		OverallPoints = overallPoints;
	}

	public String getBatterPoints() {
		return BatterPoints;
	}

	public void setBatterPoints(String batterPoints) {
		BatterPoints = batterPoints;
	}

	public String getPitcherPoints() {
		return PitcherPoints;
	}

	public void setPitcherPoints(String pitcherPoints) {
		PitcherPoints = pitcherPoints;
	}

	public String getStatValue() {
		return StatValue;
	}

	public void setStatValue(String statValue) {
		StatValue = statValue;
	}

	public String getStatId() {
		return StatId;
	}

	public void setStatId(String statId) {
		StatId = statId;
	}

	public String getPointsChanged() {
		return PointsChanged;
	}

	public void setPointsChanged(String pointsChanged) {
		PointsChanged = pointsChanged;
	}

	
}
