/*
 * Part of the league data service stand-in (see LeagueDataService): Set Lineup: a team's roster and lineup for a period, and saving one.
 */
package leaguedata;

import java.util.Map;

class Lineups {

	static Object lineupByTeam(Map<String, String> q) throws Exception {
		return null;
	}

	static Object setLineup(Map<String, String> q) throws Exception {
		return null;
	}

}
