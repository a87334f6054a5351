package servers;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the search library's search server (host search.portal.example, the address of
 * string yssdk_locale_searchHostURL; the real service is not reachable here). It serves on
 * 127.0.0.1 and is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host
 * and path from the data file stubs/servers/search-places.tsv:
 * <pre>
 * GET /local?q=QUERY&amp;b=START&amp;n=COUNT
 *     {"results":[{"title","address","city","state","zip","url","last","thumb"} x up to COUNT]}
 * GET /thumb/N.png    a 96x96 PNG of place N (its line among the places), one solid colour each
 * </pre>
 * The places whose keywords or title hold every word of QUERY (any case), from the START-th on
 * (counted from 1; 0 is the first too); "last" marks the final place of all. Another path answers
 * 404, another host 502.
 */
public final class SearchServer extends StandInServer<SearchServer> {

    public static final String HOST = "search.portal.example";

    public static final File PLACES = new File("stubs/servers/search-places.tsv");

    /** Each place: keywords, title, address, city, state, zip, url. */
    private final List<String[]> places = new ArrayList<String[]>();

    public SearchServer() throws IOException {
        for (String line : Files.readAllLines(PLACES.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                places.add(line.split("\t"));
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.indexOf(':') > 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        Map<String, String> query = query(uri.getRawQuery());
        if (!HOST.equals(host)) {
            sendJson(exchange, 502, "{}");
        } else if ("/local".equals(uri.getPath())) {
            sendJson(exchange, 200, local(query.get("q"), number(query.get("b"), 1),
                    number(query.get("n"), 10)));
        } else if (uri.getPath().matches("/thumb/\\d+\\.png")) {
            int n = Integer.parseInt(uri.getPath().replaceAll("\\D", ""));
            send(exchange, 200, "image/png", png(n));
        } else {
            sendJson(exchange, 404, "{}");
        }
    }

    private String local(String q, int start, int count) {
        List<String[]> found = new ArrayList<String[]>();
        String[] words = q == null ? new String[0] : q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (String[] place : places) {
            String text = (place[0] + " " + place[1]).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        StringBuilder json = new StringBuilder("{\"results\":[");
        int from = Math.max(start, 1) - 1;
        for (int i = from; i < found.size() && i < from + count; i++) {
            String[] place = found.get(i);
            json.append(i > from ? "," : "").append("{\"title\":\"").append(place[1])
                    .append("\",\"address\":\"").append(place[2]).append("\",\"city\":\"")
                    .append(place[3]).append("\",\"state\":\"").append(place[4])
                    .append("\",\"zip\":\"").append(place[5]).append("\",\"url\":\"")
                    .append(place[6]).append("\",\"last\":").append(i == found.size() - 1)
                    .append(",\"thumb\":\"http://").append(HOST).append("/thumb/")
                    .append(places.indexOf(place)).append(".png\"}");
        }
        return json.append("]}").toString();
    }

    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.17f) % 1f, 0.5f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int number(String value, int otherwise) {
        try {
            return value != null ? Integer.parseInt(value) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes("UTF-8"));
    }
}
