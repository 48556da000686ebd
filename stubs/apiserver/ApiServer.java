// Stand-in for the app's API server, which cannot be had: a small working replacement built on the
// JDK's com.sun.net.httpserver, bound to 127.0.0.1 only, with an in-memory store (Store) seeded from
// seed.json (stubs/apiserver/seed.json relative to the working directory, else apiserver/seed.json on
// the class path, or the file named by -Dapiserver.seed).
//
// Transport (what the app's Volley code needs): every /api/... call is a POST with a JSON body (may be
// empty, may lack keys, numbers as numbers or strings). Every answer is HTTP 200
// application/json; charset=utf-8 with Cache-Control: no-store. Success is
// {"status":"success","data":{...}}; a refusal is {"status":"error","message":"..."} with NO "data" key.
// Unknown paths answer 404 JSON; failures inside the server answer 200 error JSON, never 500.
//
// Rule for posted reviews and comments: the app answers a successful submit with the dialog
// "your review/comment has been submitted and will be displayed after admin approval"
// (R.string.txt_your_review_has_been_submitted_and_will_be_displayed_after_admin_approval and the comment
// twin), so they are stored PENDING (status "0") and do not show in /api/reviews, /api/comments or the
// totals; nothing here approves them.
//
// GET routes: /uploads/{files,posts,users,sliders,ads,categories}/NAME (uploaded image, else a generated
// placeholder PNG for that kind), /download/{id} (counts a download, returns a small text file),
// /file/{id} and /post/{id}/{slug} (tiny HTML share pages).
// Relative URLs in the data (slider/ad url, download_url, ...) get the base of the request's Host header
// (falling back to baseUrl()) prefixed at answer time, so they always point at this server.
package apiserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

public final class ApiServer {
    private static final int MAX_BODY = 25 * 1024 * 1024;
    private static final String[] KINDS = {"files", "posts", "users", "sliders", "ads", "categories"};
    private static final int[] COLORS = {0x3F51B5, 0x009688, 0x9E9E9E, 0xFF9800, 0xE91E63, 0x8BC34A};
    /** A 1x1 grey PNG, used if image generation is not possible. */
    private static final byte[] TINY_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, byte[]> placeholders = new HashMap<>();

    private ApiServer(HttpServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
        for (int i = 0; i < KINDS.length; i++) placeholders.put(KINDS[i], placeholder(COLORS[i], KINDS[i]));
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the seed loaded. */
    public static ApiServer start(int port) throws IOException {
        Store store;
        try {
            store = new Store(new JSONObject(loadSeed()));
        } catch (Exception e) {
            throw new IOException("Cannot load seed.json: " + e, e);
        }
        HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        ExecutorService pool = Executors.newFixedThreadPool(16, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        ApiServer api = new ApiServer(hs, pool, store);
        hs.createContext("/", api::handle);
        hs.setExecutor(pool);
        hs.start();
        return api;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        System.out.println(api.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private static String loadSeed() throws IOException {
        String prop = System.getProperty("apiserver.seed");
        for (String p : new String[] {prop, "stubs/apiserver/seed.json"}) {
            if (p != null && Files.isRegularFile(Paths.get(p))) return Files.readString(Path.of(p), StandardCharsets.UTF_8);
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (working dir " + Paths.get("").toAbsolutePath() + ", class path apiserver/seed.json)");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String base = base(ex);
            if (path.startsWith("/api/")) {
                JSONObject data;
                try {
                    JSONObject body = body(ex);
                    if (body == null) throw new Store.Refusal("The request body must be a JSON object");
                    data = store.call(path, body, base);
                } catch (Store.Refusal r) {
                    sendJson(ex, 200, error(r.getMessage()));
                    return;
                }
                if (data == null) sendJson(ex, 404, error("Unknown API path: " + path));
                else sendJson(ex, 200, new JSONObject().put("status", "success").put("data", data));
                return;
            }
            String[] seg = path.substring(1).split("/");
            if (seg.length == 3 && seg[0].equals("uploads") && placeholders.containsKey(seg[1])) {
                String name = URLDecoder.decode(seg[2], StandardCharsets.UTF_8);
                byte[] img = store.images.getOrDefault(name, placeholders.get(seg[1]));
                boolean jpeg = img.length > 2 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8;
                send(ex, 200, jpeg ? "image/jpeg" : "image/png", img);
                return;
            }
            if (seg.length == 2 && seg[0].equals("download")) {
                JSONObject f = store.download(seg[1]);
                if (f != null) {
                    String slug = Store.s(f, "title_slug").replaceAll("[^A-Za-z0-9_-]", "");
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + (slug.isEmpty() ? "file" : slug) + ".txt\"");
                    send(ex, 200, "text/plain; charset=utf-8", ("Stand-in download of file " + Store.s(f, "id") + ": "
                            + Store.s(f, "title") + " " + Store.s(f, "version_name") + "\n").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String page = null;
            if (seg.length == 2 && seg[0].equals("file")) page = store.fileHtml(seg[1], base);
            if (seg.length >= 2 && seg.length <= 3 && seg[0].equals("post")) page = store.postHtml(seg[1], base);
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendJson(ex, 404, error("Not found: " + path));
        } catch (Throwable t) {
            try {
                sendJson(ex, 200, error("Server error: " + t));
            } catch (Throwable ignored) {
                // headers already sent or connection gone
            }
        } finally {
            ex.close();
        }
    }

    /** The JSON body (query parameters added for keys it lacks); {} when empty; null when not a JSON object. */
    private static JSONObject body(HttpExchange ex) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[65536];
            boolean tooLarge = false;
            for (int n; (n = in.read(chunk)) > 0; ) {   // an oversized body is read to its end and dropped
                tooLarge |= buf.size() + n > MAX_BODY;
                if (!tooLarge) buf.write(chunk, 0, n);
            }
            if (tooLarge) throw new Store.Refusal("The request body is too large (max 25 MB)");
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        JSONObject o;
        try {
            o = text.isEmpty() ? new JSONObject() : text.startsWith("{") ? new JSONObject(text) : null;
        } catch (Exception e) {
            o = null;
        }
        String q = ex.getRequestURI().getRawQuery();
        if (o != null && q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                if (!k.isEmpty() && !o.has(k)) o.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && host.matches("[A-Za-z0-9.\\-\\[\\]:]+") ? "http://" + host + "/" : baseUrl();
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("status", "error").put("message", message == null ? "Error" : message);
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A solid-colour PNG with a lighter band, one per image kind (wide for sliders and ads). */
    private static byte[] placeholder(int rgb, String kind) {
        try {
            boolean wide = kind.equals("sliders") || kind.equals("ads");
            int w = wide ? 320 : 96, h = wide ? 160 : 96;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, w, h);
            g.setColor(new Color(rgb).brighter());
            g.fillRect(0, h * 2 / 3, w, h / 3);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Throwable t) {
            return TINY_PNG;
        }
    }
}
