/*
 * Stand-in for the game's word server (http://wordgames.example/tools/public/newword.php), which
 * cannot be had here. It records the words that "I know this word" sends and answers in the
 * "status;message" form that GameUtils.sendPost reads: 1 for a word it records now, 2 for a word it
 * already has; the message is the word. It listens on this machine only; a hosts setting points
 * the server's name here (see the README).
 *
 * Start: java -cp target/classes wordserver.WordServer [port, 80 by default]
 */
package wordserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class WordServer {

	final HttpServer server;
	final Set<String> words = new HashSet<String>();

	public WordServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/tools/public/newword.php", this::answer);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String word = query.getOrDefault("word", "");
		boolean recorded;
		synchronized (words) {
			recorded = words.add(query.get("lang") + ":" + word);
		}
		byte[] body = ((recorded ? "1;" : "2;") + word).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		new WordServer(args.length > 0 ? Integer.parseInt(args[0]) : 80).start();
	}
}
