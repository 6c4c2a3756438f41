/*
 * Part of the league data service stand-in (see LeagueDataService): a team's player stats and totals for a report period.
 * GetTeamStats takes the team's rosters (Slot "B" is the bench, every other slot active), splits
 * them into hitters and pitchers (a player whose Positions hold "P" pitches), and gives each player
 * who has a record in the data file's playerstats for the asked period a row computed from it:
 * BA = H / AB, ERA = 9 ER / IP, WHIP = (H + BB) / IP, with IP written as innings and thirds ("6.2");
 * a row without at-bats or outs gets the service's blank marks ("    -" for BA, "     -" for ERA and
 * WHIP), a total ".000" and "0.00".
 * HittersTotal and PitchersTotal [0] (active) and [1] (bench) are computed from those rows' records.
 * A period without any of the team's records gives six empty arrays.
 */
package leaguedata;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamStats {

	private static final String[] HITTING = { "AB", "H", "R", "HR", "RBI", "SB" };
	private static final String[] PITCHING = { "H", "BB", "ER", "W", "K", "SV" };

	static Object teamStats(Map<String, String> q) throws Exception {
		String teamId = q.get("fTeamId");
		String periodId = q.get("reportPeriodId");
		JSONArray activeHitters = new JSONArray(), benchHitters = new JSONArray();
		JSONArray activePitchers = new JSONArray(), benchPitchers = new JSONArray();
		List<JSONObject> activeHitting = new ArrayList<>(), benchHitting = new ArrayList<>();
		List<JSONObject> activePitching = new ArrayList<>(), benchPitching = new ArrayList<>();
		if (inLeague(q.get("leagueId"), teamId)) {
			for (JSONObject slot : Data.all("rosters", "FTeamId", teamId)) {
				JSONObject player = Data.find("players", "PlayerId", slot.getString("PlayerId"));
				JSONObject record = Data.find("playerstats", "PlayerId", slot.getString("PlayerId"), "PeriodId", periodId);
				if (player == null || record == null) {
					continue;
				}
				boolean bench = slot.getString("Slot").equals("B");
				boolean pitcher = player.getJSONArray("Positions").toString().contains("\"P\"");
				JSONObject row = new JSONObject().put("PlayerId", player.getString("PlayerId"))
						.put("PlayerName", player.getString("LastName") + ", " + player.getString("FirstName"))
						.put("PosAbbr", bench ? player.getString("PositionAbbr") : slot.getString("Slot"))
						.put("RosterStatus", bench ? "Bench" : "Active");
				if (pitcher) {
					(bench ? benchPitchers : activePitchers).put(pitching(row, sum(List.of(record), PITCHING), outs(record), "     -"));
					(bench ? benchPitching : activePitching).add(record);
				} else {
					(bench ? benchHitters : activeHitters).put(hitting(row, sum(List.of(record), HITTING), "    -"));
					(bench ? benchHitting : activeHitting).add(record);
				}
			}
		}
		boolean none = activeHitters.length() + benchHitters.length() + activePitchers.length()
				+ benchPitchers.length() == 0;
		JSONArray hittersTotal = new JSONArray(), pitchersTotal = new JSONArray();
		if (!none) {
			hittersTotal.put(hitting(new JSONObject(), sum(activeHitting, HITTING), ".000"))
					.put(hitting(new JSONObject(), sum(benchHitting, HITTING), ".000"));
			pitchersTotal.put(pitching(new JSONObject(), sum(activePitching, PITCHING), outs(activePitching), "0.00"))
					.put(pitching(new JSONObject(), sum(benchPitching, PITCHING), outs(benchPitching), "0.00"));
		}
		return new JSONObject().put("ActiveHitters", activeHitters).put("BenchHitters", benchHitters)
				.put("ActivePitchers", activePitchers).put("BenchPitchers", benchPitchers)
				.put("HittersTotal", hittersTotal).put("PitchersTotal", pitchersTotal);
	}

	private static boolean inLeague(String leagueId, String teamId) {
		JSONObject league = Data.find("leagues", "LeagueId", leagueId);
		return league != null && Data.team(league, teamId) != null;
	}

	private static int[] sum(List<JSONObject> records, String[] keys) throws Exception {
		int[] sums = new int[keys.length];
		for (JSONObject record : records) {
			for (int i = 0; i < keys.length; i++) {
				sums[i] += record.getInt(keys[i]);
			}
		}
		return sums;
	}

	/** A hitting line from the sums of AB, H, R, HR, RBI, SB; noAverage is the BA written without at-bats. */
	private static JSONObject hitting(JSONObject row, int[] s, String noAverage) throws Exception {
		String ba = noAverage;
		if (s[0] > 0) {
			ba = String.format(Locale.US, "%.3f", (double) s[1] / s[0]);
			ba = ba.startsWith("0") ? ba.substring(1) : ba;
		}
		return row.put("AB", String.valueOf(s[0])).put("BA", ba).put("R", String.valueOf(s[2]))
				.put("HR", String.valueOf(s[3])).put("RBI", String.valueOf(s[4])).put("SB", String.valueOf(s[5]));
	}

	/** A pitching line from the sums of H, BB, ER, W, K, SV and the outs recorded; noRate is the ERA and WHIP written without outs. */
	private static JSONObject pitching(JSONObject row, int[] s, int outs, String noRate) throws Exception {
		String era = noRate, whip = noRate;
		if (outs > 0) {
			era = String.format(Locale.US, "%.2f", 27.0 * s[2] / outs);
			whip = String.format(Locale.US, "%.2f", 3.0 * (s[0] + s[1]) / outs);
		}
		return row.put("IP", outs / 3 + "." + outs % 3).put("ERA", era).put("W", String.valueOf(s[3]))
				.put("WHIP", whip).put("K", String.valueOf(s[4])).put("SV", String.valueOf(s[5]));
	}

	/** Outs recorded, from IP written as innings and thirds. */
	private static int outs(JSONObject record) throws Exception {
		String[] ip = record.getString("IP").split("\\.");
		return Integer.parseInt(ip[0]) * 3 + (ip.length > 1 ? Integer.parseInt(ip[1]) : 0);
	}

	private static int outs(List<JSONObject> records) throws Exception {
		int outs = 0;
		for (JSONObject record : records) {
			outs += outs(record);
		}
		return outs;
	}
}
