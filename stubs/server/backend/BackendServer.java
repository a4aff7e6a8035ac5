/*
 * Stands in for the HeartFeel backend (www.shop.example, www.backend.example, www.store.example,
 * http and https): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson) that
 * answers every /index.php/{Home|home}/<Controller>/<action> the app calls with the envelope
 * {"code":…,"msg":…,"data":…} that ApiClient.dispatchResult reads, checks the sign the way
 * ApiClient builds it, keeps its state in memory (Store) and serves uploads and the app-update APK.
 * The OkGo stand-in sends every request here when System property okgo.base.url is set.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class BackendServer {

    static final String SECRET = " The secret key";
    static final int PAGE_SIZE = 20;

    /** One endpoint: computes the envelope's data from the request and the state. */
    interface Route {
        JsonElement handle(Req r) throws ApiException;
    }

    /** An error answer: {"code":code,"msg":msg,"data":""}. */
    static class ApiException extends Exception {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    static class Upload {
        String fileName;
        byte[] bytes;
    }

    /** A parsed request: its params, uploaded files, and the session its token is tied to. */
    static class Req {
        final Map<String, String> p = new TreeMap<>();
        final Map<String, Upload> files = new HashMap<>();
        Store store;
        Store.Session session;
        String baseUrl;

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) throws ApiException {
            String v = str(k);
            if (v.isEmpty() || "null".equals(v)) throw new ApiException(2, msg);
            return v;
        }

        int integer(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (Exception e) {
                return def;
            }
        }

        JsonObject member() throws ApiException {
            JsonObject m = session == null ? null : Store.byId(store.members, session.memberId);
            if (m == null) throw new ApiException(1, "请先登录");
            return m;
        }

        JsonObject agent() throws ApiException {
            JsonObject a = session == null ? null : Store.byId(store.agents, session.agentId);
            if (a == null) throw new ApiException(1, "请先登录");
            return a;
        }

        /** The p/page/currentPage param (0-based pages of 20). */
        <T> List<T> page(List<T> list, String key) {
            int from = Math.max(0, integer(key, 0)) * PAGE_SIZE;
            if (from >= list.size()) return new java.util.ArrayList<>();
            return new java.util.ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    final Store store;
    final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        Accounts.register(routes);
        Shop.register(routes);
        Agents.register(routes);
        Money.register(routes);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final BackendServer b = new BackendServer(http, Store.load());
            http.createContext("/", ex -> {
                try {
                    b.serve(ex);
                } catch (Throwable t) {
                    t.printStackTrace();
                    b.send(ex, 500, "text/plain", ("" + t).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            });
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    /* ---------------- test-only state hooks ---------------- */

    /** Marks an order (member, stock, registration order, or report) paid; billing itself ends unpaid. */
    public void markPaid(String orderSn) {
        synchronized (store) {
            JsonObject o = store.findOrderBySn(orderSn);
            if (o == null) throw new IllegalArgumentException("no order " + orderSn);
            Shop.paid(store, o);
        }
    }

    /** The SMS code Login/getnum or Account/getnum last issued for this phone (null if none). */
    public String lastLoginCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /**
     * A snapshot of the state for assertions: members, agents, addresses, bankcards, orders,
     * reports, reviews, rebates, cashes, records, stock (agent id → product id → pieces), uploads
     * (names) and sessions (token → member/agent id).
     */
    public JsonObject state() {
        synchronized (store) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"members", "agents", "addresses", "bankcards", "orders", "reports",
                    "reviews", "rebates", "cashes", "records", "orderFlows", "stockFlows"}) {
                o.add(k, GSON.toJsonTree(store.list(k)));
            }
            o.add("stock", GSON.toJsonTree(store.stock));
            o.add("uploads", GSON.toJsonTree(store.uploads.keySet()));
            JsonObject s = new JsonObject();
            for (Map.Entry<String, Store.Session> e : store.sessions.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("memberId", e.getValue().memberId);
                v.addProperty("agentId", e.getValue().agentId);
                s.add(e.getKey(), v);
            }
            o.add("sessions", s);
            return new com.google.gson.JsonParser().parse(o.toString()).getAsJsonObject();
        }
    }

    /* ---------------- HTTP ---------------- */

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/");
        // "", "index.php", "Home", Controller, action
        if (seg.length >= 5 && "index.php".equals(seg[1])) {
            api(ex, seg[3].toLowerCase() + "/" + seg[4].toLowerCase());
        } else if (path.startsWith("/uploads/")) {
            byte[] b;
            synchronized (store) {
                b = store.uploads.get(path.substring("/uploads/".length()));
            }
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        } else if (path.startsWith("/static/")) {
            send(ex, 200, "image/png", image());
        } else if (path.startsWith("/page/")) {
            // a banner's page (seed banners: url → html)
            String html = null;
            for (JsonElement e : store.seed.getAsJsonArray("banners")) {
                if (path.equals(e.getAsJsonObject().get("url").getAsString())) {
                    html = e.getAsJsonObject().get("html").getAsString();
                }
            }
            if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/[0-9a-f]{64,}")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Seed pictures (/static/…): a small generated PNG. */
    private static byte[] image() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) img.setRGB(x, y, 0xE8546B);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The app-update file: a fixed-size body of the seed's app.apkSize bytes (a zip header first). */
    private byte[] apk() {
        JsonObject app = store.seed.getAsJsonObject("app");
        byte[] b = new byte[app.get("apkSize").getAsInt()];
        byte[] head = {'P', 'K', 3, 4};
        System.arraycopy(head, 0, b, 0, head.length);
        for (int i = head.length; i < b.length; i++) b[i] = (byte) (i * 31);
        return b;
    }

    private void api(HttpExchange ex, String key) throws IOException {
        Req r = new Req();
        r.store = store;
        r.baseUrl = baseUrl();
        String rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(rawQuery, r.p);
        boolean isPost = "POST".equalsIgnoreCase(ex.getRequestMethod());
        if (isPost) {
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, ct, r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
        }
        JsonObject env = new JsonObject();
        synchronized (store) {
            try {
                Route route = routes.get(key);
                if (route == null) throw new ApiException(2, "接口不存在:" + key);
                // Uploads (Login/upidcard, or any request carrying a file) carry no sign.
                if (r.files.isEmpty() && !"login/upidcard".equals(key)
                        && !signOk(isPost, rawQuery, r.p)) {
                    throw new ApiException(-1, "签名错误");
                }
                r.session = store.sessions.get(r.str("token"));
                JsonElement data = route.handle(r);
                env.addProperty("code", 0);
                env.addProperty("msg", "成功");
                env.add("data", data == null ? new JsonPrimitive("") : data);
            } catch (ApiException e) {
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                env.addProperty("data", "");
            }
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + key + " " + r.p.keySet() + " -> "
                + env.get("code") + " " + env.get("msg").getAsString());
        // seed pictures are stored as "/static/…" paths; answers carry them as URLs on this server
        String json = GSON.toJson(env).replace("\"/static/", "\"" + baseUrl() + "/static/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST: MD5 of k1v1k2v2… (TreeMap order, every param but sign) + "key" + secret.
     * GET: MD5 of the encoded query before "&sign=" + "key" + secret (also accepted when rebuilt
     * from the decoded params with URLEncoder, in case a client re-encodes the URL).
     */
    static boolean signOk(boolean isPost, String rawQuery, Map<String, String> p) {
        String sign = p.get("sign");
        if (sign == null) return false;
        if (isPost) {
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!"sign".equals(e.getKey())) b.append(e.getKey()).append(e.getValue());
            }
            return sign.equals(md5(b.append("key").append(SECRET).toString()));
        }
        if (rawQuery != null) {
            int i = rawQuery.lastIndexOf("&sign=");
            if (i > 0 && sign.equals(md5(rawQuery.substring(0, i) + "key" + SECRET))) return true;
        }
        StringBuilder b = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                if ("sign".equals(e.getKey())) continue;
                b.append("&").append(e.getKey()).append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return b.length() > 0 && sign.equals(md5(b.substring(1) + "key" + SECRET));
    }

    /** Lower-case hex MD5 of the UTF-8 text (what SignUtils.sign computes). */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Upload u = new Upload();
                    u.fileName = fileName;
                    u.bytes = content;
                    r.files.put(name, u);
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
