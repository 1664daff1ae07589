package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the collector server that the native core sends to, which can't be had here. JDK
 * HttpServer only: POST /v2/<game key>/init answers that the game is enabled; POST /v2/<game
 * key>/events takes a JSON array of events signed with HMAC-SHA256 under the game secret. Each
 * accepted request prints one line and is kept for a test to read.
 *
 * <p>Run: java stubs/collector/Collector.java [port, default 8080] [game secret]
 */
public final class Collector {

	/** One accepted request: init or events, the game key, the body. */
	public static final class Request {
		public final String kind;
		public final String gameKey;
		public final String body;

		Request(String kind, String gameKey, String body) {
			this.kind = kind;
			this.gameKey = gameKey;
			this.body = body;
		}
	}

	private final HttpServer server;
	private final String secret;
	private final List<Request> requests = new ArrayList<>();

	private Collector(int port, String secret) throws IOException {
		this.secret = secret;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v2/", this::handle);
		server.start();
	}

	/** Starts a collector on the port (0 for any free one) that checks signatures with the secret. */
	public static Collector start(int port, String secret) throws IOException {
		return new Collector(port, secret);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The requests accepted so far, oldest first. */
	public synchronized List<Request> requests() {
		return new ArrayList<>(requests);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!"POST".equals(exchange.getRequestMethod()) || path.length != 4) {
			answer(exchange, 404, "{}");
		} else if (path[3].equals("init")) {
			// Init is recorded here without any check of the Authorization header, unlike the
			// GameAnalytics collector, which requires the signature on init too.
			accept(new Request("init", path[2], body));
			answer(exchange, 200, "{\"enabled\":true,\"server_ts\":" + System.currentTimeMillis() / 1000 + ",\"flags\":[]}");
		} else if (!path[3].equals("events")) {
			answer(exchange, 404, "{}");
		} else if (!signature(body).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			answer(exchange, 401, "{}");
		} else if (!new JsonCheck(body).isArray()) {
			answer(exchange, 400, "{}");
		} else {
			accept(new Request("events", path[2], body));
			answer(exchange, 200, "{}");
		}
	}

	private synchronized void accept(Request request) {
		requests.add(request);
		System.out.println(request.kind + " " + request.gameKey + " " + request.body);
	}

	/** Base64 of the body's HMAC-SHA256 under the game secret; with no secret, nothing matches it. */
	private String signature(String body) {
		if (secret == null || secret.isEmpty()) {
			return "";
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return Base64.getEncoder().encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Whether a text is one JSON array and nothing else, read by recursive descent. */
	private static final class JsonCheck {
		private final String text;
		private int at;

		JsonCheck(String text) {
			this.text = text;
		}

		boolean isArray() {
			skipSpace();
			if (at >= text.length() || text.charAt(at) != '[' || !value()) {
				return false;
			}
			skipSpace();
			return at == text.length();
		}

		private boolean value() {
			skipSpace();
			if (at >= text.length()) {
				return false;
			}
			char c = text.charAt(at);
			if (c == '{' || c == '[') {
				return members(c == '{' ? '}' : ']', c == '{');
			}
			if (c == '"') {
				return string();
			}
			for (String word : new String[] {"true", "false", "null"}) {
				if (text.startsWith(word, at)) {
					at += word.length();
					return true;
				}
			}
			int start = at;
			while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
				at++;
			}
			try {
				Double.parseDouble(text.substring(start, at));
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		private boolean members(char close, boolean named) {
			at++;
			skipSpace();
			if (at < text.length() && text.charAt(at) == close) {
				at++;
				return true;
			}
			while (true) {
				skipSpace();
				if (named && !(string() && skip(':'))) {
					return false;
				}
				if (!value()) {
					return false;
				}
				skipSpace();
				if (skip(close)) {
					return true;
				}
				if (!skip(',')) {
					return false;
				}
			}
		}

		private boolean string() {
			if (!skip('"')) {
				return false;
			}
			while (at < text.length()) {
				char c = text.charAt(at++);
				if (c == '"') {
					return true;
				}
				if (c == '\\') {
					at++;
				} else if (c < 0x20) {
					return false;
				}
			}
			return false;
		}

		private boolean skip(char c) {
			skipSpace();
			if (at < text.length() && text.charAt(at) == c) {
				at++;
				return true;
			}
			return false;
		}

		private void skipSpace() {
			while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
				at++;
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Collector collector = start(port, args.length > 1 ? args[1] : null);
		System.out.println("collector listening on http://localhost:" + collector.port());
	}
}
