// Stand-in for the app's backend (the /v1/... API, as the client in src/main/java/api and its callers
// call it): one small HTTP server on the JDK alone, working on the files of DATA_DIR.
// Run: java stubs/backend/Backend.java PORT DATA_DIR   (the app: -Dbackend.baseUrl=http://localhost:PORT)
//
// DATA_DIR: each folder is one user (channel), its uid the folder's name; its ".user.json" gives
// user_name, picture (a file of the folder or an address), email and labels. links.txt maps a share
// link's id to a uid and a folder under it. Files are real files: name, size and create_time from the
// file system, file ids from the path, "hidden" for a leading dot. The server keeps its counts in
// DATA_DIR too: asks.properties (how often each file was asked for), searches.properties (keywords
// searched), and appends reports.jsonl (violation reports) and events.jsonl (events).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static Path data;
    static final Properties asks = new Properties(), searches = new Properties();
    static final int LIST_PAGE = 20, RECOMMEND_PAGE = 10, HOT = 10;
    static final List<String> REPORT_FIELDS = List.of("uid", "resource_id", "type", "level", "description",
            "informer_email", "source_id", "report_source", "app_name", "app_version");

    public static void main(String[] args) throws IOException {
        data = Paths.get(args[1]).toAbsolutePath().normalize();
        load(asks, "asks.properties");
        load(searches, "searches.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend stand-in on port " + args[0] + ", data " + data);
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serve(x, path.substring("/files/".length()));
                return;
            }
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            Map<String, Object> in = "GET".equals(x.getRequestMethod()) ? query(x.getRequestURI().getRawQuery())
                    : body.isBlank() ? Map.of() : map(new Json(body).value());
            String base = "http://" + x.getRequestHeaders().getFirst("Host");
            Object out;
            switch (path) {
                case "/v1/app/open/data": out = openData(base, in); break;
                case "/v1/app/user/recent_upload": out = page(sorted(files(str(in, "uid"), true), base), in, LIST_PAGE); break;
                case "/v1/app/search": out = search(base, in); break;
                case "/v1/app/recommend_hot_search_phrase": send(x, 200, write(hotPhrases())); return;
                case "/v1/app/recommend": out = page(recommend(base, str(in, "uid")), in, RECOMMEND_PAGE); break;
                case "/v1/app/violate_report": out = report(in); break;
                case "/v1/app/events": append("events.jsonl", body.replace('\n', ' ')); out = Map.of(); break;
                case "/v1/app/push_operation_pools": out = pool(base, in); break;
                case "/v1/google-play/receipt-verifier":
                    send(x, 403, "{\"message\":\"purchases are not verified by the backend stand-in\"}");
                    return;
                default: send(x, 404, "{\"message\":\"no such call\"}"); return;
            }
            send(x, out == null ? 404 : 200, out == null ? "{\"message\":\"not found\"}" : write(Map.of("data", out)));
        } catch (IllegalArgumentException e) {
            send(x, 400, write(Map.of("message", String.valueOf(e.getMessage()))));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, write(Map.of("message", String.valueOf(e))));
        } finally {
            x.close();
        }
    }

    // ---- /v1/app/open/data: a link's folder, a user's page, a folder (GET), one file ----

    static Object openData(String base, Map<String, Object> in) throws IOException {
        String uid = str(in, "uid"), linkId = str(in, "link_id");
        Path dir;
        if (!linkId.isEmpty()) {
            String[] link = links().get(linkId);
            if (link == null) return null;
            uid = link[0];
            dir = userDir(uid).resolve(link[1]).normalize();
        } else if (!str(in, "dir_id").isEmpty()) {
            dir = find(uid, str(in, "dir_id"));
        } else if (!str(in, "file_id").isEmpty()) {
            Path file = find(uid, str(in, "file_id"));
            if (file != null) count(asks, "asks.properties", uid + "/" + str(in, "file_id"));
            return m("files", file == null ? List.of() : List.of(info(base, uid, file, "")), "user", user(base, uid));
        } else {
            dir = userDir(uid);
        }
        if (dir == null || !dir.startsWith(userDir(uid)) || !Files.isDirectory(dir)) return null;
        List<Path> children;
        try (Stream<Path> s = Files.list(dir)) {
            children = s.filter(p -> !p.getFileName().toString().equals(".user.json"))
                    .sorted(Comparator.comparing((Path p) -> !Files.isDirectory(p)).thenComparing(Path::toString))
                    .collect(Collectors.toList());
        }
        int size = Math.max(1, num(in, "page_size", LIST_PAGE)), from = (Math.max(1, num(in, "current_page", 1)) - 1) * size;
        List<Object> files = new ArrayList<>();
        for (Path p : children.subList(Math.min(from, children.size()), Math.min(from + size, children.size())))
            files.add(info(base, uid, p, linkId));
        Map<String, Object> page = m("files", files, "user", user(base, uid));
        if (str(in, "dir_id").isEmpty()) {
            String owner = uid;
            List<Path> videos = files(owner, true);
            page.put("hot_videos", videos.stream().filter(p -> asked(owner, p) > 0)
                    .sorted(Comparator.comparing((Path p) -> -asked(owner, p))).limit(HOT)
                    .map(p -> info(base, owner, p, "")).collect(Collectors.toList()));
            page.put("recent_videos", sorted(videos, base).stream().limit(HOT).collect(Collectors.toList()));
        }
        return page;
    }

    // ---- search, hot phrases, recommendations, reports, push pools ----

    static Object search(String base, Map<String, Object> in) throws IOException {
        String keyword = str(in, "keyword").trim().toLowerCase(Locale.ROOT);
        boolean dirs = "DIRECTORY".equals(str(in, "type"));
        int from = str(in, "index").isEmpty() ? 0 : Integer.parseInt(str(in, "index"));
        // The app asks for the folders and the files of each search; the files' first page counts it.
        if (from == 0 && !dirs && !keyword.isEmpty()) count(searches, "searches.properties", keyword);
        List<Object> found = new ArrayList<>();
        for (String uid : str(in, "uid").isEmpty() ? uids() : List.of(str(in, "uid")))
            for (Path p : walk(uid))
                if (Files.isDirectory(p) == dirs && p.getFileName().toString().toLowerCase(Locale.ROOT).contains(keyword))
                    found.add(info(base, uid, p, ""));
        return found.subList(Math.min(from, found.size()), Math.min(from + num(in, "size", LIST_PAGE), found.size()));
    }

    static List<String> hotPhrases() {
        synchronized (searches) {
            return searches.stringPropertyNames().stream()
                    .sorted(Comparator.comparing((String k) -> -Long.parseLong(searches.getProperty(k))).thenComparing(k -> k))
                    .limit(HOT).collect(Collectors.toList());
        }
    }

    /** Videos of the user first, then those of the others (every user's for an empty uid), each newest first. */
    static List<Map<String, Object>> recommend(String base, String uid) throws IOException {
        List<Map<String, Object>> all = uid.isEmpty() ? new ArrayList<>() : sorted(files(uid, true), base);
        for (String other : uids()) if (!other.equals(uid)) all.addAll(sorted(files(other, true), base));
        return all;
    }

    static Object report(Map<String, Object> in) throws IOException {
        for (String field : REPORT_FIELDS)
            if (!in.containsKey(field)) throw new IllegalArgumentException("a report without " + field);
        if (str(in, "type").isEmpty() || str(in, "resource_id").isEmpty())
            throw new IllegalArgumentException("a report needs its type and resource_id");
        Map<String, Object> kept = new LinkedHashMap<>(in);
        kept.put("time", System.currentTimeMillis());
        append("reports.jsonl", write(kept));
        return Map.of();
    }

    /** The users (other than the sender) who have a label with a code among those sent. */
    static Object pool(String base, Map<String, Object> in) throws IOException {
        Set<Object> codes = new HashSet<>();
        for (Object label : list(in.get("labels"))) codes.addAll(codes(map(label)));
        codes.remove("");
        List<Object> accounts = new ArrayList<>();
        for (String uid : uids()) {
            if (uid.equals(str(in, "uid"))) continue;
            Map<String, Object> user = user(base, uid);
            if (list(user.get("labels")).stream().anyMatch(l -> !Collections.disjoint(codes, codes(map(l)))))
                accounts.add(m("uid", uid, "user_name", user.get("user_name"), "picture", user.get("picture")));
        }
        return accounts;
    }

    static List<Object> codes(Map<String, Object> label) {
        return Arrays.asList(label.get("first_label_code"), label.get("second_label_code"));
    }

    /** The page after the entry that "index" ([create_time, file_id]) names; the first page for none. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, Object> in, int size) {
        List<Object> index = list(in.get("index"));
        int from = 0;
        if (index.size() == 2) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) if (all.get(i).get("file_id").equals(String.valueOf(index.get(1)))) from = i + 1;
        }
        return all.subList(from, Math.min(from + size, all.size()));
    }

    // ---- files of DATA_DIR ----

    static Path userDir(String uid) {
        Path dir = data.resolve(uid).normalize();
        if (uid.isEmpty() || !dir.getParent().equals(data)) throw new IllegalArgumentException("no such user: " + uid);
        return dir;
    }

    static List<String> uids() throws IOException {
        try (Stream<Path> s = Files.list(data)) {
            return s.filter(Files::isDirectory).map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    /** Every entry under the user's folder that is not hidden (nor inside a hidden folder). */
    static List<Path> walk(String uid) throws IOException {
        Path root = userDir(uid);
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(p -> !p.equals(root) && !root.relativize(p).toString().matches("(.*/)?\\..*"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static List<Path> files(String uid, boolean videosOnly) throws IOException {
        return walk(uid).stream().filter(p -> Files.isRegularFile(p) && (!videosOnly || mime(p).startsWith("video/")))
                .collect(Collectors.toList());
    }

    /** Newest first (ties by file_id), as entries. */
    static List<Map<String, Object>> sorted(List<Path> paths, String base) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Path p : paths) all.add(info(base, data.relativize(p).getName(0).toString(), p, ""));
        all.sort(Comparator.comparing((Map<String, Object> e) -> -(long) e.get("create_time"))
                .thenComparing(e -> (String) e.get("file_id"), Comparator.reverseOrder()));
        return all;
    }

    static Path find(String uid, String fileId) throws IOException {
        Path root = userDir(uid);
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(p -> id(uid, root.relativize(p)).equals(fileId)).findFirst().orElse(null);
        }
    }

    /** A stable id of an entry: from the user and its path. */
    static String id(String uid, Path rel) {
        return UUID.nameUUIDFromBytes((uid + "/" + rel.toString().replace('\\', '/')).getBytes(UTF_8))
                .toString().replace("-", "").substring(0, 16);
    }

    static long asked(String uid, Path p) {
        synchronized (asks) {
            return Long.parseLong(asks.getProperty(uid + "/" + id(uid, userDir(uid).relativize(p)), "0"));
        }
    }

    static String url(String base, String uid, Path rel) {
        StringBuilder b = new StringBuilder(base).append("/files/").append(URLEncoder.encode(uid, UTF_8));
        for (Path part : rel) b.append('/').append(URLEncoder.encode(part.toString(), UTF_8).replace("+", "%20"));
        return b.toString();
    }

    static Map<String, Object> info(String base, String uid, Path p, String linkId) {
        try {
            Path rel = userDir(uid).relativize(p);
            boolean dir = Files.isDirectory(p);
            String mime = dir ? "" : mime(p), link = dir ? "" : url(base, uid, rel);
            String picture = mime.startsWith("image/") ? link : "";
            Map<String, Object> user = user(base, uid);
            long videos = 0;
            if (dir) try (Stream<Path> s = Files.walk(p)) { videos = s.filter(f -> mime(f).startsWith("video/")).count(); }
            String name = p.getFileName().toString();
            return m("file_id", id(uid, rel),
                    "create_time", Files.readAttributes(p, BasicFileAttributes.class).creationTime().toMillis(),
                    "width", 0, "height", 0, "is_file", !dir, "is_dir", dir, "video_count", videos,
                    "file_meta", m("name", name, "size", dir ? 0L : Files.size(p), "link", link, "mime_type", mime,
                            "hidden", name.startsWith("."), "thumbnail_url", picture, "cover_url", picture,
                            "banner_url", picture, "link_id", linkId,
                            "folder_id", (dir ? rel : rel.getParent() == null ? Paths.get("") : rel.getParent()).toString()),
                    "namespace", m("uid", uid, "user_name", user.get("user_name"), "email", user.get("email")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, Object> user(String base, String uid) throws IOException {
        Path file = userDir(uid).resolve(".user.json");
        Map<String, Object> json = Files.exists(file) ? map(new Json(Files.readString(file)).value()) : Map.of();
        String picture = str(json, "picture");
        if (!picture.isEmpty() && !picture.startsWith("http")) picture = url(base, uid, Paths.get(picture));
        return m("uid", uid, "user_name", str(json, "user_name"), "picture", picture, "email", str(json, "email"),
                "telegram_address", str(json, "telegram_address"), "labels", list(json.get("labels")));
    }

    static Map<String, String[]> links() throws IOException {
        Map<String, String[]> links = new HashMap<>();
        for (String line : Files.readAllLines(data.resolve("links.txt"))) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 3 && !f[0].startsWith("#")) links.put(f[0], new String[]{f[1], f[2]});
        }
        return links;
    }

    static final Map<String, String> MIME = Map.ofEntries(Map.entry("mp4", "video/mp4"), Map.entry("m4v", "video/mp4"),
            Map.entry("mkv", "video/x-matroska"), Map.entry("webm", "video/webm"), Map.entry("mov", "video/quicktime"),
            Map.entry("m3u8", "application/vnd.apple.mpegurl"), Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"),
            Map.entry("png", "image/png"), Map.entry("gif", "image/gif"), Map.entry("webp", "image/webp"),
            Map.entry("txt", "text/plain"), Map.entry("json", "application/json"));

    static String mime(Path p) {
        String name = p.getFileName().toString().toLowerCase(Locale.ROOT);
        return MIME.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
    }

    /** A file's bytes, or the byte range asked for (206); a read from the start counts as an ask. */
    static void serve(HttpExchange x, String rel) throws IOException {
        Path file = data.resolve(rel).normalize();
        if (!file.startsWith(data) || data.relativize(file).getNameCount() < 2 || !Files.isRegularFile(file)
                || file.getFileName().toString().equals(".user.json")) {
            send(x, 404, "{\"message\":\"not found\"}");
            return;
        }
        long length = Files.size(file), from = 0, to = length - 1;
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Range")));
        boolean partial = range.matches() && !(range.group(1).isEmpty() && range.group(2).isEmpty());
        if (partial) {
            if (range.group(1).isEmpty()) from = Math.max(0, length - Long.parseLong(range.group(2)));
            else from = Long.parseLong(range.group(1));
            if (!range.group(1).isEmpty() && !range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
            if (from > to) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(x, 416, "");
                return;
            }
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        if (from == 0) {
            String uid = data.relativize(file).getName(0).toString();
            count(asks, "asks.properties", uid + "/" + id(uid, userDir(uid).relativize(file)));
        }
        x.getResponseHeaders().set("Content-Type", mime(file));
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        long left = to - from + 1;
        x.sendResponseHeaders(partial ? 206 : 200, left > 0 ? left : -1);
        try (InputStream in = Files.newInputStream(file); OutputStream out = x.getResponseBody()) {
            in.skipNBytes(from);
            byte[] buffer = new byte[8192];
            for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n)
                out.write(buffer, 0, n);
        }
    }

    // ---- counts and logs kept in DATA_DIR ----

    static void load(Properties counts, String name) throws IOException {
        Path file = data.resolve(name);
        if (Files.exists(file)) try (Reader r = Files.newBufferedReader(file)) { counts.load(r); }
    }

    static void count(Properties counts, String name, String key) throws IOException {
        synchronized (counts) {
            counts.setProperty(key, String.valueOf(Long.parseLong(counts.getProperty(key, "0")) + 1));
            try (Writer w = Files.newBufferedWriter(data.resolve(name))) { counts.store(w, "counts of the backend stand-in"); }
        }
    }

    static synchronized void append(String name, String line) throws IOException {
        Files.writeString(data.resolve(name), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    // ---- HTTP and JSON ----

    static void send(HttpExchange x, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        if (bytes.length > 0) x.getResponseBody().write(bytes);
    }

    static Map<String, Object> query(String raw) {
        Map<String, Object> query = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return query;
    }

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        if (o instanceof Map) return (Map<String, Object>) o;
        throw new IllegalArgumentException("a JSON object was expected");
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    static String str(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    static int num(Map<String, Object> map, String key, int fallback) {
        return str(map, key).isEmpty() ? fallback : Integer.parseInt(str(map, key));
    }

    static String write(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : o.toString();
        if (o instanceof Map) return ((Map<?, ?>) o).entrySet().stream()
                .map(e -> write(e.getKey().toString()) + ":" + write(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (o instanceof Collection) return ((Collection<?>) o).stream().map(Backend::write).collect(Collectors.joining(",", "[", "]"));
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** A small JSON reader: objects as maps, arrays as lists, numbers as doubles. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            skip();
            if (i >= s.length()) throw new IllegalArgumentException("JSON ends early");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (!next('}')) {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    next(',');
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (!next(']')) {
                    list.add(value());
                    next(',');
                }
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d != '\\') { b.append(d); continue; }
                    d = s.charAt(++i);
                    if (d == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    else b.append(d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d);
                }
                i++;
                return b.toString();
            }
            for (String word : new String[]{"true", "false", "null"})
                if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("not JSON at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        boolean next(char c) {
            skip();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            if (i >= s.length()) throw new IllegalArgumentException("JSON ends early");
            return false;
        }

        void expect(char c) {
            if (!next(c)) throw new IllegalArgumentException("'" + c + "' expected at " + i);
        }
    }
}
