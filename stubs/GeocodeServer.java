/*
 * Stand-in for Google's geocoding server, for tests and the start command only: it answers
 * GET /maps/api/geocode/xml?address=TEXT with the XML that AddressListActivity reads, one <result>
 * for each place in places.txt (beside this file) whose name contains TEXT, ignoring case.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GeocodeServer {

	/** Starts the server on a free loopback port and returns its base URL, for geocoder.host. */
	public static String start() throws IOException {
		List<String> places = Files.readAllLines(Paths.get("stubs/places.txt"), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/maps/api/geocode/xml", exchange -> answer(exchange, places));
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void answer(HttpExchange exchange, List<String> places) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		// All of the query after address= becomes the search text, so any further parameter joins
		// it. The real service reads each parameter separately.
		String text = query == null ? "" : query.replaceFirst("^address=", "").toLowerCase();
		StringBuilder results = new StringBuilder();
		for (String line : places) {
			String[] place = line.split(",");
			if (place.length == 3 && place[0].toLowerCase().contains(text)) {
				results.append("<result><address_component><long_name>").append(place[0])
						.append("</long_name></address_component><geometry><location><lat>").append(place[1])
						.append("</lat><lng>").append(place[2]).append("</lng></location></geometry></result>");
			}
		}
		String status = results.length() == 0 ? "ZERO_RESULTS" : "OK";
		byte[] body = ("<GeocodeResponse><status>" + status + "</status>" + results + "</GeocodeResponse>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
