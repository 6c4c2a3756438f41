/*
 * Part of the league data service stand-in (see LeagueDataService): Set Lineup: a team's roster and
 * lineup for a period, and saving one. The lineup comes from the data file's rosters (Slot) unless
 * SetLineup stored one for that team and period (kept in memory). Eligible slots come from the
 * players' Positions and the positions table; the lock flags from lineupTeams (EmergencyLock,
 * LockedPlayerIds) and lineupClosedPeriods (every player of a closed period is locked, and saving
 * there is refused). With copyForward=1 a saved lineup is also stored for every later period of the
 * league.
 */
package leaguedata;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Lineups {

	static final int BENCH = 18;

	/** Saved lineups by "team/period": player id to FPositionId. */
	private static final Map<String, Map<String, Integer>> saved = new HashMap<>();

	static JSONObject lineupByTeam(Map<String, String> q) throws Exception {
		String teamId = q.get("fTeamId"), periodId = q.get("transPeriodId");
		JSONObject league = Data.find("leagues", "LeagueId", q.get("leagueId"));
		if (league == null) {
			return new JSONObject();
		}
		JSONObject team = Data.find("lineupTeams", "FTeamId", teamId);
		JSONArray lockedIds = team == null ? new JSONArray() : team.getJSONArray("LockedPlayerIds");
		boolean closed = closed(league, periodId);
		Map<String, Integer> stored = saved.get(teamId + "/" + periodId);

		JSONArray roster = new JSONArray();
		for (JSONObject entry : Data.all("rosters", "FTeamId", teamId)) {
			String playerId = entry.getString("PlayerId");
			JSONObject player = Data.find("players", "PlayerId", playerId);
			int slot = stored != null && stored.containsKey(playerId) ? stored.get(playerId) : positionId(entry.getString("Slot"));
			JSONArray eligible = new JSONArray();
			JSONArray positions = player.getJSONArray("Positions");
			for (int i = 0; i < positions.length(); i++) {
				eligible.put(new JSONObject().put("PlayerId", playerId)
						.put("FPositionId", positionId(positions.getString(i)))
						.put("PositionAbbr", positions.getString(i)));
			}
			roster.put(new JSONObject().put("PlayerId", playerId)
					.put("PlayerName", player.getString("LastName") + "," + player.getString("FirstName"))
					.put("Position1Abbr", abbreviation(slot))
					.put("FPositionId", slot)
					.put("MLBPositionAbbr", player.get("PositionAbbr"))
					.put("TeamAbbr", player.get("MLBTeamAbbr"))
					.put("Locked", closed || listed(lockedIds, playerId) ? 0 : 1)
					.put("Position", eligible));
		}
		return new JSONObject().put("EmergencyLock", team == null ? "false" : team.getString("EmergencyLock"))
				.put("DateRanges", league.getJSONArray("Periods"))
				.put("Roster", roster);
	}

	/**
	 * Stores roster '[{"Id":..,"Pos":..},...]' for the team and period, and with copyForward=1 for
	 * the league's later periods too, unless the period is closed.
	 */
	static String setLineup(Map<String, String> q) throws Exception {
		JSONObject league = Data.find("leagues", "LeagueId", q.get("leagueId"));
		if (league == null || Data.all("rosters", "FTeamId", q.get("fTeamId")).isEmpty()) {
			return "Unknown league or team";
		}
		if (closed(league, q.get("transPeriodId"))) {
			return "Changes are closed for period " + q.get("transPeriodId");
		}
		JSONArray roster = new JSONArray(q.get("roster"));
		Map<String, Integer> lineup = new HashMap<>();
		for (int i = 0; i < roster.length(); i++) {
			lineup.put(roster.getJSONObject(i).get("Id").toString(), roster.getJSONObject(i).getInt("Pos"));
		}
		saved.put(q.get("fTeamId") + "/" + q.get("transPeriodId"), lineup);
		JSONArray periods = league.getJSONArray("Periods");
		boolean later = false;
		for (int i = 0; "1".equals(q.get("copyForward")) && i < periods.length(); i++) {
			String periodId = periods.getJSONObject(i).getString("PeriodId");
			if (later) {
				saved.put(q.get("fTeamId") + "/" + periodId, lineup);
			}
			later = later || periodId.equals(q.get("transPeriodId"));
		}
		return "success";
	}

	private static boolean closed(JSONObject league, String periodId) {
		return Data.find("lineupClosedPeriods", "LeagueId", league.optString("LeagueId"), "PeriodId", periodId) != null;
	}

	private static boolean listed(JSONArray ids, String id) throws Exception {
		for (int i = 0; i < ids.length(); i++) {
			if (ids.getString(i).equals(id)) {
				return true;
			}
		}
		return false;
	}

	private static int positionId(String abbreviation) throws Exception {
		JSONObject position = Data.find("positions", "PositionAbbr", abbreviation);
		return position == null ? BENCH : Integer.parseInt(position.getString("FPositionId"));
	}

	private static String abbreviation(int positionId) throws Exception {
		JSONObject position = Data.find("positions", "FPositionId", String.valueOf(positionId));
		return position == null ? "B" : position.getString("PositionAbbr");
	}
}
