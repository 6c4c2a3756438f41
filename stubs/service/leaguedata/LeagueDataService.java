/*
 * Stand-in for the league data service that the app's screens call over HTTP, which is out of reach
 * here. A small server on 127.0.0.1:80 that answers each request by the last part of its path
 * (whatever the host: stubs/hosts points the app's host names here), computing every reply from the
 * records of the data file stubs/league-data.json. Replies are wrapped as {"d": ...} like the real
 * service's. Started by the tests and by the start command; the data file is only read, and what a
 * request stores (a saved lineup) lives in memory until the JVM ends.
 */
package leaguedata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LeagueDataService {

	private static HttpServer server;
	static JSONObject data;

	/** Starts the server once per JVM; a server that another class loader started already serves. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		data = new JSONObject(new String(Files.readAllBytes(new File(
				System.getProperty("leaguedata.file", "stubs/league-data.json")).toPath()), StandardCharsets.UTF_8));
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException alreadyServing) {
			return;
		}
		server.createContext("/", LeagueDataService::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
		String reply = null;
		try {
			Object d = answer(path.substring(path.lastIndexOf('/') + 1), query);
			reply = d == null ? null : new JSONObject().put("d", d).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] body = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The reply's "d" for one call, or null for a path this service doesn't have. */
	static synchronized Object answer(String call, Map<String, String> q) throws Exception {
		switch (call) {
		case "LoginUser":
			return Accounts.loginUser(q.get("Username"), q.get("Password"));
		case "GetMyTeams":
			return Accounts.myTeams(q.get("Username"), q.get("CustomerId"));
		case "Gateway":
			return Accounts.gateway(q.get("purchaseId"), q.get("customerId"));
		case "GetPlayerInfo":
			return Players.playerInfo(q.get("PlayerId"));
		case "GetLineupByTeam":
			return Lineups.lineupByTeam(q);
		case "SetLineup":
			return Lineups.setLineup(q);
		case "GetLeagueStandingsMobile":
			return Standings.leagueStandings(q);
		case "GetTeamStats":
			return TeamStats.teamStats(q);
		case "GetLiveScoringMobile":
			return LiveScoring.liveScoring(q);
		case "GetWaiverHistory":
			return Waivers.waiverHistory(q);
		case "GetProbableStarters":
			return ProbableStarters.probableStarters(q);
		default:
			return null;
		}
	}

	/** Query parameters, decoded, with the quotes the app puts around some values taken off. */
	static Map<String, String> parameters(String rawQuery) {
		Map<String, String> parameters = new HashMap<>();
		if (rawQuery == null) {
			return parameters;
		}
		for (String pair : rawQuery.split("&")) {
			int equals = pair.indexOf('=');
			String name = equals < 0 ? pair : pair.substring(0, equals);
			String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			parameters.put(name, value);
		}
		return parameters;
	}
}
