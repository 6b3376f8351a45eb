/*
 * Stand-in for the fantasy-game REST API that the app's generated client io.swagger.client
 * (UsersApi, RacesApi, TeamsApi, RaceDriversApi, DriversApi; base path from the misc key
 * FANTASY_API_BASE_PATH) calls: a small HTTP server on loopback answering from readable files in a
 * data folder (stubs/data/fantasy). Every request needs "Authorization: Bearer <token>" (401
 * {"message"} without). Paths are matched after their last "/api/", so any base path works:
 *
 *  - GET api/Users/Me: the user of users.json whose bearerToken is the request's token (answered
 *    without that key); another token is a player new to the game, whose id is a UUID made from the
 *    token (the same token, the same id) and who has no teams.
 *  - GET api/Races?eventId=: races.json, those of the event when eventId is given.
 *  - GET api/Races/{id}: that race, 404 when there is none.
 *  - GET api/Teams?userId=&raceId=: teams.json filtered by each given parameter.
 *  - GET api/Teams/User/{userId}: that user's teams.
 *  - GET api/RaceDrivers?raceId=: raceDrivers.json, those of the race when raceId is given.
 *  - GET api/Drivers: drivers.json.
 * Lists are JSON arrays (empty when nothing matches); a malformed id or parameter gets 400; keys
 * starting with "@" in the files are notes and are not served.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FantasyServer {

    static final String FANTASY_DIR = "fantasy";
    private static final Pattern API_PATH = Pattern.compile(
            "^.*/api/(Users/Me|Races|Races/([^/]+)|Teams|Teams/User/([^/]+)|RaceDrivers|Drivers)/?$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern BEARER = Pattern.compile("^Bearer\\s+(\\S.*)$", Pattern.CASE_INSENSITIVE);

    private final StandInHttp http;
    private final Path dataDir;

    private FantasyServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.http = StandInHttp.start(port, "fantasy-server", this::handle);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static FantasyServer start(int port, Path dataDir) throws IOException {
        return new FantasyServer(port, dataDir.toAbsolutePath().normalize());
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

    /** Arguments: [port (default 8093)] [data folder (default stubs/data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        FantasyServer server = start(port, data);
        System.out.println("Fantasy API stand-in at " + server.baseUrl() + " serving " + server.dataDir.resolve(FANTASY_DIR)
                + " (base path for the client: " + server.baseUrl().replaceAll("/$", "") + ")");
        StandInHttp.awaitShutdown(server::stop);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!StandInHttp.allow(exchange, "GET", "HEAD")) {
            return;
        }
        Matcher path = API_PATH.matcher(exchange.getRequestURI().getPath());
        if (!path.matches()) {
            StandInHttp.sendError(exchange, 404, "No HTTP resource was found that matches the request URI "
                    + exchange.getRequestURI().getPath());
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher bearer = authorization != null ? BEARER.matcher(authorization.trim()) : null;
        if (bearer == null || !bearer.matches()) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            StandInHttp.sendError(exchange, 401, "Authorization has been denied for this request.");
            return;
        }
        String token = bearer.group(1).trim();
        Map<String, String> query = StandInHttp.query(exchange);
        String resource = path.group(1).toLowerCase(java.util.Locale.ROOT);
        try {
            if (resource.equals("users/me")) {
                StandInHttp.sendJson(exchange, 200, me(token));
            } else if (resource.equals("races")) {
                StandInHttp.sendJson(exchange, 200, filter(list("races.json"), "eventId", integer(query.get("eventId"))));
            } else if (resource.startsWith("races/")) {
                JsonArray races = filter(list("races.json"), "id", integer(path.group(2)));
                if (races.size() == 0) {
                    StandInHttp.sendError(exchange, 404, "no race " + path.group(2));
                } else {
                    StandInHttp.sendJson(exchange, 200, races.get(0));
                }
            } else if (resource.equals("teams")) {
                JsonArray teams = filter(list("teams.json"), "userId", uuid(query.get("userId")));
                StandInHttp.sendJson(exchange, 200, filter(teams, "raceId", integer(query.get("raceId"))));
            } else if (resource.startsWith("teams/user/")) {
                StandInHttp.sendJson(exchange, 200, filter(list("teams.json"), "userId", uuid(path.group(3))));
            } else if (resource.equals("racedrivers")) {
                StandInHttp.sendJson(exchange, 200, filter(list("raceDrivers.json"), "raceId", integer(query.get("raceId"))));
            } else {
                StandInHttp.sendJson(exchange, 200, list("drivers.json"));
            }
        } catch (IllegalArgumentException e) {
            StandInHttp.sendError(exchange, 400, "The request is invalid: " + e.getMessage());
        }
    }

    /** The user whose token this is, or a new player whose id is made from the token. */
    private JsonObject me(String token) throws IOException {
        for (JsonElement element : list("users.json")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("bearerToken") && user.get("bearerToken").getAsString().equals(token)) {
                JsonObject answer = user.deepCopy();
                answer.remove("bearerToken");
                return answer;
            }
        }
        JsonObject newcomer = new JsonObject();
        newcomer.addProperty("id", UUID.nameUUIDFromBytes(("fantasy-user:" + token).getBytes(StandardCharsets.UTF_8)).toString());
        return newcomer;
    }

    /** The array a data file holds (as {"<anything>": [...]} or [...]), without note keys. */
    private JsonArray list(String name) throws IOException {
        Path file = dataDir.resolve(FANTASY_DIR).resolve(name);
        if (!Files.isRegularFile(file)) {
            throw new IOException("no " + name + " in " + dataDir.resolve(FANTASY_DIR));
        }
        JsonElement data = StandInHttp.readJson(file);
        JsonArray items = null;
        if (data.isJsonArray()) {
            items = data.getAsJsonArray();
        } else if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("@") && entry.getValue().isJsonArray()) {
                    items = entry.getValue().getAsJsonArray();
                }
            }
        }
        if (items == null) {
            throw new IOException(name + ": an array of objects is expected");
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            out.add(StandInHttp.withoutNotes(item.getAsJsonObject()));
        }
        return out;
    }

    /** The items whose key equals value (compared as text, ignoring case); all when value is null. */
    private static JsonArray filter(JsonArray items, String key, String value) {
        if (value == null) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.isJsonPrimitive() && field.getAsString().equalsIgnoreCase(value)) {
                out.add(item);
            }
        }
        return out;
    }

    private static String integer(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return String.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("'" + value + "' is not a valid integer");
        }
    }

    private static String uuid(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(value).toString();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("'" + value + "' is not a valid Guid");
        }
    }
}
