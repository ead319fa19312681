// Stand-in for the app's content API (the real server can't be had here): a small HTTP server on
// 127.0.0.1 that serves every endpoint ElvizoApi calls from the data file beside it
// (content-api-data.json), keeping what the app sends (comments, likes, sessions, push
// registrations, statistics) in memory. Start it with `main [port]`; the app's base URL is then
// http://127.0.0.1:PORT/v2/.
package io.elvizo.contentapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ContentApiServer {
    public static final int PAGE_SIZE = 5;
    private static final long TOKEN_LIFETIME = 3600;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String base;
    private final JsonObject data;

    /** Open dashboard sessions: session id to the device that opened it. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> sessionUsers = new ConcurrentHashMap<>();
    /** Disqus refresh tokens handed out, and the access tokens they stand for. */
    public final Map<String, String> disqusTokens = new ConcurrentHashMap<>();
    /** Push registrations: device token to the query it was registered with. */
    public final Map<String, Map<String, String>> pushRegistrations = new ConcurrentHashMap<>();
    /** Counted statistics and likes, e.g. "page:8230:11" or "like:p1". */
    public final Map<String, Integer> counters = new ConcurrentHashMap<>();
    /** Every request's path and query, in arrival order. */
    final List<String> requests = new ArrayList<>();
    private final AtomicLong commentIds = new AtomicLong(1000);
    /** While false every API request fails as an unreachable server's would. */
    public volatile boolean available = true;

    public ContentApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = ContentApiServer.class.getResourceAsStream("/content-api-data.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ContentApiServer server = new ContentApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Content API stand-in at " + server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app takes as its API URL. */
    public String url() {
        return base + "/v2/";
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        // A form body (the logins' passwords) counts as more query fields.
        query.putAll(parseQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        }
        try {
            if (path.startsWith("/images/")) {
                sendImage(exchange, path.substring("/images/".length()));
            } else if (path.startsWith("/html/")) {
                send(exchange, 200, "text/html", ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/v2/")) {
                Reply reply = available ? route(exchange.getRequestMethod(), path.substring(4), query)
                        : error(503, "Service unavailable", "The server is down.");
                JsonObject body = new JsonObject();
                if (reply.code < 300) {
                    body.addProperty("status", "ok");
                    body.add("payload", reply.payload);
                } else {
                    JsonObject error = new JsonObject();
                    error.addProperty("title", reply.title);
                    error.addProperty("message", reply.message);
                    body.addProperty("status", "error");
                    body.add("error", error);
                }
                send(exchange, reply.code, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply route(String method, String path, Map<String, String> q) {
        Matcher m;
        if (path.equals("dashboard/authenticate")) return authenticate(q);
        if (path.equals("dashboard/endSession")) {
            // The app forgets its session id before it sends this, so the device id names it.
            sessions.remove(q.getOrDefault("session_id", ""));
            sessions.values().removeIf(q.getOrDefault("udid", "")::equals);
            return ok(JsonNull.INSTANCE);
        }
        if (path.equals("dashboard/apps")) return dashboardApps(q);
        if ((m = match("apps/(\\d+)", path)) != null) {
            JsonObject app = app(m.group(1));
            return app == null ? error(404, "Unknown app", "There is no app " + m.group(1) + ".") : ok(app);
        }
        if ((m = match("apps/(\\d+)/pages/(\\d+)/posts", path)) != null) {
            return ok(postList(postsOfPage(Integer.parseInt(m.group(2))), q, true));
        }
        if ((m = match("apps/(\\d+)/categories/(\\d+)/posts", path)) != null) {
            return ok(postList(postsOfCategory(Integer.parseInt(m.group(2))), q, false));
        }
        if ((m = match("apps/(\\d+)/posts", path)) != null) return ok(postList(allPosts(), q, false));
        if ((m = match("apps/(\\d+)/posts/byUrl", path)) != null) return postOrError(find(allPosts(), "url", q.get("url")), q.get("url"));
        if ((m = match("apps/(\\d+)/search", path)) != null) return search(q);
        if ((m = match("apps/(\\d+)/posts/([^/]+)", path)) != null) return postOrError(find(allPosts(), "id", m.group(2)), m.group(2));
        if ((m = match("apps/(\\d+)/posts/([^/]+)/content", path)) != null) return content(m.group(2));
        if ((m = match("apps/(\\d+)/posts/([^/]+)/related", path)) != null) return related(m.group(2));
        if ((m = match("apps/(\\d+)/posts/([^/]+)/comments", path)) != null) {
            return method.equals("POST") ? addComment(m.group(2), q) : comments(m.group(2), q);
        }
        if ((m = match("apps/(\\d+)/pages/(\\d+)/tweets", path)) != null) return tweets(m.group(2), q);
        if ((m = match("apps/(\\d+)/push", path)) != null) return registerPush(m.group(1), q);
        if ((m = match("apps/(\\d+)/statistics/(page|post)", path)) != null) {
            String key = m.group(2).equals("page") ? q.get("page_id") : q.get("post_id");
            if (key == null) return error(400, "Missing field", "The statistics need a " + m.group(2) + " id.");
            counters.merge(m.group(2) + ":" + m.group(1) + ":" + key, 1, Integer::sum);
            return ok(JsonNull.INSTANCE);
        }
        if ((m = match("apps/(\\d+)/social/like", path)) != null) {
            if (q.get("post_id") == null) return error(400, "Missing field", "A like needs a post id.");
            counters.merge("like:" + q.get("post_id"), "0".equals(q.get("like")) ? -1 : 1, Integer::sum);
            return ok(JsonNull.INSTANCE);
        }
        if ((m = match("apps/(\\d+)/blog/login", path)) != null) return blogLogin(q);
        if ((m = match("apps/(\\d+)/disqus/token/(request|refresh)", path)) != null) {
            return disqus(m.group(2).equals("request") ? q.get("code") : q.get("refresh_token"), m.group(2).equals("refresh"));
        }
        return error(404, "Not found", "No endpoint " + path + ".");
    }

    private Reply authenticate(Map<String, String> q) {
        String user = q.getOrDefault("username", "");
        for (JsonElement e : data.getAsJsonArray("dashboardUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(user) && u.get("password").getAsString().equals(q.getOrDefault("password", ""))) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, q.getOrDefault("udid", ""));
                sessionUsers.put(session, user);
                JsonObject payload = new JsonObject();
                payload.addProperty("session_id", session);
                return ok(payload);
            }
        }
        return error(401, "Wrong user name or password", "Please check your login data.");
    }

    private Reply dashboardApps(Map<String, String> q) {
        String user = sessions.containsKey(q.getOrDefault("session_id", "")) ? sessionUsers.get(q.get("session_id")) : null;
        if (user == null) return error(403, "Not logged in", "Please log in again.");
        JsonArray apps = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("dashboardApps")) {
            if (e.getAsJsonObject().get("owner").getAsString().equals(user)) apps.add(e);
        }
        return ok(apps);
    }

    /** The app's info: its own entry, filled up from the entry it names as "base". */
    JsonObject app(String id) {
        JsonObject apps = data.getAsJsonObject("apps");
        if (!apps.has(id)) return null;
        JsonObject app = apps.getAsJsonObject(id).deepCopy();
        if (app.has("base")) {
            JsonObject merged = app(app.get("base").getAsString());
            for (Map.Entry<String, JsonElement> e : app.entrySet()) {
                if (e.getValue().isJsonObject() && merged.has(e.getKey()) && merged.get(e.getKey()).isJsonObject()) {
                    for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                        merged.getAsJsonObject(e.getKey()).add(inner.getKey(), inner.getValue());
                    }
                } else {
                    merged.add(e.getKey(), e.getValue());
                }
            }
            merged.remove("base");
            return merged;
        }
        return app;
    }

    private List<JsonObject> allPosts() {
        return newestFirst("posts", p -> true);
    }

    /** The entries of one of the data file's lists that pass the test, newest first. */
    private List<JsonObject> newestFirst(String list, Predicate<JsonObject> test) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (test.test(e.getAsJsonObject())) items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return items;
    }

    private List<JsonObject> postsOfPage(int pageId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : allPosts()) {
            if (p.has("pages") && contains(p.getAsJsonArray("pages"), pageId)) posts.add(p);
        }
        return posts;
    }

    private List<JsonObject> postsOfCategory(int categoryId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : allPosts()) {
            for (JsonElement c : p.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").getAsInt() == categoryId) posts.add(p);
            }
        }
        return posts;
    }

    /** One page of posts older than start_date, newest first; the first page carries the slider. */
    private JsonObject postList(List<JsonObject> posts, Map<String, String> q, boolean withSlider) {
        JsonObject list = new JsonObject();
        JsonArray slider = new JsonArray();
        if (withSlider && !q.containsKey("start_date")) {
            for (JsonObject p : posts) {
                if (p.has("slider") && p.get("slider").getAsBoolean()) slider.add(p);
            }
        }
        // The app asks for every post at once (count=-1) when it keeps them offline.
        list.add("posts", "-1".equals(q.get("count")) ? olderPage(posts, null, posts.size()) : olderPage(posts, q.get("start_date")));
        list.add("slider", slider);
        list.addProperty("totalItems", posts.size());
        return list;
    }

    private static JsonArray olderPage(List<JsonObject> items, String startDate) {
        return olderPage(items, startDate, PAGE_SIZE);
    }

    private static JsonArray olderPage(List<JsonObject> items, String startDate, int size) {
        long before = startDate == null ? Long.MAX_VALUE : Long.parseLong(startDate);
        JsonArray page = new JsonArray();
        for (JsonObject item : items) {
            if (item.get("time").getAsLong() < before && page.size() < size) page.add(item);
        }
        return page;
    }

    private Reply search(Map<String, String> q) {
        String text = q.getOrDefault("search", "").toLowerCase();
        if (text.isEmpty()) return error(400, "Missing field", "Please enter a search text.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : allPosts()) {
            String haystack = (p.get("title").getAsString() + " " + p.get("description").getAsString() + " "
                    + p.get("html").getAsString()).toLowerCase();
            if (haystack.contains(text)) found.add(p);
        }
        return ok(postList(found, q, false));
    }

    private Reply content(String postId) {
        JsonObject post = find(allPosts(), "id", postId);
        if (post == null) return error(404, "Unknown post", "There is no post " + postId + ".");
        JsonObject content = new JsonObject();
        content.addProperty("id", post.get("real_id").getAsInt());
        content.addProperty("content", post.get("html").getAsString());
        JsonArray payload = new JsonArray();
        payload.add(content);
        return ok(payload);
    }

    private Reply related(String postId) {
        JsonObject post = find(allPosts(), "id", postId);
        if (post == null) return error(404, "Unknown post", "There is no post " + postId + ".");
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement c : post.getAsJsonArray("categories")) {
            for (JsonObject p : postsOfCategory(c.getAsJsonObject().get("id").getAsInt())) {
                if (p != post && !related.contains(p)) related.add(p);
            }
        }
        JsonObject list = new JsonObject();
        list.add("posts", gson.toJsonTree(related));
        list.add("slider", new JsonArray());
        list.addProperty("totalItems", related.size());
        return ok(list);
    }

    private synchronized Reply comments(String postId, Map<String, String> q) {
        List<JsonObject> all = commentsOf(postId);
        JsonObject list = new JsonObject();
        list.addProperty("total", all.size());
        list.add("comments", olderPage(all, q.get("start_date")));
        return ok(list);
    }

    private List<JsonObject> commentsOf(String postId) {
        return newestFirst("comments", c -> c.get("post").getAsString().equals(postId));
    }

    private synchronized Reply addComment(String postId, Map<String, String> q) {
        if (find(allPosts(), "id", postId) == null) return error(404, "Unknown post", "There is no post " + postId + ".");
        String content = q.getOrDefault("content", "").trim();
        String name;
        if (q.containsKey("disqus_access_token")) {
            name = disqusTokens.containsValue(q.get("disqus_access_token")) ? "Disqus user" : null;
            if (name == null) return error(401, "Disqus login expired", "Please log in to Disqus again.");
        } else {
            name = q.getOrDefault("name", "").trim();
            if (name.isEmpty() || !q.getOrDefault("email", "").contains("@")) {
                return error(400, "Name and e-mail needed", "Please enter your name and e-mail address.");
            }
        }
        if (content.isEmpty()) return error(400, "Empty comment", "Please write a comment.");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", commentIds.incrementAndGet());
        comment.addProperty("post", postId);
        comment.addProperty("name", name);
        comment.addProperty("content", content);
        comment.addProperty("depth", 0);
        comment.addProperty("time", System.currentTimeMillis() / 1000);
        comment.addProperty("avatar", base + "/images/avatar.png");
        data.getAsJsonArray("comments").add(comment);
        return ok(comment);
    }

    private Reply tweets(String pageId, Map<String, String> q) {
        List<JsonObject> tweets = newestFirst("tweets", t -> t.get("page").getAsString().equals(pageId));
        JsonObject list = new JsonObject();
        list.add("tweets", olderPage(tweets, q.get("start_date")));
        return ok(list);
    }

    /** Stores the registration and answers the app's topics, with the ones the device picked selected. */
    private Reply registerPush(String appId, Map<String, String> q) {
        String token = q.get("token");
        if (token == null || token.isEmpty()) return error(400, "Missing field", "Push needs a device token.");
        pushRegistrations.put(token, q);
        List<Integer> selected = new ArrayList<>();
        if (q.get("taxonomies") != null && q.get("taxonomies").startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(q.get("taxonomies")).getAsJsonArray()) {
                JsonObject child = e.getAsJsonObject();
                if (child.has("selected") && child.get("selected").getAsInt() == 1) selected.add(child.get("id").getAsInt());
            }
        }
        JsonArray taxonomies = data.getAsJsonArray("taxonomies").deepCopy();
        for (JsonElement t : taxonomies) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("childs")) {
                JsonObject child = c.getAsJsonObject();
                child.addProperty("selected", selected.contains(child.get("id").getAsInt()) ? 1 : 0);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("taxonomies", taxonomies);
        payload.addProperty("importantOnly", Integer.parseInt(q.getOrDefault("importantOnly", "0")));
        return ok(payload);
    }

    private Reply blogLogin(Map<String, String> q) {
        for (JsonElement e : data.getAsJsonArray("blogUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(q.getOrDefault("username", ""))
                    && u.get("password").getAsString().equals(q.getOrDefault("password", ""))) {
                JsonObject payload = new JsonObject();
                payload.addProperty("wp_session_id", UUID.randomUUID().toString());
                return ok(payload);
            }
        }
        return error(401, "Wrong user name or password", "Please check your blog login.");
    }

    /** Hands out a token pair for a sign-in code, or a new pair for a known refresh token. */
    private Reply disqus(String code, boolean refresh) {
        if (code == null || code.isEmpty()) return error(400, "Missing code", "Disqus did not send a code.");
        if (refresh && !disqusTokens.containsKey(code)) return error(401, "Unknown token", "Please log in to Disqus again.");
        if (refresh) disqusTokens.remove(code);
        JsonObject payload = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        disqusTokens.put(refreshToken, access);
        payload.addProperty("access_token", access);
        payload.addProperty("refresh_token", refreshToken);
        payload.addProperty("expires_in", TOKEN_LIFETIME * 1000);
        return ok(payload);
    }

    private static JsonObject find(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            if (item.has(field) && item.get(field).getAsString().equals(value)) return item;
        }
        return null;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) return true;
        }
        return false;
    }

    private static Matcher match(String pattern, String path) {
        Matcher m = Pattern.compile(pattern).matcher(path);
        return m.matches() ? m : null;
    }

    /** A small image in a colour taken from its name, so different images look different. */
    private static void sendImage(HttpExchange exchange, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Reply ok(JsonElement payload) {
        return new Reply(200, payload == null ? JsonNull.INSTANCE : payload, null, null);
    }

    private static Reply postOrError(JsonObject post, String key) {
        return post == null ? error(404, "Unknown post", "There is no post " + key + ".") : ok(post);
    }

    private static Reply error(int code, String title, String message) {
        return new Reply(code, null, title, message);
    }

    private static final class Reply {
        final int code;
        final JsonElement payload;
        final String title;
        final String message;

        Reply(int code, JsonElement payload, String title, String message) {
            this.code = code;
            this.payload = payload;
            this.title = title;
            this.message = message;
        }
    }
}
