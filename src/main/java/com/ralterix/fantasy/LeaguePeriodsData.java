/*
 * Holds three text values, each with a getter that returns and a setter that stores the given
 * reference unchanged; a field stays null until set and nothing is parsed.
 */
package com.ralterix.fantasy;

public class LeaguePeriodsData {

	String PeriodId; 
	String PeriodNumber;
	String RegularSeasonPeriods; 

	public String getPeriodId() {
		return PeriodId;
	}
	public void setPeriodId(String periodId) {
		PeriodId = periodId;
	}
	public String getPeriodNumber() {
		return PeriodNumber;
	}
	public void setPeriodNumber(String periodNumber) {
		PeriodNumber = periodNumber;
	}
	public String getRegularSeasonPeriods() {
		return RegularSeasonPeriods;
	}
	public void setRegularSeasonPeriods(String regularSeasonPeriods) {
		RegularSeasonPeriods = regularSeasonPeriods;
	}
}
