/*
 * Part of the league data service stand-in (see LeagueDataService): look-ups in the data file.
 */
package leaguedata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class Data {

	/** The records of a top-level array whose field equals value (compared as text). */
	static List<JSONObject> all(String table, String field, String value) {
		List<JSONObject> found = new ArrayList<>();
		JSONArray records = LeagueDataService.data.optJSONArray(table);
		for (int i = 0; records != null && i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			if (record.optString(field).equals(value)) {
				found.add(record);
			}
		}
		return found;
	}

	/** The first such record, or null. */
	static JSONObject find(String table, String field, String value) {
		List<JSONObject> found = all(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first record whose two fields equal the two values (compared as text), or null. */
	static JSONObject find(String table, String field, String value, String field2, String value2) {
		for (JSONObject record : all(table, field, value)) {
			if (record.optString(field2).equals(value2)) {
				return record;
			}
		}
		return null;
	}

	/** The league's team with that id, or null. */
	static JSONObject team(JSONObject league, String teamId) {
		JSONArray teams = league.optJSONArray("Teams");
		for (int i = 0; teams != null && i < teams.length(); i++) {
			if (teams.optJSONObject(i).optString("FTeamId").equals(teamId)) {
				return teams.optJSONObject(i);
			}
		}
		return null;
	}
}
