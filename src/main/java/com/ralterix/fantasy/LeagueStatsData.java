package com.ralterix.fantasy;

/**
 * League stat category record (one standings tab). All four values are strings, and any may be
 * null until set.
 */
public class LeagueStatsData {

	String CategoryAbbr;
	String StatId;
	String Description;
	String DisplayOrder;

	public void setCategoryAbbr(String categoryAbbr) {
		CategoryAbbr = categoryAbbr;
	}
	public void setStatId(String statId) {
		StatId = statId;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setDisplayOrder(String displayOrder) {
		DisplayOrder = displayOrder;
	}
}
