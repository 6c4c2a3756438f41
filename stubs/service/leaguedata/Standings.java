/*
 * Part of the league data service stand-in (see LeagueDataService): standings and the league's
 * stat categories, and the league's periods.
 */
package leaguedata;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Standings {

	static JSONObject leagueStandings(Map<String, String> q) throws Exception {
		JSONObject league = Data.find("leagues", "LeagueId", q.get("leagueId"));
		if (league == null) {
			return new JSONObject();
		}
		return new JSONObject().put("LeagueStats", new JSONArray())
				.put("OverallStandings", new JSONArray())
				.put("RotoStandings", new JSONArray())
				.put("LeaguePeriods", Periods.leaguePeriods(league));
	}
}
