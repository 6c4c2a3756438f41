/*
 * Part of the league data service stand-in (see LeagueDataService): FAAB waiver results of a league.
 */
package leaguedata;

import java.util.Map;

class Waivers {

	static Object waiverHistory(Map<String, String> q) throws Exception {
		return null;
	}

}
