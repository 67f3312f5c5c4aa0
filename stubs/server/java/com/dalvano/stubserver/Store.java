package com.dalvano.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/** The server's data, in memory; seeded from /stubserver/seed.json. All access is under the store's lock. */
final class Store {

    static final long TOKEN_LIFE_SECONDS = 30L * 24 * 3600;
    static final long CAPTCHA_LIFE_MILLIS = 10L * 60 * 1000;

    // The model; the seed's JSON objects map onto these classes field by field.
    static final class User { int id; String uid, mobile, username, headimg; int gender = 1; int status = 1; } // status 0 = cancelled
    record Token(String value, int userId, long expire) { } // expire in epoch seconds
    static final class Captcha { String code; long expiresAt; boolean used; }
    static final class Label { int id; String name; int type = 1; int sort; }
    /** A picture: type 1 = library picture, type 2 = picture in a pack (packId, copied from sourceId). */
    static final class Pic { int id; String image, title = ""; List<Integer> labels = new ArrayList<>(); int type = 1; int packId, sourceId, downloads, shares; }
    /** A pack: type 1 public, 2 private; in the seed, "pictures" are the library pictures it copies. */
    static final class Pack { int id; String title; int type = 1; String cover = ""; int owner; List<Integer> pictures; final List<Integer> pics = new ArrayList<>(); int shares; String tags = ""; }
    static final class Template { int id, userId; String bgUrl; JsonArray info; }
    static final class Typeface { int id; String name, file, b_img, w_img; }
    static final class Part { int id; String file, label; int type; }
    record Upload(byte[] bytes, String contentType) { }
    static final class Seed { JsonObject version; List<Label> labels; List<User> users; List<Pic> pictures; List<Pack> packs; List<Typeface> typefaces; LinkedHashMap<String, List<Part>> parts; }

    final String base;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<Integer, Label> labels = new LinkedHashMap<>();
    final Map<Integer, Pic> pics = new LinkedHashMap<>();
    final Map<Integer, Pack> packs = new LinkedHashMap<>();
    /** user id -> collected picture ids, in the order collected; the collect id is the picture id. */
    final Map<Integer, LinkedHashSet<Integer>> collects = new HashMap<>();
    /** user id -> collected pack ids, in the order collected; the collection id is the pack id. */
    final Map<Integer, LinkedHashSet<Integer>> packCollects = new HashMap<>();
    final Map<Integer, Template> templates = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Seed seed;
    int nextUser = 1, nextPic = 1, nextPack = 1, nextTemplate = 1, nextUpload = 1;

    Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (Label l : seed.labels) labels.put(l.id, l);
        for (User u : seed.users) {
            u.uid = "u" + (10000 + u.id);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
        for (Pic p : seed.pictures) {
            pics.put(p.id, p);
            nextPic = Math.max(nextPic, p.id + 1);
        }
        for (Pack k : seed.packs) {
            packs.put(k.id, k);
            nextPack = Math.max(nextPack, k.id + 1);
        }
        // pack pictures are copies of library pictures, numbered after them
        for (Pack k : seed.packs) for (Integer id : k.pictures) addPackPic(k, pics.get(id));
        int kind = 1;
        for (List<Part> list : seed.parts.values()) {
            for (Part p : list) p.type = kind;
            kind++;
        }
    }

    // ---------------------------------------------------------------- users, tokens, captchas

    /** The last user of this mobile with this status (1 active, 0 cancelled), or null. */
    User userByMobile(String mobile, int status) {
        User last = null;
        for (User u : users.values()) if (u.mobile.equals(mobile) && u.status == status) last = u;
        return last;
    }

    /** The active user of this mobile; a new one at first login (a cancelled account is not reused). */
    User loginUser(String mobile) {
        User u = userByMobile(mobile, 1);
        if (u != null) return u;
        u = new User();
        u.id = nextUser++;
        u.uid = "u" + (10000 + u.id);
        u.mobile = mobile;
        u.username = "用户" + mobile.substring(mobile.length() - 4);
        u.headimg = "avatar.png";
        users.put(u.id, u);
        StubServer.log("new user " + u.id + " for " + mobile);
        return u;
    }

    Token issueToken(User u) {
        Token t = new Token(UUID.randomUUID().toString().replace("-", ""), u.id,
                System.currentTimeMillis() / 1000 + TOKEN_LIFE_SECONDS);
        tokens.put(t.value(), t);
        return t;
    }

    User userByToken(String token) {
        Token t = tokens.get(token);
        if (t == null) return null;
        if (t.expire() < System.currentTimeMillis() / 1000) {
            tokens.remove(token);
            return null;
        }
        User u = users.get(t.userId());
        return u != null && u.status == 1 ? u : null;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(t -> t.userId() == u.id);
    }

    String newCaptcha(String mobile) {
        int digits = 4 + random.nextInt(3);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append((char) ('0' + random.nextInt(10)));
        Captcha c = new Captcha();
        c.code = sb.toString();
        c.expiresAt = System.currentTimeMillis() + CAPTCHA_LIFE_MILLIS;
        captchas.put(mobile, c);
        return c.code;
    }

    String lastCaptcha(String mobile) {
        Captcha c = captchas.get(mobile);
        return c == null ? null : c.code;
    }

    /** Checks and uses up the captcha. */
    boolean useCaptcha(String mobile, String code) {
        Captcha c = captchas.get(mobile);
        if (c == null || c.used || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code)) return false;
        c.used = true;
        return true;
    }

    // ---------------------------------------------------------------- pictures, packs, uploads

    /** Adds a copy of a picture to a pack. */
    Pic addPackPic(Pack k, Pic from) {
        Pic p = addPackPic(k, from.image, from.title);
        p.labels = new ArrayList<>(from.labels);
        p.sourceId = from.type == 1 ? from.id : from.sourceId;
        return p;
    }

    /** Adds a picture (a served file name or a URL) to a pack. */
    Pic addPackPic(Pack k, String image, String title) {
        Pic p = new Pic();
        p.id = nextPic++;
        p.image = image;
        p.title = title == null ? "" : title;
        p.type = 2;
        p.packId = k.id;
        pics.put(p.id, p);
        k.pics.add(p.id);
        return p;
    }

    void removePackPic(Pic p) {
        Pack k = packs.get(p.packId);
        if (k != null) k.pics.remove(Integer.valueOf(p.id));
        pics.remove(p.id);
        for (LinkedHashSet<Integer> set : collects.values()) set.remove(p.id);
    }

    void removePack(Pack k) {
        for (Integer id : new ArrayList<>(k.pics)) removePackPic(pics.get(id));
        packs.remove(k.id);
        for (LinkedHashSet<Integer> set : packCollects.values()) set.remove(k.id);
    }

    /** Keeps an uploaded file; returns the file name it is served under. */
    String saveUpload(StubServer.FilePart f) {
        String name = "up" + (nextUpload++) + extension(f.filename(), f.contentType());
        String type = f.contentType();
        boolean known = type != null && !type.isEmpty() && !type.startsWith("application/octet");
        uploads.put(name, new Upload(f.bytes(), known ? type : StubServer.contentTypeOf(name)));
        return name;
    }

    private static String extension(String filename, String type) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0 && filename.length() - dot <= 6) {
                String ext = filename.substring(dot).toLowerCase(Locale.ROOT);
                if (ext.matches("\\.[a-z0-9]+")) return ext;
            }
        }
        if (type != null) {
            if (type.contains("gif")) return ".gif";
            if (type.contains("png")) return ".png";
            if (type.contains("jpeg") || type.contains("jpg")) return ".jpg";
            if (type.contains("webp")) return ".webp";
        }
        return ".bin";
    }

    LinkedHashSet<Integer> collectsOf(User u) {
        return collects.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    LinkedHashSet<Integer> packCollectsOf(User u) {
        return packCollects.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- views (the JSON the app reads)

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A file reference as a URL: names of served files get this server's base; full URLs stay. */
    String url(String ref) {
        if (ref == null || ref.isEmpty()) return "";
        if (ref.startsWith("http://") || ref.startsWith("https://")) return ref;
        return base + "files/" + ref;
    }

    String labelNames(Pic p) {
        List<String> names = new ArrayList<>();
        for (Integer id : p.labels) if (labels.containsKey(id)) names.add(labels.get(id).name);
        return String.join(",", names);
    }

    /** A picture in every shape the app reads: {id,image,small_image,original_url,small_url,label,title,type}. */
    Map<String, Object> picView(Pic p) {
        String u = url(p.image); // no thumbnails: the small image is the image
        return map("id", p.id, "image", u, "small_image", u, "original_url", u, "small_url", u,
                "label", labelNames(p), "title", p.title, "type", p.type);
    }

    /** The user as LoginBean reads it; with the token when one is given. */
    Map<String, Object> userView(User u, Token t) {
        Map<String, Object> m = map("user_id", u.id, "uid", u.uid, "username", u.username, "mobile", u.mobile,
                "headimgurl", url(u.headimg), "gender", u.gender, "status", u.status);
        if (t != null) {
            m.put("access_token", t.value());
            m.put("access_token_expire", t.expire());
        }
        return m;
    }

    String coverOf(Pack k) {
        if (k.cover != null && !k.cover.isEmpty()) return url(k.cover);
        return k.pics.isEmpty() ? "" : url(pics.get(k.pics.get(0)).image);
    }

    boolean packCollected(Pack k, User viewer) {
        return viewer != null && packCollectsOf(viewer).contains(k.id);
    }

    /** A pack in lists: {id,title,type,cover,count,collection_id}. */
    Map<String, Object> packItem(Pack k, User viewer) {
        return map("id", k.id, "title", k.title, "type", k.type, "cover", coverOf(k), "count", k.pics.size(),
                "collection_id", packCollected(k, viewer) ? k.id : 0);
    }

    /** A pack's header ("pageage"), as seen by the viewer (null = not logged in). */
    Map<String, Object> pageage(Pack k, User viewer) {
        User owner = users.get(k.owner);
        int collectCount = 0;
        for (LinkedHashSet<Integer> set : packCollects.values()) if (set.contains(k.id)) collectCount++;
        return map("id", k.id, "title", k.title, "type", k.type, "cover", coverOf(k), "user_id", k.owner,
                "username", owner == null ? "" : owner.username, "headimgurl", owner == null ? "" : url(owner.headimg),
                "collect", packCollected(k, viewer) ? 1 : 0, "collect_count", collectCount,
                "collection_id", packCollected(k, viewer) ? k.id : 0, "share_count", k.shares, "count", k.pics.size());
    }

    /** A page of a list: {current_page,data,from,last_page,per_page,to,total}; size is kept within 1..100. */
    static <T> Map<String, Object> page(List<T> all, int page, int size, Function<T, Object> view) {
        page = Math.max(1, page);
        size = Math.min(100, Math.max(1, size));
        int total = all.size();
        int from = (int) Math.min(total, (long) (page - 1) * size);
        int to = Math.min(total, from + size);
        List<Object> data = new ArrayList<>();
        for (int i = from; i < to; i++) data.add(view.apply(all.get(i)));
        return map("current_page", page, "data", data, "from", data.isEmpty() ? 0 : from + 1,
                "last_page", Math.max(1, (total + size - 1) / size), "per_page", String.valueOf(size),
                "to", data.isEmpty() ? 0 : to, "total", total);
    }

    static <T> List<T> newestFirst(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }
}
