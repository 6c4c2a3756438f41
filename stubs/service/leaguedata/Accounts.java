/*
 * Part of the league data service stand-in (see LeagueDataService): sign-in, the user's teams and
 * the gateway values of a picked team, from the data file's users, purchases and leagues.
 */
package leaguedata;

import org.json.JSONArray;
import org.json.JSONObject;

class Accounts {

	static JSONArray loginUser(String username, String password) throws Exception {
		JSONObject user = Data.find("users", "Username", username);
		JSONObject reply = new JSONObject();
		if (user == null || !user.getString("Password").equals(password)) {
			reply.put("ValidationMessage", "Invalid username or password");
		} else {
			for (String key : new String[] { "CustomerId", "Username", "Email", "Name", "Skin" }) {
				reply.put(key, user.get(key));
			}
			reply.put("ValidationMessage", "Success");
		}
		return new JSONArray().put(reply);
	}

	static JSONArray myTeams(String username, String customerId) throws Exception {
		JSONObject user = Data.find("users", "Username", username);
		JSONArray teams = new JSONArray();
		if (user == null || !user.getString("CustomerId").equals(customerId)) {
			return teams;
		}
		for (JSONObject purchase : Data.all("purchases", "CustomerId", customerId)) {
			teams.put(new JSONObject().put("__type", "Purchase")
					.put("ProductName", purchase.get("ProductName"))
					.put("PurchaseTeamName", purchase.get("PurchaseTeamName"))
					.put("PurchaseId", purchase.get("PurchaseId"))
					.put("PurchaseProductOption1", purchase.get("PurchaseProductOption1"))
					.put("ValidationMessage", "Success"));
		}
		return teams;
	}

	static JSONArray gateway(String purchaseId, String customerId) throws Exception {
		JSONObject purchase = Data.find("purchases", "PurchaseId", purchaseId);
		JSONArray reply = new JSONArray();
		if (purchase == null || !purchase.getString("CustomerId").equals(customerId)) {
			return reply;
		}
		JSONObject league = Data.find("leagues", "LeagueId", purchase.getString("LeagueId"));
		JSONObject values = new JSONObject().put("PurchaseId", purchaseId)
				.put("TeamId", purchase.get("TeamId"))
				.put("ProductId", purchase.get("ProductId"))
				.put("ProductName", purchase.get("ProductName"))
				.put("LeagueId", league.get("LeagueId"))
				.put("LeagueName", league.get("LeagueName"));
		for (String key : new String[] { "Season", "CurrPeriodId", "PeriodId", "TransPeriodId", "ReportPeriodId",
				"MinScoringPeriodId", "MaxScoringPeriodId", "TransPeriodType", "ScoringPeriodType" }) {
			values.put(key, league.get(key));
		}
		return reply.put(values);
	}
}
