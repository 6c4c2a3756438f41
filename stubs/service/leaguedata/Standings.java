/*
 * Part of the league data service stand-in (see LeagueDataService): standings and the league's
 * stat categories, and the league's periods. A league's categories are the data file's
 * standingsCategories; each team's value in a category (now and a period earlier) is a record of
 * standingsValues. Points are roto points: in each category the best of N teams gets N, the worst 1,
 * and tied teams share the points of the places they hold; PointsChanged is the change from the
 * points the earlier values give.
 */
package leaguedata;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Standings {

	static JSONObject leagueStandings(Map<String, String> q) throws Exception {
		JSONObject league = Data.find("leagues", "LeagueId", q.get("leagueId"));
		if (league == null) {
			return new JSONObject();
		}
		List<JSONObject> categories = Data.all("standingsCategories", "LeagueId", league.getString("LeagueId"));
		JSONArray teams = league.getJSONArray("Teams");
		JSONArray leagueStats = new JSONArray();
		// every team's row in every category, by StatId, in the league's team order
		Map<String, List<JSONObject>> rows = new LinkedHashMap<>();
		double[][] groupPoints = new double[teams.length()][2];
		for (JSONObject category : categories) {
			leagueStats.put(new JSONObject().put("CategoryAbbr", category.get("CategoryAbbr"))
					.put("StatId", category.get("StatId"))
					.put("Description", category.get("Description"))
					.put("DisplayOrder", category.get("DisplayOrder")));
			List<JSONObject> categoryRows = categoryRows(category, teams);
			for (int t = 0; t < teams.length(); t++) {
				groupPoints[t][category.getBoolean("Pitching") ? 1 : 0] += categoryRows.get(t).getDouble("OverallPoints");
			}
			rows.put(category.getString("StatId"), categoryRows);
		}
		for (List<JSONObject> categoryRows : rows.values()) {
			for (int t = 0; t < teams.length(); t++) {
				categoryRows.get(t).put("BatterPoints", decimal(groupPoints[t][0]))
						.put("PitcherPoints", decimal(groupPoints[t][1]))
						.put("OverallPoints", decimal(categoryRows.get(t).getDouble("OverallPoints")))
						.put("PointsChanged", decimal(categoryRows.get(t).getDouble("PointsChanged")));
			}
		}

		JSONArray overall = new JSONArray();
		JSONArray roto = new JSONArray();
		String statId = q.get("statId");
		if ("0".equals(statId)) {
			for (List<JSONObject> categoryRows : rows.values()) {
				categoryRows.forEach(overall::put);
			}
		} else if (rows.containsKey(statId)) {
			List<JSONObject> byRank = new ArrayList<>(rows.get(statId));
			byRank.sort((a, b) -> Integer.compare(a.optInt("Rank"), b.optInt("Rank")));
			byRank.forEach(roto::put);
		}
		return new JSONObject().put("LeagueStats", leagueStats)
				.put("OverallStandings", overall)
				.put("RotoStandings", roto)
				.put("LeaguePeriods", Periods.leaguePeriods(league));
	}

	/** One row per team of the league for a category, in team order; points still as numbers. */
	private static List<JSONObject> categoryRows(JSONObject category, JSONArray teams) throws Exception {
		String statId = category.getString("StatId");
		boolean lowerIsBetter = category.getBoolean("LowerIsBetter");
		List<JSONObject> values = new ArrayList<>();
		for (int t = 0; t < teams.length(); t++) {
			values.add(Data.find("standingsValues", "FTeamId", teams.getJSONObject(t).getString("FTeamId"), "StatId", statId));
		}
		List<JSONObject> rows = new ArrayList<>();
		for (int t = 0; t < teams.length(); t++) {
			JSONObject team = teams.getJSONObject(t);
			JSONObject value = values.get(t);
			double[] now = place(values, value, "StatValue", lowerIsBetter);
			double[] before = place(values, value, "LastStatValue", lowerIsBetter);
			rows.add(new JSONObject().put("Rank", (int) now[0])
					.put("FTeamId", team.get("FTeamId"))
					.put("TeamName", team.get("TeamName"))
					.put("DivisionName", team.get("DivisionName"))
					.put("OverallPoints", now[1])
					.put("StatValue", value.getString("StatValue"))
					.put("StatId", statId)
					.put("PointsChanged", now[1] - before[1]));
		}
		return rows;
	}

	/** {rank, points} of one value among all teams' values of a category, ties sharing both. */
	private static double[] place(List<JSONObject> values, JSONObject value, String field, boolean lowerIsBetter)
			throws Exception {
		double own = value.getDouble(field);
		int better = 0;
		int equal = 0;
		for (JSONObject other : values) {
			double theirs = other.getDouble(field);
			if (theirs == own) {
				equal++;
			} else if (lowerIsBetter ? theirs < own : theirs > own) {
				better++;
			}
		}
		return new double[] { better + 1, values.size() - better - (equal - 1) / 2.0 };
	}

	/** A short decimal string: 3.0 as "3", 2.5 as "2.5", -0.5 as "-0.5". */
	private static String decimal(double number) {
		return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
	}
}
