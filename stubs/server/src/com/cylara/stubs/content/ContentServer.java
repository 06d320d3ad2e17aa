/*
 * Stand-in for the app's content service, which can't be had here. It serves the config at
 * /apps/mobile/v17/config and every endpoint that config names (feeds with their next pages,
 * content by id, search, weather forecast by latitude and longitude, NWS alert by id, location
 * search, watch data, deep-link look-up, bookmarks and the account page listing them, weather-alert
 * subscriptions) from the JSON files under its data folder
 * (stubs/server/data/content), doing the paging, search and look-ups itself. "{{base}}" in the
 * config stands for the server's own address, so the config points each endpoint at this server.
 */
package com.cylara.stubs.content;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer implements AutoCloseable {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    /** Runs the exchanges, so that a connection that sends no request ties up one worker, not the server. */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path data;
    private final Set<String> bookmarks = new LinkedHashSet<>();
    private final Map<String, JsonObject> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();

    private ContentServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
        server.createContext("/", this::handle).getFilters().add(com.cylara.stubs.Traffic.SERVERS);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on localhost at the given port (0 picks a free one), serving the files under data. */
    public static ContentServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new ContentServer(server, data);
    }

    /** The data folder of the checkout, found from the working directory (the repo or a module of it). */
    public static Path defaultData() {
        Path here = Paths.get("").toAbsolutePath();
        for (Path p = here; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data/content");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/server/data/content not found above " + here);
    }

    /** The base URL, with a trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The weather-alert subscription registered for a device, or null. */
    public JsonObject subscription(String deviceId) {
        return subscriptions.get(deviceId);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ContentServer server = start(port, defaultData());
        System.out.println("content stand-in serving at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("/apps/mobile/v17/config")) {
                String base = baseUrl().substring(0, baseUrl().length() - 1);
                send(exchange, 200, read("config.json").replace("{{base}}", base));
            } else if (path.startsWith("/feeds/")) {
                String name = path.substring("/feeds/".length());
                if (!Files.exists(data.resolve("feeds/" + name + ".json"))) {
                    error(exchange, 404, "no feed " + name);
                    return;
                }
                JsonObject feed = json("feeds/" + name + ".json").getAsJsonObject();
                send(exchange, 200, page(feed.getAsJsonObject("meta"), feed.getAsJsonArray("items"),
                        intOr(query.get("page"), 1), "/feeds/" + name + "?"));
            } else if (path.startsWith("/content/")) {
                JsonObject item = findItem("id", path.substring("/content/".length()));
                if (item == null) {
                    error(exchange, 404, "no content " + path);
                    return;
                }
                JsonArray items = new JsonArray();
                items.add(item);
                // A video's page has an ad slot after the video itself, then recommends the other
                // videos the feeds hold.
                if ("video".equals(item.get("type").getAsString())) {
                    JsonObject ad = new JsonObject();
                    ad.addProperty("type", "advertisement");
                    items.add(ad);
                    for (JsonElement other : allItems()) {
                        JsonObject o = other.getAsJsonObject();
                        if (o.has("id") && "video".equals(o.get("type").getAsString()) && !o.get("id").equals(item.get("id"))) items.add(o);
                    }
                }
                send(exchange, 200, page(new JsonObject(), items, 1, path + "?"));
            } else if (path.equals("/search")) {
                String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                JsonArray found = new JsonArray();
                for (JsonElement item : allItems()) {
                    if (!q.isEmpty() && (text(item, "title").contains(q) || text(item, "summary").contains(q))) found.add(item);
                }
                send(exchange, 200, page(new JsonObject(), found, intOr(query.get("page"), 1),
                        "/search?q=" + java.net.URLEncoder.encode(q, "UTF-8") + "&"));
            } else if (path.equals("/weather/forecast")) {
                send(exchange, 200, new Gson().toJson(nearestForecast(
                        Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")))));
            } else if (path.startsWith("/weather/alerts/")) {
                String id = path.substring("/weather/alerts/".length());
                for (JsonElement alert : json("weather/alerts.json").getAsJsonArray()) {
                    if (id.equals(alert.getAsJsonObject().get("detailKey").getAsString())) {
                        JsonObject body = new JsonObject();
                        body.add("alertDetail", alert);
                        send(exchange, 200, body.toString());
                        return;
                    }
                }
                error(exchange, 404, "no alert " + id);
            } else if (path.equals("/weather/locations")) {
                String q = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                JsonArray found = new JsonArray();
                for (JsonElement location : json("weather/locations.json").getAsJsonArray()) {
                    if (!q.isEmpty() && location.getAsJsonObject().get("locale").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                        found.add(location);
                    }
                }
                JsonObject body = new JsonObject();
                JsonObject inner = new JsonObject();
                inner.add("items", found);
                body.add("data", inner);
                send(exchange, 200, body.toString());
            } else if (path.equals("/watch")) {
                send(exchange, 200, read("watch.json").replace("{{base}}", base()));
            } else if (path.startsWith("/schedule-")) {
                send(exchange, 200, schedule(path.substring(1)));
            } else if (path.startsWith("/video/") && path.endsWith(".aac") && Files.exists(data.resolve(path.substring(1)))) {
                // The streams' media segments, as they are.
                byte[] bytes = Files.readAllBytes(data.resolve(path.substring(1)));
                exchange.getResponseHeaders().set("Content-Type", "audio/aac");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (path.startsWith("/video/") && Files.exists(data.resolve(path.substring(1)))) {
                // SMIL documents, stream playlists and captions of the videos the data names.
                send(exchange, 200, read(path.substring(1)).replace("{{base}}", base()));
            } else if (path.equals("/ad/p/1") && Files.exists(data.resolve("ads.xml"))) {
                // The ad server of preroll requests: its answer names the ads and their slots.
                send(exchange, 200, read("ads.xml").replace("{{base}}", base()));
            } else if (path.equals("/apps/mobile/v17/deeplink/")) {
                JsonObject item = findItem("url", query.getOrDefault("u", ""));
                if (item == null) {
                    error(exchange, 404, "no content at " + query.get("u"));
                    return;
                }
                JsonObject deeplink = new JsonObject();
                for (String key : new String[]{"kind", "uri", "url", "urlParams", "attributes"}) {
                    if (item.has(key)) deeplink.add(key, item.get(key));
                }
                JsonObject body = new JsonObject();
                body.add("data", deeplink);
                send(exchange, 200, body.toString());
            } else if (path.equals("/account")) {
                // The account page of the app's Account tab: the saved stories as links into the app,
                // and the page's own profile and sign-out links.
                StringBuilder html = new StringBuilder("<html><body><h1>Saved stories</h1><ul>");
                synchronized (bookmarks) {
                    for (String noid : bookmarks) {
                        JsonObject item = findItem("id", noid);
                        html.append("<li><a href=\"cylaranews://content/").append(noid).append("\">")
                                .append(item != null && item.has("title") ? item.get("title").getAsString() : noid).append("</a></li>");
                    }
                }
                html.append("</ul><a href=\"inapp://manageProfile\">Manage profile</a> <a href=\"inapp://logOut\">Sign out</a></body></html>");
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (path.startsWith("/weather/subscriptions/")) {
                // POST .../{site}/{device} keeps the device's subscription; .../delete drops it.
                String[] parts = path.substring("/weather/subscriptions/".length()).split("/");
                if (!method.equals("POST") || parts.length < 2) {
                    error(exchange, 400, "POST to /weather/subscriptions/{site}/{device} expected");
                    return;
                }
                if (parts.length > 2 && parts[2].equals("delete")) {
                    subscriptions.remove(parts[1]);
                } else {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    subscriptions.put(parts[1], JsonParser.parseString(body).getAsJsonObject());
                }
                send(exchange, 200, "{}");
            } else if (path.equals("/bookmarks")) {
                synchronized (bookmarks) {
                    send(exchange, 200, bookmarkResponse());
                }
            } else if (path.equals("/bookmark") || path.equals("/unbookmark")) {
                // The app's bookmark actions read a bare boolean: whether the change was applied.
                String noid = query.get("noid");
                if (!method.equals("POST") || noid == null) {
                    error(exchange, 400, "POST with a noid expected");
                    return;
                }
                synchronized (bookmarks) {
                    if (path.equals("/unbookmark")) bookmarks.remove(noid);
                    else bookmarks.add(noid);
                }
                send(exchange, 200, "true");
            } else {
                error(exchange, 404, "unknown path " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private String base() {
        return baseUrl().substring(0, baseUrl().length() - 1);
    }

    /** A channel's schedule: its programmes one after another, the first one airing now. */
    private String schedule(String channel) throws IOException {
        JsonObject feed = json(channel + ".json").getAsJsonObject();
        long start = -1;
        for (JsonElement element : feed.getAsJsonObject("data").getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            long duration = item.get("duration").getAsLong();
            if (start < 0) start = System.currentTimeMillis() / 1000 - duration / 2;
            item.addProperty("start", start);
            item.addProperty("end", start + duration);
            start += duration;
        }
        return feed.toString();
    }

    private String bookmarkResponse() throws IOException {
        JsonArray noids = new JsonArray();
        JsonArray items = new JsonArray();
        for (String noid : bookmarks) {
            noids.add(noid);
            JsonObject item = findItem("id", noid);
            if (item != null) {
                JsonObject bookmark = new JsonObject();
                bookmark.addProperty("noid", noid);
                bookmark.addProperty("title", item.has("title") ? item.get("title").getAsString() : "");
                bookmark.addProperty("link", item.has("url") ? item.get("url").getAsString() : "");
                bookmark.addProperty("type", item.get("type").getAsString());
                items.add(bookmark);
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total_bookmarks", noids.size());
        JsonObject inner = new JsonObject();
        inner.add("noids", noids);
        inner.add("items", items);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", inner);
        return body.toString();
    }

    /** One page of items as a feed: data.pagination names the next page while one is left. */
    private static String page(JsonObject meta, JsonArray items, int page, String pathAndQuery) {
        int totalPages = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            slice.add(items.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("total", items.size());
        pagination.addProperty("total_pages", totalPages);
        pagination.addProperty("nextPage", page < totalPages ? pathAndQuery.substring(1) + "page=" + (page + 1) : "");
        JsonObject inner = new JsonObject();
        inner.add("meta", meta == null ? new JsonObject() : meta);
        inner.add("pagination", pagination);
        inner.add("items", slice);
        JsonObject body = new JsonObject();
        body.add("meta", meta == null ? new JsonObject() : meta);
        body.add("data", inner);
        return body.toString();
    }

    private JsonObject nearestForecast(double lat, double lon) throws IOException {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement forecast : json("weather/forecasts.json").getAsJsonArray()) {
            JsonObject city = forecast.getAsJsonObject().getAsJsonObject("city_info");
            double dLat = city.get("latitude").getAsDouble() - lat;
            double dLon = city.get("longitude").getAsDouble() - lon;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = forecast.getAsJsonObject();
            }
        }
        return best;
    }

    private JsonArray allItems() throws IOException {
        JsonArray all = new JsonArray();
        try (java.util.stream.Stream<Path> files = Files.list(data.resolve("feeds"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                all.addAll(JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("items"));
            }
        }
        return all;
    }

    private JsonObject findItem(String key, String value) throws IOException {
        for (JsonElement item : allItems()) {
            JsonObject o = item.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    private static String text(JsonElement item, String key) {
        JsonObject o = item.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    private String read(String name) throws IOException {
        return Files.readString(data.resolve(name));
    }

    private JsonElement json(String name) throws IOException {
        return JsonParser.parseString(read(name));
    }

    private static int intOr(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body.toString());
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
