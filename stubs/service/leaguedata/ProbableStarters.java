/*
 * Part of the league data service stand-in (see LeagueDataService): probable starting pitchers of the coming games.
 */
package leaguedata;

import java.util.Map;

class ProbableStarters {

	static Object probableStarters(Map<String, String> q) throws Exception {
		return null;
	}

}
