/*
 * Part of the league data service stand-in (see LeagueDataService): a team's live scoring: roster game lines, game states and team stat lines.
 */
package leaguedata;

import java.util.Map;

class LiveScoring {

	static Object liveScoring(Map<String, String> q) throws Exception {
		return null;
	}

}
