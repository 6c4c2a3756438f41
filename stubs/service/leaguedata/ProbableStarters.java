/*
 * Part of the league data service stand-in (see LeagueDataService): probable starting pitchers of the
 * coming games, from the data file's games, the starters announced per game (probablestarters) and
 * the pitchers' season records (pitchingseasons) and names (players).
 */
package leaguedata;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ProbableStarters {

	/**
	 * GetProbableStarters: the season's games with announced starters over NumberOfDays days from the
	 * first such game day, in time order. GameDate is the game's day (at 12:00 AM), so the games of a
	 * day share one GameDate, which the screen groups by.
	 */
	static Object probableStarters(Map<String, String> q) throws Exception {
		String season = q.getOrDefault("season", "");
		int days = Integer.parseInt(q.getOrDefault("NumberOfDays", "7"));
		SimpleDateFormat time = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US);
		SimpleDateFormat day = new SimpleDateFormat("M/d/yyyy");
		List<JSONObject> games = new ArrayList<>();
		JSONArray announced = LeagueDataService.data.getJSONArray("probablestarters");
		for (int i = 0; i < announced.length(); i++) {
			JSONObject game = Data.find("games", "GameCode", announced.getJSONObject(i).optString("GameCode"));
			if (game != null && day.format(time.parse(game.getString("GameDate"))).endsWith("/" + season)) {
				games.add(game);
			}
		}
		games.sort((a, b) -> parse(time, a).compareTo(parse(time, b)));
		JSONArray reply = new JSONArray();
		for (JSONObject game : games) {
			Date gameDay = day.parse(game.getString("GameDate"));
			if (gameDay.getTime() - day.parse(games.get(0).getString("GameDate")).getTime() >= days * 86400000L) {
				break;
			}
			JSONObject starters = Data.find("probablestarters", "GameCode", game.optString("GameCode"));
			reply.put(new JSONObject().put("__type", "ProbableStarter")
					.put("GameDate", day.format(gameDay) + " 12:00 AM")
					.put("VisitingStart", start(starters.getString("VisitingPlayerId"), season))
					.put("VisitingPlayerId", starters.get("VisitingPlayerId"))
					.put("HomeStart", start(starters.getString("HomePlayerId"), season))
					.put("HomePlayerId", starters.get("HomePlayerId")));
		}
		return reply;
	}

	/** "First Last - W-L-ERA" from the player and his record of the season. */
	private static String start(String playerId, String season) throws Exception {
		JSONObject player = Data.find("players", "PlayerId", playerId);
		JSONObject record = Data.find("pitchingseasons", "PlayerId", playerId, "Season", season);
		String line = record == null ? "0-0-0.00" : record.getString("W") + "-" + record.getString("L") + "-" + record.getString("ERA");
		return player.getString("FirstName") + " " + player.getString("LastName") + " - " + line;
	}

	private static Date parse(SimpleDateFormat format, JSONObject game) {
		try {
			return format.parse(game.getString("GameDate"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
