package servers;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the search library's search server (host search.portal.example, the address of
 * string yssdk_locale_searchHostURL; the real service is not reachable here). It serves on
 * 127.0.0.1 and is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host
 * and path from the data files stubs/servers/search-places.tsv and search-media.tsv:
 * <pre>
 * GET /local?q=QUERY&amp;b=START&amp;n=COUNT
 *     {"results":[{"title","address","city","state","zip","url","last","thumb"} x up to COUNT]}
 * GET /thumb/N.png    a 96x96 PNG of place N (its line among the places), one solid colour each
 * GET /photos?q=QUERY&amp;b=START&amp;n=COUNT   {"results":[{"title","thumb","url","w","h"}]}
 * GET /videos?q=QUERY&amp;b=START&amp;n=COUNT   {"results":[{"title","age","site","duration","thumb","url"}]}
 * GET /media/N.png    media line N's picture (a photo at a quarter of its size, a video's 160x90)
 * GET /suggest?q=TEXT {"suggestions":[{"label","type"}]}: TEXT itself (type 2), then up to 7
 *                     titles and keywords holding a word that starts with TEXT (type 1)
 * GET /history        {"suggestions":[{"label","type":13}]}: the first pages searched (local,
 *                     photos, videos), latest first, each once; DELETE /history clears them
 * </pre>
 * The places whose keywords or title hold every word of QUERY (any case), from the START-th on
 * (counted from 1; 0 is the first too); "last" marks the final place of all; photos and videos
 * the same way. Another path answers 404, another host 502.
 */
public final class SearchServer extends StandInServer<SearchServer> {

    public static final String HOST = "search.portal.example";

    public static final File PLACES = new File("stubs/servers/search-places.tsv");

    /** Each place: keywords, title, address, city, state, zip, url. */
    private final List<String[]> places = new ArrayList<String[]>();

    public static final File MEDIA = new File("stubs/servers/search-media.tsv");

    /**
     * Each photo: "photo", keywords, title, width, height; each video: "video", keywords, title,
     * age, duration, site.
     */
    private final List<String[]> media = new ArrayList<String[]>();

    /** The queries searched, latest first. */
    private final List<String> history = new ArrayList<String>();

    public SearchServer() throws IOException {
        for (String line : Files.readAllLines(PLACES.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                places.add(line.split("\t"));
            }
        }
        for (String line : Files.readAllLines(MEDIA.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                media.add(line.split("\t", -1));
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = host(exchange);
        Map<String, String> query = query(uri.getRawQuery());
        String path = uri.getPath();
        if (HOST.equals(host) && path.matches("/(local|photos|videos)")
                && number(query.get("b"), 1) <= 1 && query.get("q") != null
                && !query.get("q").trim().isEmpty()) {
            synchronized (history) {
                history.remove(query.get("q").trim());
                history.add(0, query.get("q").trim());
            }
        }
        if (!HOST.equals(host)) {
            sendJson(exchange, 502, "{}");
        } else if ("/photos".equals(path) || "/videos".equals(path)) {
            sendJson(exchange, 200, media(path.substring(1, 6), query.get("q"),
                    number(query.get("b"), 1), number(query.get("n"), 10)));
        } else if (path.matches("/media/\\d{1,4}\\.png")
                && Integer.parseInt(path.replaceAll("\\D", "")) < media.size()) {
            String[] item = media.get(Integer.parseInt(path.replaceAll("\\D", "")));
            boolean photo = "photo".equals(item[0]);
            send(exchange, 200, "image/png", png(media.indexOf(item) + 3,
                    photo ? Integer.parseInt(item[3]) / 4 : 160,
                    photo ? Integer.parseInt(item[4]) / 4 : 90));
        } else if ("/suggest".equals(path)) {
            sendJson(exchange, 200, suggest(query.get("q")));
        } else if ("/history".equals(path)) {
            synchronized (history) {
                if ("DELETE".equals(exchange.getRequestMethod())) {
                    history.clear();
                }
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
                StringBuilder json = new StringBuilder("{\"suggestions\":[");
                for (int i = 0; i < history.size() && i < 10; i++) {
                    json.append(i > 0 ? "," : "").append("{\"label\":\"")
                            .append(json(history.get(i))).append("\",\"type\":13}");
                }
                sendJson(exchange, 200, json.append("]}").toString());
            }
        } else if ("/local".equals(path)) {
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

    /** The photos ("photo") or videos ("video") whose keywords or title hold every word of q. */
    private String media(String kind, String q, int start, int count) {
        List<String[]> found = new ArrayList<String[]>();
        for (String[] item : media) {
            if (item[0].equals(kind) && matches(item[1] + " " + item[2], q)) {
                found.add(item);
            }
        }
        StringBuilder json = new StringBuilder("{\"results\":[");
        int from = Math.max(start, 1) - 1;
        for (int i = from; i < found.size() && i < from + count; i++) {
            String[] item = found.get(i);
            String at = "http://" + HOST + "/media/" + media.indexOf(item);
            json.append(i > from ? "," : "").append("{\"title\":\"").append(item[2]);
            if ("photo".equals(kind)) {
                json.append("\",\"w\":").append(Integer.parseInt(item[3]) / 4).append(",\"h\":")
                        .append(Integer.parseInt(item[4]) / 4).append(",\"url\":\"").append(at)
                        .append("\"");
            } else {
                json.append("\",\"age\":\"").append(item[3]).append("\",\"duration\":\"")
                        .append(item[4]).append("\",\"site\":\"").append(item[5])
                        .append("\",\"url\":\"http://").append(item[5]).append("/watch/")
                        .append(media.indexOf(item)).append("\"");
            }
            json.append(",\"thumb\":\"").append(at).append(".png\"}");
        }
        return json.append("]}").toString();
    }

    /** The text, then the titles and keywords of places, photos and videos with a word starting with it. */
    private String suggest(String q) {
        String text = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<String>();
        List<String[]> all = new ArrayList<String[]>(places);
        all.addAll(media);
        for (String[] item : all) {
            boolean place = places.contains(item);
            for (String phrase : new String[] {item[place ? 1 : 2], item[place ? 0 : 1]}) {
                String lower = phrase.toLowerCase(Locale.ROOT);
                if (!text.isEmpty() && !lower.equals(text) && !found.contains(lower)
                        && (lower.startsWith(text) || lower.contains(" " + text)) && found.size() < 7) {
                    found.add(lower);
                }
            }
        }
        StringBuilder json = new StringBuilder("{\"suggestions\":[{\"label\":\"")
                .append(json(text)).append("\",\"type\":2}");
        for (String phrase : found) {
            json.append(",{\"label\":\"").append(phrase).append("\",\"type\":1}");
        }
        return json.append("]}").toString();
    }

    /** The text as a JSON string's content. */
    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static boolean matches(String text, String q) {
        String[] words = q == null ? new String[0] : q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        boolean all = words.length > 0 && !words[0].isEmpty();
        for (String word : words) {
            all &= text.toLowerCase(Locale.ROOT).contains(word);
        }
        return all;
    }

    private static byte[] png(int n) throws IOException {
        return png(n, 96, 96);
    }

    private static byte[] png(int n, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.17f) % 1f, 0.5f, 0.85f));
        g.fillRect(0, 0, width, height);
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
}
