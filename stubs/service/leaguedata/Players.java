/*
 * Part of the league data service stand-in (see LeagueDataService): a player's profile (name,
 * position, team, career line and news) from the data file's players.
 */
package leaguedata;

import org.json.JSONArray;
import org.json.JSONObject;

class Players {

	static JSONObject playerInfo(String playerId) throws Exception {
		JSONObject player = Data.find("players", "PlayerId", playerId);
		if (player == null) {
			return new JSONObject();
		}
		JSONObject info = new JSONObject().put("FirstName", player.get("FirstName"))
				.put("LastName", player.get("LastName"))
				.put("PositionAbbr", player.get("PositionAbbr"))
				.put("TeamName", player.get("MLBTeamName"))
				.put("PlayerNews", player.getJSONArray("PlayerNews"));
		for (String career : new String[] { "BattingCareerStats", "PitchingCareerStats" }) {
			JSONObject stats = player.optJSONObject(career);
			info.put(career, stats == null ? new JSONArray() : new JSONArray().put(stats));
		}
		return info;
	}
}
