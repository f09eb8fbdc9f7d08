/*
 * Checks NetHandler's GET, POST and image download against an HttpServer that the test itself runs
 * on loopback. It also checks each call against a port with no server. The server logs every
 * request into requests, and its answer is "answer to", a newline and the received body. The
 * exception is /image.png, which returns the app's own blue.png bytes. Each test compares both
 * what NetHandler returns and what reached the server.
 */
package app.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** NetHandler against a server of the test's own on 127.0.0.1. Native graphics decode images for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetHandlerTest {
	/**
	 * Nothing listens on port 1, so every call here should take the failure path and return null.
	 */
	private static final String NO_SERVER = "http://127.0.0.1:1/";
	private HttpServer server;
	private String base;
	/** Each request as "METHOD path User-Agent body". */
	private final List<String> requests = new ArrayList<String>();

	@Before
	public void startServer() throws Exception {
		// The path is relative, so tests must run from the module root.
		final byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/blue.png"));
		// Port 0 makes the system pick a free port; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			String received = body.toString("UTF-8");
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ exchange.getRequestHeaders().getFirst("User-Agent") + " " + received);
			// Example: an empty GET body is answered with "answer to\n".
			byte[] answer = exchange.getRequestURI().getPath().equals("/image.png") ? image
					: ("answer to\n" + received).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		// The base address uses the port that was actually bound, which is only known after
		// create().
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void imagesAreDecodedAndAnythingElseGivesNull() {
		// The width must be that of the decoded blue.png, which proves the bytes were decoded as
		// an image.
		assertEquals(60, NetHandler.get_AdvertiesmentImagesFromWebUrl(base + "/image.png").getWidth());
		// Text is not a decodable image, so the result is null, not an error.
		assertNull(NetHandler.get_AdvertiesmentImagesFromWebUrl(base + "/text"));
		assertNull(NetHandler.get_AdvertiesmentImagesFromWebUrl(NO_SERVER));
	}

	@Test
	public void getsSendTheUserAgentAndReturnTheBody() {
		// The server sent "answer to\n", so the returned text has lost the trailing line break.
		assertEquals("answer to", NetHandler.getApplicationDataFromWebUrl(base + "/data"));
		assertNull(NetHandler.get_DataFromWebUrl2(base + "/ping"));
		// Both requests carry Splash.AD_USERAGENT_STRING and an empty body, even the one whose
		// result is null.
		assertEquals(Arrays.asList("GET /data " + Splash.AD_USERAGENT_STRING + " ",
				"GET /ping " + Splash.AD_USERAGENT_STRING + " "), requests);
		assertNull(NetHandler.getApplicationDataFromWebUrl(NO_SERVER));
	}

	@Test
	public void postSendsEveryEntryFormEncoded() {
		HashMap<String, String> form = new HashMap<String, String>();
		// The '&' and '=' inside the value check that each value is URL-encoded, not sent raw.
		form.put("query", "a&b=c");
		form.put("page", "2");
		String answer = NetHandler.sendAppPostDataString(base + "/form", form);
		// Dropping the logged method, path and agent leaves exactly the body that was posted.
		String sent = requests.get(0).substring(("POST /form " + Splash.AD_USERAGENT_STRING + " ").length());
		assertEquals("answer to" + sent, answer);
		// HashMap order is not fixed, so the entries are compared as a set. Example: a&b=c is
		// encoded as a%26b%3Dc.
		assertEquals(new HashSet<String>(Arrays.asList("query=a%26b%3Dc", "page=2")), new HashSet<String>(Arrays.asList(sent.split("&"))));
		assertNull(NetHandler.sendAppPostDataString(NO_SERVER, form));
	}
}
