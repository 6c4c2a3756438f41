/*
 * Part of the league data service stand-in (see LeagueDataService): a league's scoring periods.
 */
package leaguedata;

import org.json.JSONArray;
import org.json.JSONObject;

class Periods {

	/** LeaguePeriods of GetLeagueStandingsMobile: every period of the league, in order. */
	static JSONArray leaguePeriods(JSONObject league) throws Exception {
		JSONArray periods = league.getJSONArray("Periods");
		JSONArray reply = new JSONArray();
		for (int i = 0; i < periods.length(); i++) {
			JSONObject period = periods.getJSONObject(i);
			reply.put(new JSONObject().put("PeriodId", period.get("PeriodId"))
					.put("PeriodNumber", period.get("PeriodNumber"))
					.put("RegularSeasonPeriods", periods.length()));
		}
		return reply;
	}
}
