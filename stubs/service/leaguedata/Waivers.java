/*
 * Part of the league data service stand-in (see LeagueDataService): FAAB waiver results of a league,
 * from the data file's waivers (one record per won bid), with names from its players and the
 * league's teams.
 */
package leaguedata;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Waivers {

	/** GetWaiverHistory: the league's waivers (fteamId 0: every team's), latest bid date first. */
	static Object waiverHistory(Map<String, String> q) throws Exception {
		JSONObject league = Data.find("leagues", "LeagueId", q.get("leagueId"));
		JSONArray waivers = new JSONArray();
		if (league == null) {
			return new JSONObject().put("Waivers", waivers);
		}
		List<JSONObject> records = Data.all("waivers", "LeagueId", league.getString("LeagueId"));
		SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy H:mm");
		records.sort((a, b) -> {
			try {
				int byDate = format.parse(b.getString("BidDate")).compareTo(format.parse(a.getString("BidDate")));
				return byDate != 0 ? byDate : Integer.compare(b.getInt("BidAmount"), a.getInt("BidAmount"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		String team = q.getOrDefault("fteamId", "0");
		for (JSONObject record : records) {
			if (!team.equals("0") && !team.isEmpty() && !team.equals(record.getString("FTeamId"))) {
				continue;
			}
			JSONObject added = Data.find("players", "PlayerId", record.getString("AddPlayerId"));
			JSONObject dropped = Data.find("players", "PlayerId", record.getString("DropPlayerId"));
			JSONObject winner = Data.team(league, record.getString("FTeamId"));
			waivers.put(new JSONObject().put("ParentWaiverId", record.get("ParentWaiverId"))
					.put("WaiverId", record.get("WaiverId"))
					.put("AddPlayerId", record.get("AddPlayerId"))
					.put("AddPlayerName", added.getString("FirstName") + " " + added.getString("LastName"))
					.put("AddPosition", added.get("PositionAbbr"))
					.put("DropPlayerId", record.get("DropPlayerId"))
					.put("DropPlayerName", dropped == null ? "" : dropped.getString("FirstName") + " " + dropped.getString("LastName"))
					.put("DropPosition", dropped == null ? "" : dropped.get("PositionAbbr"))
					.put("BidAmount", record.get("BidAmount"))
					.put("WaiverStatus", record.get("WaiverStatus"))
					.put("WinningBid", record.get("BidAmount"))
					.put("WinningTeam", winner == null ? "" : winner.getString("TeamName"))
					.put("RunnerupBidAmount", record.get("RunnerupBidAmount"))
					.put("BidDate", record.get("BidDate")));
		}
		return new JSONObject().put("Waivers", waivers);
	}
}
