/*
 * Local replacement for the two outside servers the app calls, which can't be reached here: the
 * YouTube Data API's playlist-items endpoint (ShakiraListVideo.FetchData) and the track search
 * endpoint (CloudList's Service). It answers on 127.0.0.1:8765 from the data file
 * stubs/localapi/localapi.json, or the file that the system property localapi.data names; the
 * build's test settings point the app's two addresses here.
 */
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LocalApiServer {

    private static HttpServer server;

    /** Starts the server; one that already listens on the port (from another class loader) is kept. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/youtube/v3/playlistItems", LocalApiServer::playlistItems);
        server.createContext("/tracks", LocalApiServer::tracks);
        server.createContext("/thumb.png", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/localapi/thumb.png"))));
        server.start();
    }

    /** The playlist's first maxResults items (5 if not given); 403 without a key, 404 for an unknown playlist. */
    private static void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        JsonArray videos = data().getAsJsonObject("playlists").getAsJsonArray(params.getOrDefault("playlistId", ""));
        if (!params.containsKey("key") || videos == null) {
            // Errors come back as plain text, where the YouTube Data API answers with a JSON error
            // object.
            send(exchange, params.containsKey("key") ? 404 : 403, "text/plain", "playlist not served".getBytes(UTF_8));
            return;
        }
        int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        JsonArray items = new JsonArray();
        for (int i = 0; i < videos.size() && i < maxResults; i++) {
            items.add(videos.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        // Only "items" is sent, without the kind, etag, pageInfo or nextPageToken the YouTube Data
        // API adds, so there is never a next page.
        send(exchange, 200, "application/json", answer.toString().getBytes(UTF_8));
    }

    /** Tracks whose title or artist holds every word of q, case ignored, at most limit; 401 without client_id. */
    private static void tracks(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        if (!params.containsKey("client_id")) {
            send(exchange, 401, "text/plain", "client_id missing".getBytes(UTF_8));
            return;
        }
        String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int limit = Integer.parseInt(params.getOrDefault("limit", "50"));
        JsonArray found = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("tracks")) {
            JsonObject track = element.getAsJsonObject();
            String text = (track.get("title").getAsString() + " " + track.get("artist").getAsString()).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches && found.size() < limit) {
                found.add(track);
            }
        }
        send(exchange, 200, "application/json", found.toString().getBytes(UTF_8));
    }

    private static JsonObject data() throws IOException {
        String file = System.getProperty("localapi.data", "stubs/localapi/localapi.json");
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
