/*
 * Answers the wallpaper list, generated solid-colour images and language files for its one host,
 * so the list length comes only from the constructor's count and each image's colour only from the
 * number in its path.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Stand-in for the online wallpaper list and images (host www.assets-host.example, the address
 * WallpaperLoader.LIST_URL names; the real service is not reachable here). It serves on 127.0.0.1
 * and is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host and path:
 * <pre>
 * GET /zen/wallpaper/list.json     {"pages":[{"wallpapers":[{"srcUrl":..,"thumbUrl":..} x count]}]}
 * GET /zen/wallpaper/img/N.jpg     a 720x1280 JPEG, one solid colour per N
 * GET /zen/wallpaper/thumb/N.jpg   the same at 90x160
 * GET /zen/lang/CODE/strings.xml   the language screen's file of that language, read from the
 *                                  data file stubs/servers/data/lang/CODE/strings.xml
 * </pre>
 * Other paths (and languages without a data file) answer 404, another host 502.
 */
public final class WallpaperServer extends StandInServer<WallpaperServer> {

    public static final String HOST = "www.assets-host.example";
    public static final String BASE = "http://" + HOST + "/zen/wallpaper/";

    /** The folder of the language files, one sub-folder per language code. */
    public static final File LANG = new File("stubs/servers/data/lang");

    private final int count;

    /** count: how many wallpapers the list holds. */
    public WallpaperServer(int count) throws IOException {
        this.count = count;
    }

    /** The full image address of wallpaper n. */
    public static String imageUrl(int n) {
        return BASE + "img/" + n + ".jpg";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        if (host == null || !host.startsWith(HOST)) {
            send(exchange, 502, "text/plain", "unknown host".getBytes("UTF-8"));
        } else if (path.equals("/zen/wallpaper/list.json")) {
            StringBuilder json = new StringBuilder("{\"pages\":[{\"wallpapers\":[");
            for (int n = 0; n < count; n++) {
                json.append(n == 0 ? "" : ",").append("{\"srcUrl\":\"").append(imageUrl(n))
                        .append("\",\"thumbUrl\":\"").append(BASE).append("thumb/").append(n)
                        .append(".jpg\"}");
            }
            json.append("]}]}");
            send(exchange, 200, "application/json", json.toString().getBytes("UTF-8"));
        } else if (path.matches("/zen/wallpaper/(img|thumb)/\\d+\\.jpg")) {
            boolean thumb = path.contains("/thumb/");
            int n = Integer.parseInt(path.replaceAll("\\D+", " ").trim().split(" ")[0]);
            send(exchange, 200, "image/jpeg", jpeg(thumb ? 90 : 720, thumb ? 160 : 1280, n));
        } else if (path.matches("/zen/lang/[a-z]+/strings\\.xml")
                && new File(LANG, path.split("/")[3] + "/strings.xml").isFile()) {
            send(exchange, 200, "text/xml; charset=utf-8",
                    Files.readAllBytes(new File(LANG, path.split("/")[3] + "/strings.xml").toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private static byte[] jpeg(int width, int height, int n) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.13f) % 1f, 0.6f, 0.8f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

}
