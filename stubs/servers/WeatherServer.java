/*
 * Answers weather queries from the fixed CITIES table and the two address lookups from ADDRESSES,
 * choosing the reply by the request's host before its path, so the lookup hosts are served
 * although they differ from HOST.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the weather service of the weather clock (host weather.example.com, the address
 * WeatherLoader.SERVER names; the real service is not reachable here). It serves on 127.0.0.1 and
 * is reached as the JVM's HTTP proxy (useAsProxy), answering by the request's host and path:
 * <pre>
 * GET /cities?q=NAME          [{"id":..,"name":..,"country":..}] of the cities whose name
 *                             contains NAME (any case)
 * GET /forecast?id=ID&amp;u=c|f   {"city":..,"code":..,"text":..,"days":[{"code","text","high","low"} x5]}
 * GET /forecast?city=NAME&amp;u=c the same by exact name
 * </pre>
 * An unknown city answers 404, another host 502. Temperatures are whole degrees, °F when u=f.
 * It also answers the two lookups that locate the device by its public address (ADDRESSES, the
 * device's own being {@link #address}):
 * <pre>
 * GET ipinfo.io/json          indented {"ip": ADDRESS, "city": .., "country": ..}, the device's
 * GET ip-api.com/json/ADDRESS {"status":"success","city":..,"country":..,"query":ADDRESS}, or
 *                             {"status":"fail","query":ADDRESS} for an address it does not know
 * </pre>
 */
public final class WeatherServer extends StandInServer<WeatherServer> {

    public static final String HOST = "weather.example.com";

    /** id -> {name, country, current code, current word, day codes x5, highs x5, lows x5 (°C)}. */
    public static final Map<String, Object[]> CITIES = new LinkedHashMap<String, Object[]>();

    static {
        CITIES.put("oslo", new Object[] { "Oslo", "Norway", "26", "阴",
                new String[] { "26", "32", "11", "16", "28" }, new int[] { 18, 21, 15, 2, 12 },
                new int[] { 9, 10, 8, -3, 5 } });
        CITIES.put("bergen", new Object[] { "Bergen", "Norway", "11", "阵雨",
                new String[] { "11", "12", "28", "32", "26" }, new int[] { 12, 13, 14, 16, 15 },
                new int[] { 7, 8, 9, 10, 9 } });
        CITIES.put("paris", new Object[] { "Paris", "France", "32", "晴",
                new String[] { "32", "34", "30", "28", "4" }, new int[] { 24, 26, 25, 22, 20 },
                new int[] { 14, 15, 15, 13, 12 } });
    }

    /** Public address -> city id (documentation addresses, RFC 5737). */
    public static final Map<String, String> ADDRESSES = new LinkedHashMap<String, String>();

    static {
        ADDRESSES.put("203.0.113.7", "oslo");
        ADDRESSES.put("198.51.100.23", "bergen");
        ADDRESSES.put("192.0.2.44", "paris");
    }

    /** The public address that the device calling this server has. */
    public String address = "203.0.113.7";

    private static final String[] WORDS = { "晴", "多云", "阴", "阵雨", "雷阵雨" };

    public WeatherServer() throws IOException {
        super();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = host(exchange);
        Map<String, String> query = query(uri.getRawQuery());
        // This reply holds only ip, city and country, whereas the public ipinfo.io answer also
        // carries fields such as region, loc, org and timezone.
        if ("ipinfo.io".equals(host) && "/json".equals(uri.getPath())) {
            Object[] city = CITIES.get(ADDRESSES.get(address));
            sendJson(exchange, 200, "{\n  \"ip\": \"" + address + "\",\n  \"city\": \"" + city[0]
                    + "\",\n  \"country\": \"" + city[1] + "\"\n}");
        } else if ("ip-api.com".equals(host) && uri.getPath().startsWith("/json/")) {
            String ip = uri.getPath().substring("/json/".length());
            Object[] city = CITIES.get(ADDRESSES.get(ip));
            sendJson(exchange, 200, city == null ? "{\"status\":\"fail\",\"query\":\"" + ip + "\"}"
                    : "{\"status\":\"success\",\"city\":\"" + city[0] + "\",\"country\":\""
                            + city[1] + "\",\"query\":\"" + ip + "\"}");
        } else if (!HOST.equals(host)) {
            sendJson(exchange, 502, "no such host here");
        } else if ("/cities".equals(uri.getPath())) {
            sendJson(exchange, 200, cities(query.get("q")));
        } else if ("/forecast".equals(uri.getPath())) {
            String id = query.get("id");
            if (id == null && query.get("city") != null) {
                for (Map.Entry<String, Object[]> city : CITIES.entrySet()) {
                    if (city.getValue()[0].equals(query.get("city"))) {
                        id = city.getKey();
                    }
                }
            }
            Object[] city = id != null ? CITIES.get(id) : null;
            if (city == null) {
                sendJson(exchange, 404, "{}");
            } else {
                sendJson(exchange, 200, forecast(city, "f".equals(query.get("u"))));
            }
        } else {
            sendJson(exchange, 404, "{}");
        }
    }

    private static String cities(String q) {
        StringBuilder json = new StringBuilder("[");
        for (Map.Entry<String, Object[]> city : CITIES.entrySet()) {
            String name = (String) city.getValue()[0];
            if (q != null && name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(city.getKey())
                        .append("\",\"name\":\"").append(name).append("\",\"country\":\"")
                        .append(city.getValue()[1]).append("\"}");
            }
        }
        return json.append("]").toString();
    }

    private static String forecast(Object[] city, boolean fahrenheit) {
        String[] codes = (String[]) city[4];
        int[] highs = (int[]) city[5];
        int[] lows = (int[]) city[6];
        StringBuilder json = new StringBuilder();
        json.append("{\"city\":\"").append(city[0]).append("\",\"code\":\"").append(city[2])
                .append("\",\"text\":\"").append(city[3]).append("\",\"days\":[");
        for (int i = 0; i < 5; i++) {
            json.append(i > 0 ? "," : "").append("{\"code\":\"").append(codes[i])
                    .append("\",\"text\":\"").append(WORDS[i]).append("\",\"high\":")
                    .append(degrees(highs[i], fahrenheit)).append(",\"low\":")
                    .append(degrees(lows[i], fahrenheit)).append("}");
        }
        return json.append("]}").toString();
    }

    static int degrees(int celsius, boolean fahrenheit) {
        return fahrenheit ? Math.round(celsius * 9 / 5f + 32) : celsius;
    }
}
