package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game's servers (account, IAP, MOL, events, push), which cannot be had here: one
 * small HTTP server on loopback that keeps its data in memory, computes each answer from the
 * request and prints every request it answers. Starting it points the app at it through the system
 * property aldatia.server.
 */
public class GameServer {

	public interface Route {
		String answer(Map<String, String> query) throws Exception;
	}

	private final HttpServer http;

	/** Starts on a free port of 127.0.0.1 and points the app's server URLs at it. */
	public static GameServer start() throws IOException {
		GameServer server = new GameServer(0);
		System.setProperty("aldatia.server", server.url());
		return server;
	}

	public GameServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		AccountApi.register(this);
		PaymentApi.register(this);
		EventApi.register(this);
		http.start();
		System.out.println("server: listening at " + url());
	}

	public void route(String path, final Route route) {
		http.createContext(path, (HttpExchange exchange) -> {
			String raw = exchange.getRequestURI().getRawQuery();
			Map<String, String> query = new LinkedHashMap<String, String>();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int equals = pair.indexOf('=');
				query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
						equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
			String answer;
			int status = 200;
			try {
				answer = route.answer(query);
			} catch (Exception e) {
				status = 500;
				answer = String.valueOf(e);
			}
			System.out.println("server: " + exchange.getRequestURI().getPath() + " " + query + " -> " + answer);
			byte[] body = answer.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type",
					(answer.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
			exchange.sendResponseHeaders(status, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}
}
