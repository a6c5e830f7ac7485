/*
 * Stand-in for the app's back ends (the shop, report, device and update hosts that the code names), written for
 * this project so the app can run here: the JDK's built-in HTTP server on loopback. It is not the real back end.
 *
 * A request reaches it as /<host named in the code>/<path>?<query> (see net.britevel.app.http.HostSetting).
 * Records are JSON files in a data folder, one per path: data/<path lower-cased>.json, e.g.
 * data/shop/entry/getallarea.json, holding {"shape": ..., "records": [...]} where
 *   shape "object" answers the first record that matches (or the file's "empty" when none does), "value" that
 *   record's field "value" (a string, number or boolean), "list" all that match (with "each": {"param": "field"},
 *   a row for each value that the parameter lists: the record whose field holds it, else the file's "empty" form
 *   with that field set),
 *   "page:<field>" the page asked for (page, pageSize, size or num, else the file's "size", else 30) as
 *   {"<field>": [...], "page": p, "total": pages} (the count under the file's "pages" name if it gives one; a field
 *   "a.b" puts these into the object "a"), with the fields of the first record of the file named by "head" that
 *   matches (or that file's "empty"), and the "totals" of all that match ({"name": "count"} or
 *   {"name": "sum:<field>"}; a name "a.b" is put into the object "a");
 *   shape "login" checks mobile and password against the records and issues a token and sdkey;
 *   shape "save" updates the records of the file named by "into" that the "keys" fields pick (a key may list
 *   several, comma-separated), or adds one (with "delete": true it only removes them), and answers the first with
 *   the fields of "reply" added. Posted fields are kept under their names, or the names "fields" maps them to
 *   ("" merges a posted JSON object into the record); JSON objects merge into what the record holds, a posted
 *   code is kept also in the fields that "codes" name, in their own codes ({"param": {"field": {"posted": "kept"}}}),
 *   and "defaults" fill what the post leaves out, as a back end sets them ("$id": a new record id, kept also as the
 *   filter "_id"; "$now": the time in seconds; "{param}" in a default is replaced by the posted value);
 *   shape "task" keeps the request's parameters as a query task and answers its new id; a file's "task" names the
 *   parameter that carries such an id, and the request then also carries what the task was started with;
 *   shape "upload" keeps the file posted in the form field "file" names, and answers its new name, under which
 *   upload/<name> serves it.
 * A record field "_x" is a filter: the record matches only a request whose parameter x (if sent) equals it, or
 * one of its comma-separated values, or lists it among comma-separated values (plain or as a JSON array); "_date"
 * (yyyy-MM-dd, or a number of days, or with "m" of months, before today) must fall in the begin/end (or
 * startTime/endTime, or beginTime/endTime) range the request carries; a file's "period" names the parameter that
 * carries a period code, whose days are then the range (see period()). Fields beginning with "_" are not sent. A
 * file may also read the records of another ("from"), keep only those whose fields hold one of the values of
 * "where", those in which the text of a request parameter is found ("search": {"param": [fields]}), order them by
 * the field that a parameter's value names ("order": {"param": {"value": "field", or "-field" for high to low}}),
 * add to each the records of another file whose fields equal its own, or are among the values it lists
 * ("join": {"field": {"from", "on": {"their field": "its field"}, "where", "count": true for their number}}; a
 * name "a.b" puts them into the object "a"), and send a field of its records also under another name ("fields":
 * {"name sent": "record field", or [fields] joined}). Every call but login and "open" paths needs the token of a
 * login, else it gets the logged-out reply (error code 1002).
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
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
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
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Map<String, String>> tasks = new HashMap<>();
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
        byte[] posted = body(ex, params);
        JsonObject reply;
        JsonObject file = files.get(path);
        if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
            send(ex, "application/octet-stream", uploads.get(path.substring(7)));
            return;
        } else if (file == null) {
            reply = error(404, "没有这个接口: " + path);
        } else {
            String shape = file.get("shape").getAsString();
            boolean open = "login".equals(shape) || (file.has("open") && file.get("open").getAsBoolean());
            if (!open && !sessions.containsKey(params.get("token"))) {
                reply = error(1002, "登录已失效，请重新登录");
            } else {
                reply = "upload".equals(shape) ? ok(path, upload(params.getOrDefault(file.get("file").getAsString(), ""), posted)) : answer(path, shape, file, params);
            }
        }
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Keeps the posted file (sent in the form field that the file's "file" names) under a new name, answered as relativeName. */
    private JsonObject upload(String name, byte[] content) {
        String kept = "image/" + (++lastId) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        uploads.put(kept.toLowerCase(), content);
        JsonObject data = new JsonObject();
        data.addProperty("relativeName", kept);
        return data;
    }

    private JsonObject answer(String path, String shape, JsonObject file, Map<String, String> params) {
        JsonArray records = file.getAsJsonArray("records");
        if ("task".equals(shape)) {
            String id = "task-" + (++lastId);
            tasks.put(id, new LinkedHashMap<>(params));
            return ok(path, new JsonPrimitive(id));
        }
        if (file.has("task")) {
            // the request also carries what the query task that it names was started with
            Map<String, String> all = new LinkedHashMap<>(tasks.getOrDefault(params.get(file.get("task").getAsString()), new HashMap<>()));
            all.putAll(params);
            params = all;
        }
        if (file.has("period")) {
            period(params.get(file.get("period").getAsString()), params);
        }
        if ("login".equals(shape)) {
            return login(path, records, params);
        }
        if ("save".equals(shape)) {
            return ok(path, save(file, params));
        }
        List<JsonObject> hits = select(file, params, null);
        if ("object".equals(shape)) {
            return ok(path, hits.isEmpty() ? (file.has("empty") ? file.get("empty") : JsonNull.INSTANCE) : hits.get(0));
        }
        if ("value".equals(shape)) {
            return ok(path, hits.isEmpty() ? JsonNull.INSTANCE : hits.get(0).get("value"));
        }
        if (shape.startsWith("page:")) {
            int page = number(params.get("page"), 1);
            int size = number(params.get("pageSize"), number(params.get("size"), number(params.get("num"), file.has("size") ? file.get("size").getAsInt() : 30)));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < hits.size() && i < page * size; i++) {
                list.add(hits.get(i));
            }
            JsonObject data = new JsonObject();
            if (file.has("head")) {
                JsonObject headFile = files.get(file.get("head").getAsString());
                List<JsonObject> head = select(headFile, params, null);
                if (!head.isEmpty()) {
                    data = head.get(0);
                } else if (headFile.has("empty")) {
                    data = headFile.getAsJsonObject("empty").deepCopy();
                }
            }
            for (Map.Entry<String, JsonElement> t : file.has("totals") ? file.getAsJsonObject("totals").entrySet() : new JsonObject().entrySet()) {
                String how = t.getValue().getAsString();
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject hit : hits) {
                    sum = sum.add(how.startsWith("sum:") ? new BigDecimal(field(hit, how.substring(4))) : BigDecimal.ONE);
                }
                put(data, t.getKey(), new JsonPrimitive(sum.toPlainString()));
            }
            // a path such as "orderList.list" puts the page into the object "orderList"
            String at = shape.substring(5);
            String beside = at.contains(".") ? at.substring(0, at.lastIndexOf('.') + 1) : "";
            put(data, at, list);
            put(data, beside + "page", new JsonPrimitive(page));
            put(data, beside + (file.has("pages") ? file.get("pages").getAsString() : "total"), new JsonPrimitive((hits.size() + size - 1) / size));
            return ok(path, data);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> each : file.has("each") ? file.getAsJsonObject("each").entrySet() : new JsonObject().entrySet()) {
            // a row for each value that the request lists: the record that holds it, else the file's "empty" form
            for (String one : params.getOrDefault(each.getKey(), "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                JsonObject row = hits.stream().filter(h -> one.equals(field(h, each.getValue().getAsString()))).findFirst().orElse(null);
                if (row == null) {
                    row = file.getAsJsonObject("empty").deepCopy();
                    row.addProperty(each.getValue().getAsString(), one);
                }
                list.add(row);
            }
            return ok(path, list);
        }
        hits.forEach(list::add);
        return ok(path, list);
    }

    /**
     * Puts the days that a period code names as the range asked (startTime/endTime): 1 today, 6 yesterday, 2 this
     * week from Monday, 3 this month, 4 the last three months. Other codes (custom ranges) keep the range sent.
     */
    private static void period(String type, Map<String, String> params) {
        Calendar begin = today();
        Calendar end = today();
        switch (type == null ? "" : type) {
            case "1":
                break;
            case "6":
                begin.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case "2":
                begin.setFirstDayOfWeek(Calendar.MONDAY);
                begin.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case "3":
                begin.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "4":
                begin.add(Calendar.MONTH, -3);
                break;
            default:
                return;
        }
        params.put("startTime", String.valueOf(begin.getTimeInMillis() / 1000));
        params.put("endTime", String.valueOf(end.getTimeInMillis() / 1000 + 86399));
    }

    /**
     * The records a view answers, as sent: those of its file (or of the file named by "from") that match the
     * request, its "where" and "search", the fields "on" names equal to the parent's, in the "order" asked, each
     * with the records its file's and the view's joins add.
     */
    private List<JsonObject> select(JsonObject view, Map<String, String> params, JsonObject parent) {
        JsonObject source = view.has("from") ? files.get(view.get("from").getAsString()) : view;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : source.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (matches(record, params) && holds(record, view.getAsJsonObject("where"))
                    && found(record, view.getAsJsonObject("search"), params) && joined(record, view.getAsJsonObject("on"), parent)) {
                hits.add(record);
            }
        }
        if (view.has("order")) {
            for (Map.Entry<String, JsonElement> o : view.getAsJsonObject("order").entrySet()) {
                JsonElement by = o.getValue().getAsJsonObject().get(params.getOrDefault(o.getKey(), ""));
                if (by != null) {
                    String field = by.getAsString().replace("-", "");
                    Comparator<JsonObject> order = Comparator.comparing(r -> field(r, field), StubServer::compare);
                    hits.sort(by.getAsString().startsWith("-") ? order.reversed() : order);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : hits) {
            JsonObject sent = strip(record);
            for (Map.Entry<String, JsonElement> f : view.has("fields") ? view.getAsJsonObject("fields").entrySet() : new JsonObject().entrySet()) {
                // a list of fields is sent joined, as one text
                StringBuilder value = new StringBuilder();
                for (JsonElement name : f.getValue().isJsonArray() ? f.getValue().getAsJsonArray() : new JsonArray()) {
                    value.append(field(record, name.getAsString()));
                }
                sent.addProperty(f.getKey(), f.getValue().isJsonArray() ? value.toString() : field(record, f.getValue().getAsString()));
            }
            for (JsonObject joins : new JsonObject[]{source.getAsJsonObject("join"), source == view ? null : view.getAsJsonObject("join")}) {
                for (Map.Entry<String, JsonElement> j : joins == null ? new JsonObject().entrySet() : joins.entrySet()) {
                    JsonObject join = j.getValue().getAsJsonObject();
                    List<JsonObject> theirs = select(join, params, record);
                    if (join.has("count") && join.get("count").getAsBoolean()) {
                        put(sent, j.getKey(), new JsonPrimitive(String.valueOf(theirs.size())));
                    } else {
                        JsonArray list = new JsonArray();
                        theirs.forEach(list::add);
                        put(sent, j.getKey(), list);
                    }
                }
            }
            out.add(sent);
        }
        return out;
    }

    /** Puts the value under the name; a name such as "list.daily" puts it into the object "list". */
    private static void put(JsonObject into, String name, JsonElement value) {
        String[] path = name.split("\\.");
        for (int i = 0; i < path.length - 1; i++) {
            if (!into.has(path[i])) {
                into.add(path[i], new JsonObject());
            }
            into = into.getAsJsonObject(path[i]);
        }
        into.add(path[path.length - 1], value);
    }

    /** A field's value as text, kept plain or as a filter; "" when the record has none. */
    private static String field(JsonObject record, String name) {
        JsonElement value = record.has(name) ? record.get(name) : record.get("_" + name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static boolean holds(JsonObject record, JsonObject where) {
        for (Map.Entry<String, JsonElement> w : where == null ? new JsonObject().entrySet() : where.entrySet()) {
            if (!Arrays.asList(w.getValue().getAsString().split(",")).contains(field(record, w.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static boolean found(JsonObject record, JsonObject search, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> s : search == null ? new JsonObject().entrySet() : search.entrySet()) {
            String text = params.getOrDefault(s.getKey(), "").trim().toLowerCase();
            boolean hit = text.isEmpty();
            for (JsonElement f : s.getValue().getAsJsonArray()) {
                hit |= field(record, f.getAsString()).toLowerCase().contains(text);
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean joined(JsonObject record, JsonObject on, JsonObject parent) {
        for (Map.Entry<String, JsonElement> o : on == null ? new JsonObject().entrySet() : on.entrySet()) {
            String theirs = field(record, o.getKey());
            String its = field(parent, o.getValue().getAsString());
            // its field may list several values, plain ("1,2") or as a JSON array
            if (!theirs.equals(its) && !Arrays.asList(its.replaceAll("[\\[\\]\"\\s]", "").split(",")).contains(theirs)) {
                return false;
            }
        }
        return true;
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
        JsonArray records = files.get(file.get("into").getAsString()).getAsJsonArray("records");
        boolean delete = file.has("delete") && file.get("delete").getAsBoolean();
        // the records the keys pick (a key may list several values, comma-separated)
        List<JsonObject> picked = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject old = records.get(i).getAsJsonObject();
            boolean same = true;
            for (JsonElement k : file.getAsJsonArray("keys")) {
                same &= Arrays.asList(params.getOrDefault(k.getAsString(), "").split(",")).contains(field(old, k.getAsString()));
            }
            if (same) {
                picked.add(0, old);
                if (delete) {
                    records.remove(i);
                }
            }
        }
        boolean added = picked.isEmpty();
        if (added) {
            JsonObject record = new JsonObject();
            for (JsonElement k : file.getAsJsonArray("keys")) {
                record.addProperty("_" + k.getAsString(), params.getOrDefault(k.getAsString(), ""));
            }
            if (!delete) {
                records.add(record);
            }
            picked.add(record);
        }
        for (JsonObject record : picked) {
            keep(file, params, record, added);
        }
        JsonObject answer = strip(picked.get(0));
        if (file.has("reply")) {
            for (Map.Entry<String, JsonElement> f : file.getAsJsonObject("reply").entrySet()) {
                answer.add(f.getKey(), f.getValue());
            }
        }
        return answer;
    }

    /** Keeps the posted fields in the record (an existing record's keys stay as they are), then the defaults. */
    private void keep(JsonObject file, Map<String, String> params, JsonObject record, boolean added) {
        JsonObject names = file.has("fields") ? file.getAsJsonObject("fields") : new JsonObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!isCommon(p.getKey()) && (added || !file.getAsJsonArray("keys").contains(new JsonPrimitive(p.getKey())))) {
                String name = names.has(p.getKey()) ? names.get(p.getKey()).getAsString() : p.getKey();
                JsonElement value = json(p.getValue());
                if (name.isEmpty() && value.isJsonObject()) {
                    merge(record, value.getAsJsonObject());
                } else if (!name.isEmpty()) {
                    JsonObject one = new JsonObject();
                    one.add(name, value);
                    merge(record, one);
                }
            }
        }
        // a posted code kept also in another field that counts in other codes
        for (Map.Entry<String, JsonElement> c : file.has("codes") ? file.getAsJsonObject("codes").entrySet() : new JsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> f : c.getValue().getAsJsonObject().entrySet()) {
                JsonElement code = f.getValue().getAsJsonObject().get(params.getOrDefault(c.getKey(), ""));
                if (code != null) {
                    record.add(f.getKey(), code);
                }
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
                for (Map.Entry<String, String> p : params.entrySet()) {
                    value = value.replace("{" + p.getKey() + "}", p.getValue());
                }
                record.addProperty(f.getKey(), value);
            }
        }
    }

    /** A posted value: a JSON object or array as such, anything else as text. */
    private static JsonElement json(String value) {
        if (value.startsWith("{") || value.startsWith("[")) {
            try {
                return new JsonParser().parse(value);
            } catch (RuntimeException e) {
                // not JSON: kept as text
            }
        }
        return new JsonPrimitive(value);
    }

    /** Puts the fields into the record; an object merges into the object the record holds under that name. */
    private static void merge(JsonObject record, JsonObject fields) {
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            JsonElement old = record.get(f.getKey());
            if (old != null && old.isJsonObject() && f.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), f.getValue().getAsJsonObject());
            } else {
                record.add(f.getKey(), f.getValue());
            }
        }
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
            List<String> kept = Arrays.asList(f.getValue().getAsString().split(","));
            for (String one : asked.replaceAll("[\\[\\]\"]", "").split(",")) {
                hit |= kept.contains(one.trim());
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
            if (date.matches("\\d+m?")) {
                Calendar today = today();
                today.add(date.endsWith("m") ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -Integer.parseInt(date.replace("m", "")));
                day = today.getTimeInMillis() / 1000;
            } else {
                day = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
            }
        } catch (ParseException e) {
            return true;
        }
        long begin = seconds(params.containsKey("begin") ? params.get("begin") : params.getOrDefault("startTime", params.get("beginTime")), Long.MIN_VALUE);
        long end = seconds(params.containsKey("end") ? params.get("end") : params.get("endTime"), Long.MAX_VALUE);
        return day + 86399 >= begin && day <= end;
    }

    /** Today at 0:00:00. */
    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        return today;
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

    /** Reads the posted form into the parameters; answers the bytes of a posted file (multipart), if any. */
    private static byte[] body(HttpExchange ex, Map<String, String> params) throws IOException {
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
        if (type == null || !type.startsWith("multipart/")) {
            parse(out.toString("UTF-8"), params);
            return null;
        }
        // ISO-8859-1 keeps one char per byte, so a file's bytes come back whole
        String all = out.toString("ISO-8859-1");
        byte[] file = null;
        for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(split + 4, part.length() - 2);
            if (name.group(3) != null) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                params.put(name.group(1), new String(name.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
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
