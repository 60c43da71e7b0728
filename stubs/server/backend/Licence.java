package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the maker's licence/renewal server: /service/api.php?m=More&a=checkUpgrade on www.upgrade-host.example
 * and www.shopcompare.example (interface 3: version -> version, download), which can't be had. The app's licence has
 * run out there ("版本已到期，请续费！"): every check answers version "expired" with a download address on this
 * stand-in, whose /download/ path serves a small file in place of the maker's package. Started by Backend.start().
 */
class Licence implements HttpHandler {

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = Backend.parse(ex.getRequestURI().getRawQuery());
		if (path.equals("/service/api.php") && "More".equals(q.get("m")) && "checkUpgrade".equals(q.get("a"))) {
			String download = "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/miandanba.apk";
			Backend.send(ex, 200, Backend.JSON, "{\"status\":1,\"data\":{\"version\":\"expired\",\"download\":\""
					+ download + "\"}}");
		} else if (path.startsWith("/download/")) {
			Backend.send(ex, 200, "application/vnd.android.package-archive",
					"免单吧 licence stand-in: the licence has expired, this is no package.\n".getBytes("UTF-8"));
		} else {
			Backend.send(ex, 404, "text/plain", "not found");
		}
	}
}
