/*
 * Every request passes through the synchronized handle, which calls route with the path split at
 * slashes and maps its result. A String goes out as text/plain and a JSON element as
 * application/json. null becomes a 404, Refused a 400 and any other runtime exception a 500, all
 * in the same statusCode, ok and message shape. Because handle, start, reset and the accessors all
 * lock the class, the match clock and the in-memory maps change one request at a time. Each status
 * call moves running matches on, so what the lobby shows depends on how many status calls were
 * made since reset.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the app's backend (data.VipcDataClient's services, and /ip), served by the JDK's
 * HTTP server from the data file vipc-data.json. Match days in the file are offsets from the day
 * the server starts. It keeps in memory what the calls change: the matches the status calls move
 * on, the bookmarks of each imei, the sign-in codes and users, and the marketing uploads.
 * Start it alone with a port (main), or from a test with start(0) and the returned base URL as
 * the system property vipc.api.
 */
public class VipcServer {

    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int RESULT_PAGE = 5;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static String baseUrl;
    private static final SecureRandom random = new SecureRandom();

    private static LocalDate today;
    private static JsonObject data;
    private static List<Match> matches;
    private static Map<String, Set<String>> bookmarks;
    private static Map<String, String> codes;
    private static Map<String, JsonObject> users;
    private static List<JsonObject> uploads;

    /**
     * A match: its type, its day, the model the app reads and how often a status call moved it.
     */
    private static class Match {
        String type;
        LocalDate day;
        JsonObject model;
        int ticks;

        String key() {
            return type + ":" + model.get("matchId").getAsString();
        }

        int state() {
            return model.get("matchState").getAsInt();
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("VipcServer at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    /**
     * Starts the server on the loopback address (port 0: a free port) and returns its base URL,
     * e.g. http://127.0.0.1:8765/. While it runs, a second call returns the same URL.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", VipcServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Reloads the data file with today as the day it is, and forgets bookmarks, codes, users and
     * uploads.
     */
    public static synchronized void reset() {
        today = LocalDate.now();
        try (InputStream in = VipcServer.class.getResourceAsStream("/vipc-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        matches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject model = element.getAsJsonObject().deepCopy();
            Match match = new Match();
            match.model = model;
            match.type = model.remove("type").getAsString();
            match.day = today.plusDays(model.remove("day").getAsInt());
            model.addProperty("matchTime", match.day + " " + model.remove("kickoff").getAsString());
            model.addProperty("league", model.get("league").getAsString().replace("{周}", "周" + WEEK[match.day.getDayOfWeek().getValue() - 1]));
            for (String field : new String[]{"homeScore", "guestScore", "homeHalfScore", "guestHalfScore", "homeCorner", "guestCorner"}) {
                if (!model.has(field)) {
                    model.addProperty(field, 0);
                }
            }
            if (!model.has("time")) {
                model.addProperty("time", "");
            }
            if (!model.has("displayState")) {
                model.addProperty("displayState", displayState(match.type, match.state()));
            }
            matches.add(match);
        }
        matches.sort(Comparator.comparing(m -> m.model.get("matchTime").getAsString()));
        bookmarks = new HashMap<>();
        codes = new HashMap<>();
        users = new HashMap<>();
        uploads = new ArrayList<>();
    }

    /**
     * The settings the calls read, which a test may change: "adverts" by space, "sdk" (ad SDK
     * lists by position, "default" for the others), "splash", "reviewVersions", "articles",
     * "daren" (picks by matchId) and "results" by game.
     */
    public static synchronized JsonObject data() {
        return data;
    }

    public static synchronized List<JsonObject> uploads() {
        return new ArrayList<>(uploads);
    }

    /**
     * The last code sent to mobile, or null.
     */
    public static synchronized String code(String mobile) {
        return codes.get(mobile);
    }

    private static String displayState(String type, int state) {
        switch (state) {
            case 0:
                return "未开始";
            case -1:
                return "完场";
            case 50:
                return "中场";
        }
        if ("basketball".equals(type)) {
            return state > 0 ? "第" + state + "节" : "";
        }
        return state == 1 ? "上半场" : state == 2 ? "中场" : state == 3 ? "下半场" : "";
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(exchange);
            if (answer == null) {
                status = 404;
                answer = error(status, "未知接口");
            }
        } catch (Refused e) {
            status = 400;
            answer = error(status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error(status, String.valueOf(e));
        }
        byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static JsonObject error(int status, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("statusCode", status);
        object.addProperty("ok", 0);
        object.addProperty("message", message);
        return object;
    }

    private static Object route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] p = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = String.join("/", p);
        if (path.equals("ip")) {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }
        if (p.length < 2 || !p[0].equals("api")) {
            return null;
        }
        boolean post = "POST".equals(method);
        JsonObject body = post ? body(exchange) : new JsonObject();
        String imei = exchange.getRequestHeaders().getFirst("imei");
        switch (p[1]) {
            case "lobby":
                if (post) return null;
                if (p.length == 3) return lobby(p[2]);
                if (p.length == 4 && p[3].equals("status")) return status(p[2]);
                if (p.length == 5) return page(p[2], p[3], p[4]);
                return null;
            case "bookmark":
                if (!post) return null;
                if ((p.length == 5 && p[2].equals("lobby")) || path.equals("api/bookmark/status")) return bookmarkLobby(imei);
                if (p.length == 4) return bookmark(p[2], p[3], body);
                return null;
            case "room":
                return p.length == 5 && p[4].equals("daren") ? daren(p[3]) : null;
            case "articles":
                return p.length == 4 ? object("itemList", orEmpty(data.getAsJsonObject("articles").get(p[3]))) : null;
            case "advert":
                if (p.length == 2) return adverts(new String[]{query.get("space")});
                if (p.length == 3 && p[2].equals("sdk")) return sdk(query.get("position"));
                return null;
            case "adverts":
                if (!post) return null;
                JsonArray spaces = body.has("spaces") ? body.getAsJsonArray("spaces") : new JsonArray();
                String[] names = new String[spaces.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = spaces.get(i).getAsString();
                }
                return adverts(names);
            case "splash":
                return data.get("splash");
            case "review":
                return object("checkStatus", new JsonPrimitive(data.getAsJsonArray("reviewVersions").contains(new JsonPrimitive(String.valueOf(query.get("version"))))));
            case "result":
                if (p.length == 3) return results(p[2], null);
                if (p.length == 4) return results(p[2], p[3]);
                return null;
            case "auth":
                return p.length == 3 && post ? auth(p[2], body) : null;
            case "marketing":
                if (!post) return null;
                uploads.add(body);
                System.out.println("[marketing] " + body);
                return object("ok", new JsonPrimitive(1));
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement element = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonArray orEmpty(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    // ---- the live lobby

    /**
     * A lobby page: the given matches grouped by day in date order, and the prev and next keys.
     */
    private static JsonObject lobbyInfo(List<Match> list, LocalDate prev, LocalDate next) {
        TreeMap<LocalDate, JsonArray> days = new TreeMap<>();
        for (Match match : list) {
            JsonObject info = new JsonObject();
            info.addProperty("type", match.type);
            info.addProperty("enableYuyue", match.state() == 0);
            info.add("model", match.model);
            days.computeIfAbsent(match.day, d -> new JsonArray()).add(info);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<LocalDate, JsonArray> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.getKey().toString());
            item.addProperty("dateDesc", "星期" + WEEK[day.getKey().getDayOfWeek().getValue() - 1]);
            item.add("matches", day.getValue());
            items.add(item);
        }
        JsonObject info = object("items", items);
        info.addProperty("prev", prev == null ? null : prev.toString());
        info.addProperty("next", next == null ? null : next.toString());
        return info;
    }

    private static List<Match> ofDay(String type, LocalDate day) {
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if (match.type.equals(type) && match.day.equals(day)) {
                list.add(match);
            }
        }
        return list;
    }

    /**
     * The day before or after day (step -1 or 1) while the type has matches that far, else null.
     */
    private static LocalDate step(String type, LocalDate day, int step) {
        LocalDate other = day.plusDays(step);
        for (Match match : matches) {
            if (match.type.equals(type) && (step < 0 ? !match.day.isAfter(other) : !match.day.isBefore(other))) {
                return other;
            }
        }
        return null;
    }

    private static JsonObject lobby(String type) {
        return lobbyInfo(ofDay(type, today), step(type, today, -1), step(type, today, 1));
    }

    private static JsonObject page(String type, String timeKey, String direction) {
        LocalDate day;
        try {
            day = "today".equals(timeKey) ? today : LocalDate.parse(timeKey);
        } catch (RuntimeException e) {
            throw new Refused("日期不正确");
        }
        boolean next = "next".equals(direction);
        return lobbyInfo(ofDay(type, day), next ? null : step(type, day, -1), next ? step(type, day, 1) : null);
    }

    /**
     * Moves the running matches of the type on by one step, then answers today's and the running
     * matches.
     */
    private static JsonObject status(String type) {
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if (!match.type.equals(type)) {
                continue;
            }
            if (match.state() > 0) {
                if ("basketball".equals(type)) {
                    moveBasketball(match);
                } else {
                    moveFootball(match);
                }
            }
            if (match.day.equals(today) || match.state() > 0) {
                list.add(match);
            }
        }
        return lobbyInfo(list, null, null);
    }

    private static void add(JsonObject model, String field, int value) {
        model.addProperty(field, model.get(field).getAsInt() + value);
    }

    private static void setState(Match match, int state, String time) {
        match.model.addProperty("matchState", state);
        match.model.addProperty("displayState", displayState(match.type, state));
        match.model.addProperty("time", time);
    }

    /**
     * Three minutes a step; a corner every step and a goal every third step (from the first),
     * taken in turn by home and guest; 45 minutes end the first half, the half time lasts a step,
     * 90 minutes end the match.
     */
    private static void moveFootball(Match match) {
        JsonObject model = match.model;
        int state = match.state();
        if (state == 2) {
            setState(match, 3, "46'");
            return;
        }
        match.ticks++;
        add(model, match.ticks % 2 == 1 ? "homeCorner" : "guestCorner", 1);
        if (match.ticks % 3 == 1) {
            add(model, match.ticks / 3 % 2 == 0 ? "homeScore" : "guestScore", 1);
        }
        String digits = model.get("time").getAsString().replaceAll("\\D", "");
        int minute = (digits.isEmpty() ? 0 : Integer.parseInt(digits)) + 3;
        if (state == 1 && minute > 45) {
            model.addProperty("homeHalfScore", model.get("homeScore").getAsInt());
            model.addProperty("guestHalfScore", model.get("guestScore").getAsInt());
            setState(match, 2, "");
        } else if (state == 3 && minute > 90) {
            setState(match, -1, "");
        } else {
            model.addProperty("time", minute + "'");
        }
    }

    /**
     * A minute and a half of a 12-minute quarter a step, with 5 points scored (3 and 2, in turn);
     * half time (50) follows the second quarter and lasts a step, the fourth ends the match.
     */
    private static void moveBasketball(Match match) {
        JsonObject model = match.model;
        int state = match.state();
        if (state == 50) {
            setState(match, 3, "12:00");
            return;
        }
        match.ticks++;
        add(model, "homeScore", match.ticks % 2 == 1 ? 3 : 2);
        add(model, "guestScore", match.ticks % 2 == 1 ? 2 : 3);
        String[] clock = model.get("time").getAsString().split(":");
        int seconds = (clock.length == 2 ? Integer.parseInt(clock[0]) * 60 + Integer.parseInt(clock[1]) : 720) - 90;
        if (seconds > 0) {
            model.addProperty("time", String.format("%02d:%02d", seconds / 60, seconds % 60));
        } else if (state == 2) {
            setState(match, 50, "");
        } else if (state >= 4) {
            setState(match, -1, "");
        } else {
            setState(match, state + 1, "12:00");
        }
    }

    // ---- bookmarks

    private static Match find(String type, String matchId) {
        for (Match match : matches) {
            if (match.type.equals(type) && match.model.get("matchId").getAsString().equals(matchId)) {
                return match;
            }
        }
        return null;
    }

    /**
     * ok 1 when done. Only a known match that has not started can be bookmarked; unbookmarking
     * always succeeds for a known match.
     */
    private static JsonObject bookmark(String type, String matchId, JsonObject body) {
        String imei = body.has("imei") && !body.get("imei").isJsonNull() ? body.get("imei").getAsString() : "";
        boolean remove = body.has("remove") && "true".equals(body.get("remove").getAsString());
        Match match = find(type, matchId);
        int ok = 0;
        if (match != null && !imei.isEmpty()) {
            Set<String> marked = bookmarks.computeIfAbsent(imei, k -> new LinkedHashSet<>());
            if (remove) {
                marked.remove(match.key());
                ok = 1;
            } else if (match.state() == 0) {
                marked.add(match.key());
                ok = 1;
            }
        }
        return object("ok", new JsonPrimitive(ok));
    }

    private static JsonObject bookmarkLobby(String imei) {
        Set<String> marked = bookmarks.getOrDefault(imei == null ? "" : imei, new LinkedHashSet<>());
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if (marked.contains(match.key())) {
                list.add(match);
            }
        }
        return lobbyInfo(list, null, null);
    }

    // ---- adverts, picks and results

    private static JsonObject adverts(String[] spaces) {
        JsonArray list = new JsonArray();
        for (String space : spaces) {
            list.addAll(orEmpty(data.getAsJsonObject("adverts").get(space)));
        }
        JsonObject info = object("list", list);
        if (list.size() > 0) {
            info.add("content", list.get(0));
        }
        return info;
    }

    private static JsonObject sdk(String position) {
        JsonObject sdk = data.getAsJsonObject("sdk");
        return object("sdkList", sdk.has(position == null ? "" : position) ? sdk.get(position) : orEmpty(sdk.get("default")));
    }

    private static JsonObject daren(String matchId) {
        return object("model", object("list", orEmpty(data.getAsJsonObject("daren").get(matchId))));
    }

    /**
     * The game's draws newest first, one every interval days back from today, each with the issue
     * yyyyDDD of its date; a page of RESULT_PAGE from the first draw older than issue (from the
     * newest without one), and how many are left after it.
     */
    private static JsonObject results(String game, String issue) {
        JsonArray list = new JsonArray();
        JsonObject source = data.getAsJsonObject("results").getAsJsonObject(game);
        int left = 0;
        if (source != null) {
            JsonArray numbers = source.getAsJsonArray("numbers");
            int interval = source.get("interval").getAsInt();
            int index = 0;
            for (int i = 0; i < numbers.size(); i++) {
                LocalDate date = today.minusDays((long) i * interval);
                String rowIssue = String.format("%d%03d", date.getYear(), date.getDayOfYear());
                if (issue != null && rowIssue.compareTo(issue) >= 0) {
                    index = i + 1;
                    continue;
                }
                if (i < index + RESULT_PAGE) {
                    JsonObject row = new JsonObject();
                    row.addProperty("issue", rowIssue);
                    row.addProperty("date", date.toString());
                    row.addProperty("result", numbers.get(i).getAsString());
                    list.add(row);
                } else {
                    left++;
                }
            }
        }
        JsonObject info = object("list", list);
        info.addProperty("residue", left);
        return info;
    }

    // ---- sign-in

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    /**
     * sms sends a 4-digit code to a mobile (printed here); bind, password and retrieve need that
     * code as captcha and answer the user of the mobile, made on first use.
     */
    private static JsonObject auth(String action, JsonObject body) {
        String mobile = string(body, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号码不正确");
        }
        if (action.equals("sms")) {
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(mobile, code);
            System.out.println("[sms] code for " + mobile + ": " + code);
            JsonObject answer = object("statusCode", new JsonPrimitive(200));
            answer.addProperty("ok", 1);
            return answer;
        }
        if (!action.equals("bind") && !action.equals("password") && !action.equals("retrieve")) {
            return null;
        }
        if (!string(body, "captcha").equals(codes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        if (!action.equals("bind") && string(body, "password").isEmpty()) {
            throw new Refused("请输入密码");
        }
        JsonObject user = users.computeIfAbsent(mobile, m -> {
            JsonObject made = new JsonObject();
            made.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            made.addProperty("mobile", m);
            made.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            made.addProperty("nutk", string(body, "nutk").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : string(body, "nutk"));
            return made;
        });
        if (action.equals("password")) {
            codes.remove(mobile);
            return user;
        }
        if (action.equals("retrieve")) {
            codes.remove(mobile);
        }
        JsonObject answer = object("user", user);
        answer.addProperty("statusCode", 200);
        answer.addProperty("ok", 1);
        return answer;
    }
}
