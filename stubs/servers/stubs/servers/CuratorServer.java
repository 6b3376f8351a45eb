/*
 * Stand-in for the Curator social-feed API that the app's CuratorRequest (misc key CURATOR_URL)
 * and CuratorBaseRequest (misc key CURATOR_BASE_URL, the feed id put in its "/feeds/{id}/"
 * segment) read into CuratorFeed: a small HTTP server on loopback answering from readable files
 * in a data folder (stubs/data/curator):
 *
 *  - GET ".../feeds/{feedId}/posts" or ".../feeds/{feedId}" with query api_key (required, 401
 *    without) and optional limit (default 25, at most 100) and offset (default 0): the feed
 *    <data>/curator/{feedId}.json ({"sources": [...], "posts": [...]}) as
 *    {"success": true, "postCount": <posts in the feed>, "posts": <the page>, "pagination":
 *    {"limit", "offset", "total"}, "sources", "networks": <the network ids of the feed's posts>}.
 *    Posts are sorted newest first by source_created_at ("yyyy-MM-dd HH:mm:ss", UTC), posts with
 *    is_deleted 1 are left out, and a post without feed_id gets the requested feed id.
 *  - An unknown feed gets 404, a bad limit or offset 400, all as {"success": false, "message"}.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CuratorServer {

    static final String CURATOR_DIR = "curator";
    static final int DEFAULT_LIMIT = 25;
    static final int MAX_LIMIT = 100;
    private static final Pattern FEED_PATH = Pattern.compile("^.*/feeds/([A-Za-z0-9_.-]+)(/posts)?/?$");

    private final StandInHttp http;
    private final Path dataDir;

    private CuratorServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.http = StandInHttp.start(port, "curator-server", this::handle);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static CuratorServer start(int port, Path dataDir) throws IOException {
        return new CuratorServer(port, dataDir.toAbsolutePath().normalize());
    }

    public int port() {
        return http.port();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return http.baseUrl();
    }

    public void stop() {
        http.stop();
    }

    /** Arguments: [port (default 8092)] [data folder (default stubs/data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        CuratorServer server = start(port, data);
        System.out.println("Curator stand-in at " + server.baseUrl() + " serving " + server.dataDir.resolve(CURATOR_DIR)
                + " (feed posts: " + server.baseUrl() + "v1/feeds/<feed id>/posts?api_key=<any>)");
        StandInHttp.awaitShutdown(server::stop);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!StandInHttp.allow(exchange, "GET", "HEAD")) {
            return;
        }
        Matcher matcher = FEED_PATH.matcher(exchange.getRequestURI().getPath());
        if (!matcher.matches()) {
            fail(exchange, 404, "not a feed: " + exchange.getRequestURI().getPath());
            return;
        }
        String feedId = matcher.group(1);
        Map<String, String> query = StandInHttp.query(exchange);
        String apiKey = query.get("api_key");
        if (apiKey == null || apiKey.isEmpty()) {
            fail(exchange, 401, "api_key is required");
            return;
        }
        int limit;
        int offset;
        try {
            limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : DEFAULT_LIMIT;
            offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        } catch (NumberFormatException e) {
            fail(exchange, 400, "limit and offset must be whole numbers");
            return;
        }
        if (limit < 1 || limit > MAX_LIMIT || offset < 0) {
            fail(exchange, 400, "limit must be 1-" + MAX_LIMIT + " and offset at least 0");
            return;
        }
        Path file = dataDir.resolve(CURATOR_DIR).resolve(feedId + ".json");
        if (!Files.isRegularFile(file)) {
            fail(exchange, 404, "no feed " + feedId);
            return;
        }
        JsonElement data = StandInHttp.readJson(file);
        if (!data.isJsonObject() || !data.getAsJsonObject().has("posts") || !data.getAsJsonObject().get("posts").isJsonArray()) {
            throw new IOException(file.getFileName() + ": {\"posts\": [...]} is expected");
        }
        JsonObject feed = data.getAsJsonObject();

        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : feed.getAsJsonArray("posts")) {
            JsonObject post = StandInHttp.withoutNotes(element.getAsJsonObject());
            if (intValue(post, "is_deleted") == 1) {
                continue;
            }
            if (!post.has("feed_id")) {
                post.addProperty("feed_id", feedId);
            }
            posts.add(post);
        }
        // "yyyy-MM-dd HH:mm:ss" sorts as text
        posts.sort(Comparator.comparing((JsonObject post) -> stringValue(post, "source_created_at")).reversed());

        Set<Integer> networks = new TreeSet<>();
        JsonArray page = new JsonArray();
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).has("network_id")) {
                networks.add(intValue(posts.get(i), "network_id"));
            }
            if (i >= offset && i < offset + limit) {
                page.add(posts.get(i));
            }
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        pagination.addProperty("total", posts.size());
        JsonArray networkIds = new JsonArray();
        networks.forEach(networkIds::add);

        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("postCount", posts.size());
        answer.add("posts", page);
        answer.add("pagination", pagination);
        answer.add("sources", feed.has("sources") ? feed.get("sources").deepCopy() : new JsonArray());
        answer.add("networks", networkIds);
        StandInHttp.sendJson(exchange, 200, answer);
    }

    private static void fail(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("message", message);
        StandInHttp.sendJson(exchange, status, body);
    }

    private static int intValue(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsInt() : 0;
    }

    private static String stringValue(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
