/*
 * Maps the chart app's API paths to handlers that read and change one shared in-memory Store.
 * register builds a single ChartRoutes over that store and puts one lambda or method reference per
 * path into the route table. Each handler takes a Req, looks up pictures, packs, templates, labels
 * and per-user collections in the store, and returns a plain value, usually a map built with
 * Store.map, a list, or a page from Store.page. Failures are thrown as ApiException with a status
 * and message rather than returned. Most lookups and ownership checks run before any change, but
 * in packPhotosAdd, packMaterialAdd and packPicsDelete a failure on a later item leaves the
 * earlier items done.
 */
package com.dalvano.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import com.dalvano.stubserver.StubServer.ApiException;
import com.dalvano.stubserver.StubServer.FilePart;
import com.dalvano.stubserver.StubServer.Handler;
import com.dalvano.stubserver.StubServer.Req;
import com.dalvano.stubserver.Store.Pack;
import com.dalvano.stubserver.Store.Pic;
import com.dalvano.stubserver.Store.Template;
import com.dalvano.stubserver.Store.User;

import static com.dalvano.stubserver.Store.map;

/** The chart host's endpoints (ChartApiUtil: CommonApi, RecommedApi, MakeApi, MineApi). */
final class ChartRoutes {

    /**
     * The one store that every handler of this instance reads and changes directly.
     */
    private final Store s;

    private ChartRoutes(Store s) {
        this.s = s;
    }

    /**
     * Routes are keyed by exact path, so a later put on an existing key replaces the earlier
     * handler.
     */
    static void register(Map<String, Handler> r, Store store) {
        ChartRoutes c = new ChartRoutes(store);
        // common
        r.put("/api/version", req -> store.seed.version);
        r.put("/api/typeface/info", c::typefaces);
        r.put("/api/emoji/detail", c::detail);
        r.put("/api/user/img/download", c::download);
        r.put("/api/user/img/share", c::share);
        // Logging a view only checks that the picture exists (pic throws 404 otherwise) and echoes
        // its id; nothing is counted or recorded here.
        r.put("/api/emoji/see/logs", req -> c.pic(req.num("id")).id);
        r.put("/api/img/upload", c::upload);
        // recommend, labels, search
        r.put("/api/recommend/img", c::recommendPacks);
        // One path serves two purposes: with a search_name parameter it is a picture search, and
        // without one it returns a page of recommended packs.
        r.put("/api/home/recommend", req -> req.has("search_name") ? c.search(req) : c.recommendPacks(req));
        r.put("/api/img/search", c::search);
        r.put("/api/emoji/search/relation", c::relatedWords);
        r.put("/api/label/info/list", c::labels);
        r.put("/api/label/info", c::byLabel);
        // paths the app's code lacks (chosen here): material list for SourcePictureAct type 0,
        // sticker images by label for StickerImgFragment
        r.put("/api/material/list", c::materials);
        // parts for the editor
        r.put("/api/make/face/img", req -> c.parts(req, "face"));
        r.put("/api/make/body/img", req -> c.parts(req, "body"));
        r.put("/api/make/parts/img", req -> c.parts(req, "parts"));
        // collected pictures
        r.put("/api/user/img/collect/add", c::collectAdd);
        r.put("/api/user/img/collect/remove", c::collectRemove);
        r.put("/api/user/img/collect", c::collectList);
        // templates
        r.put("/api/add/img/template", c::templateAdd);
        r.put("/api/user/img/template/edit", c::templateEdit);
        r.put("/api/user/img/template/del", c::templateDelete);
        r.put("/api/user/img/template/list", c::templateList);
        r.put("/api/template/img", c::templateImages);
        // packs
        r.put("/api/home/recommend/info", c::packDetail);
        r.put("/api/add/img/package", c::packCreate);
        r.put("/api/img/package/list", c::myPacks);
        r.put("/api/img/package/info/edit", c::packEdit);
        r.put("/api/img/package/del", c::packDelete);
        r.put("/api/package/img/del", c::packPicsDelete);
        r.put("/api/img/package/photo/add", c::packPhotosAdd);
        r.put("/api/img/package/material/add", c::packMaterialAdd);
        r.put("/api/package/collection/add", c::packCollect);
        r.put("/api/package/collection/del", c::packUncollect);
        r.put("/api/package/collection/list", c::collectedPacks);
        // a pack's tags (AddMapPackTagAct): paths the app's code lacks (chosen here)
        r.put("/api/img/package/tag/list", c::packTags);
        r.put("/api/img/package/tag/add", c::packTagsSet);
        // account
        r.put("/api/user/account/logout", c::cancelAccount);
    }

    // ---------------------------------------------------------------- helpers

    private Pic pic(int id) {
        Pic p = s.pics.get(id);
        if (p == null) throw new ApiException(404, "表情不存在");
        return p;
    }

    /** A pack the viewer may see: public ones, and the viewer's own private ones. */
    private Pack visiblePack(int id, User viewer) {
        Pack k = s.packs.get(id);
        // Type 2 marks a private pack. It is hidden from anonymous viewers and from everyone but
        // its owner, and it is reported as 404, the same as a missing pack.
        if (k == null || (k.type == 2 && (viewer == null || viewer.id != k.owner))) {
            throw new ApiException(404, "图包不存在");
        }
        return k;
    }

    private Pack ownPack(Req req, int id) {
        User me = req.me();
        Pack k = s.packs.get(id);
        if (k == null) throw new ApiException(404, "图包不存在");
        // Unlike visiblePack, a pack that exists but belongs to someone else gives 403, whatever
        // its type.
        if (k.owner != me.id) throw new ApiException(403, "只能修改自己的图包");
        return k;
    }

    /** A page of the list by the request's page and page_size. */
    private static <T> Object page(Req req, int defSize, List<T> list, Function<T, Object> view) {
        // page and page_size default to 1 and defSize; slicing and the per-item view mapping are
        // done by Store.page.
        return Store.page(list, req.num("page", 1), req.num("page_size", defSize), view);
    }

    private List<Pic> library() {
        // Type 1 pictures form the shared library. Type 2 pictures belong to a pack (see
        // packPicsDelete) and are left out.
        return s.pics.values().stream().filter(p -> p.type == 1).toList();
    }

    /** Library pictures whose title or label names contain the word (case-insensitive); all for an empty word. */
    private List<Pic> matching(String word) {
        String w = word == null ? "" : word.toLowerCase(Locale.ROOT);
        // Matching is a substring test on lower-cased text. For example, the word "Cat" matches
        // the title "black cat"; label names come joined from s.labelNames.
        return library().stream().filter(p -> p.title.toLowerCase(Locale.ROOT).contains(w)
                || s.labelNames(p).toLowerCase(Locale.ROOT).contains(w)).toList();
    }

    /** A field holding a JSON array (a single object counts as a one-element array). */
    private static JsonArray jsonArray(Req req, String key) {
        try {
            // A JSON object is wrapped so that {..} and [{..}] are accepted alike. A primitive
            // such as 5, and text that does not parse, both fall through to the 400 below.
            JsonElement e = JsonParser.parseString(req.str(key));
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonObject()) {
                JsonArray a = new JsonArray();
                a.add(e);
                return a;
            }
        } catch (JsonParseException ignored) {
            // falls through to the error
        }
        throw new ApiException(400, key + " 不是 JSON 数组");
    }

    // ---------------------------------------------------------------- common

    private Object typefaces(Req req) {
        List<Object> out = new ArrayList<>();
        for (Store.Typeface t : s.seed.typefaces) {
            out.add(map("id", t.id, "name", t.name, "path", s.url(t.file), "b_img", s.url(t.b_img), "w_img", s.url(t.w_img)));
        }
        return out;
    }

    /** Detail of a picture; collect_id is the picture id (a collection entry is keyed by its picture). */
    private Object detail(Req req) {
        Pic p = pic(req.num("id"));
        Map<String, Object> m = s.picView(p);
        // Anonymous requests (req.user null) always get collect 0.
        boolean collected = req.user != null && s.collectsOf(req.user).contains(p.id);
        m.put("collect", collected ? 1 : 0);
        m.put("collect_id", p.id);
        return m;
    }

    private Object download(Req req) {
        Pic p = pic(req.num("id"));
        // The counter rises on every call, including repeated ones; the new count is returned.
        p.downloads++;
        return map("id", p.id, "url", s.url(p.image), "downloads", p.downloads);
    }

    private Object share(Req req) {
        Pic p = pic(req.num("id"));
        p.shares++;
        return map("id", p.id);
    }

    private Object upload(Req req) {
        req.me();
        FilePart f = req.file("img", "file", "image");
        if (f == null || f.bytes().length == 0) throw new ApiException(400, "缺少上传文件 img");
        return map("url", s.url(s.saveUpload(f)));
    }

    // ---------------------------------------------------------------- recommend, labels, search

    /** Public packs that hold pictures, each with its owner and first pictures. */
    private Object recommendPacks(Req req) {
        // Only public packs (type 1) holding at least one picture are recommended; private or
        // empty packs never appear here.
        List<Pack> list = s.packs.values().stream().filter(k -> k.type == 1 && !k.pics.isEmpty()).toList();
        return page(req, 10, list, k -> {
            User owner = s.users.get(k.owner);
            List<Object> detail = new ArrayList<>();
            // At most the first six pictures are previewed. For example, a pack of 9 gives 6
            // detail entries while count stays 9.
            for (Integer id : k.pics.subList(0, Math.min(6, k.pics.size()))) detail.add(s.picView(s.pics.get(id)));
            // An owner missing from users yields an empty headimgurl and username instead of
            // failing.
            return map("id", k.id, "title", k.title, "headimgurl", owner == null ? "" : s.url(owner.headimg),
                    "username", owner == null ? "" : owner.username, "cover", s.coverOf(k), "count", k.pics.size(),
                    "detail", detail);
        });
    }

    private Object search(Req req) {
        // With no search_name, every library picture matches, paged 20 at a time by default.
        return page(req, 20, matching(req.opt("search_name")), s::picView);
    }

    /** Words related to the search word: label names and picture titles that contain it. */
    private Object relatedWords(Req req) {
        String w = req.str("search_name").toLowerCase(Locale.ROOT);
        LinkedHashSet<String> words = new LinkedHashSet<>();
        // The LinkedHashSet keeps each word once, in first-seen order, so label names come before
        // picture titles and a title equal to a label name is not repeated.
        for (Store.Label l : s.labels.values()) if (l.name.toLowerCase(Locale.ROOT).contains(w)) words.add(l.name);
        for (Pic p : library()) if (p.title.toLowerCase(Locale.ROOT).contains(w)) words.add(p.title);
        List<Object> out = new ArrayList<>();
        for (String word : words) {
            // The reply is capped at 10 words. For example, 14 distinct matches give the first 10
            // in that order.
            if (out.size() >= 10) break;
            out.add(map("label", word));
        }
        return out;
    }

    private Object labels(Req req) {
        List<Object> out = new ArrayList<>();
        for (Store.Label l : s.labels.values()) {
            // name and label_name carry the same value.
            out.add(map("id", l.id, "name", l.name, "label_name", l.name, "type", l.type, "sort", l.sort));
        }
        return out;
    }

    private List<Pic> labelled(int labelId) {
        // Label 0 means no filter and needs no stored label. Any other unknown id is a 404, even
        // where no picture would have matched.
        if (labelId != 0 && !s.labels.containsKey(labelId)) throw new ApiException(404, "标签不存在");
        List<Pic> out = new ArrayList<>();
        for (Pic p : library()) if (labelId == 0 || p.labels.contains(labelId)) out.add(p);
        return out;
    }

    /** Library pictures of a label; label_id 0 (or none) = all. */
    private Object byLabel(Req req) {
        return page(req, 20, labelled(req.num("label_id", 0)), s::picView);
    }

    /** Chosen path: the material library a logged-in user adds to a pack from (ids are recommend_ids). */
    private Object materials(Req req) {
        req.me();
        // Same result as search, but req.me() is called first.
        return page(req, 20, matching(req.opt("search_name")), s::picView);
    }

    private Object parts(Req req, String kind) {
        // The list is looked up by the kind passed in register; center is the fixed "0.5,0.5" for
        // every part.
        return page(req, 20, s.seed.parts.get(kind),
                p -> map("id", p.id, "image", s.url(p.file), "label", p.label, "type", p.type, "center", "0.5,0.5"));
    }

    // ---------------------------------------------------------------- collected pictures

    private Object collectAdd(Req req) {
        User me = req.me();
        List<Integer> added = new ArrayList<>();
        for (Integer id : req.ids("ids")) {
            // Unknown ids are skipped instead of failing the call. It is a 404 only when none of
            // them is known, and in that case nothing was added.
            if (!s.pics.containsKey(id)) continue;
            s.collectsOf(me).add(id);
            added.add(id);
        }
        if (added.isEmpty()) throw new ApiException(404, "表情不存在");
        req.msg = "收藏成功";
        return map("collect_ids", added);
    }

    private Object collectRemove(Req req) {
        User me = req.me();
        int removed = 0;
        // id is an Integer, so remove takes it as a value rather than a list index. Ids not
        // collected are ignored, and removed counts only the ids actually dropped.
        for (Integer id : req.ids("ids")) if (s.collectsOf(me).remove(id)) removed++;
        req.msg = "已取消收藏";
        return map("removed", removed);
    }

    private Object collectList(Req req) {
        User me = req.me();
        // Pictures deleted after being collected are filtered out of the reply but stay in the
        // collection.
        List<Integer> ids = Store.newestFirst(s.collectsOf(me)).stream().filter(s.pics::containsKey).toList();
        return page(req, 20, ids, id -> {
            Map<String, Object> m = s.picView(s.pics.get(id));
            // relation_id is the picture id, matching collect_id in detail.
            m.put("relation_id", id);
            return m;
        });
    }

    // ---------------------------------------------------------------- templates

    private Template ownTemplate(User me, int id) {
        Template t = s.templates.get(id);
        // Another user's template gives the same 404 as a missing one.
        if (t == null || t.userId != me.id) throw new ApiException(404, "模板不存在");
        return t;
    }

    /** Adds a template; json_info is kept as a parsed JSON array. */
    private Object templateAdd(Req req) {
        User me = req.me();
        Template t = new Template();
        t.bgUrl = req.str("bg_url");
        // json_info is parsed before an id is taken, so an invalid value throws 400 without using
        // up a template id.
        t.info = jsonArray(req, "json_info");
        // Post-increment: the current counter value becomes the id, then the counter moves on.
        t.id = s.nextTemplate++;
        t.userId = me.id;
        s.templates.put(t.id, t);
        return map("id", t.id);
    }

    private Object templateEdit(Req req) {
        Template t = ownTemplate(req.me(), req.num("id"));
        t.info = jsonArray(req, "json_info");
        // bg_url stays unchanged when it is not sent, while json_info is required and replaced on
        // every edit.
        if (req.opt("bg_url") != null) t.bgUrl = req.opt("bg_url");
        return map("id", t.id);
    }

    private Object templateDelete(Req req) {
        User me = req.me();
        List<Integer> ids = req.ids("ids");
        int before = s.templates.size();
        // Ids of other users' templates are skipped silently. The count is the size drop, e.g. 5
        // templates before and 3 after gives removed 2.
        s.templates.values().removeIf(t -> t.userId == me.id && ids.contains(t.id));
        return map("removed", before - s.templates.size());
    }

    private Object templateList(Req req) {
        User me = req.me();
        List<Template> mine = s.templates.values().stream().filter(t -> t.userId == me.id).toList();
        return page(req, 20, Store.newestFirst(mine), t -> map("id", t.id, "bg_url", t.bgUrl, "json_info", t.info));
    }

    /** Pictures to make an emoji from (TemplateFragment): the library pictures, as TemplateData. */
    private Object templateImages(Req req) {
        return page(req, 20, library(), p -> {
            String u = s.url(p.image);
            // The one URL fills all four image fields.
            return map("id", p.id, "name", p.title, "original_image", u, "small_image", u, "image", u, "url", u);
        });
    }

    // ---------------------------------------------------------------- packs

    private Object packDetail(Req req) {
        Pack k = visiblePack(req.num("id"), req.user);
        // The pack's pictures are paged under img, and the pack itself is described under pageage
        // by s.pageage.
        return map("img", page(req, 20, k.pics, id -> s.picView(s.pics.get(id))), "pageage", s.pageage(k, req.user));
    }

    private Object packCreate(Req req) {
        User me = req.me();
        Pack k = new Pack();
        k.title = req.str("title");
        // A missing or invalid type makes a public pack, since both the default and the fallback
        // are 1.
        k.type = packType(req.num("type", 1), 1);
        k.id = s.nextPack++;
        k.owner = me.id;
        s.packs.put(k.id, k);
        return map("id", k.id);
    }

    /** 1 public or 2 private; other values (e.g. -1 = unchanged) keep the current type. */
    private static int packType(int wanted, int current) {
        // For example, packType(3, 2) gives 2 and packType(1, 2) gives 1.
        return wanted == 1 || wanted == 2 ? wanted : current;
    }

    private Object myPacks(Req req) {
        User me = req.me();
        List<Pack> mine = s.packs.values().stream().filter(k -> k.owner == me.id).toList();
        return page(req, 20, Store.newestFirst(mine), k -> s.packItem(k, me));
    }

    /** Edits title/type, and the cover from a multipart "cover" part or a "cover" URL field. */
    private Object packEdit(Req req) {
        Pack k = ownPack(req, req.num("id"));
        if (req.opt("title") != null) k.title = req.opt("title");
        // The default -1 is neither 1 nor 2, so an absent type leaves the pack's type unchanged.
        k.type = packType(req.num("type", -1), k.type);
        FilePart f = req.file("cover");
        // A non-empty uploaded file takes precedence and is saved first. Otherwise a cover field
        // is stored as given.
        if (f != null && f.bytes().length > 0) {
            k.cover = s.saveUpload(f);
        } else if (req.opt("cover") != null) {
            k.cover = req.opt("cover");
        }
        return s.pageage(k, req.user);
    }

    /** Deletes one pack, or several by a comma list of ids. */
    private Object packDelete(Req req) {
        List<Integer> ids = req.ids("id");
        // Ownership of every id is checked before any pack is removed, so a single foreign or
        // missing id fails the call with nothing deleted.
        for (Integer id : ids) ownPack(req, id);
        for (Integer id : ids) s.removePack(s.packs.get(id));
        // Echoes the raw id text, e.g. "3,7", rather than the parsed list.
        return map("id", req.str("id"));
    }

    /** The pack's tags as one item whose name is the comma list; none when it has no tags. */
    private Object packTags(Req req) {
        Pack k = visiblePack(req.num("id"), req.user);
        return k.tags.isEmpty() ? List.of() : List.of(map("id", k.id, "name", k.tags));
    }

    /** Sets the tags of the user's own pack to the comma list in name. */
    private Object packTagsSet(Req req) {
        Pack k = ownPack(req, req.num("id"));
        // Splitting on commas with their surrounding spaces and dropping empty pieces turns "cat ,
        // ,dog" into "cat,dog".
        k.tags = String.join(",", List.of(req.str("name").split("\\s*,\\s*")).stream().filter(t -> !t.isEmpty()).toList());
        return map("id", k.id, "name", k.tags);
    }

    /** Deletes pictures (ids of pack pictures) from the user's own packs. */
    private Object packPicsDelete(Req req) {
        User me = req.me();
        int removed = 0;
        for (Integer id : req.ids("ids")) {
            Pic p = s.pics.get(id);
            // Only pack pictures (type 2) count; library pictures and unknown ids are skipped.
            if (p == null || p.type != 2) continue;
            Pack k = s.packs.get(p.packId);
            // A picture from someone else's pack aborts the call, but pictures removed earlier in
            // the loop stay removed.
            if (k == null || k.owner != me.id) throw new ApiException(403, "只能删除自己图包里的表情");
            s.removePackPic(p);
            removed++;
        }
        return map("removed", removed);
    }

    /**
     * Adds pictures to a pack: uploaded files (multipart, any file part, e.g. "imgs[]"), or an "info"
     * field holding a JSON array of {original_url, small_url, template_id}.
     */
    private Object packPhotosAdd(Req req) {
        Pack k = ownPack(req, req.num("id"));
        List<Integer> added = new ArrayList<>();
        // Every file part is taken, whatever its name; empty parts are skipped.
        for (FilePart f : req.files) {
            if (f.bytes().length > 0) added.add(s.addPackPic(k, s.saveUpload(f), f.filename()).id);
        }
        if (req.opt("info") != null) {
            for (JsonElement e : jsonArray(req, "info")) {
                JsonElement url = e.isJsonObject() ? e.getAsJsonObject().get("original_url") : null;
                // Only original_url is read. A missing, non-primitive or empty value fails the
                // whole call, even though uploaded files were already added above.
                if (url == null || !url.isJsonPrimitive() || url.getAsString().isEmpty()) {
                    throw new ApiException(400, "info 缺少 original_url");
                }
                // The URL is stored as given, with an empty file name.
                added.add(s.addPackPic(k, url.getAsString(), "").id);
            }
        }
        // 400 only when neither the files nor info added anything.
        if (added.isEmpty()) throw new ApiException(400, "没有要添加的图片");
        return map("ids", added);
    }

    /** Adds library pictures (recommend_ids) to a pack as copies. */
    private Object packMaterialAdd(Req req) {
        Pack k = ownPack(req, req.num("id"));
        List<Integer> added = new ArrayList<>();
        // pic throws 404 on an unknown id, and copies made earlier stay in the pack.
        for (Integer id : req.ids("recommend_ids")) added.add(s.addPackPic(k, pic(id)).id);
        return map("ids", added);
    }

    /** Collects a pack; the collection id is the pack id. */
    private Object packCollect(Req req) {
        User me = req.me();
        // me is passed as the viewer, so a user may collect their own private pack but not someone
        // else's.
        Pack k = visiblePack(req.num("id"), me);
        s.packCollectsOf(me).add(k.id);
        req.msg = "收藏成功";
        return map("collectionId", k.id);
    }

    private Object packUncollect(Req req) {
        User me = req.me();
        // Either collection_id or id is accepted; both hold pack ids, because packCollect returns
        // the pack id as the collection id.
        String key = req.has("collection_id") ? "collection_id" : "id";
        List<Integer> ids = req.ids(key);
        // All-or-nothing: if any of the ids is not collected, nothing is removed.
        if (!s.packCollectsOf(me).containsAll(ids)) throw new ApiException(404, "未收藏该图包");
        s.packCollectsOf(me).removeAll(ids);
        req.msg = "已取消收藏";
        return map("collection_id", req.str(key));
    }

    private Object collectedPacks(Req req) {
        User me = req.me();
        List<Pack> list = Store.newestFirst(s.packCollectsOf(me)).stream().map(s.packs::get)
                .filter(k -> k != null && (k.type == 1 || k.owner == me.id)).toList();
        return page(req, 20, list, k -> s.packItem(k, me));
    }

    // ---------------------------------------------------------------- account

    /** Cancels the account ("注销"): it can be restored by /api/user/account/recovery. */
    private Object cancelAccount(Req req) {
        User me = req.me();
        // The user is kept with status 0 rather than removed, and their tokens are revoked.
        me.status = 0;
        s.revokeTokens(me);
        req.msg = "账号已注销";
        return map("user_id", me.id);
    }
}
