/*
 * Part of the league data service stand-in (see LeagueDataService): a team's live scoring: roster game lines, game states and team stat lines.
 * The day being scored is the league's liveScoringDays record for the current period; its games are the
 * games of that date, each in the state of its liveGameStates records. A game with several records
 * (Step 0, 1, ...) is in progress: every request with init=0 (the screen's polls) moves it on one step,
 * in memory until the JVM ends, and its last step finishes it. A player's line is his livePlayerStats
 * record for the game; Today sums the active players' lines, Previous and Season are liveTeamStats.
 */
package leaguedata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveScoring {

	/** The step each in-progress game has reached, by GameCode. */
	private static final Map<String, Integer> steps = new HashMap<>();

	private static final String[] HITTING = { "AB", "H", "R", "HR", "RBI", "SB", "BB", "SO", "2B", "3B" };
	private static final String[] PITCHING = { "Outs", "HA", "ER", "BBA", "K", "W", "L", "SV", "HLD", "QS" };

	static Object liveScoring(Map<String, String> q) throws Exception {
		JSONObject day = Data.find("liveScoringDays", "LeagueId", q.get("leagueId"), "PeriodId", q.get("currPeriodId"));
		if (day == null) {
			return new JSONObject().put("RefreshRate", 0).put("ActiveRosters", new JSONArray()).put("PlayerStats", new JSONArray())
					.put("GameState", new JSONArray()).put("TeamStatsToday", new JSONArray())
					.put("TeamStatsPrevious", new JSONArray()).put("TeamStatsSeason", new JSONArray());
		}
		boolean poll = "0".equals(q.get("init"));

		// the day's games and their current states
		Map<String, JSONObject> games = new HashMap<>();
		Map<String, JSONObject> states = new HashMap<>();
		JSONArray gameState = new JSONArray();
		JSONArray schedule = LeagueDataService.data.getJSONArray("games");
		for (int i = 0; i < schedule.length(); i++) {
			JSONObject game = schedule.getJSONObject(i);
			if (!game.getString("GameDate").startsWith(day.getString("GameDay") + " ")) {
				continue;
			}
			String code = game.optString("GameCode");
			List<JSONObject> records = Data.all("liveGameStates", "GameCode", code);
			if (records.isEmpty()) {
				continue;
			}
			int step = steps.getOrDefault(code, 0);
			if (poll && step < records.size() - 1) {
				steps.put(code, ++step);
			}
			JSONObject state = records.get(step);
			games.put(game.getString("HomeTeam"), game);
			games.put(game.getString("VisitingTeam"), game);
			states.put(code, state);
			gameState.put(new JSONObject().put("GameCode", game.getInt("GameCode"))
					.put("GameDate", game.get("GameDate"))
					.put("HomeTeamId", game.get("HomeTeam")).put("HomeTeamAbbr", game.get("HomeTeam"))
					.put("VisitorTeamId", game.get("VisitingTeam")).put("VisitorTeamAbbr", game.get("VisitingTeam"))
					.put("HomeTeamScore", state.get("HomeTeamScore")).put("VisitorTeamScore", state.get("VisitorTeamScore"))
					.put("Inning", state.get("Inning")).put("InningHalf", state.getInt("InningHalf"))
					.put("Started", state.get("Started")).put("Finished", state.get("Finished"))
					.put("Postponed", state.get("Postponed")));
		}

		// the active roster, each player with his game (0 when his team has none or it is postponed)
		String team = q.get("fTeamId");
		JSONArray activeRosters = new JSONArray();
		JSONArray playerStats = new JSONArray();
		JSONObject today = new JSONObject();
		for (JSONObject slot : Data.all("rosters", "FTeamId", team)) {
			if (slot.getString("Slot").equals("B")) {
				continue;
			}
			JSONObject player = Data.find("players", "PlayerId", slot.getString("PlayerId"));
			String mlbTeam = player.getString("MLBTeamAbbr");
			JSONObject game = games.get(mlbTeam);
			if (game != null && states.get(game.optString("GameCode")).optString("Postponed").equals("T")) {
				game = null;
			}
			String opponent = game == null ? "" : game.getString("HomeTeam").equals(mlbTeam)
					? "vs " + game.getString("VisitingTeam") : "@ " + game.getString("HomeTeam");
			int gameCode = game == null ? 0 : game.getInt("GameCode");
			activeRosters.put(new JSONObject().put("FTeamId", team).put("GameCode", gameCode)
					.put("Starter", "1").put("Status", "A")
					.put("FPositionId", Data.find("positions", "PositionAbbr", slot.getString("Slot")).get("FPositionId"))
					.put("IsPitcher", slot.getString("Slot").equals("P") ? "1" : "0")
					.put("MLBOpponent", opponent)
					.put("Player", new JSONObject().put("PlayerId", player.get("PlayerId"))
							.put("PositionAbbr", player.get("PositionAbbr"))
							.put("PlayerName", player.getString("FirstName") + " " + player.getString("LastName"))
							.put("TeamId", mlbTeam).put("TeamName", mlbTeam).put("NewsNote", "").put("Injury", "")));
			if (game == null) {
				continue;
			}
			for (JSONObject line : Data.all("livePlayerStats", "PlayerId", player.getString("PlayerId"))) {
				if (line.getInt("GameCode") != gameCode) {
					continue;
				}
				JSONArray cats = new JSONArray();
				StringBuilder csv = new StringBuilder();
				for (String stat : line.has("Outs") ? PITCHING : HITTING) {
					today.put(stat, today.optInt(stat) + line.optInt(stat));
					cats.put(new JSONObject().put("CategoryAbbr", stat).put("StatValue", String.valueOf(line.optInt(stat))));
					csv.append(csv.length() == 0 ? "" : ",").append(line.optInt(stat));
				}
				playerStats.put(new JSONObject().put("PlayerId", player.get("PlayerId")).put("GameCode", gameCode)
						.put("Opponents", new JSONObject().put("MLBTeamId", mlbTeam).put("Starter", "1")
								.put("OpponentName", opponent.substring(opponent.indexOf(' ') + 1)))
						.put("StatLine", playerLine(line)).put("StatsCSV", csv.toString()).put("HotStreak", "0")
						.put("StatCats", cats));
			}
		}

		JSONArray previous = new JSONArray();
		JSONArray season = new JSONArray();
		for (JSONObject totals : Data.all("liveTeamStats", "FTeamId", team)) {
			JSONArray to = totals.getString("Span").equals("Previous") ? previous : season;
			to.put(teamLine(team, totals));
		}
		return new JSONObject().put("RefreshRate", day.getInt("RefreshRate"))
				.put("ActiveRosters", poll ? new JSONArray() : activeRosters)
				.put("PlayerStats", playerStats).put("GameState", gameState)
				.put("TeamStatsToday", new JSONArray().put(teamLine(team, today)))
				.put("TeamStatsPrevious", previous).put("TeamStatsSeason", season);
	}

	/** "2-4, 1 R, 1 HR, 2 RBI" for a hitter, "6.0 IP, 7 H, 4 ER, 2 BB, 5 K, L" for a pitcher. */
	private static String playerLine(JSONObject line) throws Exception {
		List<String> parts = new ArrayList<>();
		if (line.has("Outs")) {
			parts.add(innings(line.getInt("Outs")) + " IP");
			parts.add(line.optInt("HA") + " H");
			parts.add(line.optInt("ER") + " ER");
			parts.add(line.optInt("BBA") + " BB");
			parts.add(line.optInt("K") + " K");
			for (String decision : new String[] { "W", "L", "SV" }) {
				if (line.optInt(decision) > 0) {
					parts.add(decision);
				}
			}
		} else {
			parts.add(line.optInt("H") + "-" + line.optInt("AB"));
			for (String stat : new String[] { "R", "HR", "RBI", "SB", "BB" }) {
				if (line.optInt(stat) > 0) {
					parts.add(line.optInt(stat) + " " + stat);
				}
			}
		}
		return String.join(", ", parts);
	}

	/**
	 * A team StatLine of 22 tokens: H/AB BA R HR RBI SB BB SO 2B 3B IP W ERA K SV ER WHIP L HA BBA
	 * HLD QS, with BA, ERA and WHIP worked out from the counts.
	 */
	private static JSONObject teamLine(String team, JSONObject t) throws Exception {
		int ab = t.optInt("AB"), outs = t.optInt("Outs");
		String ba = ab == 0 ? "0" : String.format(Locale.ROOT, "%.3f", (double) t.optInt("H") / ab);
		String era = outs == 0 ? "0" : String.format(Locale.ROOT, "%.2f", 27.0 * t.optInt("ER") / outs);
		String whip = outs == 0 ? "0" : String.format(Locale.ROOT, "%.2f", 3.0 * (t.optInt("HA") + t.optInt("BBA")) / outs);
		String line = t.optInt("H") + "/" + ab + " " + ba;
		for (String stat : new String[] { "R", "HR", "RBI", "SB", "BB", "SO", "2B", "3B" }) {
			line += " " + t.optInt(stat);
		}
		line += " " + innings(outs) + " " + t.optInt("W") + " " + era + " " + t.optInt("K") + " " + t.optInt("SV")
				+ " " + t.optInt("ER") + " " + whip + " " + t.optInt("L") + " " + t.optInt("HA") + " "
				+ t.optInt("BBA") + " " + t.optInt("HLD") + " " + t.optInt("QS");
		return new JSONObject().put("FTeamId", team).put("StatLine", line).put("StatCats", new JSONArray());
	}

	/** Innings pitched as written in box scores: 13 outs is "4.1". */
	private static String innings(int outs) {
		return outs / 3 + "." + outs % 3;
	}
}
