/*
 * Stand-in for the feed CDN: a small HTTP server on loopback that serves what the app's
 * ConfigMappingRequest and IndyRequest/CheckModifiedRequest fetch, from readable files in a data
 * folder (stubs/data):
 *
 *  - ".../ConfigMapping.json": <data>/ConfigMapping.json, with the scheme and host of every
 *    "baseUrl" replaced by this server's address (the request's Host), so the app follows them here.
 *  - "<base path>/<feed path><FeedType>[_<id>].dat", where <base path> is the path of one of those
 *    base URLs ("{protobuf_version}" matching the version the app put there) and <feed path> is empty
 *    or the path that <data>/feeds/GeneralConfiguration.json configures for the feed type: the JSON
 *    file <data>/feeds/<FeedType>[_<id>].json converted to its nano message (see NanoJson) and
 *    wrapped in a DataMessageModel.DataMessage (messageId, version: the protobuf version in the
 *    request path, lastModified, feedType, data).
 *
 * Last-Modified is the data file's modification time. A request whose If-Modified-Since is not
 * older than that gets 304 (HEAD and GET alike); otherwise HEAD gets 200 with Last-Modified.
 * Unknown names get 404. Nothing is cached: every answer is built from the request and the files.
 * "<base URL>/ApiConfiguration.json" (what ErpService fetches) is redirected (302) to the live-data
 * stand-in (LiveDataServer), which this server starts on the same data folder.
 */
package stubs.servers;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.nano.MessageNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.DataMessageModel;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeedServer {

    static final String CONFIG_MAPPING = "ConfigMapping.json";
    static final String FEEDS_DIR = "feeds";
    private static final String VERSION_PLACEHOLDER = "{protobuf_version}";
    private static final Pattern SCHEME_AND_HOST = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*");
    private static final Pattern ID_SUFFIX = Pattern.compile("^(.+)_(\\d+)$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private LiveDataServer liveData;

    private FeedServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static FeedServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "feed-server");
            thread.setDaemon(true);
            return thread;
        });
        FeedServer feedServer = new FeedServer(server, executor, dataDir.toAbsolutePath().normalize());
        server.createContext("/", feedServer::handle);
        server.setExecutor(executor);
        server.start();
        feedServer.liveData = LiveDataServer.start(0, dataDir);
        return feedServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        liveData.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port (default 8090)] [data folder (default stubs/data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        FeedServer feedServer = start(port, data);
        System.out.println("Feed CDN stand-in at " + feedServer.baseUrl() + " serving " + feedServer.dataDir
                + " (config mapping: " + feedServer.baseUrl() + "data/" + CONFIG_MAPPING + ")");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            feedServer.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
                sendText(exchange, 405, "only GET and HEAD");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals(CONFIG_MAPPING)) {
                serveConfigMapping(exchange);
            } else if (name.endsWith(".dat")) {
                serveFeed(exchange, path);
            } else if (name.equals(LiveDataServer.API_CONFIGURATION)) {
                exchange.getResponseHeaders().set("Location", liveData.baseUrl() + LiveDataServer.API_CONFIGURATION);
                sendText(exchange, 302, "the live-data stand-in serves it");
            } else {
                sendText(exchange, 404, "not a config mapping or feed: " + path);
            }
        } catch (Exception e) {
            System.err.println("FeedServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            if (exchange.getResponseCode() == -1) {
                sendText(exchange, 500, String.valueOf(e.getMessage()));
            }
        } finally {
            exchange.close();
        }
    }

    private void serveConfigMapping(HttpExchange exchange) throws IOException {
        Path file = dataDir.resolve(CONFIG_MAPPING);
        if (!Files.isRegularFile(file)) {
            sendText(exchange, 404, "no " + CONFIG_MAPPING + " in " + dataDir);
            return;
        }
        Instant modified = modified(file);
        if (answeredNotModified(exchange, modified)) {
            return;
        }
        JsonElement mapping = readJson(file);
        rewriteBaseUrls(mapping, "http://" + ownHost(exchange));
        byte[] body = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                .toJson(mapping).getBytes(StandardCharsets.UTF_8);
        send(exchange, "application/json; charset=utf-8", modified, body);
    }

    private void serveFeed(HttpExchange exchange, String path) throws IOException {
        FeedAddress address = locate(path);
        if (address == null) {
            sendText(exchange, 404, "not under a base URL of " + CONFIG_MAPPING + ": " + path);
            return;
        }
        Path file = dataDir.resolve(FEEDS_DIR).resolve(address.name + ".json");
        if (!address.name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file)) {
            log404(exchange, "no data for feed " + address.name);
            sendText(exchange, 404, "no data for feed " + address.name);
            return;
        }
        if (!address.feedPath.isEmpty() && !address.feedPath.equals(configuredPath(address.feedType))) {
            log404(exchange, "feed " + address.feedType + " is not configured under " + address.feedPath);
            sendText(exchange, 404, "feed " + address.feedType + " is not configured under " + address.feedPath);
            return;
        }
        Instant modified = modified(file);
        if (answeredNotModified(exchange, modified)) {
            return;
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            send(exchange, "application/octet-stream", modified, null);
            return;
        }
        JsonElement data = readJson(file);
        if (!data.isJsonObject()) {
            throw new IllegalArgumentException(file + ": a JSON object is expected");
        }
        MessageNano message;
        try {
            message = NanoJson.toMessage(data.getAsJsonObject());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(file.getFileName() + ": " + e.getMessage(), e);
        }
        String lastModified = httpDate(modified);
        DataMessageModel.DataMessage envelope = new DataMessageModel.DataMessage();
        envelope.messageId = UUID.nameUUIDFromBytes((address.name + "@" + modified.getEpochSecond())
                .getBytes(StandardCharsets.UTF_8)).toString();
        envelope.setVersion(address.version);
        envelope.setLastModified(lastModified);
        envelope.feedType = address.feedType;
        envelope.data = MessageNano.toByteArray(message);
        send(exchange, "application/octet-stream", modified, MessageNano.toByteArray(envelope));
    }

    /** Where a .dat request path points, found from the base URLs of the config mapping. */
    private static final class FeedAddress {
        String version;
        String feedPath;
        String name;
        String feedType;
    }

    private FeedAddress locate(String path) throws IOException {
        for (String basePath : basePaths()) {
            StringBuilder regex = new StringBuilder("^");
            int groups = 0;
            int from = 0;
            for (int at = basePath.indexOf(VERSION_PLACEHOLDER); at >= 0; at = basePath.indexOf(VERSION_PLACEHOLDER, from)) {
                regex.append(Pattern.quote(basePath.substring(from, at))).append("([^/]+)");
                groups++;
                from = at + VERSION_PLACEHOLDER.length();
            }
            regex.append(Pattern.quote(basePath.substring(from))).append("/+(.*)$");
            Matcher matcher = Pattern.compile(regex.toString()).matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            String rest = matcher.group(groups + 1);
            FeedAddress address = new FeedAddress();
            // the version the app put in place of the placeholder, else a version-like last segment
            String lastSegment = basePath.substring(basePath.lastIndexOf('/') + 1);
            address.version = groups > 0 ? matcher.group(1) : lastSegment.matches("\\d+(\\.\\d+)*") ? lastSegment : "";
            int slash = rest.lastIndexOf('/');
            address.feedPath = rest.substring(0, slash + 1);
            address.name = rest.substring(slash + 1, rest.length() - ".dat".length());
            Matcher id = ID_SUFFIX.matcher(address.name);
            address.feedType = id.matches() ? id.group(1) : address.name;
            return address;
        }
        return null;
    }

    /** The path part of every baseUrl in the config mapping, without a trailing slash. */
    private List<String> basePaths() throws IOException {
        List<String> paths = new ArrayList<>();
        Path file = dataDir.resolve(CONFIG_MAPPING);
        if (Files.isRegularFile(file)) {
            collectBaseUrls(readJson(file), paths);
        }
        for (int i = 0; i < paths.size(); i++) {
            String basePath = SCHEME_AND_HOST.matcher(paths.get(i)).replaceFirst("");
            while (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }
            paths.set(i, basePath);
        }
        return paths;
    }

    private static void collectBaseUrls(JsonElement element, List<String> out) {
        if (element.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("baseUrl") && entry.getValue().isJsonPrimitive()) {
                    out.add(entry.getValue().getAsString());
                } else {
                    collectBaseUrls(entry.getValue(), out);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectBaseUrls(item, out);
            }
        }
    }

    private static void rewriteBaseUrls(JsonElement element, String origin) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getKey().equals("baseUrl") && entry.getValue().isJsonPrimitive()) {
                    String url = entry.getValue().getAsString();
                    Matcher matcher = SCHEME_AND_HOST.matcher(url);
                    entry.setValue(new com.google.gson.JsonPrimitive(
                            matcher.find() ? origin + url.substring(matcher.end()) : origin + (url.startsWith("/") ? "" : "/") + url));
                } else {
                    rewriteBaseUrls(entry.getValue(), origin);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                rewriteBaseUrls(item, origin);
            }
        }
    }

    /** The path GeneralConfiguration.json gives the feed type, or "" when it gives none. */
    private String configuredPath(String feedType) throws IOException {
        Path file = dataDir.resolve(FEEDS_DIR).resolve("GeneralConfiguration.json");
        if (!Files.isRegularFile(file)) {
            return "";
        }
        JsonElement general = readJson(file);
        JsonElement feedConfiguration = general.isJsonObject() ? general.getAsJsonObject().get("feedConfiguration") : null;
        JsonElement details = feedConfiguration != null && feedConfiguration.isJsonObject()
                ? feedConfiguration.getAsJsonObject().get("feedDetails") : null;
        if (details == null || !details.isJsonArray()) {
            return "";
        }
        String path = "";
        for (JsonElement detail : (JsonArray) details) {
            JsonObject object = detail.getAsJsonObject();
            if (object.has("feedType") && object.get("feedType").getAsString().equals(feedType) && object.has("path")) {
                // as in the app's map, a later entry for the same feed type wins
                path = object.get("path").getAsString();
            }
        }
        return path;
    }

    private String ownHost(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && !host.isEmpty() ? host : "127.0.0.1:" + port();
    }

    private static JsonElement readJson(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static Instant modified(Path file) throws IOException {
        // HTTP dates carry whole seconds
        return Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS);
    }

    private static String httpDate(Instant instant) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(instant, ZoneOffset.UTC));
    }

    /** Sends 304 when If-Modified-Since is present, readable and not older than modified. */
    private static boolean answeredNotModified(HttpExchange exchange, Instant modified) throws IOException {
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        if (since == null) {
            return false;
        }
        Instant sinceInstant;
        try {
            sinceInstant = ZonedDateTime.parse(since.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
        } catch (DateTimeParseException e) {
            return false;
        }
        if (sinceInstant.isBefore(modified)) {
            return false;
        }
        exchange.getResponseHeaders().set("Last-Modified", httpDate(modified));
        exchange.sendResponseHeaders(304, -1);
        return true;
    }

    private static void send(HttpExchange exchange, String contentType, Instant modified, byte[] body) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", contentType);
        headers.set("Last-Modified", httpDate(modified));
        headers.set("Cache-Control", "no-cache");
        if (exchange.getRequestMethod().equals("HEAD") || body == null) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = (text + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log404(HttpExchange exchange, String why) {
        System.err.println("FeedServer: 404 " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + why);
    }
}
