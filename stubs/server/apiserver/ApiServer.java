// A small replacement for the game guide API server, which can't be reached here, for running and
// testing the app. It serves the paths of com.prinotro.gonglue.network.ApiService under
// /service/game_guide/, answering from a JSON data file (stubs/server/data.json) plus what the app
// posts (comments, likes, feedback; kept in memory only), and serves the PNGs of the images folder
// beside the data file under /images/. Data URLs written as "/images/NAME.png" are answered as
// absolute URLs on this server.
//
// Run from the repository root:  java -cp <classes>:<gson-2.7.jar> apiserver.ApiServer [port] [tokenLifetimeMillis]
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final String CONTEXT = "/service/game_guide/";
    private static final String IMAGES = "/images/";
    private static final String JSON = "application/json; charset=utf-8";
    /** The fields of a list item (CategoryModel). */
    private static final String[] CARD = {"id", "url", "title", "description", "thumb", "typename"};
    private static final String[] ARTICLE =
            {"id", "url", "title", "description", "thumb", "arcurl", "pubdate", "source", "content"};
    private static final String[] STRATEGY =
            {"id", "url", "title", "description", "thumb", "download_url"};

    // The data file's shape. Gson fills these by field name.
    static class Item { String id, url, title, description, thumb, typename; }
    static class Article extends Item {
        String category, arcurl, source, content;
        long pubdate; // seconds
        int goodnum, badnum;
        List<Comment> comments = new ArrayList<>(); // newest first once loaded
    }
    static class Game extends Item { String category; int rank; boolean recommend; long pubdate; }
    static class Strategy extends Item { String download_url; }
    static class Comment { String nick, date, content; }
    static class About { String title, thumb, content; }
    static class Splash { int width, height; String url; }
    static class Version { String url, description; boolean force; }
    static class GameInfo { String name, description, gameIcon; }
    static class Data {
        int versionCode;
        Version version;
        GameInfo game;
        List<Splash> splashes;
        List<Item> banners, categories, gameCategories;
        List<Article> articles;
        List<Game> games;
        List<Strategy> strategies;
        List<String> keywords;
        About about, share;
    }
    /** The app's RequestModel. */
    static class Request { String title, content, access_token, signature, game, gid; }

    /** A temp code or access token: who it was issued to and until when. */
    private static class Issued {
        final String deviceId;
        final long expiresAt;
        Issued(String deviceId, long expiresAt) { this.deviceId = deviceId; this.expiresAt = expiresAt; }
    }

    /** Ends a request with an HTTP status and {"info": reason}. */
    private static class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiException(int status, String info) { super(info); this.status = status; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final Path imageDir;
    private final long tokenLifetimeMillis;
    private final SecureRandom random = new SecureRandom();
    // Guarded by this, like the articles' counts and comments.
    private final Map<String, Issued> tempCodes = new HashMap<>();
    private final Map<String, Issued> accessTokens = new HashMap<>();
    private final List<String> feedback = new ArrayList<>(); // kept only, as nothing reads it back
    private HttpServer server;
    private ExecutorService executor;
    private volatile String host; // "http://127.0.0.1:PORT"

    /**
     * Reads the data file. Images are served from the "images" folder beside it, or, for a copy of
     * the data file kept elsewhere (such as a test's with another versionCode), from
     * stubs/server/images under the working directory.
     */
    public ApiServer(Path dataFile, long tokenLifetimeMillis) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        for (Article a : data.articles) {
            a.comments.sort((x, y) -> y.date.compareTo(x.date));
        }
        Path beside = dataFile.toAbsolutePath().getParent().resolve("images");
        imageDir = Files.isDirectory(beside) ? beside : Paths.get("stubs/server/images");
        this.tokenLifetimeMillis = tokenLifetimeMillis;
    }

    /** Starts serving on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(CONTEXT, this::handleApi);
        server.createContext(IMAGES, this::handleImage);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. "http://127.0.0.1:8080/service/game_guide/". */
    public String baseUrl() {
        return host + CONTEXT;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        long lifetime = args.length > 1 ? Long.parseLong(args[1]) : 60 * 60 * 1000L;
        ApiServer s = new ApiServer(Paths.get("stubs/server/data.json"), lifetime);
        s.start(port);
        System.out.println(s.baseUrl());
    }

    // ---- HTTP ----

    private void handleApi(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().substring(CONTEXT.length()).split("/")) {
                path.add(decode(s));
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) query.put(decode(pair), "");
                else query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            body = absolute(answer(ex.getRequestMethod(), path, query, text));
        } catch (ApiException e) {
            status = e.status;
            body = info(e.getMessage());
        } catch (IllegalArgumentException e) { // a malformed %-escape
            status = 400;
            body = info("bad_request");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = info("server_error");
        }
        send(ex, status, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(IMAGES.length());
        Path file = imageDir.resolve(name);
        if ("GET".equals(ex.getRequestMethod()) && name.matches("[\\w-]+\\.png") && Files.isRegularFile(file)) {
            send(ex, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(ex, 404, JSON, gson.toJson(info("not_found")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns every "/images/..." string in the answer into an absolute URL on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(IMAGES)) {
            return new JsonPrimitive(host + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), absolute(x.getValue()));
            }
            return out;
        }
        return e;
    }

    // ---- the API ----

    /** Answers one request (path split after the context path) or throws ApiException. */
    private synchronized JsonElement answer(String method, List<String> path, Map<String, String> q,
            String body) {
        long now = System.currentTimeMillis();
        if (path.size() == 2 && path.get(0).equals("token")) {
            return token(path.get(1), q, now);
        }
        Issued token = accessTokens.get(q.get("access_token"));
        if (token == null || token.expiresAt <= now) {
            accessTokens.remove(q.get("access_token"));
            throw new ApiException(401, "token_invalid");
        }
        String id = path.size() > 1 ? path.get(1) : null;
        String route = method + " " + path.get(0) + (path.size() > 1 ? "/*" : "")
                + (path.size() > 2 ? "/" + path.get(2) : "") + (path.size() > 3 ? "/..." : "");
        switch (route) {
            case "GET splash": {
                final int w = intParam(q, "width", null, 1), h = intParam(q, "height", null, 1);
                // The closest aspect ratio, then the closest size.
                Splash best = Collections.min(data.splashes, Comparator
                        .comparingDouble((Splash s) -> Math.abs(Math.log((double) s.width * h / s.height / w)))
                        .thenComparingDouble(s -> Math.abs((double) s.width * s.height - (double) w * h)));
                JsonObject o = new JsonObject();
                o.addProperty("name", data.game.name);
                o.addProperty("description", data.game.description);
                o.addProperty("game_icon", data.game.gameIcon);
                o.addProperty("splash_screen", best.url);
                return o;
            }
            case "GET version":
                return intParam(q, "version_code", null, Integer.MIN_VALUE) < data.versionCode
                        ? gson.toJsonTree(data.version) : JsonNull.INSTANCE;
            case "GET banners":
                return cards(data.banners, CARD);
            case "GET categories":
                return cards(page(data.categories, q), CARD);
            case "GET categories/*/articles":
                find(data.categories, id, "unknown_category");
                return cards(page(articlesOf(id), q), CARD);
            case "GET categories/*/games": {
                find(data.gameCategories, id, "unknown_category");
                List<Game> games = new ArrayList<>();
                for (Game g : data.games) if (g.category.equals(id)) games.add(g);
                return cards(page(games, q), CARD);
            }
            case "GET lists":
                return cards(page(list(q.get("query")), q), CARD);
            case "GET strategies":
                return cards(page(data.strategies, q), STRATEGY);
            case "GET articles/*":
                return article(find(data.articles, id, "unknown_article"));
            case "GET articles/*/comments":
                return gson.toJsonTree(page(find(data.articles, id, "unknown_article").comments, q));
            case "POST articles/*/comments": {
                Article a = find(data.articles, id, "unknown_article");
                Comment c = new Comment();
                c.nick = "游客";
                c.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(now));
                c.content = required(request(body).content, "content_empty");
                a.comments.add(0, c);
                return info("success");
            }
            case "POST articles/*/remarks": {
                Article a = find(data.articles, id, "unknown_article");
                Request r = request(body);
                int delta = "add".equals(r.signature) ? 1 : "delete".equals(r.signature) ? -1 : 0;
                if (delta == 0) throw new ApiException(400, "bad_action");
                if ("good".equals(r.access_token)) a.goodnum = Math.max(0, a.goodnum + delta);
                else if ("bad".equals(r.access_token)) a.badnum = Math.max(0, a.badnum + delta);
                else throw new ApiException(400, "bad_remark");
                return info("success");
            }
            case "GET search": {
                String keyword = required(q.get("keyword"), "keyword_empty").trim().toLowerCase(Locale.ROOT);
                List<Article> found = new ArrayList<>();
                for (Article a : data.articles) {
                    if (a.title.toLowerCase(Locale.ROOT).contains(keyword)) found.add(a);
                }
                return cards(page(found, q), CARD);
            }
            case "GET keywords":
                return gson.toJsonTree(data.keywords);
            case "GET about":
                return gson.toJsonTree(data.about);
            case "GET share":
                return gson.toJsonTree(data.share);
            case "POST feedback":
                feedback.add(required(request(body).game, "feedback_empty"));
                return info("success");
            default:
                throw new ApiException(404, "not_found");
        }
    }

    private JsonElement token(String which, Map<String, String> q, long now) {
        String deviceId = q.get("device_id");
        JsonObject o = new JsonObject();
        if (which.equals("temp")) {
            required(deviceId, "device_id_empty");
            String code = randomHex();
            tempCodes.put(code, new Issued(deviceId, now + tokenLifetimeMillis));
            o.addProperty("temp_code", code);
        } else if (which.equals("access")) {
            String code = q.get("code");
            Issued issued = tempCodes.get(code);
            if (issued == null || !issued.deviceId.equals(deviceId) || issued.expiresAt <= now) {
                throw new ApiException(401, "code_invalid");
            }
            if (!md5Hex(code + deviceId).equals(q.get("signature"))) {
                throw new ApiException(401, "signature_invalid");
            }
            String token = randomHex();
            accessTokens.put(token, new Issued(deviceId, now + tokenLifetimeMillis));
            o.addProperty("access_token", token);
        } else {
            throw new ApiException(404, "not_found");
        }
        o.addProperty("expires_in", tokenLifetimeMillis);
        return o;
    }

    private List<? extends Item> list(String query) {
        List<Game> games = new ArrayList<>();
        if ("top".equals(query)) {
            for (Game g : data.games) if (g.rank > 0) games.add(g);
            games.sort(Comparator.comparingInt(g -> g.rank));
        } else if ("recommend".equals(query)) {
            for (Game g : data.games) if (g.recommend) games.add(g);
        } else if ("new".equals(query)) {
            games.addAll(data.games);
            games.sort((a, b) -> Long.compare(b.pubdate, a.pubdate));
        } else if ("game".equals(query)) {
            return data.gameCategories;
        } else {
            throw new ApiException(400, "unknown_query");
        }
        return games;
    }

    private JsonObject article(Article a) {
        JsonObject o = pick(a, ARTICLE);
        o.addProperty("goodnum", String.valueOf(a.goodnum));
        o.addProperty("badnum", String.valueOf(a.badnum)); // the dislikes
        List<Article> same = articlesOf(a.category);
        int i = same.indexOf(a);
        o.addProperty("last_one", i > 0 ? same.get(i - 1).id : "0");
        o.addProperty("next_article", i + 1 < same.size() ? same.get(i + 1).id : "0");
        return o;
    }

    /** The articles of a category, in the data file's order. */
    private List<Article> articlesOf(String categoryId) {
        List<Article> out = new ArrayList<>();
        for (Article a : data.articles) if (a.category.equals(categoryId)) out.add(a);
        return out;
    }

    private static <T extends Item> T find(List<T> items, String id, String unknown) {
        for (T t : items) if (t.id.equals(id)) return t;
        throw new ApiException(404, unknown);
    }

    /** The page asked by "size" (default 20) and "page" (from 1, default 1) of a list. */
    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        long size = intParam(q, "size", 20, 1), from = (intParam(q, "page", 1, 1) - 1) * size;
        // A plain ArrayList: Gson 2.7 can't build adapters for JDK-internal list classes on newer JDKs.
        return new ArrayList<>(from >= all.size() ? Collections.<T>emptyList()
                : all.subList((int) from, (int) Math.min(from + size, all.size())));
    }

    private static int intParam(Map<String, String> q, String name, Integer fallback, int min) {
        String s = q.get(name);
        if (s == null && fallback != null) return fallback;
        try {
            int n = Integer.parseInt(s);
            if (n >= min) return n;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiException(400, "bad_" + name);
    }

    private static String required(String s, String empty) {
        if (s == null || s.trim().isEmpty()) throw new ApiException(400, empty);
        return s;
    }

    private Request request(String body) {
        try {
            Request r = gson.fromJson(body, Request.class);
            if (r != null) return r;
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiException(400, "bad_body");
    }

    private JsonArray cards(List<? extends Item> items, String[] fields) {
        JsonArray out = new JsonArray();
        for (Item i : items) out.add(pick(i, fields));
        return out;
    }

    /** The named fields of an object as JSON (absent ones left out). */
    private JsonObject pick(Object o, String[] fields) {
        JsonObject all = gson.toJsonTree(o).getAsJsonObject(), out = new JsonObject();
        for (String f : fields) if (all.has(f)) out.add(f, all.get(f));
        return out;
    }

    private static JsonObject info(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("info", info);
        return o;
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes, as the app signs the temp code. */
    static String md5Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
