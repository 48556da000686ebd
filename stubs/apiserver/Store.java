// Stand-in for the app's API server, which cannot be had: the in-memory data store and the API
// operations behind each /api/... path. Seeded from seed.json; nothing is written to disk.
// Every value handed out is a string (the app reads every field with org.json getString).
package apiserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {
    /** A refusal: answered as {"status":"error","message":...} with HTTP 200 and no data. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) { super(message, null, false, false); }
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final LocalDateTime EPOCH = LocalDateTime.of(2024, 1, 1, 9, 0, 0);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] TABLES = {"category_types", "languages", "users", "categories", "files",
            "reviews", "posts", "comments", "pages", "sliders", "ads", "reports"};

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Uploaded images by file name (served under /uploads/<kind>/NAME). */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    Store(JSONObject seed) throws JSONException {
        for (String t : TABLES) {
            List<JSONObject> rows = new ArrayList<>();
            JSONArray a = seed.optJSONArray(t);
            for (int i = 0; a != null && i < a.length(); i++) rows.add(a.getJSONObject(i));
            tables.put(t, rows);
        }
        generateFiles(seed);
        for (String t : TABLES) {
            long next = 1;
            for (JSONObject r : tables.get(t)) {
                if (s(r, "id").isEmpty()) r.put("id", String.valueOf(next));
                next = Math.max(next, num(s(r, "id"), 0) + 1);
                fillDefaults(t, r);
            }
        }
    }

    // ---------------------------------------------------------------- seed

    private void generateFiles(JSONObject seed) throws JSONException {
        List<JSONObject> files = tables.get("files");
        JSONArray groups = seed.optJSONArray("file_groups");
        for (int g = 0; groups != null && g < groups.length(); g++) {
            JSONObject grp = groups.getJSONObject(g);
            JSONArray names = grp.getJSONArray("names"), cats = grp.getJSONArray("categories");
            JSONArray pubs = grp.optJSONArray("publishers");
            int count = (int) num(s(grp, "count"), 0);
            long se = Math.max(1, num(s(grp, "special_every"), 5)), fe = Math.max(1, num(s(grp, "featured_every"), 7));
            for (int k = 0; k < count; k++) {
                String id = String.valueOf(files.size() + 1);
                String title = names.getString(k % names.length()) + (k >= names.length() ? " " + (k / names.length() + 1) : "");
                JSONObject f = new JSONObject();
                f.put("id", id);
                f.put("category_id", cats.getString(k % cats.length()));
                f.put("title", title);
                f.put("locale", s(grp, "locale"));
                f.put("special", k % se == 0 ? "1" : "0");
                f.put("featured", k % fe == fe / 2 ? "1" : "0");
                f.put("download_type", k % 4 == 3 ? "2" : "1");
                f.put("publisher_name", pubs == null || pubs.length() == 0 ? "Lanreza" : pubs.getString(k % pubs.length()));
                files.add(f);
            }
        }
        JSONObject over = seed.optJSONObject("file_overrides");
        if (over != null) {
            for (Iterator<String> it = over.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject row = find("files", id), o = over.getJSONObject(id);
                for (Iterator<String> k = o.keys(); row != null && k.hasNext(); ) {
                    String key = k.next();
                    row.put(key, o.get(key).toString());
                }
            }
        }
    }

    private void fillDefaults(String table, JSONObject r) throws JSONException {
        long id = num(s(r, "id"), 1);
        String title = s(r, "title");
        def(r, "locale", "en");
        def(r, "created_at", DATE.format(EPOCH.plusDays(id % 150).plusHours(id)));
        def(r, "updated_at", s(r, "created_at"));
        switch (table) {
            case "users":
                def(r, "role_id", "2"); def(r, "mobile", ""); def(r, "profile_image", "default.jpeg"); def(r, "status", "1");
                if (!r.has("salt")) setPassword(r, s(r, "password"));
                break;
            case "categories":
                def(r, "parent_id", "0"); def(r, "type_id", "1"); def(r, "color", "#607D8B");
                def(r, "image", "category_" + id + ".png"); def(r, "status", "1");
                break;
            case "files":
                def(r, "user_id", "1"); def(r, "structure_id", "4"); def(r, "role_id", "1"); def(r, "images_gallery_id", "0");
                def(r, "title_slug", slug(title, "file-" + id)); def(r, "image", "file_" + id + ".png");
                def(r, "download_url", "download/" + id);
                def(r, "about_content", "&lt;p&gt;&lt;b&gt;" + esc(title) + "&lt;/b&gt; is a small, fast and friendly app.&lt;/p&gt;"
                        + "&lt;ul&gt;&lt;li&gt;Works offline&lt;/li&gt;&lt;li&gt;No sign-up&lt;/li&gt;&lt;/ul&gt;");
                def(r, "allow_comments", "1"); def(r, "allow_reviews", "1");
                def(r, "views", String.valueOf(100 + id * 37 % 900)); def(r, "downloads", String.valueOf(20 + id * 13 % 480));
                def(r, "special", "0"); def(r, "featured", "0");
                def(r, "volume", (3 + id % 40) + "." + (id % 10) + " MB");
                def(r, "version_code", String.valueOf(10 + id % 7)); def(r, "version_name", "1." + (id % 7) + "." + (id % 3));
                def(r, "system_requirements", "Android 7.0 or later"); def(r, "access_permissions", "Internet, Storage");
                def(r, "latest_changelog", "&lt;p&gt;Version 1." + (id % 7) + ": bug fixes and speed.&lt;/p&gt;");
                def(r, "publisher_name", "Lanreza"); def(r, "publisher_url", "file/" + id);
                def(r, "download_type", "1"); def(r, "status", "1");
                break;
            case "reviews":
                def(r, "reply_content_id", "0"); def(r, "rating", "5"); def(r, "status", "1");
                break;
            case "posts":
                def(r, "user_id", "1"); def(r, "title_slug", slug(title, "post-" + id)); def(r, "image", "post_" + id + ".png");
                def(r, "post_contents", "&lt;h3&gt;" + esc(title) + "&lt;/h3&gt;&lt;p&gt;This is the story of &lt;b&gt;" + esc(title)
                        + "&lt;/b&gt;. Read on for the details.&lt;/p&gt;&lt;p&gt;Second paragraph of the post.&lt;/p&gt;");
                def(r, "views", String.valueOf(50 + id * 11 % 300)); def(r, "allow_comments", "1");
                def(r, "url", "post/" + id + "/" + s(r, "title_slug"));
                def(r, "reference_title", "Source"); def(r, "reference_url", "post/" + id + "/" + s(r, "title_slug"));
                def(r, "status", "1");
                break;
            case "comments":
                def(r, "reply_post_id", "0"); def(r, "category_type_id", "3"); def(r, "author_email", ""); def(r, "status", "1");
                break;
            case "pages":
                def(r, "type", "1"); def(r, "slug", slug(title, "page-" + id)); def(r, "page_contents", ""); def(r, "status", "1");
                break;
            case "sliders":
                def(r, "type_id", "1"); def(r, "category_type_id", "1"); def(r, "blog_id", "0"); def(r, "url", "");
                def(r, "image", "slider_" + id + ".png"); def(r, "status", "1");
                break;
            case "ads":
                def(r, "ad_type_id", "3"); def(r, "ad_place_id", "13"); def(r, "description", ""); def(r, "url", "");
                def(r, "image", "ad_" + id + ".png"); def(r, "status", "1");
                break;
            case "languages":
                def(r, "direction", "ltr"); def(r, "default", "0");
                break;
            default:
        }
    }

    // ---------------------------------------------------------------- API

    /** Answers one API call; null when the path is unknown. Throws Refusal for business errors. */
    synchronized JSONObject call(String path, JSONObject b, String base) throws JSONException {
        JSONObject d = new JSONObject();
        String loc = locale(b);
        switch (path) {
            case "/api/sliders": {
                String ct = s(b, "category_type_id"), ty = s(b, "type_id");
                d.put("imagesSlider", list("sliders", b, 6, r -> eqOpt(r, "category_type_id", ct) && eqOpt(r, "type_id", ty)
                        && locOk(r, loc), r -> withUrls(r, base, "url"), false));
                break;
            }
            case "/api/ads": {
                String ty = s(b, "ad_type_id"), pl = s(b, "ad_place_id");
                d.put("ads", list("ads", b, 8, r -> eqOpt(r, "ad_type_id", ty) && eqOpt(r, "ad_place_id", pl), r -> withUrls(r, base, "url"), false));
                break;
            }
            case "/api/categories": {
                String parent = s(b, "parent_id").isEmpty() ? "0" : id(s(b, "parent_id")), ty = s(b, "type_id");
                d.put("categories", list("categories", b, 100, r -> s(r, "parent_id").equals(parent) && eqOpt(r, "type_id", ty)
                        && locOk(r, loc), Store::copy, false));
                break;
            }
            case "/api/files/special": d.put("specialFiles", files(b, base, "special")); break;
            case "/api/files/featured": d.put("featuredFiles", files(b, base, "featured")); break;
            case "/api/files/latest": d.put("allFiles", files(b, base, null)); break;
            case "/api/files/search": d.put("searchFiles", files(b, base, null)); break;
            case "/api/files/by-category": d.put("files", files(b, base, null)); break;
            case "/api/files/details": {
                JSONObject f = mustFind("files", s(b, "id"), "File not found");
                bump(f, "views");
                d.put("fileDetails", new JSONArray().put(fileOut(f, base)));
                d.put("totalReviews", String.valueOf(count("reviews", r -> s(r, "content_id").equals(s(f, "id"))
                        && s(r, "reply_content_id").equals("0") && s(r, "status").equals("1"))));
                break;
            }
            case "/api/files/download-plus": {
                JSONObject f = mustFind("files", s(b, "id"), "File not found");
                bump(f, "downloads");
                d.put("file", new JSONArray().put(new JSONObject().put("id", s(f, "id")).put("downloads", s(f, "downloads"))));
                break;
            }
            case "/api/reviews": {
                String cid = id(s(b, "content_id")), reply = s(b, "reply_content_id").isEmpty() ? "0" : id(s(b, "reply_content_id"));
                d.put("reviews", list("reviews", b, 80, r -> s(r, "content_id").equals(cid) && s(r, "reply_content_id").equals(reply)
                        && s(r, "status").equals("1"), this::reviewOut, true));
                break;
            }
            case "/api/reviews/add": d.put("review", new JSONArray().put(reviewOut(addReview(b)))); break;
            case "/api/posts": {
                String cat = s(b, "category_id"), kw = s(b, "keyword").toLowerCase();
                d.put("posts", list("posts", b, 10, r -> (cat.isEmpty() || cat.equals("0") || s(r, "category_id").equals(id(cat)))
                        && locOk(r, loc) && (kw.isEmpty() || (s(r, "title") + " " + s(r, "post_contents")).toLowerCase().contains(kw)),
                        r -> postOut(r, base), true));
                break;
            }
            case "/api/posts/details": {
                JSONObject p = mustFind("posts", s(b, "id"), "Post not found");
                bump(p, "views");
                d.put("postDetails", new JSONArray().put(postOut(p, base)));
                d.put("totalComments", String.valueOf(count("comments", r -> s(r, "post_id").equals(s(p, "id"))
                        && s(r, "reply_post_id").equals("0") && s(r, "status").equals("1"))));
                break;
            }
            case "/api/comments": {
                String pid = id(s(b, "post_id")), reply = s(b, "reply_post_id").isEmpty() ? "0" : id(s(b, "reply_post_id"));
                String ct = s(b, "category_type_id");
                d.put("comments", list("comments", b, 80, r -> s(r, "post_id").equals(pid) && s(r, "reply_post_id").equals(reply)
                        && eqOpt(r, "category_type_id", ct) && s(r, "status").equals("1"), Store::commentOut, true));
                break;
            }
            case "/api/comments/add": d.put("comment", new JSONArray().put(commentOut(addComment(b)))); break;
            case "/api/pages": {
                String ty = s(b, "type"), pid = s(b, "id"), sl = s(b, "slug");
                d.put("pages", list("pages", b, 100, r -> eqOpt(r, "type", ty) && locOk(r, loc) && (pid.isEmpty() || s(r, "id").equals(id(pid)))
                        && (sl.isEmpty() || s(r, "slug").equals(sl)), Store::copy, false));
                break;
            }
            case "/api/languages": d.put("languages", list("languages", new JSONObject(), 100, r -> true, Store::copy, false)); break;
            case "/api/users/register": d.put("user", new JSONArray().put(userOut(register(b, loc)))); break;
            case "/api/users/login": {
                JSONObject u = byEmail(s(b, "email"));
                if (u == null || !checkPassword(u, s(b, "password"))) throw new Refusal("Invalid email or password");
                d.put("user", new JSONArray().put(userOut(u)));
                break;
            }
            case "/api/users/update-profile": {
                JSONObject u = mustFind("users", s(b, "id"), "User not found, please log in again");
                String fn = s(b, "first_name"), ln = s(b, "last_name");
                if (fn.isEmpty() || ln.isEmpty()) throw new Refusal("First name and last name are required");
                u.put("first_name", fn).put("last_name", ln).put("mobile", b.has("mobile") ? s(b, "mobile") : s(u, "mobile"));
                u.put("updated_at", now());
                d.put("user", new JSONArray().put(userOut(u)));
                break;
            }
            case "/api/users/change-password": {
                JSONObject u = mustFind("users", s(b, "id"), "User not found, please log in again");
                if (!checkPassword(u, s(b, "old_password"))) throw new Refusal("The old password is not correct");
                String np = s(b, "new_password");
                if (np.length() < 6) throw new Refusal("The new password must have at least 6 characters");
                if (b.has("confirm_new_password") && !np.equals(s(b, "confirm_new_password")))
                    throw new Refusal("The new password and its confirmation do not match");
                setPassword(u, np);
                u.put("updated_at", now());
                d.put("user", new JSONArray().put(userOut(u)));
                break;
            }
            case "/api/users/update-profile-image": d.put("user", new JSONArray().put(userOut(profileImage(b)))); break;
            case "/api/report-abuse": {
                JSONObject u = find("users", s(b, "user_id"));
                if (u == null) throw new Refusal("Please log in to report abuse");
                String text = s(b, "report_abuse");
                if (text.isEmpty()) throw new Refusal("Please write what is wrong");
                JSONObject r = insert("reports", new JSONObject().put("user_id", s(u, "id")).put("content_id", id(s(b, "content_id")))
                        .put("report_abuse", text));
                d.put("report", new JSONArray().put(copy(r)));
                break;
            }
            default:
                return null;
        }
        return d;
    }

    private JSONArray files(JSONObject b, String base, String flag) {
        String ty = s(b, "type_id"), st = s(b, "structure_id"), cat = s(b, "category_id"), kw = s(b, "keyword").toLowerCase(), loc = locale(b);
        return list("files", b, 10, f -> {
            JSONObject c = find("categories", s(f, "category_id"));
            return (flag == null || s(f, flag).equals("1")) && s(f, "status").equals("1")
                    && (ty.isEmpty() || ty.equals("0") || (c != null && s(c, "type_id").equals(id(ty))))
                    && (st.isEmpty() || st.equals("0") || s(f, "structure_id").equals(id(st)))
                    && (cat.isEmpty() || s(f, "category_id").equals(id(cat)))
                    && locOk(f, loc)
                    && (kw.isEmpty() || (s(f, "title") + " " + s(f, "publisher_name") + " " + s(f, "about_content")).toLowerCase().contains(kw));
        }, f -> fileOut(f, base), true);
    }

    private JSONObject addReview(JSONObject b) throws JSONException {
        JSONObject u = find("users", s(b, "user_id"));
        if (u == null) throw new Refusal("Please log in to add a review");
        JSONObject f = find("files", s(b, "content_id"));
        if (f == null) throw new Refusal("File not found");
        if (!s(f, "allow_reviews").equals("1")) throw new Refusal("Reviews are closed for this file");
        String title = s(b, "title"), desc = s(b, "description");
        if (title.isEmpty() || desc.isEmpty()) throw new Refusal("Please write a title and a review");
        double rating;
        try { rating = Double.parseDouble(s(b, "rating")); } catch (NumberFormatException e) { rating = -1; }
        if (!(rating >= 0 && rating <= 5)) throw new Refusal("The rating must be between 0 and 5");
        String rs = rating == Math.rint(rating) ? String.valueOf((long) rating) : String.valueOf(rating);
        return insert("reviews", new JSONObject().put("user_id", s(u, "id")).put("content_id", s(f, "id")).put("reply_content_id", "0")
                .put("title", title).put("description", desc).put("rating", rs).put("status", "0"));
    }

    private JSONObject addComment(JSONObject b) throws JSONException {
        JSONObject p = find("posts", s(b, "post_id"));
        if (p == null) throw new Refusal("Post not found");
        if (!s(p, "allow_comments").equals("1")) throw new Refusal("Comments are closed for this post");
        String name = s(b, "author_name"), email = s(b, "author_email"), text = s(b, "comment");
        if (name.isEmpty()) throw new Refusal("Please write your name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("Please write a valid email address");
        if (text.length() < 3) throw new Refusal("The comment must have at least 3 characters");
        String reply = s(b, "reply_post_id").isEmpty() ? "0" : id(s(b, "reply_post_id"));
        String ct = s(b, "category_type_id").isEmpty() ? "3" : id(s(b, "category_type_id"));
        return insert("comments", new JSONObject().put("post_id", s(p, "id")).put("reply_post_id", reply).put("category_type_id", ct)
                .put("author_name", name).put("author_email", email).put("comment", text).put("status", "0"));
    }

    private JSONObject register(JSONObject b, String loc) throws JSONException {
        String fn = s(b, "first_name"), ln = s(b, "last_name"), email = s(b, "email").toLowerCase(), pw = s(b, "password");
        if (fn.isEmpty() || ln.isEmpty()) throw new Refusal("First name and last name are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("Please write a valid email address");
        if (pw.length() < 6) throw new Refusal("The password must have at least 6 characters");
        if (byEmail(email) != null) throw new Refusal("This email is already registered");
        JSONObject u = new JSONObject().put("first_name", fn).put("last_name", ln).put("email", email)
                .put("locale", loc.isEmpty() ? "en" : loc);
        setPassword(u, pw);
        return insert("users", u);
    }

    private JSONObject profileImage(JSONObject b) throws JSONException {
        JSONObject u = mustFind("users", s(b, "id"), "User not found, please log in again");
        String coded = s(b, "coded_image");
        int comma = coded.indexOf(',');
        if (coded.startsWith("data:") && comma > 0) coded = coded.substring(comma + 1);
        byte[] img;
        try { img = Base64.getMimeDecoder().decode(coded.replace('-', '+').replace('_', '/')); } catch (IllegalArgumentException e) { img = new byte[0]; }
        if (img.length < 4) throw new Refusal("Please select an image");
        boolean jpeg = (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8, png = (img[0] & 0xff) == 0x89 && img[1] == 'P';
        if (!jpeg && !png) throw new Refusal("The image must be a JPEG or PNG picture");
        String name = s(b, "new_image_name").replaceAll("[^A-Za-z0-9_.-]", "");
        if (name.isEmpty() || name.startsWith(".")) name = "img_" + RANDOM.nextInt(1000000) + s(u, "id");
        if (!name.matches(".*\\.(jpe?g|png)")) name += ".jpeg";
        String old = s(u, "profile_image");
        images.put(name, img);
        if (!old.equals("default.jpeg") && !old.equals(name)) images.remove(old);
        u.put("profile_image", name).put("updated_at", now());
        return u;
    }

    // ---------------------------------------------------------------- GET helpers (download, share pages)

    synchronized JSONObject download(String id) throws JSONException {
        JSONObject f = find("files", id);
        if (f != null) bump(f, "downloads");
        return f == null ? null : copy(f);
    }

    synchronized String fileHtml(String id, String base) throws JSONException {
        JSONObject f = find("files", id);
        if (f == null) return null;
        return html(s(f, "title"), "<img src=\"" + base + "uploads/files/" + esc(s(f, "image")) + "\" width=\"96\"><p>" + esc(s(f, "publisher_name"))
                + " &middot; " + esc(s(f, "version_name")) + " &middot; " + esc(s(f, "volume")) + "</p>" + unesc(s(f, "about_content"))
                + "<p><a href=\"" + base + "download/" + s(f, "id") + "\">Download</a></p>");
    }

    synchronized String postHtml(String id, String base) throws JSONException {
        JSONObject p = find("posts", id);
        if (p == null) return null;
        return html(s(p, "title"), "<img src=\"" + base + "uploads/posts/" + esc(s(p, "image")) + "\" width=\"160\"><p>" + esc(s(p, "created_at"))
                + "</p>" + unesc(s(p, "post_contents")));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- output shapes

    private JSONObject fileOut(JSONObject f, String base) throws JSONException {
        JSONObject o = withUrls(f, base, "download_url", "publisher_url");
        JSONObject c = find("categories", s(f, "category_id"));
        JSONObject t = c == null ? null : find("category_types", s(c, "type_id"));
        o.put("category_title", c == null ? "" : s(c, "title"));
        o.put("type_id", c == null ? "" : s(c, "type_id"));
        o.put("category_type_title", t == null ? "" : s(t, "title"));
        return o;
    }

    private JSONObject postOut(JSONObject p, String base) throws JSONException {
        JSONObject o = withUrls(p, base, "url", "reference_url");
        JSONObject c = find("categories", s(p, "category_id")), u = find("users", s(p, "user_id"));
        o.put("category_title", c == null ? "" : s(c, "title"));
        o.put("first_name", u == null ? "" : s(u, "first_name"));
        o.put("last_name", u == null ? "" : s(u, "last_name"));
        o.put("profile_image", u == null ? "default.jpeg" : s(u, "profile_image"));
        return o;
    }

    private JSONObject reviewOut(JSONObject r) throws JSONException {
        JSONObject o = copy(r), u = find("users", s(r, "user_id"));
        o.put("first_name", u == null ? "" : s(u, "first_name"));
        o.put("last_name", u == null ? "" : s(u, "last_name"));
        o.put("profile_image", u == null ? "default.jpeg" : s(u, "profile_image"));
        return o;
    }

    private static JSONObject commentOut(JSONObject c) throws JSONException {
        JSONObject o = copy(c);
        o.remove("author_email");
        return o;
    }

    private static JSONObject userOut(JSONObject u) throws JSONException {
        JSONObject o = copy(u);
        o.remove("password");
        o.remove("salt");
        return o;
    }

    private static JSONObject withUrls(JSONObject r, String base, String... keys) throws JSONException {
        JSONObject o = copy(r);
        for (String k : keys) {
            String v = s(r, k);
            if (!v.isEmpty() && !v.matches("(?i)[a-z][a-z0-9+.-]*:.*")) o.put(k, base + (v.startsWith("/") ? v.substring(1) : v));
        }
        return o;
    }

    // ---------------------------------------------------------------- table helpers

    interface Out { JSONObject apply(JSONObject row) throws JSONException; }

    /** Filter and limit (default def, max 500). Paged lists: id DESC and last_id (id < last_id when > 0); others: id ASC. */
    private JSONArray list(String table, JSONObject b, int def, Predicate<JSONObject> keep, Out out, boolean paged) {
        long lastId = paged ? num(s(b, "last_id"), 0) : 0;
        long limit = num(s(b, "limit"), def);
        if (limit <= 0) limit = def;
        limit = Math.min(limit, 500);
        List<JSONObject> rows = new ArrayList<>(tables.get(table));
        Comparator<JSONObject> byId = Comparator.comparingLong(r -> num(s(r, "id"), 0));
        rows.sort(paged ? byId.reversed() : byId);
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) {
            if (a.length() >= limit) break;
            if (lastId > 0 && num(s(r, "id"), 0) >= lastId) continue;
            if (!keep.test(r)) continue;
            try { a.put(out.apply(r)); } catch (JSONException e) { throw new IllegalStateException(e); }
        }
        return a;
    }

    private long count(String table, Predicate<JSONObject> keep) {
        return tables.get(table).stream().filter(keep).count();
    }

    private JSONObject find(String table, String id) {
        String want = id(id);
        if (want.isEmpty()) return null;
        for (JSONObject r : tables.get(table)) if (s(r, "id").equals(want)) return r;
        return null;
    }

    private JSONObject mustFind(String table, String id, String message) {
        JSONObject r = find(table, id);
        if (r == null) throw new Refusal(message);
        return r;
    }

    private JSONObject insert(String table, JSONObject r) throws JSONException {
        long next = 1;
        for (JSONObject x : tables.get(table)) next = Math.max(next, num(s(x, "id"), 0) + 1);
        r.put("id", String.valueOf(next)).put("created_at", now()).put("updated_at", now());
        fillDefaults(table, r);
        tables.get(table).add(r);
        return r;
    }

    private JSONObject byEmail(String email) {
        for (JSONObject u : tables.get("users")) if (s(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private static void bump(JSONObject r, String key) throws JSONException {
        r.put(key, String.valueOf(num(s(r, key), 0) + 1));
    }

    private static void setPassword(JSONObject u, String password) throws JSONException {
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        String sl = Base64.getEncoder().encodeToString(salt);
        u.put("salt", sl).put("password", hash(sl, password));
    }

    private static boolean checkPassword(JSONObject u, String password) {
        return MessageDigest.isEqual(hash(s(u, "salt"), password).getBytes(StandardCharsets.UTF_8),
                s(u, "password").getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request locale reduced to a known language ("en_US" -> "en"); unknown -> the default language; absent -> "". */
    private String locale(JSONObject b) {
        String l = s(b, "locale").toLowerCase().split("[-_]")[0];
        if (l.isEmpty()) return "";
        String fallback = "en";
        for (JSONObject lang : tables.get("languages")) {
            if (s(lang, "locale").equals(l)) return l;
            if (s(lang, "default").equals("1")) fallback = s(lang, "locale");
        }
        return fallback;
    }

    private static boolean locOk(JSONObject r, String loc) { return loc.isEmpty() || s(r, "locale").equals(loc); }

    /** Equal when the request value is given; "" and "0" mean "any". */
    private static boolean eqOpt(JSONObject r, String key, String want) {
        return want.isEmpty() || want.equals("0") || s(r, key).equals(id(want));
    }

    // ---------------------------------------------------------------- value helpers

    /** A value as text: numbers 10 / 10.0 / "10" all give "10"; missing or null gives "". */
    static String s(JSONObject o, String key) {
        Object v = o == null ? null : o.opt(key);
        if (v == null || JSONObject.NULL.equals(v)) return "";
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : v.toString();
        }
        String t = v.toString().trim();
        return t.equals("null") ? "" : t;
    }

    static long num(String v, long def) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(v.trim());
                return Double.isFinite(d) ? (long) d : def;
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** Normalised id text ("007", 7, 7.0 -> "7"); non-numeric text is kept as it is. */
    private static String id(String v) {
        long n = num(v, Long.MIN_VALUE);
        return n == Long.MIN_VALUE ? v.trim() : String.valueOf(n);
    }

    private static void def(JSONObject r, String key, String value) throws JSONException {
        if (!r.has(key) || JSONObject.NULL.equals(r.opt(key))) r.put(key, value);
        else r.put(key, s(r, key));   // keep, but as a string
    }

    static JSONObject copy(JSONObject r) throws JSONException {
        JSONObject o = new JSONObject();
        for (Iterator<String> it = r.keys(); it.hasNext(); ) {
            String k = it.next();
            o.put(k, r.opt(k));
        }
        return o;
    }

    private static String slug(String title, String fallback) {
        String sl = title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-+|-+$", "");
        return sl.isEmpty() ? fallback : sl;
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unesc(String t) {
        return t.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    private static String now() { return DATE.format(LocalDateTime.now()); }
}
