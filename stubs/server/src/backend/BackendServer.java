// Backend stand-in: the app's REST backend, served in process on 127.0.0.1 from seed.json and in-memory state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves every endpoint the app calls under {@code http://127.0.0.1:PORT/api}, with or without a
 * language segment (es, fr, it, de, en; answers are always in English). Content comes from the seed
 * file; users, tokens, playlists, progress, answers, purchases and messages live in memory. See
 * README.md beside this folder for the routes.
 */
public final class BackendServer {
    public static final String GOOGLE_AUTH_CODE = "stand-in-auth-code";
    public static final String GOOGLE_EMAIL = "google.user@example.com";
    private static final Set<String> LANGUAGES = Set.of("es", "fr", "it", "de", "en");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern FILE_NAME = Pattern.compile("[\\w.-]+\\.(png|jpg|wav)");
    private static final long TOKEN_SECONDS = 3600;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One request as the server received it, for tests that check what the app sent. */
    public record Seen(String method, String path, String language, Map<String, String> params, Integer userId) {
    }

    private static final class Account {
        int id;
        String email, password, name, newsletter, avatar, created;
        boolean premium;
        final Set<Integer> owned = new HashSet<>();
        final Set<Integer> activitiesDone = new HashSet<>();
        final Map<Integer, String[]> listened = new LinkedHashMap<>(); // audio id -> {first, last}
    }

    private record Token(Integer userId, long expiresAt) {
    }

    private static final class Playlist {
        int id, userId;
        String name, created, updated;
        final List<Integer> audios = new ArrayList<>();
    }

    /** Where an audio sits: its course, part index and index within the course. */
    private record Place(JSONObject audio, JSONObject course, int part, int index) {
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Call {
        String method, language = "";
        List<String> segments;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String bearer;
        Account user;

        String segment(int i) {
            if (segments.size() <= i) {
                throw new Fail(404, "Missing path segment in /" + String.join("/", segments));
            }
            return segments.get(i);
        }

        String need(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(400, "The field " + name + " is required");
            }
            return value.trim();
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JSONObject seed;
    private final Map<Integer, JSONObject> courses = new LinkedHashMap<>();
    private final Map<Integer, Place> audios = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> activities = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Set<String> knownFiles = new HashSet<>();

    private final Map<Integer, Account> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> records = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Seen> seen = new ArrayList<>();
    private String versionCode;
    private int nextId = 1000;

    private BackendServer(JSONObject seed, int port) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/api", this::handle);
        index();
        reset();
        // The dispatcher thread takes the daemon flag of the thread that starts it; a daemon one
        // lets a plain JVM exit while the server runs.
        Thread starter = new Thread(http::start, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on the given port (0 = a free one) with the seed file of {@link #seedPath()}. */
    public static BackendServer start(int port) {
        return start(port, seedPath());
    }

    public static BackendServer start(int port, Path seedFile) {
        try {
            return new BackendServer(new JSONObject(Files.readString(seedFile, StandardCharsets.UTF_8)), port);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot start the backend stand-in with seed " + seedFile.toAbsolutePath(), e);
        }
    }

    /** The system property backend.seed, else stubs/server/seed.json under the working directory. */
    public static Path seedPath() {
        return Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- Test hooks (Java only, no HTTP route) ----

    /** Makes the registered user with this email premium; the only way a user becomes premium. */
    public synchronized void makePremium(String email) {
        Account account = byEmail(email);
        if (account == null) {
            throw new IllegalArgumentException("No user " + email);
        }
        account.premium = true;
    }

    /** The versionCode the app config answers (seed default "1"); raise it to ask for an update. */
    public synchronized void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /** Expires every access token issued so far; refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        tokens.replaceAll((access, token) -> new Token(token.userId(), 0));
    }

    /** The id of the user with this email, or null. */
    public synchronized Integer userId(String email) {
        Account account = byEmail(email);
        return account == null ? null : account.id;
    }

    /**
     * The records stored per kind, oldest first: activities, listened, answers, purchases, contact,
     * password-recovery, cancel-account.
     */
    public synchronized List<JSONObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, Collections.emptyList()));
    }

    /** Every request received since the last reset, in order. */
    public synchronized List<Seen> requests() {
        return new ArrayList<>(seen);
    }

    /** Forgets all in-memory state and puts the seed users and version back. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        refreshTokens.clear();
        playlists.clear();
        records.clear();
        uploads.clear();
        seen.clear();
        nextId = 1000;
        versionCode = seed.optJSONObject("config").optString("versionCode", "1");
        JSONArray seedUsers = seed.optJSONArray("users");
        for (int i = 0; seedUsers != null && i < seedUsers.length(); i++) {
            JSONObject u = seedUsers.optJSONObject(i);
            addUser(u.optString("email"), u.optString("password"), u.optString("name"), u.optString("newsletter", "0"));
        }
    }

    // ---- Seed ----

    private void index() {
        JSONArray list = seed.optJSONArray("courses");
        for (int i = 0; i < list.length(); i++) {
            JSONObject course = list.optJSONObject(i);
            courses.put(course.optInt("id"), course);
            JSONArray parts = parts(course);
            int index = 0;
            for (int p = 0; p < parts.length(); p++) {
                JSONArray partAudios = parts.optJSONObject(p).optJSONArray("audios");
                for (int a = 0; partAudios != null && a < partAudios.length(); a++) {
                    JSONObject audio = partAudios.optJSONObject(a);
                    audios.put(audio.optInt("id"), new Place(audio, course, p, index++));
                }
                JSONArray acts = parts.optJSONObject(p).optJSONArray("activities");
                for (int a = 0; acts != null && a < acts.length(); a++) {
                    activities.put(acts.optJSONObject(a).optInt("id"), course);
                }
            }
        }
        JSONArray cats = seed.optJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            categories.put(cats.optJSONObject(i).optString("id"), cats.optJSONObject(i).optString("title"));
        }
        collectFiles(seed);
    }

    private void collectFiles(Object value) {
        if (value instanceof JSONObject json) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                collectFiles(json.opt(keys.next()));
            }
        } else if (value instanceof JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                collectFiles(array.opt(i));
            }
        } else if (value instanceof String text && FILE_NAME.matcher(text).matches()) {
            knownFiles.add(text);
        }
    }

    private static JSONArray parts(JSONObject course) {
        JSONArray parts = course.optJSONArray("parts");
        return parts != null ? parts : new JSONArray();
    }

    private List<JSONObject> members(JSONObject course) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = course.optJSONArray("courses");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            list.add(courses.get(ids.optInt(i)));
        }
        return list;
    }

    private boolean isPack(JSONObject course) {
        return !members(course).isEmpty();
    }

    private Account addUser(String email, String password, String name, String newsletter) {
        Account account = new Account();
        account.id = nextId++;
        account.email = email;
        account.password = password;
        account.name = name;
        account.newsletter = newsletter;
        account.created = now();
        users.put(account.id, account);
        return account;
    }

    private Account byEmail(String email) {
        for (Account account : users.values()) {
            if (account.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return account;
            }
        }
        return null;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            try {
                Call call = read(exchange);
                if (call.method.equals("GET") && call.segments.size() == 2 && call.segments.get(0).equals("files")) {
                    sendFile(exchange, call.segments.get(1));
                    return;
                }
                JSONObject answer;
                synchronized (this) {
                    resolveToken(call);
                    seen.add(new Seen(call.method, String.join("/", call.segments), call.language, Map.copyOf(call.params),
                            call.user == null ? null : call.user.id));
                    answer = route(call);
                }
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Fail fail) {
                send(exchange, fail.status, "application/json", error(fail.status, fail.getMessage()));
            } catch (Exception e) {
                send(exchange, 500, "application/json", error(500, String.valueOf(e)));
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] error(int status, String message) {
        return ("{\"code\":" + status + ",\"message\":" + JSONObject.quote(message) + "}").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        call.segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                call.segments.add(segment);
            }
        }
        if (!call.segments.isEmpty() && LANGUAGES.contains(call.segments.get(0))) {
            call.language = call.segments.remove(0);
        }
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            call.bearer = auth.substring("Bearer ".length()).trim();
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, call.params, call.files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        byte[] upload;
        synchronized (this) {
            upload = uploads.get(name);
        }
        if (upload != null) {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", upload);
        } else if (!knownFiles.contains(name)) {
            send(exchange, 404, "application/json", error(404, "No file " + name));
        } else if (name.endsWith(".wav")) {
            // As long as the seed says the audio lasts, so the player's length is the stated one.
            int seconds = audios.values().stream().filter(p -> name.equals(p.audio().optString("file")))
                    .mapToInt(p -> p.audio().optInt("duration")).findFirst().orElse(2);
            send(exchange, 200, "audio/wav", Placeholders.silentWav(seconds));
        } else {
            send(exchange, 200, "image/png", Placeholders.solidPng((name.hashCode() & 0x7f7f7f) + 0x404040));
        }
    }

    private void resolveToken(Call call) {
        Token token = call.bearer == null ? null : tokens.get(call.bearer);
        if (token != null && token.expiresAt() > System.currentTimeMillis() && token.userId() != null) {
            call.user = users.get(token.userId());
        }
    }

    /** Checks the Bearer token: any live token, or (needUser) a live user token. */
    private void auth(Call call, boolean needUser) {
        Token token = call.bearer == null ? null : tokens.get(call.bearer);
        if (token == null || token.expiresAt() <= System.currentTimeMillis()) {
            throw new Fail(401, "Invalid or expired token");
        }
        if (needUser && call.user == null) {
            throw new Fail(401, "This request needs a user token");
        }
    }

    /** A user token whose user is the one named in the path. */
    private Account self(Call call, String userId) {
        auth(call, true);
        if (!String.valueOf(call.user.id).equals(userId)) {
            throw new Fail(403, "This is not your account");
        }
        return call.user;
    }

    // ---- Routes ----

    private JSONObject route(Call c) throws JSONException {
        String head = c.segments.isEmpty() ? "" : c.segments.get(0);
        int size = c.segments.size();
        switch (c.method + " " + head + (size > 2 ? "/*/*" : size == 2 ? "/*" : "")) {
            case "POST token":
                return token(c);
            case "GET config":
                auth(c, false);
                return jsonOf("item", jsonOf("url", base, "versionCode", versionCode, "preUrl", base,
                        "message", seed.optJSONObject("config").optString("message")));
            case "GET onboardings":
                auth(c, false);
                return jsonOf("items", onboardingSets());
            case "GET settings":
                auth(c, false);
                return jsonOf("item", new JSONObject(seed.optJSONObject("settings").toString()));
            case "GET faqs":
                auth(c, false);
                return jsonOf("items", new JSONArray(seed.optJSONArray("faqs").toString()));
            case "GET categories/*":
                auth(c, false);
                return jsonOf("items", category(c.segment(1), c.user));
            case "GET courses/*":
            case "GET packs/*":
                auth(c, false);
                JSONObject course = courses.get(intOrZero(c.segment(1)));
                if (course == null || head.equals("packs") && !isPack(course)) {
                    throw new Fail(404, "No " + head + " with id " + c.segment(1));
                }
                return jsonOf("item", courseJson(course, c.user, true));
            case "GET home/*":
                return jsonOf("item", home(self(c, c.segment(1))));
            case "GET shop/*":
                self(c, c.segment(1));
                return jsonOf("item", shop(c.user));
            case "GET mycourses/*":
                return myCourses(self(c, c.segment(1)));
            case "GET profile/*":
                return jsonOf("item", userJson(self(c, c.segment(1))));
            case "GET users/*":
                return jsonOf("item", userJson(c.segment(1).equals("me") ? me(c) : self(c, c.segment(1))));
            case "POST users":
                auth(c, false);
                return jsonOf("item", userJson(register(c)));
            case "POST users/*":
                return jsonOf("item", userJson(updateUser(c, self(c, c.segment(1)))));
            case "POST password-recovery":
                auth(c, false);
                if (byEmail(c.need("email")) == null) {
                    throw new Fail(404, "There is no account with this email");
                }
                return jsonOf("item", record("password-recovery", c, "email", c.need("email")));
            case "POST cancel-account":
                return jsonOf("item", cancelAccount(c, me(c)));
            case "POST contact":
                auth(c, false);
                return jsonOf("item", record("contact", c, "message", c.need("message"), "topic", c.params.getOrDefault("topic", "")));
            case "POST activities":
                return activity(c, me(c));
            case "POST audios/*":
                if (c.segment(1).equals("listened")) {
                    Account user = me(c);
                    int audioId = audioId(c.need("id"));
                    listen(user, audioId);
                    record("listened", c, "audioId", audioId);
                    return jsonOf("item", audioJson(audioId, user));
                }
                break;
            case "POST audio/*":
            case "POST course/*":
                if (c.segment(1).equals("answers")) {
                    me(c);
                    return jsonOf("item", answer(c, head));
                }
                break;
            case "POST purchases":
                return purchase(c, me(c));
            case "POST playlists":
                return jsonOf("item", playlistJson(createPlaylist(me(c), c.need("name"))));
            case "GET playlists/*":
                return jsonOf("items", playlistsOf(self(c, c.segment(1))));
            case "GET playlist/*":
                return jsonOf("item", playlistJson(ownPlaylist(me(c), c.segment(1))));
            case "POST playlistAudio": {
                Playlist list = ownPlaylist(me(c), c.need("playlist"));
                int audioId = audioId(c.need("audio"));
                if (!list.audios.contains(audioId)) {
                    list.audios.add(audioId);
                }
                list.updated = now();
                return jsonOf("item", playlistJson(list));
            }
            case "POST deletePlaylist": {
                Playlist list = ownPlaylist(me(c), c.need("playlist"));
                playlists.remove(list.id);
                return jsonOf("item", jsonOf("id", list.id, "name", list.name, "deleted", true));
            }
            case "POST deletePlaylistAudio": {
                Playlist list = ownPlaylist(me(c), c.need("playlist"));
                if (!list.audios.remove(Integer.valueOf(audioId(c.need("audio"))))) {
                    throw new Fail(404, "That audio is not in the playlist");
                }
                list.updated = now();
                return jsonOf("item", playlistJson(list));
            }
            default:
                break;
        }
        throw new Fail(404, "No route for " + c.method + " /" + String.join("/", c.segments));
    }

    private Account me(Call call) {
        auth(call, true);
        return call.user;
    }

    private JSONObject token(Call c) throws JSONException {
        String grant = c.need("grant_type");
        switch (grant) {
            case "client_credentials":
                return issue(null, null);
            case "password": {
                Account account = byEmail(c.params.get("username"));
                if (account == null || !account.password.equals(c.params.get("password"))) {
                    throw new Fail(400, "Wrong email or password");
                }
                return issue(account, null);
            }
            case "google": {
                if (!GOOGLE_AUTH_CODE.equals(c.params.get("code"))) {
                    throw new Fail(400, "The Google sign-in code is not valid");
                }
                Account account = byEmail(GOOGLE_EMAIL);
                return issue(account != null ? account : addUser(GOOGLE_EMAIL, UUID.randomUUID().toString(), "Google User", "0"), null);
            }
            case "refresh_token": {
                // A refresh token stays valid (no rotation), so parallel refreshes all succeed.
                Integer userId = refreshTokens.get(c.need("refresh_token"));
                if (userId == null || !users.containsKey(userId)) {
                    throw new Fail(400, "The refresh token is not valid");
                }
                return issue(users.get(userId), c.need("refresh_token"));
            }
            default:
                throw new Fail(400, "Unsupported grant_type " + grant);
        }
    }

    /** A new access token (for a user with a refresh token: the given one, else a new one). */
    private JSONObject issue(Account account, String refresh) throws JSONException {
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Token(account == null ? null : account.id, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        JSONObject answer = jsonOf("access_token", access, "expires_in", TOKEN_SECONDS, "token_type", "Bearer",
                "scope", account == null ? "client" : "user");
        if (account != null) {
            if (refresh == null) {
                refresh = UUID.randomUUID().toString().replace("-", "");
                refreshTokens.put(refresh, account.id);
            }
            answer.put("user_id", String.valueOf(account.id));
            answer.put("refresh_token", refresh);
        }
        return answer;
    }

    private Account register(Call c) {
        String email = c.need("email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Fail(400, "The email is not valid");
        }
        if (byEmail(email) != null) {
            throw new Fail(400, "This email is already registered");
        }
        String name = c.params.getOrDefault("name", "").trim();
        Account account = addUser(email, c.need("password"), name.isEmpty() ? email.substring(0, email.indexOf('@')) : name,
                "1".equals(c.params.get("newsletter")) ? "1" : "0");
        storeAvatar(account, c.files.get("image"));
        return account;
    }

    private Account updateUser(Call c, Account account) {
        boolean changed = storeAvatar(account, c.files.get("image"));
        if (c.params.containsKey("email")) {
            String email = c.need("email");
            Account other = byEmail(email);
            if (!EMAIL.matcher(email).matches() || other != null && other != account) {
                throw new Fail(400, other != null ? "This email is already registered" : "The email is not valid");
            }
            account.email = email;
            changed = true;
        }
        if (c.params.containsKey("name")) {
            account.name = c.need("name");
            changed = true;
        }
        if (c.params.containsKey("password")) {
            String password = c.need("password");
            if (c.params.containsKey("password2") && !password.equals(c.params.get("password2"))) {
                throw new Fail(400, "The passwords do not match");
            }
            account.password = password;
            changed = true;
        }
        if (!changed) {
            throw new Fail(400, "Nothing to update");
        }
        return account;
    }

    private boolean storeAvatar(Account account, byte[] image) {
        if (image == null || image.length == 0) {
            return false;
        }
        account.avatar = "avatar-" + account.id + "-" + (nextId++) + ".jpg";
        uploads.put(account.avatar, image);
        return true;
    }

    private JSONObject cancelAccount(Call c, Account account) throws JSONException {
        users.remove(account.id);
        tokens.values().removeIf(token -> Integer.valueOf(account.id).equals(token.userId()));
        refreshTokens.values().removeIf(id -> id == account.id);
        playlists.values().removeIf(list -> list.userId == account.id);
        return record("cancel-account", c, "email", account.email);
    }

    private JSONObject activity(Call c, Account user) throws JSONException {
        String type = c.need("objectType"), objectId = c.need("objectId"), logType = c.need("logType");
        if (logType.equals("completed") && type.equals("audio")) {
            listen(user, audioId(objectId));
        } else if (logType.equals("completed") && type.equals("activity")) {
            if (!activities.containsKey(intOrZero(objectId))) {
                throw new Fail(404, "No activity with id " + objectId);
            }
            user.activitiesDone.add(intOrZero(objectId));
        }
        return record("activities", c, "name", type + " " + objectId, "objectName", type, "objectId", objectId,
                "logType", logType, "value", c.params.get("value"), "timestamp", c.params.get("timestamp"));
    }

    /** Audio answers are a thumbs vote (0/1); course answers are a rating 1-5 of a known course. */
    private JSONObject answer(Call c, String kind) throws JSONException {
        String id = c.need("id"), value = c.need("value");
        int number = intOrZero(value);
        if (kind.equals("course") ? !courses.containsKey(intOrZero(id)) || number < 1 || number > 5
                : !value.equals("0") && !value.equals("1")) {
            throw new Fail(400, "The answer is not valid");
        }
        return record("answers", c, "name", kind, "objectId", id, "value", value);
    }

    private JSONObject purchase(Call c, Account user) throws JSONException {
        String type = c.need("type"), id = c.need("id");
        if (type.equals("course") || type.equals("pack")) {
            if (!courses.containsKey(intOrZero(id))) {
                throw new Fail(404, "No course with id " + id);
            }
            user.owned.add(intOrZero(id));
        }
        return record("purchases", c, "name", type + " " + id, "objectName", type, "objectId", id, "logType", "purchase", "value", type);
    }

    /** Stores a record of this kind with id, dates and user, and returns it. */
    private JSONObject record(String kind, Call c, Object... fields) throws JSONException {
        int id = nextId++;
        String time = now();
        JSONObject record = jsonOf("id", id, "tempId", id, "datetime_c", time, "datetime_u", time,
                "user", c.user == null ? null : jsonOf("id", c.user.id, "name", c.user.name, "email", c.user.email));
        JSONObject extra = jsonOf(fields);
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            record.put(key, extra.get(key));
        }
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return new JSONObject(record.toString());
    }

    private void listen(Account user, int audioId) {
        String time = now();
        String[] times = user.listened.get(audioId);
        user.listened.put(audioId, new String[] {times == null ? time : times[0], time});
    }

    private int audioId(String text) {
        int id = intOrZero(text);
        if (!audios.containsKey(id)) {
            throw new Fail(404, "No audio with id " + text);
        }
        return id;
    }

    private Playlist createPlaylist(Account user, String name) {
        Playlist list = new Playlist();
        list.id = nextId++;
        list.userId = user.id;
        list.name = name;
        list.created = list.updated = now();
        playlists.put(list.id, list);
        return list;
    }

    private Playlist ownPlaylist(Account user, String id) {
        Playlist list = playlists.get(intOrZero(id));
        if (list == null) {
            throw new Fail(404, "No playlist with id " + id);
        }
        if (list.userId != user.id) {
            throw new Fail(403, "This playlist is not yours");
        }
        return list;
    }

    private JSONArray playlistsOf(Account user) throws JSONException {
        JSONArray items = new JSONArray();
        for (Playlist list : playlists.values()) {
            if (list.userId == user.id) {
                items.put(playlistJson(list));
            }
        }
        return items;
    }

    // ---- Computed content ----

    private boolean unlocked(JSONObject course, Account user) {
        if (isFree(course)) {
            return true;
        }
        if (user == null) {
            return false;
        }
        if (user.premium || user.owned.contains(course.optInt("id"))) {
            return true;
        }
        for (JSONObject pack : courses.values()) {
            if (user.owned.contains(pack.optInt("id")) && members(pack).contains(course)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFree(JSONObject course) {
        return course.optString("price").isEmpty() && course.optString("pricePromo").isEmpty();
    }

    private List<Integer> audioIds(JSONObject course) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Place> entry : audios.entrySet()) {
            if (entry.getValue().course() == course) {
                ids.add(entry.getKey());
            }
        }
        for (JSONObject member : members(course)) {
            ids.addAll(audioIds(member));
        }
        return ids;
    }

    private int listenedCount(JSONObject course, Account user) {
        int count = 0;
        for (int id : audioIds(course)) {
            count += user != null && user.listened.containsKey(id) ? 1 : 0;
        }
        return count;
    }

    private int progress(JSONObject course, Account user) {
        int total = audioIds(course).size();
        return total == 0 ? 0 : listenedCount(course, user) * 100 / total;
    }

    /** The seed rating, or the mean of the users' course answers (1-5) as a percentage. */
    private int rating(JSONObject course) {
        int sum = 0, count = 0;
        for (JSONObject answer : records.getOrDefault("answers", Collections.emptyList())) {
            if (answer.optString("name").equals("course") && answer.optString("objectId").equals(course.optString("id"))) {
                sum += answer.optInt("value");
                count++;
            }
        }
        return count == 0 ? course.optInt("rating") : sum * 20 / count;
    }

    private String fileUrl(String name) {
        return base + "/files/" + name;
    }

    private JSONObject media(String file) throws JSONException {
        return file == null || file.isEmpty() ? new JSONObject() : jsonOf("source", jsonOf("url", fileUrl(file)));
    }

    /** model.AudioDetails: url, baseUrl + path + "/" + fileName and category + folder + "/" + fileName are one file. */
    private JSONObject details(int id, String file, int seconds) throws JSONException {
        String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
        return jsonOf("id", id, "url", fileUrl(file), "baseUrl", base + "/", "path", "files", "fileName", file,
                "category", base + "/", "folder", "files", "duration", seconds,
                "track", jsonOf("url", fileUrl(file), "time", time), "source", jsonOf("url", fileUrl(file), "time", time));
    }

    private JSONObject audioJson(int audioId, Account user) throws JSONException {
        Place place = audios.get(audioId);
        JSONObject audio = place.audio(), course = place.course();
        boolean courseOpen = unlocked(course, user);
        String[] heard = user == null ? null : user.listened.get(audioId);
        int total = audioIds(course).size();
        return jsonOf("id", audioId, "tempId", audioId, "title", audio.optString("title"), "part", place.part() + 1, "isolated", 0,
                "audio", details(audioId, audio.optString("file"), audio.optInt("duration")),
                "listened", heard != null, "firstListenTime", heard == null ? null : heard[0],
                "lastListenTime", heard == null ? null : heard[1], "faved", false,
                "hasQuestion", audio.optBoolean("hasQuestion"), "image", media(audio.optString("image", course.optString("image"))),
                "courseTitle", course.optString("title"), "courseUnlocked", courseOpen, "unLockedTime", "",
                "unLocked", courseOpen || audio.optBoolean("free"), "type", audio.optString("type", "audio"), "totalAudios", total,
                "position", String.valueOf(place.index() + 1), "courseCategory", firstCategory(course),
                "premium", !isFree(course) && !audio.optBoolean("free"), "courseId", course.optInt("id"),
                "pendingSelection", false, "progress", heard != null ? 100.0 : 0.0,
                "inspirational", audio.optString("inspirational"), "isLastAudio", place.index() == total - 1,
                "onboardings", new JSONArray());
    }

    private static String firstCategory(JSONObject course) {
        List<String> cats = categoriesOf(course);
        return cats.isEmpty() ? "" : cats.get(0);
    }

    private JSONObject courseJson(JSONObject course, Account user, boolean withMembers) throws JSONException {
        int id = course.optInt("id");
        JSONArray parts = new JSONArray();
        JSONArray seedParts = parts(course);
        for (int p = 0; p < seedParts.length(); p++) {
            JSONObject part = seedParts.optJSONObject(p);
            JSONArray partAudios = new JSONArray(), acts = new JSONArray();
            boolean complete = true;
            JSONArray seedAudios = part.optJSONArray("audios");
            for (int a = 0; seedAudios != null && a < seedAudios.length(); a++) {
                int audioId = seedAudios.optJSONObject(a).optInt("id");
                partAudios.put(audioJson(audioId, user));
                complete &= user != null && user.listened.containsKey(audioId);
            }
            JSONArray seedActs = part.optJSONArray("activities");
            for (int a = 0; seedActs != null && a < seedActs.length(); a++) {
                JSONObject act = seedActs.optJSONObject(a);
                boolean done = user != null && user.activitiesDone.contains(act.optInt("id"));
                complete &= done;
                acts.put(jsonOf("id", act.optInt("id"), "tempId", act.optInt("id"), "title", act.optString("title"),
                        "courseImage", media(course.optString("image")),
                        "document", details(act.optInt("id"), act.optString("document"), 0),
                        "courseTitle", course.optString("title"), "body", act.optString("body"), "done", done,
                        "video", act.optString("video"), "videoPreview", media(act.optString("videoPreview"))));
            }
            parts.put(jsonOf("title", part.optString("title"), "body", part.optString("body"), "latObjText", part.optString("latObjText"),
                    "video", part.optString("video"), "image", media(part.optString("image")), "completed", complete,
                    "audios", partAudios, "activities", acts));
        }
        JSONArray objectives = new JSONArray();
        JSONArray seedObjectives = course.optJSONArray("objectives");
        for (int i = 0; seedObjectives != null && i < seedObjectives.length(); i++) {
            objectives.put(jsonOf("id", i + 1, "title", seedObjectives.optString(i)));
        }
        JSONArray memberList = new JSONArray();
        for (JSONObject member : withMembers ? members(course) : List.<JSONObject>of()) {
            memberList.put(courseJson(member, user, false));
        }
        JSONArray onboardings = new JSONArray();
        JSONArray seedOnboardings = course.optJSONArray("onboardings");
        for (int i = 0; seedOnboardings != null && i < seedOnboardings.length(); i++) {
            onboardings.put(onboardingItem(seedOnboardings.optJSONObject(i)));
        }
        return jsonOf("id", id, "tempId", id, "datetime_c", "2024-01-01 00:00:00", "datetime_u", "2024-01-01 00:00:00",
                "name", course.optString("title"), "published", 1, "premium", !isFree(course), "order", course.optInt("order", id),
                "category", firstCategory(course), "title", course.optString("title"), "body", course.optString("body"),
                "video", course.optString("video"), "image", media(course.optString("image")), "parts", parts,
                "numAudios", audioIds(course).size(), "numAudiosListened", listenedCount(course, user),
                "progress", progress(course, user), "unLocked", unlocked(course, user), "pendingSelection", false,
                "objectives", objectives, "price", course.optString("price"), "pricePromo", course.optString("pricePromo"),
                "level", course.optString("level"), "atYourOwnPace", true, "unlimitedAccess", true,
                "willAchieve", course.optString("willAchieve"), "included", course.optString("included"),
                "addressed", course.optString("addressed"), "requirements", course.optString("requirements"),
                "rating", rating(course), "courses", memberList, "onboardings", onboardings);
    }

    private JSONObject onboardingItem(JSONObject item) throws JSONException {
        return jsonOf("id", item.optInt("id"), "entityId", item.optInt("entityId"), "title", item.optString("title"),
                "subtitle", item.optString("subtitle"), "image", media(item.optString("image")), "video", item.optString("video"),
                "videoPreview", media(item.optString("videoPreview")));
    }

    private JSONArray onboardingSets() throws JSONException {
        JSONArray sets = new JSONArray();
        JSONArray seedSets = seed.optJSONArray("onboardings");
        for (int i = 0; i < seedSets.length(); i++) {
            JSONObject set = seedSets.optJSONObject(i);
            JSONArray items = new JSONArray();
            for (int j = 0; j < set.optJSONArray("appOnboardings").length(); j++) {
                items.put(onboardingItem(set.optJSONArray("appOnboardings").optJSONObject(j)));
            }
            sets.put(jsonOf("id", set.optInt("id"), "slug", set.optString("slug"), "version", set.optString("version"),
                    "appOnboardings", items));
        }
        return sets;
    }

    /** Courses of a category: "free" is every free course; the others are listed in each course's categories. */
    private JSONArray category(String id, Account user) throws JSONException {
        if (!categories.containsKey(id)) {
            throw new Fail(404, "No category " + id);
        }
        JSONArray items = new JSONArray();
        for (JSONObject course : courses.values()) {
            if (id.equals("free") ? isFree(course) && !isPack(course) : categoriesOf(course).contains(id)) {
                items.put(courseJson(course, user, true));
            }
        }
        return items;
    }

    /** Courses (not packs) matching the test, or the packs when packs is true. */
    private JSONArray select(Account user, boolean packs, java.util.function.Predicate<JSONObject> test) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject course : courses.values()) {
            if (isPack(course) == packs && test.test(course)) {
                items.put(courseJson(course, user, true));
            }
        }
        return items;
    }

    private JSONObject userJson(Account user) throws JSONException {
        int seconds = 0;
        for (int audioId : user.listened.keySet()) {
            seconds += audios.get(audioId).audio().optInt("duration");
        }
        int completed = 0;
        for (JSONObject course : courses.values()) {
            completed += !isPack(course) && progress(course, user) == 100 ? 1 : 0;
        }
        String avatar = user.avatar != null ? user.avatar : seed.optJSONObject("config").optString("defaultAvatar");
        return jsonOf("id", user.id, "tempId", user.id, "datetime_c", user.created, "datetime_u", user.created,
                "name", user.name, "email", user.email, "password", "", "location", "", "latitude", "", "longitude", "",
                "gender", "", "enterprise", "", "birthdate", "", "facebook", "", "twitter", "", "instagram", "",
                "premiumType", user.premium ? "premium" : "", "premiumEndDate", "", "isPremium", user.premium,
                "questionCountdown", "", "commitment", "", "image", media(avatar), "facebookToken", "",
                "googleToken", "", "appleToken", "", "newsletter", user.newsletter, "enterpriseTxt", "", "status", "active",
                "sessions", user.listened.size(), "wellnessMinutes", seconds / 60, "completedCourses", completed);
    }

    private JSONObject home(Account user) throws JSONException {
        JSONObject item = userJson(user);
        item.put("homeTitle", "Hello, " + user.name);
        JSONArray rituals = new JSONArray();
        JSONArray ritualIds = seed.optJSONArray("rituals");
        for (int i = 0; ritualIds != null && i < ritualIds.length(); i++) {
            rituals.put(audioJson(ritualIds.optInt(i), user));
        }
        item.put("rituals", rituals);
        item.put("nextAudio", nextAudio(user));
        item.put("whereToStart", select(user, false, c -> unlocked(c, user) && progress(c, user) == 0));
        item.put("myCourses", select(user, false, c -> progress(c, user) > 0 && progress(c, user) < 100 || !isFree(c) && unlocked(c, user)));
        item.put("featuredCourses", select(user, false, c -> categoriesOf(c).contains("featured")));
        item.put("mayInterestCourses", select(user, false, c -> !unlocked(c, user)));
        item.put("packs", select(user, true, c -> true));
        return item;
    }

    private static List<String> categoriesOf(JSONObject course) {
        List<String> list = new ArrayList<>();
        JSONArray cats = course.optJSONArray("categories");
        for (int i = 0; cats != null && i < cats.length(); i++) {
            list.add(cats.optString(i));
        }
        return list;
    }

    /** The first unheard, unlocked audio of a course in progress, else of an unlocked course not started. */
    private JSONObject nextAudio(Account user) throws JSONException {
        for (boolean started : new boolean[] {true, false}) {
            for (JSONObject course : courses.values()) {
                int progress = progress(course, user);
                if (isPack(course) || !unlocked(course, user) || (started ? progress == 0 || progress == 100 : progress != 0)) {
                    continue;
                }
                for (int audioId : audioIds(course)) {
                    if (!user.listened.containsKey(audioId)) {
                        JSONObject audio = audioJson(audioId, user);
                        audio.put("bigTitle", audio.optString("title"));
                        audio.put("smallTitle", course.optString("title"));
                        audio.put("imageUrl", fileUrl(audios.get(audioId).audio().optString("image", course.optString("image"))));
                        return audio;
                    }
                }
            }
        }
        return jsonOf("courseId", 0);
    }

    private JSONObject shop(Account user) throws JSONException {
        JSONArray cats = new JSONArray();
        JSONArray seedCats = seed.optJSONArray("categories");
        for (int i = 0; i < seedCats.length(); i++) {
            JSONObject cat = seedCats.optJSONObject(i);
            cats.put(jsonOf("id", cat.optString("id"), "title", cat.optString("title"), "status", "active", "image", media(cat.optString("image"))));
        }
        return jsonOf("id", 1, "tempId", 1, "datetime_c", now(), "datetime_u", now(), "name", "shop",
                "newReleases", select(user, false, c -> categoriesOf(c).contains("new")), "categories", cats,
                "freeCourses", select(user, false, BackendServer::isFree),
                "promoCourses", select(user, false, c -> !c.optString("pricePromo").isEmpty()),
                "packs", select(user, true, c -> true));
    }

    /** User keys plus the four lists; "completedCourses" is the list here, not the count. */
    private JSONObject myCourses(Account user) throws JSONException {
        JSONObject item = userJson(user);
        item.put("inProgressCourses", select(user, false, c -> progress(c, user) > 0 && progress(c, user) < 100));
        item.put("ownedCourses", select(user, false, c -> !isFree(c) && unlocked(c, user)));
        item.put("completedCourses", select(user, false, c -> progress(c, user) == 100));
        item.put("mayInterestCourses", select(user, false, c -> !unlocked(c, user)));
        return item;
    }

    private JSONObject playlistJson(Playlist list) throws JSONException {
        Account owner = users.get(list.userId);
        JSONArray items = new JSONArray();
        for (int audioId : list.audios) {
            items.put(audioJson(audioId, owner));
        }
        return jsonOf("id", list.id, "tempId", list.id, "datetime_c", list.created, "datetime_u", list.updated, "name", list.name,
                "user", jsonOf("id", owner.id, "name", owner.name), "audios", items);
    }

    // ---- Small helpers ----

    /** A JSON object from key, value pairs; a null value leaves its key out. */
    static JSONObject jsonOf(Object... pairs) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    private static int intOrZero(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
