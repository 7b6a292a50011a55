package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the settings and apps servers (a test source): serves stubs/www on 127.0.0.1 port 80. */
public class SettingsServer {
	private static HttpServer server;

	public static void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(Paths.get("stubs/www" + exchange.getRequestURI().getPath()));
			// Not image/*, which the JDK would decode.
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public static void stop() {
		server.stop(0);
		server = null;
	}
}
