/*
 * Stand-in for the LiveLike REST API that the multi-view SDK calls (co.ix.vzmve.api.LiveLikeRestAPI,
 * base URL LIVE_LIKE_BASE_URL in co.ix.vzmve.repository.LiveLikeRepository): a small HTTP server on
 * loopback that serves the applications, programs, widgets, badges and leaderboards of
 * <data>/livelike/*.json under /api/v1/ and keeps what players do in memory:
 *
 *  - applications/{clientId}: the application's config (with "pubnub_origin", where the PubNub
 *    stand-in listens: setPubNubOrigin or applications.json); profile_url creates a profile on POST
 *    (access_token, nickname "<nickname_prefix> <n>") and returns the bearer's profile on GET.
 *  - programs/{id}, programs/{id}/widgets/?kind&status&ordering=recent&page: the program and its
 *    widgets, filtered, newest published first, 20 a page.
 *  - text-predictions/{id}/, text-prediction-follow-ups/{id}/, alerts/{id}/: a widget with its URLs,
 *    vote counts (the data's plus the votes recorded here) and its follow-ups; a follow-up shows
 *    correct_option_id and is_correct only once published. PUT (or POST) {url}schedule/
 *    [{"publish_delay": "P0D"}] publishes a widget (what the PubNub stand-in does on its schedule).
 *  - POST text-prediction-options/{id}/votes/ (bearer): records the profile's vote (a second vote on
 *    the same prediction moves it) and answers 201 with its claim_token; closed once the follow-up
 *    is published.
 *  - POST text-prediction-follow-ups/{id}/claims/ {"claim_token"} (bearer): pays a correct vote's
 *    earnable rewards into the program's leaderboards and answers the new score, rank and percentile;
 *    a second claim answers the first one again.
 *  - profiles/{id}/badges/: the application badges the profile's resolved votes have earned (rule in
 *    badges.json); applications/{clientId}/badges/: all of them.
 *  - profiles/{id}/widget-interactions/?text_prediction_id (bearer): the profile's votes.
 *  - leaderboards/{id}/entries/ and leaderboards/{id}/entries/{profileId}/: the data's entries plus
 *    the profiles that claimed rewards, ranked (equal scores share a rank).
 *
 * Access tokens carry the profile they were issued for (readable, not signed), so a token stays
 * valid after a restart; votes and scores do not. Errors come as {"detail": ...} with 400, 401, 403
 * or 404. Every URL in an answer is built from the request's Host.
 */
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LiveLikeServer {

    public static final int DEFAULT_PORT = 8094;
    static final String DATA_FOLDER = "livelike";
    static final String API_PATH = "/api/v1/";

    private static final int PAGE_SIZE = 20;
    private static final String TOKEN_PREFIX = "llt_";
    private static final Map<String, String> COLLECTIONS = Map.of(
            "text-prediction", "text-predictions",
            "text-prediction-follow-up", "text-prediction-follow-ups",
            "alert", "alerts");
    private static final Pattern APPLICATION = Pattern.compile("^applications/([^/]+)/?$");
    private static final Pattern APPLICATION_BADGES = Pattern.compile("^applications/([^/]+)/badges/?$");
    private static final Pattern APPLICATION_PROFILE = Pattern.compile("^applications/([^/]+)/profile/?$");
    private static final Pattern PROFILE = Pattern.compile("^profiles/([^/]+)/?$");
    private static final Pattern PROFILE_BADGES = Pattern.compile("^profiles/([^/]+)/badges/?$");
    private static final Pattern PROFILE_INTERACTIONS = Pattern.compile("^profiles/([^/]+)/widget-interactions/?$");
    private static final Pattern PROGRAM = Pattern.compile("^programs/([^/]+)/?$");
    private static final Pattern PROGRAM_WIDGETS = Pattern.compile("^programs/([^/]+)/widgets/?$");
    private static final Pattern WIDGET = Pattern.compile("^(text-predictions|text-prediction-follow-ups|alerts)/([^/]+)/?$");
    private static final Pattern WIDGET_SCHEDULE = Pattern.compile("^(text-predictions|text-prediction-follow-ups|alerts)/([^/]+)/schedule/?$");
    private static final Pattern VOTES = Pattern.compile("^text-prediction-options/([^/]+)/votes/?$");
    private static final Pattern VOTE = Pattern.compile("^text-prediction-options/([^/]+)/votes/([^/]+)/?$");
    private static final Pattern CLAIMS = Pattern.compile("^text-prediction-follow-ups/([^/]+)/claims/?$");
    private static final Pattern LEADERBOARD = Pattern.compile("^leaderboards/([^/]+)/?$");
    private static final Pattern LEADERBOARD_ENTRIES = Pattern.compile("^leaderboards/([^/]+)/entries/?$");
    private static final Pattern LEADERBOARD_ENTRY = Pattern.compile("^leaderboards/([^/]+)/entries/([^/]+)/?$");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private volatile String pubNubOrigin;

    // What players did, guarded by this
    private final Map<String, Profile> profiles = new HashMap<>();
    private final Map<String, Integer> profilesPerClient = new HashMap<>();
    private final Map<String, Vote> votes = new LinkedHashMap<>();
    private final Map<String, Instant> publications = new HashMap<>();
    private final Map<String, JsonObject> claims = new HashMap<>();
    /** Scores earned here: leaderboard id, then profile id. */
    private final Map<String, Map<String, Integer>> scores = new HashMap<>();

    private static final class Profile {
        String id;
        String clientId;
        String nickname;
        String createdAt;
        String token;
    }

    private static final class Vote {
        String id;
        String profileId;
        String widgetId;
        String optionId;
        String claimToken;
        String createdAt;
    }

    private LiveLikeServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port); dataDir holds livelike/. */
    public static LiveLikeServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "livelike-server");
            thread.setDaemon(true);
            return thread;
        });
        LiveLikeServer liveLikeServer = new LiveLikeServer(server, executor, dataDir.toAbsolutePath().normalize());
        server.createContext("/", liveLikeServer::handle);
        server.setExecutor(executor);
        server.start();
        return liveLikeServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** http://127.0.0.1:port/api/v1/ : the value for the SDK's LiveLike base URL. */
    public String apiBaseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /**
     * The PubNub origin the application config names ("pubnub_origin", e.g. the PubNub stand-in's
     * "http://127.0.0.1:8095"), in place of the one in applications.json.
     */
    public void setPubNubOrigin(String pubNubOrigin) {
        this.pubNubOrigin = pubNubOrigin;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port (default 8094)] [data folder (default stubs/data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        LiveLikeServer liveLikeServer = start(port, data);
        System.out.println("LiveLike stand-in at " + liveLikeServer.apiBaseUrl() + " serving "
                + liveLikeServer.dataDir.resolve(DATA_FOLDER));
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            liveLikeServer.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(API_PATH)) {
                sendDetail(exchange, 404, "Not found.");
                return;
            }
            String route = path.substring(API_PATH.length());
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange);
            String base = ownBase(exchange);
            Matcher m;
            synchronized (this) {
                if ((m = APPLICATION_BADGES.matcher(route)).matches() && method.equals("GET")) {
                    serveApplicationBadges(exchange, m.group(1));
                } else if ((m = APPLICATION_PROFILE.matcher(route)).matches() && method.equals("POST")) {
                    createProfile(exchange, base, m.group(1));
                } else if ((m = APPLICATION_PROFILE.matcher(route)).matches() && method.equals("GET")) {
                    serveOwnProfile(exchange, base, m.group(1), null);
                } else if ((m = APPLICATION.matcher(route)).matches() && method.equals("GET")) {
                    serveApplication(exchange, base, m.group(1));
                } else if ((m = PROFILE_BADGES.matcher(route)).matches() && method.equals("GET")) {
                    serveProfileBadges(exchange, m.group(1));
                } else if ((m = PROFILE_INTERACTIONS.matcher(route)).matches() && method.equals("GET")) {
                    serveInteractions(exchange, base, m.group(1), query.get("text_prediction_id"));
                } else if ((m = PROFILE.matcher(route)).matches() && method.equals("GET")) {
                    serveOwnProfile(exchange, base, null, m.group(1));
                } else if ((m = PROGRAM_WIDGETS.matcher(route)).matches() && method.equals("GET")) {
                    serveTimeline(exchange, base, m.group(1), query);
                } else if ((m = PROGRAM.matcher(route)).matches() && method.equals("GET")) {
                    serveProgram(exchange, base, m.group(1));
                } else if ((m = WIDGET_SCHEDULE.matcher(route)).matches() && (method.equals("PUT") || method.equals("POST"))) {
                    publish(exchange, base, m.group(1), m.group(2));
                } else if ((m = WIDGET.matcher(route)).matches() && method.equals("GET")) {
                    JsonObject widget = widget(m.group(2));
                    if (widget == null || !COLLECTIONS.get(string(widget, "kind")).equals(m.group(1))) {
                        sendDetail(exchange, 404, "Not found.");
                    } else {
                        sendJson(exchange, 200, render(widget, base));
                    }
                } else if ((m = VOTES.matcher(route)).matches() && method.equals("POST")) {
                    vote(exchange, base, m.group(1));
                } else if ((m = VOTE.matcher(route)).matches() && method.equals("GET")) {
                    Vote vote = votes.get(m.group(2));
                    if (vote == null || !vote.optionId.equals(m.group(1))) {
                        sendDetail(exchange, 404, "Not found.");
                    } else {
                        sendJson(exchange, 200, voteJson(vote, base));
                    }
                } else if ((m = CLAIMS.matcher(route)).matches() && method.equals("POST")) {
                    claim(exchange, base, m.group(1));
                } else if ((m = LEADERBOARD_ENTRY.matcher(route)).matches() && method.equals("GET")) {
                    serveLeaderboardEntry(exchange, m.group(1), m.group(2));
                } else if ((m = LEADERBOARD_ENTRIES.matcher(route)).matches() && method.equals("GET")) {
                    serveLeaderboardEntries(exchange, base, m.group(1), query);
                } else if ((m = LEADERBOARD.matcher(route)).matches() && method.equals("GET")) {
                    serveLeaderboard(exchange, base, m.group(1));
                } else {
                    sendDetail(exchange, 404, "Not found.");
                }
            }
        } catch (Exception e) {
            System.err.println("LiveLikeServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            if (exchange.getResponseCode() == -1) {
                sendDetail(exchange, 500, String.valueOf(e.getMessage()));
            }
        } finally {
            exchange.close();
        }
    }

    // ---- applications and profiles

    private void serveApplication(HttpExchange exchange, String base, String clientId) throws IOException {
        JsonObject application = find("applications.json", "applications", "client_id", clientId);
        if (application == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        JsonObject config = new JsonObject();
        copy(application, config, "client_id");
        copy(application, config, "name");
        copy(application, config, "organization_name");
        config.addProperty("url", base + "applications/" + clientId + "/");
        config.addProperty("profile_url", base + "applications/" + clientId + "/profile/");
        config.addProperty("badges_url", base + "applications/" + clientId + "/badges/");
        copy(application, config, "pubnub_subscribe_key");
        copy(application, config, "pubnub_heartbeat_interval");
        copy(application, config, "pubnub_presence_timeout");
        String origin = pubNubOrigin != null ? pubNubOrigin : string(application, "pubnub_origin");
        if (origin != null) {
            config.addProperty("pubnub_origin", origin);
        }
        sendJson(exchange, 200, config);
    }

    private void serveApplicationBadges(HttpExchange exchange, String clientId) throws IOException {
        if (find("applications.json", "applications", "client_id", clientId) == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonObject badge : badges(clientId)) {
            results.add(badgeJson(badge));
        }
        sendJson(exchange, 200, page(results, results.size(), null, null));
    }

    private void createProfile(HttpExchange exchange, String base, String clientId) throws IOException {
        JsonObject application = find("applications.json", "applications", "client_id", clientId);
        if (application == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        int number = profilesPerClient.merge(clientId, 1, Integer::sum);
        String prefix = application.has("nickname_prefix") ? string(application, "nickname_prefix") : "Fan";
        Profile profile = new Profile();
        profile.id = UUID.randomUUID().toString();
        profile.clientId = clientId;
        profile.nickname = prefix + " " + number;
        profile.createdAt = now();
        JsonObject claims = new JsonObject();
        claims.addProperty("id", profile.id);
        claims.addProperty("client_id", clientId);
        claims.addProperty("nickname", profile.nickname);
        claims.addProperty("created_at", profile.createdAt);
        profile.token = TOKEN_PREFIX + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        profiles.put(profile.id, profile);
        sendJson(exchange, 201, profileJson(profile, base, true));
    }

    /** GET applications/{clientId}/profile/ or profiles/{profileId}/: the bearer's own profile. */
    private void serveOwnProfile(HttpExchange exchange, String base, String clientId, String profileId) throws IOException {
        Profile profile = bearer(exchange);
        if (profile == null) {
            return;
        }
        if ((clientId != null && !clientId.equals(profile.clientId)) || (profileId != null && !profileId.equals(profile.id))) {
            sendDetail(exchange, 403, "You do not have permission to perform this action.");
            return;
        }
        sendJson(exchange, 200, profileJson(profile, base, true));
    }

    private JsonObject profileJson(Profile profile, String base, boolean withToken) {
        JsonObject json = new JsonObject();
        if (withToken) {
            json.addProperty("access_token", profile.token);
        }
        json.addProperty("created_at", profile.createdAt);
        json.addProperty("id", profile.id);
        json.addProperty("nickname", profile.nickname);
        int points = 0;
        for (JsonObject claim : claims.values()) {
            if (profile.id.equals(string(claim, "@profile_id"))) {
                for (JsonElement reward : claim.getAsJsonArray("rewards")) {
                    points += reward.getAsJsonObject().get("reward_item_amount").getAsInt();
                }
            }
        }
        json.addProperty("points", points);
        json.addProperty("reported_count", 0);
        String url = base + "profiles/" + profile.id + "/";
        json.addProperty("reward_item_balances_url", url + "reward-item-balances/");
        json.addProperty("reward_item_credit_url", url + "reward-item-credit/");
        json.addProperty("reward_item_debit_url", url + "reward-item-debit/");
        json.addProperty("reward_item_transfer_url", url + "reward-item-transfer/");
        json.addProperty("subscribe_channel", "profile." + profile.id);
        json.addProperty("url", url);
        return json;
    }

    /** The profile of the request's bearer token, or null after answering 401. */
    private Profile bearer(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            sendDetail(exchange, 401, "Authentication credentials were not provided.");
            return null;
        }
        String token = authorization.substring(7).trim();
        for (Profile profile : profiles.values()) {
            if (profile.token.equals(token)) {
                return profile;
            }
        }
        // a token issued before a restart still names its profile
        if (token.startsWith(TOKEN_PREFIX)) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder()
                        .decode(token.substring(TOKEN_PREFIX.length())), StandardCharsets.UTF_8)).getAsJsonObject();
                Profile profile = new Profile();
                profile.id = string(claims, "id");
                profile.clientId = string(claims, "client_id");
                profile.nickname = string(claims, "nickname");
                profile.createdAt = string(claims, "created_at");
                profile.token = token;
                if (profile.id != null && profile.clientId != null) {
                    profiles.put(profile.id, profile);
                    return profile;
                }
            } catch (IllegalArgumentException | JsonParseException | IllegalStateException e) {
                // not one of ours
            }
        }
        sendDetail(exchange, 401, "Invalid token.");
        return null;
    }

    // ---- programs and widgets

    private void serveProgram(HttpExchange exchange, String base, String programId) throws IOException {
        JsonObject program = find("programs.json", "programs", "id", programId);
        if (program == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        JsonObject json = new JsonObject();
        copy(program, json, "id");
        copy(program, json, "client_id");
        copy(program, json, "title");
        copy(program, json, "status");
        copy(program, json, "scheduled_at");
        json.addProperty("created_at", program.has("created_at") ? string(program, "created_at") : string(program, "scheduled_at"));
        json.addProperty("subscribe_channel", "program." + programId);
        json.addProperty("url", base + "programs/" + programId + "/");
        json.addProperty("timeline_url", base + "programs/" + programId + "/widgets/");
        json.addProperty("application_url", base + "applications/" + string(program, "client_id") + "/");
        json.addProperty("widget_interactions_url_template",
                base + "profiles/{profile_id}/widget-interactions/?program_id=" + programId);
        JsonArray leaderboardIds = program.getAsJsonArray("leaderboard_ids");
        if (leaderboardIds != null && leaderboardIds.size() > 0) {
            json.addProperty("leaderboard_url", base + "leaderboards/" + leaderboardIds.get(0).getAsString() + "/");
        }
        copy(program, json, "reward_items");
        json.addProperty("rewards_type", "item-rewards");
        int published = 0;
        for (JsonObject widget : widgets()) {
            if (programId.equals(programOf(widget)) && status(widget).equals("published")) {
                published++;
            }
        }
        json.addProperty("widget_count", published);
        sendJson(exchange, 200, json);
    }

    private void serveTimeline(HttpExchange exchange, String base, String programId, Map<String, String> query) throws IOException {
        if (find("programs.json", "programs", "id", programId) == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        String kind = query.get("kind");
        String status = query.get("status");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject widget : widgets()) {
            if (programId.equals(programOf(widget)) && (kind == null || kind.equals(string(widget, "kind")))
                    && (status == null || status.equals(status(widget)))) {
                selected.add(widget);
            }
        }
        Comparator<JsonObject> recent = Comparator.comparing(widget -> {
            String published = publishedAt(widget);
            return published != null ? published : "";
        });
        selected.sort("recent".equals(query.get("ordering")) ? recent.reversed() : recent);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            sendDetail(exchange, 404, "Invalid page.");
            return;
        }
        int from = (page - 1) * PAGE_SIZE;
        if (from > 0 && from >= selected.size()) {
            sendDetail(exchange, 404, "Invalid page.");
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonObject widget : selected.subList(Math.min(from, selected.size()), Math.min(from + PAGE_SIZE, selected.size()))) {
            results.add(render(widget, base));
        }
        String pageUrl = base + "programs/" + programId + "/widgets/?" + (kind != null ? "kind=" + kind + "&" : "")
                + (status != null ? "status=" + status + "&" : "") + "ordering=" + query.getOrDefault("ordering", "recent") + "&page=";
        sendJson(exchange, 200, page(results, selected.size(),
                from + PAGE_SIZE < selected.size() ? pageUrl + (page + 1) : null, page > 1 ? pageUrl + (page - 1) : null));
    }

    private void publish(HttpExchange exchange, String base, String collection, String widgetId) throws IOException {
        JsonObject widget = widget(widgetId);
        if (widget == null || !COLLECTIONS.get(string(widget, "kind")).equals(collection)) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        Duration delay = Duration.ZERO;
        String text = readBody(exchange);
        if (!text.isBlank()) {
            try {
                JsonObject body = JsonParser.parseString(text).getAsJsonObject();
                if (body.has("publish_delay") && !body.get("publish_delay").isJsonNull()) {
                    String value = body.get("publish_delay").getAsString();
                    // "P0D" and other day-based values are read as whole days
                    delay = value.contains("T") ? Duration.parse(value) : Duration.ofDays(Long.parseLong(value.replaceAll("[^0-9-]", "")));
                }
            } catch (JsonParseException | IllegalStateException | DateTimeParseException | NumberFormatException e) {
                sendDetail(exchange, 400, "publish_delay must be an ISO-8601 duration.");
                return;
            }
        }
        if (!status(widget).equals("published")) {
            publications.put(widgetId, Instant.now().plus(delay).truncatedTo(ChronoUnit.MILLIS));
        }
        sendJson(exchange, 200, render(widget, base));
    }

    /** A widget as LiveLike answers it, with everything computed for now. */
    private JsonObject render(JsonObject widget, String base) throws IOException {
        String kind = string(widget, "kind");
        String id = string(widget, "id");
        JsonObject prediction = kind.equals("text-prediction-follow-up") ? widget(string(widget, "text_prediction_id")) : null;
        JsonObject source = prediction != null ? prediction : widget;
        String programId = programOf(widget);
        JsonObject program = programId != null ? find("programs.json", "programs", "id", programId) : null;
        String url = base + COLLECTIONS.get(kind) + "/" + id + "/";
        String status = status(widget);

        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("kind", kind);
        json.addProperty("client_id", program != null ? string(program, "client_id") : null);
        json.addProperty("program_id", programId);
        json.addProperty("subscribe_channel", "program." + programId);
        json.addProperty("url", url);
        json.addProperty("schedule_url", url + "schedule/");
        json.addProperty("impression_url", url + "impressions/");
        json.addProperty("impression_count", 0);
        json.addProperty("unique_impression_count", 0);
        json.addProperty("status", status);
        json.addProperty("created_at", string(widget, "created_at"));
        json.addProperty("published_at", publishedAt(widget));
        json.addProperty("publish_delay", "P0D");
        copy(widget, json, "timeout");
        json.add("translatable_fields", new JsonArray());
        json.add("widget_attributes", source.has("widget_attributes") ? source.get("widget_attributes").deepCopy() : new JsonArray());
        json.add("sponsors", source.has("sponsors") ? source.get("sponsors").deepCopy() : new JsonArray());

        if (kind.equals("alert")) {
            copy(widget, json, "title");
            copy(widget, json, "text");
            copy(widget, json, "image_url");
            copy(widget, json, "link_url");
            copy(widget, json, "link_label");
            json.addProperty("engagement_count", 0);
            return json;
        }
        JsonObject followUp = kind.equals("text-prediction") ? followUpOf(id) : widget;
        boolean resolved = followUp != null && status(followUp).equals("published");
        String correctOptionId = resolved ? string(followUp, "correct_option_id") : null;
        json.addProperty("question", string(source, "question"));
        int engagement = 0;
        JsonArray options = new JsonArray();
        for (JsonElement element : source.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            String optionId = string(option, "id");
            int count = (option.has("vote_count") ? option.get("vote_count").getAsInt() : 0) + recordedVotes(optionId);
            engagement += count;
            JsonObject out = new JsonObject();
            out.addProperty("id", optionId);
            out.addProperty("description", string(option, "description"));
            out.addProperty("url", base + "text-prediction-options/" + optionId + "/");
            out.addProperty("vote_url", base + "text-prediction-options/" + optionId + "/votes/");
            out.addProperty("vote_count", count);
            if (kind.equals("text-prediction-follow-up")) {
                out.add("is_correct", resolved ? GSON.toJsonTree(optionId.equals(correctOptionId)) : JsonNull.INSTANCE);
            }
            out.add("earnable_rewards", option.has("earnable_rewards") ? option.get("earnable_rewards").deepCopy() : new JsonArray());
            options.add(out);
        }
        json.add("options", options);
        json.addProperty("engagement_count", engagement);
        if (kind.equals("text-prediction")) {
            copy(widget, json, "confirmation_message");
            json.addProperty("widget_interactions_url_template",
                    base + "profiles/{profile_id}/widget-interactions/?text_prediction_id=" + id);
            JsonArray followUps = new JsonArray();
            if (followUp != null) {
                followUps.add(render(followUp, base));
                json.addProperty("follow_up_url", base + "text-prediction-follow-ups/" + string(followUp, "id") + "/");
            }
            json.add("follow_ups", followUps);
        } else {
            json.addProperty("text_prediction_id", string(widget, "text_prediction_id"));
            json.addProperty("text_prediction_url", base + "text-predictions/" + string(widget, "text_prediction_id") + "/");
            json.addProperty("correct_option_id", correctOptionId);
            json.addProperty("claim_url", url + "claims/");
            json.addProperty("widget_interactions_url_template",
                    base + "profiles/{profile_id}/widget-interactions/?text_prediction_id=" + string(widget, "text_prediction_id"));
        }
        return json;
    }

    // ---- votes and claims

    private void vote(HttpExchange exchange, String base, String optionId) throws IOException {
        Profile profile = bearer(exchange);
        if (profile == null) {
            return;
        }
        JsonObject prediction = null;
        for (JsonObject widget : widgets()) {
            if (widget.get("kind").getAsString().equals("text-prediction")) {
                for (JsonElement option : widget.getAsJsonArray("options")) {
                    if (optionId.equals(string(option.getAsJsonObject(), "id"))) {
                        prediction = widget;
                    }
                }
            }
        }
        if (prediction == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        if (!status(prediction).equals("published")) {
            sendDetail(exchange, 400, "This widget is not published.");
            return;
        }
        JsonObject followUp = followUpOf(string(prediction, "id"));
        if (followUp != null && status(followUp).equals("published")) {
            sendDetail(exchange, 400, "Voting is closed for this widget.");
            return;
        }
        Vote vote = null;
        for (Vote existing : votes.values()) {
            if (existing.profileId.equals(profile.id) && existing.widgetId.equals(string(prediction, "id"))) {
                vote = existing;
            }
        }
        if (vote == null) {
            vote = new Vote();
            vote.id = UUID.randomUUID().toString();
            vote.profileId = profile.id;
            vote.widgetId = string(prediction, "id");
            vote.claimToken = UUID.randomUUID().toString().replace("-", "");
            vote.createdAt = now();
            votes.put(vote.id, vote);
        }
        vote.optionId = optionId;
        sendJson(exchange, 201, voteJson(vote, base));
    }

    private JsonObject voteJson(Vote vote, String base) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("id", vote.id);
        json.addProperty("url", base + "text-prediction-options/" + vote.optionId + "/votes/" + vote.id + "/");
        json.addProperty("option_id", vote.optionId);
        json.addProperty("widget_id", vote.widgetId);
        json.addProperty("widget_kind", "text-prediction");
        json.addProperty("profile_id", vote.profileId);
        json.addProperty("created_at", vote.createdAt);
        json.addProperty("claim_token", vote.claimToken);
        JsonObject followUp = followUpOf(vote.widgetId);
        if (followUp != null && status(followUp).equals("published")) {
            json.addProperty("is_correct", vote.optionId.equals(string(followUp, "correct_option_id")));
        } else {
            json.add("is_correct", JsonNull.INSTANCE);
        }
        return json;
    }

    private int recordedVotes(String optionId) {
        int count = 0;
        for (Vote vote : votes.values()) {
            if (vote.optionId.equals(optionId)) {
                count++;
            }
        }
        return count;
    }

    private void claim(HttpExchange exchange, String base, String followUpId) throws IOException {
        Profile profile = bearer(exchange);
        if (profile == null) {
            return;
        }
        JsonObject followUp = widget(followUpId);
        if (followUp == null || !"text-prediction-follow-up".equals(string(followUp, "kind"))) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            sendDetail(exchange, 400, "A JSON body with claim_token is expected.");
            return;
        }
        String claimToken = string(body, "claim_token");
        Vote vote = null;
        for (Vote candidate : votes.values()) {
            if (candidate.claimToken.equals(claimToken)) {
                vote = candidate;
            }
        }
        if (vote == null || !vote.widgetId.equals(string(followUp, "text_prediction_id"))) {
            sendDetail(exchange, 400, "Invalid claim token.");
            return;
        }
        if (!vote.profileId.equals(profile.id)) {
            sendDetail(exchange, 403, "You do not have permission to perform this action.");
            return;
        }
        if (!status(followUp).equals("published")) {
            sendDetail(exchange, 400, "This prediction has not been resolved yet.");
            return;
        }
        JsonObject earlier = claims.get(claimToken);
        if (earlier != null) {
            sendJson(exchange, 200, withoutNotes(earlier));
            return;
        }
        JsonObject prediction = widget(vote.widgetId);
        JsonObject program = find("programs.json", "programs", "id", programOf(prediction));
        JsonArray rewards = new JsonArray();
        if (vote.optionId.equals(string(followUp, "correct_option_id"))) {
            JsonArray earnable = new JsonArray();
            for (JsonElement option : prediction.getAsJsonArray("options")) {
                if (vote.optionId.equals(string(option.getAsJsonObject(), "id")) && option.getAsJsonObject().has("earnable_rewards")) {
                    earnable = option.getAsJsonObject().getAsJsonArray("earnable_rewards");
                }
            }
            for (JsonElement element : earnable) {
                JsonObject reward = element.getAsJsonObject();
                String itemId = string(reward, "reward_item_id");
                int amount = reward.get("reward_item_amount").getAsInt();
                String itemName = itemName(program, itemId);
                boolean counted = false;
                JsonArray leaderboardIds = program != null ? program.getAsJsonArray("leaderboard_ids") : null;
                for (JsonElement leaderboardId : leaderboardIds != null ? leaderboardIds : new JsonArray()) {
                    JsonObject leaderboard = find("leaderboards.json", "leaderboards", "id", leaderboardId.getAsString());
                    if (leaderboard == null || itemId == null
                            || !itemId.equals(string(leaderboard.getAsJsonObject("reward_item"), "id"))) {
                        continue;
                    }
                    counted = true;
                    scores.computeIfAbsent(string(leaderboard, "id"), key -> new HashMap<>()).merge(profile.id, amount, Integer::sum);
                    JsonObject entry = entry(ranked(leaderboard), profile.id);
                    JsonObject out = rewardJson(itemId, itemName, amount);
                    out.addProperty("leaderboard_id", string(leaderboard, "id"));
                    out.addProperty("leaderboard_name", string(leaderboard, "name"));
                    out.addProperty("new_rank", entry.get("rank").getAsInt());
                    out.addProperty("new_score", entry.get("score").getAsInt());
                    out.addProperty("new_percentile_rank", string(entry, "percentile_rank"));
                    rewards.add(out);
                }
                if (!counted) {
                    rewards.add(rewardJson(itemId, itemName, amount));
                }
            }
        }
        JsonObject claim = new JsonObject();
        String claimId = UUID.randomUUID().toString();
        claim.addProperty("id", claimId);
        claim.addProperty("url", base + "text-prediction-follow-ups/" + followUpId + "/claims/" + claimId + "/");
        claim.addProperty("claimed_at", now());
        claim.add("rewards", rewards);
        claim.addProperty("@profile_id", profile.id);
        claims.put(claimToken, claim);
        sendJson(exchange, 201, withoutNotes(claim));
    }

    private static JsonObject rewardJson(String itemId, String itemName, int amount) {
        JsonObject out = new JsonObject();
        out.addProperty("reward_action", "prediction-correct");
        out.addProperty("reward_item_id", itemId);
        out.addProperty("reward_item_name", itemName);
        out.addProperty("reward_item_amount", amount);
        return out;
    }

    private static String itemName(JsonObject program, String itemId) {
        JsonArray items = program != null ? program.getAsJsonArray("reward_items") : null;
        for (JsonElement item : items != null ? items : new JsonArray()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                return string(item.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    private void serveInteractions(HttpExchange exchange, String base, String profileId, String textPredictionId) throws IOException {
        Profile profile = bearer(exchange);
        if (profile == null) {
            return;
        }
        if (!profile.id.equals(profileId)) {
            sendDetail(exchange, 403, "You do not have permission to perform this action.");
            return;
        }
        JsonArray predictions = new JsonArray();
        for (Vote vote : votes.values()) {
            if (vote.profileId.equals(profileId) && (textPredictionId == null || textPredictionId.equals(vote.widgetId))) {
                predictions.add(voteJson(vote, base));
            }
        }
        JsonObject interactions = new JsonObject();
        interactions.add("text-prediction", predictions);
        JsonObject json = new JsonObject();
        json.add("interactions", interactions);
        sendJson(exchange, 200, json);
    }

    // ---- badges

    private void serveProfileBadges(HttpExchange exchange, String profileId) throws IOException {
        Profile profile = profiles.get(profileId);
        if (profile == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        // the profile's resolved votes in the order they were resolved
        List<Object[]> resolved = new ArrayList<>();
        for (Vote vote : votes.values()) {
            JsonObject followUp = vote.profileId.equals(profileId) ? followUpOf(vote.widgetId) : null;
            if (followUp != null && status(followUp).equals("published")) {
                resolved.add(new Object[] {publishedAt(followUp), vote, vote.optionId.equals(string(followUp, "correct_option_id"))});
            }
        }
        resolved.sort(Comparator.comparing(entry -> (String) entry[0]));
        Map<String, int[]> counts = new HashMap<>();
        Map<String, String> awardedAt = new LinkedHashMap<>();
        List<JsonObject> badges = badges(profile.clientId);
        for (Object[] entry : resolved) {
            boolean correct = (Boolean) entry[2];
            for (String category : categories(widget(((Vote) entry[1]).widgetId))) {
                int[] count = counts.computeIfAbsent(category, key -> new int[2]);
                count[0] += correct ? 1 : 0;
                count[1] = correct ? count[1] + 1 : 0;
            }
            for (JsonObject badge : badges) {
                JsonObject rule = badge.getAsJsonObject("rule");
                int[] count = rule != null ? counts.get(string(rule, "category")) : null;
                if (count != null && !awardedAt.containsKey(string(badge, "id"))
                        && count[0] >= (rule.has("total_correct") ? rule.get("total_correct").getAsInt() : 0)
                        && count[1] >= (rule.has("win_streak") ? rule.get("win_streak").getAsInt() : 0)) {
                    awardedAt.put(string(badge, "id"), (String) entry[0]);
                }
            }
        }
        JsonArray results = new JsonArray();
        List<String> earned = new ArrayList<>(awardedAt.keySet());
        java.util.Collections.reverse(earned);
        for (String badgeId : earned) {
            for (JsonObject badge : badges) {
                if (badgeId.equals(string(badge, "id"))) {
                    JsonObject result = new JsonObject();
                    result.addProperty("awarded_at", awardedAt.get(badgeId));
                    result.add("badge", badgeJson(badge));
                    results.add(result);
                }
            }
        }
        sendJson(exchange, 200, page(results, results.size(), null, null));
    }

    /** GENERAL, the widget's "category" attribute and its sponsors' names. */
    private static List<String> categories(JsonObject prediction) {
        List<String> categories = new ArrayList<>();
        categories.add("GENERAL");
        for (String key : List.of("widget_attributes", "sponsors")) {
            JsonArray list = prediction != null ? prediction.getAsJsonArray(key) : null;
            for (JsonElement element : list != null ? list : new JsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if (key.equals("sponsors") && item.has("name")) {
                    categories.add(string(item, "name"));
                } else if ("category".equals(string(item, "key")) && item.has("value")) {
                    categories.add(string(item, "value"));
                }
            }
        }
        return categories;
    }

    private List<JsonObject> badges(String clientId) throws IOException {
        List<JsonObject> badges = new ArrayList<>();
        for (JsonElement element : list("badges.json", "badges")) {
            if (clientId.equals(string(element.getAsJsonObject(), "client_id"))) {
                badges.add(element.getAsJsonObject());
            }
        }
        return badges;
    }

    private static JsonObject badgeJson(JsonObject badge) {
        JsonObject json = new JsonObject();
        copy(badge, json, "id");
        copy(badge, json, "client_id");
        copy(badge, json, "name");
        copy(badge, json, "description");
        copy(badge, json, "badge_icon_url");
        return json;
    }

    // ---- leaderboards

    private void serveLeaderboard(HttpExchange exchange, String base, String leaderboardId) throws IOException {
        JsonObject leaderboard = find("leaderboards.json", "leaderboards", "id", leaderboardId);
        if (leaderboard == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        JsonObject json = new JsonObject();
        copy(leaderboard, json, "id");
        copy(leaderboard, json, "client_id");
        copy(leaderboard, json, "name");
        copy(leaderboard, json, "reward_item");
        json.addProperty("url", base + "leaderboards/" + leaderboardId + "/");
        json.addProperty("entries_url", base + "leaderboards/" + leaderboardId + "/entries/");
        json.addProperty("entry_detail_url_template", base + "leaderboards/" + leaderboardId + "/entries/{profile_id}/");
        sendJson(exchange, 200, json);
    }

    private void serveLeaderboardEntries(HttpExchange exchange, String base, String leaderboardId, Map<String, String> query)
            throws IOException {
        JsonObject leaderboard = find("leaderboards.json", "leaderboards", "id", leaderboardId);
        if (leaderboard == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        List<JsonObject> entries = ranked(leaderboard);
        int page;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            sendDetail(exchange, 404, "Invalid page.");
            return;
        }
        int from = (page - 1) * PAGE_SIZE;
        JsonArray results = new JsonArray();
        for (JsonObject entry : entries.subList(Math.min(from, entries.size()), Math.min(from + PAGE_SIZE, entries.size()))) {
            results.add(entry);
        }
        String pageUrl = base + "leaderboards/" + leaderboardId + "/entries/?page=";
        sendJson(exchange, 200, page(results, entries.size(),
                from + PAGE_SIZE < entries.size() ? pageUrl + (page + 1) : null, page > 1 ? pageUrl + (page - 1) : null));
    }

    private void serveLeaderboardEntry(HttpExchange exchange, String leaderboardId, String profileId) throws IOException {
        JsonObject leaderboard = find("leaderboards.json", "leaderboards", "id", leaderboardId);
        JsonObject entry = leaderboard != null ? entry(ranked(leaderboard), profileId) : null;
        if (entry == null) {
            sendDetail(exchange, 404, "Not found.");
            return;
        }
        sendJson(exchange, 200, entry);
    }

    /** The data's entries plus the scores earned here, best first, with rank and percentile rank. */
    private List<JsonObject> ranked(JsonObject leaderboard) {
        Map<String, JsonObject> byProfile = new LinkedHashMap<>();
        JsonArray seeded = leaderboard.getAsJsonArray("entries");
        for (JsonElement element : seeded != null ? seeded : new JsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject copy = new JsonObject();
            copy.addProperty("profile_id", string(entry, "profile_id"));
            copy.addProperty("profile_nickname", string(entry, "profile_nickname"));
            copy.addProperty("score", entry.get("score").getAsInt());
            byProfile.put(string(entry, "profile_id"), copy);
        }
        for (Map.Entry<String, Integer> earned : scores.getOrDefault(string(leaderboard, "id"), Map.of()).entrySet()) {
            JsonObject entry = byProfile.get(earned.getKey());
            if (entry == null) {
                Profile profile = profiles.get(earned.getKey());
                entry = new JsonObject();
                entry.addProperty("profile_id", earned.getKey());
                entry.addProperty("profile_nickname", profile != null ? profile.nickname : earned.getKey());
                entry.addProperty("score", 0);
                byProfile.put(earned.getKey(), entry);
            }
            entry.addProperty("score", entry.get("score").getAsInt() + earned.getValue());
        }
        List<JsonObject> entries = new ArrayList<>(byProfile.values());
        entries.sort(Comparator.comparingInt((JsonObject entry) -> -entry.get("score").getAsInt())
                .thenComparing(entry -> string(entry, "profile_nickname")));
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i);
            int score = entry.get("score").getAsInt();
            int rank = i > 0 && entries.get(i - 1).get("score").getAsInt() == score ? entries.get(i - 1).get("rank").getAsInt() : i + 1;
            long notAbove = entries.stream().filter(other -> other.get("score").getAsInt() <= score).count();
            entry.addProperty("rank", rank);
            entry.addProperty("percentile_rank", String.format(Locale.ROOT, "%.1f", 100.0 * notAbove / entries.size()));
        }
        return entries;
    }

    private static JsonObject entry(List<JsonObject> entries, String profileId) {
        for (JsonObject entry : entries) {
            if (profileId != null && profileId.equals(string(entry, "profile_id"))) {
                return entry;
            }
        }
        return null;
    }

    // ---- data

    private List<JsonObject> widgets() throws IOException {
        List<JsonObject> widgets = new ArrayList<>();
        for (JsonElement element : list("widgets.json", "widgets")) {
            widgets.add(element.getAsJsonObject());
        }
        return widgets;
    }

    private JsonObject widget(String widgetId) throws IOException {
        for (JsonObject widget : widgets()) {
            if (widget.get("id").getAsString().equals(widgetId)) {
                return widget;
            }
        }
        return null;
    }

    private JsonObject followUpOf(String predictionId) throws IOException {
        for (JsonObject widget : widgets()) {
            if ("text-prediction-follow-up".equals(string(widget, "kind")) && predictionId.equals(string(widget, "text_prediction_id"))) {
                return widget;
            }
        }
        return null;
    }

    /** A follow-up belongs to its prediction's program. */
    private String programOf(JsonObject widget) throws IOException {
        if (widget.has("program_id")) {
            return string(widget, "program_id");
        }
        JsonObject prediction = widget.has("text_prediction_id") ? widget(string(widget, "text_prediction_id")) : null;
        return prediction != null ? string(prediction, "program_id") : null;
    }

    /** "published" once its data says so or its publication time has come; else "scheduled" or the data's status. */
    private String status(JsonObject widget) {
        Instant published = publications.get(string(widget, "id"));
        if ("published".equals(string(widget, "status")) || (published != null && !published.isAfter(Instant.now()))) {
            return "published";
        }
        return published != null ? "scheduled" : string(widget, "status");
    }

    private String publishedAt(JsonObject widget) {
        if ("published".equals(string(widget, "status"))) {
            return widget.has("published_at") ? string(widget, "published_at") : string(widget, "created_at");
        }
        Instant published = publications.get(string(widget, "id"));
        return published != null && !published.isAfter(Instant.now()) ? published.toString() : null;
    }

    private JsonObject find(String file, String listKey, String idKey, String id) throws IOException {
        for (JsonElement element : list(file, listKey)) {
            if (id.equals(string(element.getAsJsonObject(), idKey))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray list(String fileName, String key) throws IOException {
        Path file = dataDir.resolve(DATA_FOLDER).resolve(fileName);
        if (!Files.isRegularFile(file)) {
            return new JsonArray();
        }
        JsonElement list;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            list = JsonParser.parseReader(reader).getAsJsonObject().get(key);
        } catch (JsonParseException e) {
            throw new IOException(fileName + ": " + e.getMessage(), e);
        }
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject page(JsonArray results, int count, String next, String previous) {
        JsonObject page = new JsonObject();
        page.addProperty("count", count);
        page.addProperty("next", next);
        page.addProperty("previous", previous);
        page.add("results", results);
        return page;
    }

    private static JsonObject withoutNotes(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().startsWith("@")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object != null ? object.get(key) : null;
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) {
            to.add(key, from.get(key).deepCopy());
        }
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    // ---- HTTP

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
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

    private String ownBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port()) + API_PATH;
    }

    private static void sendDetail(HttpExchange exchange, int status, String detail) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("detail", detail);
        sendJson(exchange, status, body);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
