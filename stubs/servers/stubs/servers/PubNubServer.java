/*
 * Stand-in for the PubNub network as the PubNub Java SDK 5.2.1 (pubnub-gson) speaks to it, for the
 * LiveLike widget messages the multi-view SDK subscribes to (co.ix.vzmve.realtimemessaging.
 * PubnubMessagingClient, channels "program.<id>"): a small HTTP server on loopback, the origin of a
 * PNConfiguration with setOrigin("127.0.0.1:<port>") and setSecure(false).
 *
 *  - GET /v2/subscribe/{subKey}/{channels}/0?tt&tr&uuid&heartbeat...: with tt=0 (the handshake) it
 *    answers at once {"t": {"t": "<timetoken>", "r": 1}, "m": []}; with a timetoken it answers the
 *    messages of those channels published after it, waiting up to holdMillis (a long poll) for one,
 *    each as {"a", "f", "i" publisher, "p": {"t" publish timetoken, "r"}, "k" subKey, "c" channel,
 *    "d" payload[, "u" meta]}, and the timetoken to go on from.
 *  - GET /v2/presence/sub-key/{subKey}/channel/{channels}/heartbeat and .../leave: presence
 *    bookkeeping, answered {"status": 200, "message": "OK", "service": "Presence"[, "action": "leave"]}.
 *  - GET /time/0: [timetoken].
 *  - GET /publish/{pubKey}/{subKey}/0/{channel}/0/{message} and POST /publish/.../0/{channel}/0:
 *    delivers the message to the channel's subscribers; [1, "Sent", "<timetoken>"].
 *
 * What it delivers comes from <data>/livelike/widget-messages.json: a channel's schedule starts when
 * a client first subscribes to it, and at each entry's time the stand-in publishes the widget on the
 * LiveLike stand-in (PUT <LiveLike API>/<collection>/<widget>/schedule/) and sends
 * {"event": "<kind>-created", "payload": <the widget LiveLike answered>} on the channel, so vote counts
 * and URLs are LiveLike's own. The subscribe key must be the file's subscribeKey or an application's
 * pubnub_subscribe_key in <data>/livelike/applications.json, else 400 "Invalid Subscribe Key".
 * Timetokens are 17-digit (100 ns since the epoch) and always increase.
 */
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PubNubServer {

    public static final int DEFAULT_PORT = 8095;
    static final String DATA_FOLDER = "livelike";
    static final String SCHEDULE_FILE = "widget-messages.json";

    private static final Pattern SUBSCRIBE = Pattern.compile("^/v2/subscribe/([^/]+)/([^/]+)/0$");
    private static final Pattern PRESENCE = Pattern.compile("^/v2/presence/sub[-_]key/([^/]+)/channel/([^/]+)/(heartbeat|leave)$");
    private static final Pattern TIME = Pattern.compile("^/time/0$");
    private static final Pattern PUBLISH = Pattern.compile("^/publish/([^/]+)/([^/]+)/0/([^/]+)/0(?:/(.*))?$");
    private static final Map<String, String> COLLECTIONS = Map.of(
            "text-prediction", "text-predictions",
            "text-prediction-follow-up", "text-prediction-follow-ups",
            "alert", "alerts");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final ScheduledExecutorService scheduler;
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
    private final Path dataDir;
    private final String liveLikeApiBase;
    private volatile long holdMillis = 20_000;

    // guarded by this; waiting long polls are woken by notifyAll
    private final List<Message> messages = new ArrayList<>();
    private final Set<String> startedChannels = new HashSet<>();
    /** Last heartbeat or subscribe per channel and uuid, in epoch milliseconds. */
    private final Map<String, Map<String, Long>> presence = new HashMap<>();
    private long lastTimetoken;
    private boolean stopped;

    private static final class Message {
        long timetoken;
        String channel;
        String subscribeKey;
        String publisher;
        JsonElement payload;
        JsonElement meta;
    }

    private PubNubServer(HttpServer server, ExecutorService executor, ScheduledExecutorService scheduler, Path dataDir,
            String liveLikeApiBase) {
        this.server = server;
        this.executor = executor;
        this.scheduler = scheduler;
        this.dataDir = dataDir;
        this.liveLikeApiBase = liveLikeApiBase.endsWith("/") ? liveLikeApiBase : liveLikeApiBase + "/";
    }

    /** Starts on 127.0.0.1:port with the LiveLike stand-in at its default address. */
    public static PubNubServer start(int port, Path dataDir) throws IOException {
        return start(port, dataDir, "http://127.0.0.1:" + LiveLikeServer.DEFAULT_PORT + LiveLikeServer.API_PATH);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); liveLikeApiBase is the LiveLike stand-in's .../api/v1/. */
    public static PubNubServer start(int port, Path dataDir, String liveLikeApiBase) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "pubnub-server");
            thread.setDaemon(true);
            return thread;
        });
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "pubnub-schedule");
            thread.setDaemon(true);
            return thread;
        });
        PubNubServer pubNubServer = new PubNubServer(server, executor, scheduler, dataDir.toAbsolutePath().normalize(),
                liveLikeApiBase);
        server.createContext("/", pubNubServer::handle);
        server.setExecutor(executor);
        server.start();
        return pubNubServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** 127.0.0.1:port : the value for PNConfiguration.setOrigin (with setSecure(false)). */
    public String origin() {
        return "127.0.0.1:" + port();
    }

    /** How long a subscribe with nothing to deliver is held open (default 20 s). */
    public void setHoldMillis(long holdMillis) {
        this.holdMillis = holdMillis;
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        scheduler.shutdownNow();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sends a message on a channel as the server itself; returns its timetoken. */
    public long publish(String channel, JsonElement payload) {
        return deliver(channel, null, "pubnub-stand-in", payload, null);
    }

    /** Arguments: [port (default 8095)] [data folder (default stubs/data)] [LiveLike API base URL]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        PubNubServer pubNubServer = args.length > 2 ? start(port, data, args[2]) : start(port, data);
        System.out.println("PubNub stand-in at " + pubNubServer.baseUrl() + " (origin " + pubNubServer.origin()
                + "), widgets from " + pubNubServer.dataDir.resolve(DATA_FOLDER).resolve(SCHEDULE_FILE)
                + " published through " + pubNubServer.liveLikeApiBase);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            pubNubServer.stop();
            done.countDown();
        }));
        done.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange);
            Matcher m;
            if ((m = SUBSCRIBE.matcher(path)).matches()) {
                if (validKey(exchange, m.group(1))) {
                    subscribe(exchange, m.group(1), channels(m.group(2)), query);
                }
            } else if ((m = PRESENCE.matcher(path)).matches()) {
                if (validKey(exchange, m.group(1))) {
                    presence(exchange, channels(m.group(2)), m.group(3), query.get("uuid"));
                }
            } else if (TIME.matcher(path).matches()) {
                JsonArray body = new JsonArray();
                body.add(nextTimetoken());
                sendJson(exchange, 200, body);
            } else if ((m = PUBLISH.matcher(exchange.getRequestURI().getRawPath())).matches()) {
                // Only the subscribe key in group 2 is checked; the publish key in group 1 is
                // never compared, unlike PubNub, which refuses a publish made with an unknown
                // publish key.
                if (validKey(exchange, decodePath(m.group(2)))) {
                    publish(exchange, decodePath(m.group(2)), decodePath(m.group(3)), m.group(4), query);
                }
            } else {
                sendError(exchange, 404, "Not Found", "Balancer");
            }
        } catch (Exception e) {
            System.err.println("PubNubServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            if (exchange.getResponseCode() == -1) {
                sendError(exchange, 500, String.valueOf(e.getMessage()), "Balancer");
            }
        } finally {
            exchange.close();
        }
    }

    // ---- subscribe and presence

    private void subscribe(HttpExchange exchange, String subscribeKey, List<String> channels, Map<String, String> query)
            throws IOException {
        // Only tt and uuid are read from the query; a channel-group or filter-expr parameter is
        // ignored here, whereas PubNub also subscribes the group's channels and filters messages
        // by their meta.
        String uuid = query.get("uuid");
        startSchedules(channels);
        long since;
        try {
            since = Long.parseLong(query.getOrDefault("tt", "0"));
        } catch (NumberFormatException e) {
            sendError(exchange, 400, "Invalid Timetoken", "Subscribe");
            return;
        }
        JsonObject body = new JsonObject();
        JsonArray delivered = new JsonArray();
        long next;
        synchronized (this) {
            seen(channels, uuid);
            if (since == 0) {
                next = nextTimetoken();
            } else {
                long deadline = System.currentTimeMillis() + holdMillis;
                List<Message> pending = pending(channels, since);
                while (pending.isEmpty() && !stopped) {
                    long wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        break;
                    }
                    try {
                        wait(wait);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    pending = pending(channels, since);
                }
                for (Message message : pending) {
                    delivered.add(messageJson(message, subscribeKey));
                }
                next = Math.max(since, lastTimetoken);
            }
        }
        JsonObject timetoken = new JsonObject();
        timetoken.addProperty("t", String.valueOf(next));
        timetoken.addProperty("r", 1);
        body.add("t", timetoken);
        body.add("m", delivered);
        try {
            sendJson(exchange, 200, body);
        } catch (IOException e) {
            // the client gave up the long poll (unsubscribe, disconnect); it asks again from its last timetoken
        }
    }

    private List<Message> pending(List<String> channels, long since) {
        List<Message> pending = new ArrayList<>();
        for (Message message : messages) {
            if (message.timetoken > since && channels.contains(message.channel)) {
                pending.add(message);
            }
        }
        return pending;
    }

    private static JsonObject messageJson(Message message, String subscribeKey) {
        JsonObject json = new JsonObject();
        json.addProperty("a", "1");
        json.addProperty("f", 0);
        json.addProperty("i", message.publisher);
        JsonObject published = new JsonObject();
        published.addProperty("t", String.valueOf(message.timetoken));
        published.addProperty("r", 1);
        json.add("p", published);
        json.addProperty("k", message.subscribeKey != null ? message.subscribeKey : subscribeKey);
        json.addProperty("c", message.channel);
        json.add("d", message.payload);
        if (message.meta != null) {
            json.add("u", message.meta);
        }
        return json;
    }

    /**
     * Heartbeats and leaves only update the presence map here; PubNub also sends join and leave
     * events to whoever subscribes to the channel's -pnpres channel.
     */
    private void presence(HttpExchange exchange, List<String> channels, String action, String uuid) throws IOException {
        synchronized (this) {
            if (action.equals("leave")) {
                for (String channel : channels) {
                    Map<String, Long> here = presence.get(channel);
                    if (here != null && uuid != null) {
                        here.remove(uuid);
                    }
                }
            } else {
                seen(channels, uuid);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "OK");
        if (action.equals("leave")) {
            body.addProperty("action", "leave");
        }
        body.addProperty("service", "Presence");
        sendJson(exchange, 200, body);
    }

    private void seen(List<String> channels, String uuid) {
        if (uuid == null) {
            return;
        }
        for (String channel : channels) {
            presence.computeIfAbsent(channel, key -> new HashMap<>()).put(uuid, System.currentTimeMillis());
        }
    }

    // ---- publishing

    private void publish(HttpExchange exchange, String subscribeKey, String channel, String pathMessage,
            Map<String, String> query) throws IOException {
        String text;
        if (exchange.getRequestMethod().equals("POST")) {
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else if (pathMessage != null) {
            text = decodePath(pathMessage);
        } else {
            sendError(exchange, 400, "Invalid Message", "Publish");
            return;
        }
        JsonElement payload;
        JsonElement meta = null;
        try {
            payload = JsonParser.parseString(text);
            if (query.containsKey("meta")) {
                meta = JsonParser.parseString(query.get("meta"));
            }
        } catch (JsonParseException e) {
            sendError(exchange, 400, "Invalid JSON", "Publish");
            return;
        }
        long timetoken = deliver(channel, subscribeKey,
                query.getOrDefault("uuid", "unknown"), payload, meta);
        JsonArray body = new JsonArray();
        body.add(1);
        body.add("Sent");
        body.add(String.valueOf(timetoken));
        sendJson(exchange, 200, body);
    }

    private synchronized long deliver(String channel, String subscribeKey, String publisher, JsonElement payload, JsonElement meta) {
        Message message = new Message();
        message.timetoken = nextTimetoken();
        message.channel = channel;
        message.subscribeKey = subscribeKey;
        message.publisher = publisher;
        message.payload = payload;
        message.meta = meta;
        messages.add(message);
        notifyAll();
        return message.timetoken;
    }

    /** 100-nanosecond units since the epoch, always more than the last one given out. */
    private synchronized long nextTimetoken() {
        lastTimetoken = Math.max(System.currentTimeMillis() * 10_000L, lastTimetoken + 1);
        return lastTimetoken;
    }

    // ---- the widget schedule

    /** Starts the schedule of each channel that has none running yet. */
    private void startSchedules(List<String> channels) throws IOException {
        List<String> starting = new ArrayList<>();
        synchronized (this) {
            for (String channel : channels) {
                if (startedChannels.add(channel)) {
                    starting.add(channel);
                }
            }
        }
        if (starting.isEmpty()) {
            return;
        }
        JsonObject schedule = readSchedule();
        JsonArray entries = schedule != null && schedule.has("messages") ? schedule.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String channel = entry.get("channel").getAsString();
            if (!starting.contains(channel)) {
                continue;
            }
            long delayMillis = Math.round(entry.get("afterSeconds").getAsDouble() * 1000);
            scheduler.schedule(() -> sendWidget(channel, entry), Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
        }
    }

    private void sendWidget(String channel, JsonObject entry) {
        String kind = entry.get("kind").getAsString();
        String collection = COLLECTIONS.get(kind);
        String widgetId = entry.get("widget").getAsString();
        if (collection == null) {
            System.err.println("PubNubServer: " + SCHEDULE_FILE + ": unknown widget kind " + kind);
            return;
        }
        String url = liveLikeApiBase + collection + "/" + widgetId + "/schedule/";
        try {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(10))
                    .header("Content-Type", "application/json")
                    .PUT(HttpRequest.BodyPublishers.ofString("{\"publish_delay\":\"P0D\"}"))
                    .build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() / 100 != 2) {
                System.err.println("PubNubServer: PUT " + url + " answered " + response.statusCode() + ": " + response.body());
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("event", kind + "-created");
            message.add("payload", JsonParser.parseString(response.body()));
            deliver(channel, null, "livelike-stand-in", message, null);
        } catch (IOException | JsonParseException e) {
            System.err.println("PubNubServer: PUT " + url + ": " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private JsonObject readSchedule() throws IOException {
        Path file = dataDir.resolve(DATA_FOLDER).resolve(SCHEDULE_FILE);
        return Files.isRegularFile(file) ? readJson(file).getAsJsonObject() : null;
    }

    /** The schedule's subscribeKey and every application's pubnub_subscribe_key; answers 400 for another key. */
    private boolean validKey(HttpExchange exchange, String subscribeKey) throws IOException {
        Set<String> keys = new LinkedHashSet<>();
        JsonObject schedule = readSchedule();
        if (schedule != null && schedule.has("subscribeKey")) {
            keys.add(schedule.get("subscribeKey").getAsString());
        }
        Path applications = dataDir.resolve(DATA_FOLDER).resolve("applications.json");
        if (Files.isRegularFile(applications)) {
            JsonArray list = readJson(applications).getAsJsonObject().getAsJsonArray("applications");
            for (JsonElement application : list != null ? list : new JsonArray()) {
                JsonElement key = application.getAsJsonObject().get("pubnub_subscribe_key");
                if (key != null && !key.isJsonNull()) {
                    keys.add(key.getAsString());
                }
            }
        }
        if (keys.contains(subscribeKey)) {
            return true;
        }
        sendError(exchange, 400, "Invalid Subscribe Key", "Access Manager");
        return false;
    }

    // ---- HTTP

    private static List<String> channels(String path) {
        List<String> channels = new ArrayList<>();
        for (String channel : path.split(",")) {
            if (!channel.isEmpty()) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /** Percent-decodes a raw path segment ("+" stays "+"). */
    private static String decodePath(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static JsonElement readJson(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            throw new IOException(file.getFileName() + ": " + e.getMessage(), e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals >= 0 ? pair.substring(0, equals) : pair, StandardCharsets.UTF_8);
            String value = equals >= 0 ? URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8) : "";
            query.putIfAbsent(key, value);
        }
        return query;
    }

    /** PubNub's error form: {"status", "error": true, "message", "service"}. */
    private static void sendError(HttpExchange exchange, int status, String message, String service) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("error", true);
        body.addProperty("message", message);
        body.addProperty("service", service);
        sendJson(exchange, status, body);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/javascript; charset=\"UTF-8\"");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
