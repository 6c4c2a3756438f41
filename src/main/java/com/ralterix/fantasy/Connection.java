package com.ralterix.fantasy;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Synchronous GET for the screens that read a reply in place (Gateway, SetLineup).
 */
public class Connection {

	/**
	 * Returns the reply body with its lines joined, or "" when the request fails. Characters a
	 * URI forbids (the raw JSON of SetLineup's roster) are percent-encoded first.
	 */
	public static String ParsingJsonAcitvity(String url) {
		StringBuilder encodedUrl = new StringBuilder();
		for (char c : url.toCharArray()) {
			if (c > ' ' && c < 127 && "\"<>\\^`{|}[]".indexOf(c) < 0) {
				encodedUrl.append(c);
			} else {
				encodedUrl.append(String.format("%%%02X", (int) c));
			}
		}
		String response = "";
		try {
			HttpResponse execute = new DefaultHttpClient().execute(new HttpGet(encodedUrl.toString()));
			BufferedReader reader = new BufferedReader(new InputStreamReader(execute.getEntity().getContent()));
			String line;
			while ((line = reader.readLine()) != null) {
				response = response + line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
