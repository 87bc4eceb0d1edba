/*
 * Stand-in for the API host http://api.media-host.example (the app's catalogue service), which
 * can't be had here. A small HTTP server on 127.0.0.1 that the app reaches through the standard
 * proxy properties http.proxyHost/http.proxyPort: requests arrive with absolute URIs and are
 * routed by path. Every answer is computed from the request and the catalogue data in
 * catalog.json (videos, series expanded into numbered videos, filters, banners, channels,
 * specials, hot words, ad, newest app version). It also serves what its replies point to:
 * placeholder PNG images (/img/<kind>/<id>.png), a small media file with Range support
 * (/media/<pid>_<format>.mp4), a web play page (/web/<pid>.html) and the second-parse address
 * (/parse/<pid>_<format>).
 *
 * Ids are derived: a source's sid is vid * 10 + its index, an episode's pid is sid * 100 + its
 * number. The system property host.mediaPauseMs (default: the catalogue's media.pauseMs) slows
 * media replies per chunk, for watching downloads run.
 */
package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {

    public static final String HOST = "http://api.media-host.example";

    private static HttpServer server;
    private static JSONObject cat;
    private static final List<JSONObject> videos = new ArrayList<>();
    private static final List<String> feedback = Collections.synchronizedList(new ArrayList<>());

    private ApiServer() {
    }

    /** Starts the server once, points the proxy properties at it and returns its port. */
    public static synchronized int ensureStarted() {
        if (server == null) {
            try {
                cat = JSON.parseObject(new String(readAll(ApiServer.class.getResourceAsStream("/catalog.json")), StandardCharsets.UTF_8));
                loadVideos();
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", ApiServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "api-server");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread, so the dispatcher thread is a daemon too and the
                // JVM can end while the server runs.
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("API server did not start", e);
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** The feedback posts received so far (their data JSON), oldest first. */
    public static List<String> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private static void loadVideos() {
        for (Object o : cat.getJSONArray("videos")) {
            videos.add((JSONObject) o);
        }
        for (Object o : cat.getJSONArray("series")) {
            JSONObject s = (JSONObject) o;
            for (int i = 0; i < s.getIntValue("count"); i++) {
                JSONObject v = new JSONObject(new LinkedHashMap<>(s));
                v.put("vid", s.getIntValue("vid") + i);
                v.put("name", s.getString("name") + (i + 1));
                v.put("typeId", pick(s.getJSONArray("typeIds"), i));
                v.put("area", pick(s.getJSONArray("areas"), i));
                v.put("year", pick(s.getJSONArray("years"), i));
                v.put("rating", String.valueOf(5 + (i * 7 % 45) / 10.0));
                v.put("playNum", 1000 + i * 37 % 100 * 100);
                videos.add(v);
            }
        }
    }

    private static Object pick(JSONArray values, int i) {
        return values.get(i % values.size());
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String data = param(ex.getRequestURI().getRawQuery(), "data");
            if (data == null) {
                data = body.trim().startsWith("{") ? body : param(body, "data");
            }
            JSONObject p = data == null || data.isEmpty() ? new JSONObject() : JSON.parseObject(data);
            String[] part = path.split("/");
            if (path.startsWith("/img/") && part.length == 4) {
                JSONArray size = cat.getJSONObject("images").getJSONArray(part[2]);
                if (size == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", png(size.getIntValue(0), size.getIntValue(1), path.hashCode()));
                }
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring(7).replace(".mp4", ""));
            } else if (path.startsWith("/web/")) {
                int pid = Integer.parseInt(part[2].replace(".html", ""));
                play(pid);
                String page = "<html><head><meta charset=\"utf-8\"><title>" + video(pid / 1000).getString("name")
                        + " " + episodeTitle(pid % 100) + "</title></head><body><video controls src=\""
                        + mediaUrl(pid, formats().get(0)) + "\"></video></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/parse/")) {
                String[] pf = part[2].split("_");
                int pid = Integer.parseInt(pf[0]);
                play(pid);
                List<String> urls = new ArrayList<>();
                urls.add(mediaUrl(pid, pf[1]));
                for (String f : formats()) {
                    if (!f.equals(pf[1])) {
                        urls.add(mediaUrl(pid, f));
                    }
                }
                json(ex, obj("data", obj("m3u", String.join("|", urls))));
            } else {
                Object reply = api(path, p, data);
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no such address: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    json(ex, reply);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 404, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object api(String path, JSONObject p, String data) {
        int pageNo = p.containsKey("pageNo") ? p.getIntValue("pageNo") : 1;
        int pageCount = p.containsKey("pageCount") ? p.getIntValue("pageCount") : 18;
        switch (path) {
            case "/home": {
                JSONObject home = new JSONObject();
                home.put("banners", cat.getJSONArray("banners").stream().map(o -> {
                    JSONObject b = new JSONObject((JSONObject) o);
                    b.put("icon", imageUrl("banner", b.getIntValue("category") * 1000 + b.getIntValue("id")));
                    return b;
                }).collect(Collectors.toList()));
                JSONObject custom = new JSONObject(new java.util.HashMap<>(cat.getJSONObject("custom")));
                custom.put("item", custom.getJSONArray("vids").stream()
                        .map(vid -> brief(video((Integer) vid))).collect(Collectors.toList()));
                custom.remove("vids");
                home.put("custom", custom);
                String[] keys = {"movies", "teleplay", "animes", "tvs"};
                for (int t = 1; t <= 4; t++) {
                    final int vType = t;
                    home.put(keys[t - 1], select(v -> v.getIntValue("vType") == vType, 1, cat.getIntValue("homeCount")));
                }
                return home;
            }
            case "/typelist": {
                JSONArray types = cat.getJSONObject("types").getJSONArray(p.getString("type"));
                JSONObject lists = new JSONObject();
                lists.put("typeList", types != null ? types : cat.getJSONObject("types").getJSONArray("1").subList(0, 1));
                lists.put("areaList", cat.getJSONArray("areas"));
                lists.put("yearList", cat.getJSONArray("years"));
                return obj("data", lists);
            }
            case "/vlist":
                return obj("items", select(v -> v.getIntValue("vType") == p.getIntValue("vType")
                        && matches(v, "typeId", p.getIntValue("mType"))
                        && matches(v, "area", p.getIntValue("area"))
                        && matches(v, "year", p.getIntValue("year")), pageNo, pageCount));
            case "/channel":
                return obj("items", cat.getJSONArray("channels").stream().map(o -> {
                    JSONObject c = new JSONObject((JSONObject) o);
                    c.put("cover_url", imageUrl("channel", c.getIntValue("vType")));
                    return c;
                }).collect(Collectors.toList()));
            case "/newtop": {
                List<JSONObject> top = videos.stream().filter(v -> v.getIntValue("vType") == p.getIntValue("vType"))
                        .sorted(Comparator.comparingInt((JSONObject v) -> v.getIntValue("playNum")).reversed())
                        .limit(cat.getIntValue("topCount")).map(ApiServer::brief).collect(Collectors.toList());
                return obj("items", top);
            }
            case "/detail": {
                JSONObject v = video(p.getIntValue("vid"));
                JSONObject d = brief(v);
                d.put("fromSoucce", sources(v));
                d.put("likeVideoList", videos.stream().filter(o -> o != v && o.getIntValue("vType") == v.getIntValue("vType"))
                        .limit(cat.getIntValue("likeCount")).map(ApiServer::brief).collect(Collectors.toList()));
                return obj("data", d);
            }
            case "/detail/getsources":
                return obj("items", episodes(p.getIntValue("sid")));
            case "/search": {
                String key = p.getString("keyWord") == null ? "" : p.getString("keyWord").trim();
                return obj("items", key.isEmpty() ? new JSONArray() : select(v -> v.getString("name").contains(key)
                        || v.getString("actors").contains(key), pageNo, pageCount));
            }
            case "/search/getHotWord":
                return obj("items", cat.getJSONArray("hotWords").stream().map(w -> obj("keyword", w)).collect(Collectors.toList()));
            case "/detail/getvideoplay":
            case "/detail/updatevideoplay":
                return obj("playData", play(p.getIntValue("pid")));
            case "/videoad":
                return obj("adinfo", obj("imageUrl", HOST + "/img/" + cat.getJSONObject("ad").getString("image") + ".png"));
            case "/user/feedback":
                feedback.add(data);
                System.out.println("  (the server keeps a feedback: error types " + p.getString("errortype")
                        + ", content \"" + p.getString("content") + "\", contact \"" + p.getString("contact") + "\")");
                return obj("success", true);
            case "/update": {
                JSONObject version = cat.getJSONObject("version");
                int code = Integer.parseInt(p.getString("versionCode").trim());
                if (code >= version.getIntValue("versionCode")) {
                    return obj("success", "false");
                }
                JSONObject info = new JSONObject();
                info.put("updateType", code < version.getIntValue("minVersionCode") ? "1" : "0");
                info.put("updateInfo", version.getString("updateInfo"));
                info.put("packageUrl", HOST + version.getString("package"));
                JSONObject reply = obj("success", "true");
                reply.put("packageInfo", info);
                return reply;
            }
            case "/special/getVideoList": {
                JSONObject special = cat.getJSONArray("specials").stream().map(o -> (JSONObject) o)
                        .filter(s -> s.getIntValue("sid") == p.getIntValue("sid")).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no special " + p.get("sid")));
                List<Object> vids = special.getJSONArray("vids");
                return obj("items", select(v -> vids.contains(v.getIntValue("vid")), pageNo, pageCount));
            }
            case "/detail/getDetailPlay": {
                JSONObject v = video(p.getIntValue("vid"));
                JSONObject d = brief(v);
                JSONArray from = sources(v);
                d.put("fromSoucce", from);
                d.put("currentFromSource", from.get(0));
                JSONObject first = (JSONObject) episodes(from.getJSONObject(0).getIntValue("sid")).get(0);
                d.put("currentVideoEpisode", first);
                d.put("videoPlay", play(first.getIntValue("pid")));
                return obj("data", d);
            }
            default:
                return null;
        }
    }

    // ---- catalogue ----

    private static JSONObject video(int vid) {
        return videos.stream().filter(v -> v.getIntValue("vid") == vid).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no video " + vid));
    }

    private static boolean matches(JSONObject v, String key, int wanted) {
        return wanted == 0 || v.getIntValue(key) == wanted;
    }

    private static List<JSONObject> select(Predicate<JSONObject> filter, int pageNo, int pageCount) {
        return videos.stream().filter(filter).skip((long) Math.max(0, pageNo - 1) * pageCount).limit(pageCount)
                .map(ApiServer::brief).collect(Collectors.toList());
    }

    private static String nameOf(JSONArray list, int id) {
        return list.stream().map(o -> (JSONObject) o).filter(t -> t.getIntValue("id") == id)
                .map(t -> t.getString("name")).findFirst().orElse("");
    }

    /** A video as the lists show it (the Video bean's keys). */
    private static JSONObject brief(JSONObject v) {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"vid", "name", "vType", "rating", "isEnd", "actors", "director", "desc"}) {
            o.put(key, v.get(key));
        }
        o.put("cover_url", imageUrl("cover", v.getIntValue("vid")));
        o.put("typeId", v.getString("typeId"));
        JSONArray types = cat.getJSONObject("types").getJSONArray(v.getString("vType"));
        o.put("typeName", types == null ? "" : nameOf(types, v.getIntValue("typeId")));
        o.put("areaName", nameOf(cat.getJSONArray("areas"), v.getIntValue("area")));
        o.put("yearName", nameOf(cat.getJSONArray("years"), v.getIntValue("year")));
        o.put("playNum", v.getString("playNum"));
        o.put("playType", v.getIntValue("playType"));
        o.put("lastNum", String.valueOf(v.getJSONArray("sources").getJSONObject(0).getIntValue("episodes")));
        return o;
    }

    private static JSONArray sources(JSONObject v) {
        JSONArray list = new JSONArray();
        JSONArray given = v.getJSONArray("sources");
        for (int i = 0; i < given.size(); i++) {
            JSONObject s = given.getJSONObject(i);
            JSONObject f = obj("host", s.getString("host"));
            f.put("webType", s.getString("webType"));
            f.put("sid", v.getIntValue("vid") * 10 + i);
            f.put("dataNum", s.getIntValue("episodes"));
            list.add(f);
        }
        return list;
    }

    private static JSONObject source(int sid) {
        JSONArray given = video(sid / 10).getJSONArray("sources");
        if (sid % 10 >= given.size()) {
            throw new IllegalArgumentException("no source " + sid);
        }
        return given.getJSONObject(sid % 10);
    }

    private static JSONArray episodes(int sid) {
        JSONArray list = new JSONArray();
        for (int n = 1; n <= source(sid).getIntValue("episodes"); n++) {
            JSONObject e = obj("pid", sid * 100 + n);
            e.put("title", episodeTitle(n));
            e.put("rid", n);
            list.add(e);
        }
        return list;
    }

    private static String episodeTitle(int n) {
        return String.format("%02d", n);
    }

    private static List<String> formats() {
        return cat.getJSONArray("formats").stream().map(f -> ((JSONObject) f).getString("code")).collect(Collectors.toList());
    }

    /** The play data of an episode: one address per format, direct or (web type 6) to be parsed again. */
    private static JSONObject play(int pid) {
        JSONObject source = source(pid / 100);
        if (pid % 100 < 1 || pid % 100 > source.getIntValue("episodes")) {
            throw new IllegalArgumentException("no episode " + pid);
        }
        boolean parse = "6".equals(source.getString("webType"));
        JSONObject play = new JSONObject();
        play.put("videoUrl", formats().stream().map(f -> parse ? HOST + "/parse/" + pid + "_" + f : mediaUrl(pid, f))
                .collect(Collectors.joining("|")));
        play.put("formatList", cat.getJSONArray("formats").stream().map(f -> ((JSONObject) f).getString("name"))
                .collect(Collectors.joining("|")));
        play.put("formatCodeList", String.join("|", formats()));
        play.put("getType", Integer.parseInt(source.getString("webType")));
        play.put("webUrl", HOST + "/web/" + pid + ".html");
        return play;
    }

    private static String mediaUrl(int pid, String format) {
        return HOST + "/media/" + pid + "_" + format + ".mp4";
    }

    private static String imageUrl(String kind, int id) {
        return HOST + "/img/" + kind + "/" + id + ".png";
    }

    // ---- replies ----

    private static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static String param(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small MP4 (an ftyp box, then an mdat box of bytes made from the episode), from a Range start if asked. */
    private static void media(HttpExchange ex, String name) throws IOException {
        String[] pf = name.split("_");
        int pid = Integer.parseInt(pf[0]);
        play(pid);
        if (!formats().contains(pf[1])) {
            throw new IllegalArgumentException("no format " + pf[1]);
        }
        JSONObject m = cat.getJSONObject("media");
        int total = m.getIntValue("bytes");
        byte[] file = new byte[total];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, file, 0, head.length);
        int mdat = total - head.length;
        System.arraycopy(int4(mdat), 0, file, head.length, 4);
        System.arraycopy("mdat".getBytes(StandardCharsets.US_ASCII), 0, file, head.length + 4, 4);
        for (int i = head.length + 8; i < total; i++) {
            file[i] = (byte) (pid * 31 + i);
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Math.min(total, Integer.parseInt(range.substring(6).split("-")[0].trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (total - 1) + "/" + total);
        }
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(range != null ? 206 : 200, total == from ? -1 : total - from);
        long pause = Long.getLong("host.mediaPauseMs", m.getLongValue("pauseMs"));
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = from; at < total; at += m.getIntValue("chunk")) {
                out.write(file, at, Math.min(m.getIntValue("chunk"), total - at));
                out.flush();
                if (pause > 0) {
                    LockSupport.parkNanos(pause * 1_000_000L);
                }
            }
        }
    }

    /** A plain PNG of one colour, the colour taken from the address. */
    private static byte[] png(int w, int h, int seed) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(int4(w));
        header.write(int4(h));
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        png.write(int4(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        png.write(int4(crc.getValue()));
    }

    private static byte[] int4(long n) {
        return new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n};
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }
}
