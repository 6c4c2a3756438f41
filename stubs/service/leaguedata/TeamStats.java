/*
 * Part of the league data service stand-in (see LeagueDataService): a team's player stats and totals for a report period.
 */
package leaguedata;

import java.util.Map;

class TeamStats {

	static Object teamStats(Map<String, String> q) throws Exception {
		return null;
	}

}
