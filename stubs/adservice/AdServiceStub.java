/*
 * Stand-in for the outside ad service, which is not rebuilt here. It listens on 127.0.0.1 on a free
 * port and answers each ad request with one ad as JSON: "data", the ad's HTML page, and "url",
 * where a tap on it leads. Each answer is a new ad, numbered in the order of the requests.
 */
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdServiceStub implements HttpHandler {
	private final HttpServer server;
	private int served;

	public AdServiceStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The address to give Splash.AD_SERVER_URL. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/interstitial";
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		served++;
		String click = "http://127.0.0.1:" + server.getAddress().getPort() + "/click/" + served;
		String json = "{\"data\":\"<html><body><h1>Ad " + served + "</h1><p>Sent to "
				+ exchange.getRequestHeaders().getFirst("User-Agent") + "</p></body></html>\",\"url\":\"" + click + "\"}";
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}
}
