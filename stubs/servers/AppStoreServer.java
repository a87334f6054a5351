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

import javax.imageio.ImageIO;

/**
 * Stand-in for the app store feed of the tools grid's app store (host appstore.example, the
 * address AppStore.feedUrl names; the real feed is not reachable here). It serves on 127.0.0.1
 * and is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host and path:
 * <pre>
 * GET /apps.json          {"status":0,"msg":"ok","datas":[{"id","title","desc","package_name",
 *                         "icon_url","image_url","click_url","app_size"} per entry]}
 * GET /img/ID.png         the entry's picture, 640x280, one solid colour per ID
 * GET /icon/ID.png        its icon, 96x96, the same colour
 * </pre>
 * The entries come from the data file stubs/servers/data/appstore.txt (one a line, fields split
 * by tabs: id, package, title, size, description; # starts a comment), read at each request.
 * An unknown entry or path answers 404, another host 502.
 */
public final class AppStoreServer extends StandInServer<AppStoreServer> {

    public static final String HOST = "appstore.example";
    public static final File DATA = new File("stubs/servers/data/appstore.txt");

    public AppStoreServer() throws IOException {
        super();
    }

    /** The entries of the data file, each {id, package, title, size, description}. */
    public static List<String[]> entries() throws IOException {
        List<String[]> entries = new ArrayList<String[]>();
        for (String line : Files.readAllLines(DATA.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (!line.startsWith("#") && fields.length == 5) {
                entries.add(fields);
            }
        }
        return entries;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = host(exchange);
        String path = uri.getPath();
        List<String[]> entries = entries();
        if (!HOST.equals(host)) {
            send(exchange, 502, "text/plain", "unknown host".getBytes("UTF-8"));
        } else if (path.equals("/apps.json")) {
            StringBuilder json = new StringBuilder("{\"status\":0,\"msg\":\"ok\",\"datas\":[");
            for (String[] e : entries) {
                String base = "http://" + HOST + "/";
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"id\":").append(e[0]).append(",\"package_name\":\"")
                        .append(e[1]).append("\",\"title\":\"").append(e[2])
                        .append("\",\"app_size\":\"").append(e[3]).append("\",\"desc\":\"")
                        .append(e[4]).append("\",\"icon_url\":\"").append(base).append("icon/")
                        .append(e[0]).append(".png\",\"image_url\":\"").append(base)
                        .append("img/").append(e[0]).append(".png\",\"click_url\":\"\"}");
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes("UTF-8"));
        } else if (path.matches("/(img|icon)/\\d+\\.png") && has(entries, path.replaceAll("\\D", ""))) {
            boolean icon = path.startsWith("/icon/");
            send(exchange, 200, "image/png", png(icon ? 96 : 640, icon ? 96 : 280,
                    Integer.parseInt(path.replaceAll("\\D", ""))));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private static boolean has(List<String[]> entries, String id) {
        for (String[] e : entries) {
            if (e[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] png(int width, int height, int n) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.17f) % 1f, 0.5f, width == height ? 0.55f : 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
