package servers;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shuffle server of the shuffle screen (host shuffle.example.com, the address
 * com.midenix.shuffle.UrlBuilder names; the real service is not reachable here). It serves on
 * 127.0.0.1 and is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host
 * and path, with the cards of a data file (stubs/servers/shuffle_cards.json by default):
 * <pre>
 * GET /shuffle/cards?category=C&amp;lang=L&amp;...  {"ad":{..},"cards":[{"type","weight","title",
 *                                 "items":[{"title","thumbnail","url"}]}]}: the file's cards of
 *                                 category C, their texts in language L (else English), a
 *                                 picture N as the addresses below
 * GET /shuffle/img/N.jpg          a 720x1280 JPEG, one solid colour per N
 * GET /shuffle/thumb/N.jpg        the same at 180x320
 * </pre>
 * A request without a category answers 400, other paths 404, another host 502.
 */
public final class ShuffleServer extends StandInServer<ShuffleServer> {

    public static final String HOST = "shuffle.example.com";
    public static final String BASE = "http://" + HOST + "/shuffle/";

    private final JSONObject data;

    public ShuffleServer() throws IOException {
        this(new File("stubs/servers/shuffle_cards.json"));
    }

    public ShuffleServer(File dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(dataFile + ": " + e.getMessage());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = host(exchange);
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        if (!HOST.equals(host)) {
            send(exchange, 502, "text/plain", "no such host here".getBytes("UTF-8"));
        } else if (path.equals("/shuffle/cards")) {
            String category = query.get("category");
            if (category == null || category.isEmpty()) {
                send(exchange, 400, "text/plain", "no category".getBytes("UTF-8"));
                return;
            }
            try {
                send(exchange, 200, "application/json; charset=utf-8",
                        cards(category, query.get("lang")).getBytes("UTF-8"));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else if (path.matches("/shuffle/(img|thumb)/\\d+\\.jpg")) {
            boolean thumb = path.contains("/thumb/");
            int n = Integer.parseInt(path.replaceAll("\\D+", " ").trim());
            send(exchange, 200, "image/jpeg", jpeg(thumb ? 180 : 720, thumb ? 320 : 1280, n));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private String cards(String category, String lang) throws JSONException {
        JSONArray cards = new JSONArray();
        JSONArray all = data.getJSONArray("cards");
        for (int i = 0; i < all.length(); i++) {
            JSONObject card = all.getJSONObject(i);
            if (!category.equals(card.getString("category"))) {
                continue;
            }
            JSONArray items = new JSONArray();
            JSONArray dataItems = card.getJSONArray("items");
            for (int j = 0; j < dataItems.length(); j++) {
                JSONObject dataItem = dataItems.getJSONObject(j);
                JSONObject item = new JSONObject()
                        .put("title", text(dataItem.getJSONObject("title"), lang));
                if (dataItem.has("picture")) {
                    int n = dataItem.getInt("picture");
                    item.put("thumbnail", BASE + "thumb/" + n + ".jpg")
                            .put("url", BASE + "img/" + n + ".jpg");
                }
                items.put(item);
            }
            cards.put(new JSONObject().put("type", card.getString("type"))
                    .put("weight", card.getInt("weight"))
                    .put("title", text(card.getJSONObject("title"), lang))
                    .put("items", items));
        }
        return new JSONObject().put("ad", data.getJSONObject("ad")).put("cards", cards).toString();
    }

    private static String text(JSONObject texts, String lang) throws JSONException {
        return lang != null && texts.has(lang) ? texts.getString(lang) : texts.getString("en");
    }

    private static byte[] jpeg(int width, int height, int n) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.17f) % 1f, 0.5f, 0.7f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
