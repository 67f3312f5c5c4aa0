/*
 * Stand-in for the app's two API servers (the "chart" host of ChartApiUtil and the "slipcase" host of
 * SlipcaseApiUtil), written from the calls the app makes. It is not the real service: it keeps its
 * data in memory, starts from resources/stubserver/seed.json and serves its own files. Both hosts'
 * paths are served by one HTTP server on 127.0.0.1; the only path the two hosts share is /api/version,
 * which answers the same version record for both.
 *
 * Conventions: API calls are POST (GET is accepted too) with all fields as query parameters; uploads are
 * multipart/form-data with the same query parameters. The "signature" header is not checked. Answers
 * are {"code":200,"msg":"...","data":...} with HTTP status 200; errors use code 400 (bad parameters),
 * 401 (not logged in / bad accesstoken), 403 (not the owner) or 404 (not found). Files are served by
 * GET <baseUrl>files/<name>.
 */
package com.dalvano.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** An API error: answered as {"code":code,"msg":msg,"data":null} with HTTP status 200. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: gets the request, returns the answer's {@code data}. */
    interface Handler {
        Object handle(Req req);
    }

    /** A file part of a multipart body. */
    record FilePart(String name, String filename, String contentType, byte[] bytes) { }

    /** One API request: its fields (query, form and multipart text parts), its files and its user. */
    static final class Req {
        final Map<String, String> q;
        final List<FilePart> files;
        final Store.User user;
        final boolean tokenGiven;
        String msg = "success";

        Req(Map<String, String> q, List<FilePart> files, Store.User user, boolean tokenGiven) {
            this.q = q;
            this.files = files;
            this.user = user;
            this.tokenGiven = tokenGiven;
        }

        boolean has(String key) {
            return q.containsKey(key);
        }

        /** The field, or null when absent or empty. */
        String opt(String key) {
            String v = q.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String str(String key) {
            String v = opt(key);
            if (v == null) throw new ApiException(400, "缺少参数 " + key);
            return v;
        }

        int num(String key) {
            return parseInt(key, str(key));
        }

        int num(String key, int def) {
            String v = opt(key);
            return v == null ? def : parseInt(key, v);
        }

        /** A comma list of ids ("1,2,3"); at least one is required. */
        List<Integer> ids(String key) {
            List<Integer> out = new ArrayList<>();
            for (String s : str(key).split("[,\\s]+")) {
                if (!s.isEmpty()) out.add(parseInt(key, s));
            }
            if (out.isEmpty()) throw new ApiException(400, "缺少参数 " + key);
            return out;
        }

        /** The logged-in user; where the call needs one. */
        Store.User me() {
            if (user != null) return user;
            throw new ApiException(401, tokenGiven ? "登录已失效，请重新登录" : "请先登录");
        }

        /** The first file part with one of these names, else the first file part, else null. */
        FilePart file(String... names) {
            for (String n : names) {
                for (FilePart f : files) if (n.equals(f.name())) return f;
            }
            return files.isEmpty() ? null : files.get(0);
        }

        private static int parseInt(String key, String v) {
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(400, "参数错误 " + key);
            }
        }
    }

    private static final int MAX_BODY = 20 * 1024 * 1024;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final List<String> handled = new ArrayList<>();

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.store = new Store(baseUrl());
        ChartRoutes.register(routes, store);
        SlipcaseRoutes.register(routes, store);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            StubServer server = new StubServer(http, pool);
            http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    /** e.g. "http://127.0.0.1:8089/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The API calls handled so far, as "POST /api/version -> 200". */
    public List<String> requests() {
        synchronized (handled) {
            return new ArrayList<>(handled);
        }
    }

    /** The last captcha issued for this mobile, or null. */
    public String captchaFor(String mobile) {
        synchronized (store) {
            return store.lastCaptcha(mobile);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        // the HTTP dispatcher thread is not a daemon: the process keeps running until killed
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
                serveFile(ex, path.substring("/files/".length()), method.equals("HEAD"));
                return;
            }
            Handler h = routes.get(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            if (h == null) {
                log(method + " " + path + " -> 404");
                sendJson(ex, 404, envelope(404, "not found: " + path, null));
                return;
            }
            if (!method.equals("POST") && !method.equals("GET")) {
                sendJson(ex, 405, envelope(405, "method not allowed", null));
                return;
            }
            Map<String, Object> answer;
            try {
                Map<String, String> q = new LinkedHashMap<>();
                List<FilePart> files = new ArrayList<>();
                parseQuery(ex.getRequestURI().getRawQuery(), q);
                readBody(ex, q, files);
                answer = call(h, q, files);
            } catch (ApiException e) {
                answer = envelope(e.code, e.getMessage(), null);
            }
            String line = method + " " + path + " -> " + answer.get("code");
            log(line);
            synchronized (handled) {
                handled.add(line);
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            log("error: " + e);
            sendJson(ex, 500, envelope(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> call(Handler h, Map<String, String> q, List<FilePart> files) {
        synchronized (store) {
            String token = q.get("accesstoken");
            boolean given = token != null && !token.isEmpty() && !token.equals("null");
            Req req = new Req(q, files, given ? store.userByToken(token) : null, given);
            Object data = h.handle(req);
            return envelope(200, req.msg, data != null ? data : new LinkedHashMap<String, Object>());
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private void sendJson(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name, boolean head) throws IOException {
        byte[] bytes = null;
        String type = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
            synchronized (store) {
                Store.Upload up = store.uploads.get(name);
                if (up != null) {
                    bytes = up.bytes();
                    type = up.contentType();
                }
            }
            if (bytes == null) {
                try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/files/" + name)) {
                    if (in != null) bytes = in.readAllBytes();
                }
            }
        }
        if (bytes == null) {
            log("GET /files/" + name + " -> 404");
            byte[] msg = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, head ? -1 : msg.length);
            if (!head) ex.getResponseBody().write(msg);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type != null ? type : contentTypeOf(name));
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".ttf")) return "font/ttf";
        if (n.endsWith(".otf")) return "font/otf";
        return "application/octet-stream";
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Reads a form-urlencoded or multipart body into the fields and files; other bodies are ignored. */
    private static void readBody(HttpExchange ex, Map<String, String> q, List<FilePart> files) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readLimited(ex.getRequestBody());
        if (ct == null || body.length == 0) return;
        String lower = ct.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), q);
        } else if (lower.startsWith("multipart/")) {
            String boundary = null;
            for (String p : ct.split(";")) {
                p = p.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) throw new ApiException(400, "multipart body without boundary");
            Multipart.parse(body, boundary, q, files);
        }
    }

    private static byte[] readLimited(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new ApiException(400, "请求体过大");
        }
        return out.toByteArray();
    }
}
