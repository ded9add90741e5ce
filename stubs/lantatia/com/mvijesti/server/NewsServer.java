/*
 * Zamjena (stand-in) za poslužitelj aplikacije mVijesti, koji ovdje nije dostupan.
 * JDK-ov com.sun.net.httpserver na 127.0.0.1, na bilo kojem slobodnom portu. Vijesti čita iz
 * datoteke (stubs/vijesti.json) i stvarno ih filtrira po kategorijama i portalima:
 *   {base}vijesti?cats=1|2|&portals=3|12|       JSON niz vijesti, najnovije prve, uz promo (CatID 4) i info (CatID 5)
 *   {base}postavke?device=ID&cats=..&portals=..  pamti postavke uređaja
 *   {base}statistika?device=ID&stat=..&value=..  bilježi statistiku
 * Svaki zahtjev ispisuje na standardni izlaz; što je zapamtio čita test koji ga je pokrenuo.
 * Samostalno: NewsServer [port [datoteka]]
 */
package lantatia.com.mvijesti.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {

	public static final String PUTANJA = "/web_app_files/mv/";

	private final HttpServer server;
	private final List<JSONObject> vijesti = new ArrayList<JSONObject>();

	// što je poslužitelj primio
	public final List<String> zahtjevi = new CopyOnWriteArrayList<String>();
	public final Map<String, String> postavke = new ConcurrentHashMap<String, String>();
	public final List<String> statistike = new CopyOnWriteArrayList<String>();

	public NewsServer(File podaci, int port) throws IOException, JSONException {
		JSONArray niz = new JSONArray(new String(Files.readAllBytes(podaci.toPath()), StandardCharsets.UTF_8));
		for (int i = 0; i < niz.length(); i++) vijesti.add(niz.getJSONObject(i));
		vijesti.sort((a, b) -> Long.compare(b.optLong("TimeStamp"), a.optLong("TimeStamp")));

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PUTANJA + "vijesti", x -> odgovori(x, vijesti(upit(x))));
		server.createContext(PUTANJA + "postavke", x -> {
			Map<String, String> u = upit(x);
			postavke.put(u.get("device"), "cats=" + u.get("cats") + "&portals=" + u.get("portals"));
			odgovori(x, "OK");
		});
		server.createContext(PUTANJA + "statistika", x -> {
			Map<String, String> u = upit(x);
			statistike.add(u.get("device") + " " + u.get("stat") + " " + u.get("value"));
			odgovori(x, "OK");
		});
		server.start();
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PUTANJA;
	}

	public void stop() {
		server.stop(0);
	}

	private String vijesti(Map<String, String> u) {
		List<String> cats = popis(u.get("cats"));
		List<String> portals = popis(u.get("portals"));
		JSONArray odgovor = new JSONArray();
		for (JSONObject v : vijesti) {
			int cat = v.optInt("CatID");
			if (cat == 4 || cat == 5 || (cats.contains(String.valueOf(cat)) && portals.contains(v.optString("PortalID"))))
				odgovor.put(v);
		}
		return odgovor.toString();
	}

	private static List<String> popis(String s) {
		return s == null ? new ArrayList<String>() : Arrays.asList(s.split("\\|"));
	}

	private Map<String, String> upit(HttpExchange x) {
		String uri = x.getRequestURI().toString();
		System.out.println("NewsServer: " + x.getRequestMethod() + " " + uri);
		zahtjevi.add(URLDecoder.decode(uri, StandardCharsets.UTF_8));
		Map<String, String> u = new HashMap<String, String>();
		String q = x.getRequestURI().getRawQuery();
		if (q != null) for (String par : q.split("&")) {
			String[] kv = par.split("=", 2);
			u.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return u;
	}

	private static void odgovori(HttpExchange x, String tekst) throws IOException {
		byte[] b = tekst.getBytes(StandardCharsets.UTF_8);
		x.sendResponseHeaders(200, b.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(b);
		}
	}

	public static void main(String[] args) throws Exception {
		NewsServer s = new NewsServer(new File(args.length > 1 ? args[1] : "stubs/vijesti.json"),
				args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("NewsServer: " + s.base());
	}
}
