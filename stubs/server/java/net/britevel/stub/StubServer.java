/*
 * Stand-in for the app's back ends (the shop, report, device and update hosts that the code names), written for
 * this project so the app can run here: the JDK's built-in HTTP server on loopback. It is not the real back end.
 *
 * A request reaches it as /<host named in the code>/<path>?<query> (see net.britevel.app.http.HostSetting).
 * Records are JSON files in a data folder, one per path: data/<path lower-cased>.json, e.g.
 * data/shop/entry/getallarea.json, holding {"shape": ..., "records": [...]} where
 *   shape "object" answers the first record that matches, "value" that record's field "value" (a string, number
 *   or boolean), "list" all that match,
 *   "page:<field>" the page asked for (page, pageSize), as {"<field>": [...], "total": n};
 *   shape "login" checks mobile and password against the records and issues a token and sdkey;
 *   shape "save" keeps the posted fields as a record of the file named by "into" (the "keys" fields pick the
 *   record it replaces; with "delete": true it only removes it) and answers it, with the fields of "reply" added;
 *   the fields of "defaults" fill what the post leaves out, as a back end sets them ("$id": a new record id, kept
 *   also as the filter "_id"; "$now": the time in seconds).
 * A record field "_x" is a filter: the record matches only a request whose parameter x (if sent) equals it, or
 * lists it among comma-separated values (plain or as a JSON array); "_date" (yyyy-MM-dd, or a number of days before
 * today) must fall in the begin/end (or startTime/endTime) range the request carries. Fields beginning with "_" are not sent. Every call but login and "open" paths needs
 * the token of a login, else it gets the logged-out reply (error code 1002).
 *
 * Run alone: see the README.
 */
package net.britevel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class StubServer {

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final HttpServer server;
    private long lastId = 90000;

    public StubServer(File dataDir, int port) throws IOException {
        load(dataDir, dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and answers its base address, e.g. http://127.0.0.1:41234 */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void load(File root, File dir) throws IOException {
        File[] list = dir.listFiles();
        if (list == null) {
            throw new IOException("no data folder: " + dir);
        }
        for (File f : list) {
            if (f.isDirectory()) {
                load(root, f);
            } else if (f.getName().endsWith(".json")) {
                String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    files.put(rel.substring(0, rel.length() - 5).toLowerCase(), new JsonParser().parse(r).getAsJsonObject());
                }
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        // first segment is the host named in the code; the rest is the path
        String path = raw.replaceFirst("^/+[^/]*/+", "").replaceAll("/+", "/").toLowerCase();
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(body(ex), params);
        JsonObject reply;
        JsonObject file = files.get(path);
        if (file == null) {
            reply = error(404, "没有这个接口: " + path);
        } else {
            String shape = file.get("shape").getAsString();
            boolean open = "login".equals(shape) || (file.has("open") && file.get("open").getAsBoolean());
            if (!open && !sessions.containsKey(params.get("token"))) {
                reply = error(1002, "登录已失效，请重新登录");
            } else {
                reply = answer(path, shape, file, params);
            }
        }
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, String shape, JsonObject file, Map<String, String> params) {
        JsonArray records = file.getAsJsonArray("records");
        if ("login".equals(shape)) {
            return login(path, records, params);
        }
        if ("save".equals(shape)) {
            return ok(path, save(file, params));
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : records) {
            if (matches(e.getAsJsonObject(), params)) {
                hits.add(strip(e.getAsJsonObject()));
            }
        }
        if ("object".equals(shape)) {
            return ok(path, hits.isEmpty() ? JsonNull.INSTANCE : hits.get(0));
        }
        if ("value".equals(shape)) {
            return ok(path, hits.isEmpty() ? JsonNull.INSTANCE : hits.get(0).get("value"));
        }
        if (shape.startsWith("page:")) {
            int page = number(params.get("page"), 1);
            int size = number(params.get("pageSize"), number(params.get("size"), 30));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < hits.size() && i < page * size; i++) {
                list.add(hits.get(i));
            }
            JsonObject data = new JsonObject();
            data.add(shape.substring(5), list);
            data.addProperty("total", hits.size());
            return ok(path, data);
        }
        JsonArray list = new JsonArray();
        hits.forEach(list::add);
        return ok(path, list);
    }

    private JsonObject login(String path, JsonArray accounts, Map<String, String> params) {
        for (JsonElement e : accounts) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("_mobile").getAsString().equals(params.get("mobile"))
                    && account.get("_password").getAsString().equals(params.get("password"))) {
                JsonObject data = strip(account);
                String token = UUID.randomUUID().toString().replace("-", "");
                data.addProperty("accessToken", token);
                data.addProperty("sdKey", UUID.randomUUID().toString().replace("-", ""));
                sessions.put(token, account);
                return ok(path, data);
            }
        }
        return error(1001, "手机号或密码错误");
    }

    private JsonObject save(JsonObject file, Map<String, String> params) {
        JsonObject target = files.get(file.get("into").getAsString());
        JsonArray records = target.getAsJsonArray("records");
        JsonObject record = new JsonObject();
        for (JsonElement k : file.getAsJsonArray("keys")) {
            record.addProperty("_" + k.getAsString(), params.get(k.getAsString()));
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!isCommon(p.getKey())) {
                record.addProperty(p.getKey(), p.getValue());
            }
        }
        if (file.has("defaults")) {
            for (Map.Entry<String, JsonElement> f : file.getAsJsonObject("defaults").entrySet()) {
                String value = f.getValue().getAsString();
                if (record.has(f.getKey())) {
                    continue;
                } else if ("$id".equals(value)) {
                    value = String.valueOf(++lastId);
                    record.addProperty("_" + f.getKey(), value);
                } else if ("$now".equals(value)) {
                    value = String.valueOf(System.currentTimeMillis() / 1000);
                }
                record.addProperty(f.getKey(), value);
            }
        }
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject old = records.get(i).getAsJsonObject();
            boolean same = true;
            for (JsonElement k : file.getAsJsonArray("keys")) {
                same &= record.get("_" + k.getAsString()).equals(old.get("_" + k.getAsString()));
            }
            if (same) {
                records.remove(i);
            }
        }
        if (!(file.has("delete") && file.get("delete").getAsBoolean())) {
            records.add(record);
        }
        JsonObject answer = strip(record);
        if (file.has("reply")) {
            for (Map.Entry<String, JsonElement> f : file.getAsJsonObject("reply").entrySet()) {
                answer.add(f.getKey(), f.getValue());
            }
        }
        return answer;
    }

    private static boolean isCommon(String name) {
        return name.equals("format") || name.equals("token") || name.equals("sdTime") || name.equals("sdSig");
    }

    private boolean matches(JsonObject record, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> f : record.entrySet()) {
            if (!f.getKey().startsWith("_")) {
                continue;
            }
            String name = f.getKey().substring(1);
            if (name.equals("date")) {
                if (!inRange(f.getValue().getAsString(), params)) {
                    return false;
                }
                continue;
            }
            String asked = params.get(name);
            if (asked == null || asked.isEmpty()) {
                continue;
            }
            boolean hit = false;
            // a list of values may come as "1,2" or as JSON "[1,2]" / "[\"1\",\"2\"]"
            for (String one : asked.replaceAll("[\\[\\]\"]", "").split(",")) {
                hit |= one.trim().equals(f.getValue().getAsString());
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean inRange(String date, Map<String, String> params) {
        long day;
        try {
            if (date.matches("\\d+")) {
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(date));
                day = today.getTimeInMillis() / 1000;
            } else {
                day = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
            }
        } catch (ParseException e) {
            return true;
        }
        long begin = seconds(params.containsKey("begin") ? params.get("begin") : params.get("startTime"), Long.MIN_VALUE);
        long end = seconds(params.containsKey("end") ? params.get("end") : params.get("endTime"), Long.MAX_VALUE);
        return day + 86399 >= begin && day <= end;
    }

    private static long seconds(String value, long none) {
        if (value == null || value.isEmpty()) {
            return none;
        }
        try {
            long n = Long.parseLong(value.trim());
            return n > 100000000000L ? n / 1000 : n;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(value).getTime() / 1000;
            } catch (ParseException pe) {
                return none;
            }
        }
    }

    private static int number(String value, int none) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return none;
        }
    }

    private JsonObject strip(JsonObject record) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : record.entrySet()) {
            if (!f.getKey().startsWith("_")) {
                out.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        return out;
    }

    private static JsonObject ok(String path, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("method", path);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return reply;
    }

    private static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/") ? "" : out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Arguments: port (0 picks a free one) and data folder. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("stand-in server at " + new StubServer(data, port).start());
    }
}
