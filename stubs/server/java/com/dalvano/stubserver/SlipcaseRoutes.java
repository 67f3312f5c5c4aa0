package com.dalvano.stubserver;

import java.util.Map;

import com.dalvano.stubserver.StubServer.ApiException;
import com.dalvano.stubserver.StubServer.FilePart;
import com.dalvano.stubserver.StubServer.Handler;
import com.dalvano.stubserver.StubServer.Req;
import com.dalvano.stubserver.Store.User;

import static com.dalvano.stubserver.Store.map;

/** The slipcase host's endpoints the app uses: login (SMS captcha and one-key), account, profile. */
final class SlipcaseRoutes {

    private final Store s;

    private SlipcaseRoutes(Store s) {
        this.s = s;
    }

    static void register(Map<String, Handler> r, Store store) {
        SlipcaseRoutes c = new SlipcaseRoutes(store);
        r.put("/api/get/captcha", c::captcha);
        r.put("/api/user/login", c::login);
        r.put("/api/user/onekey/get/mobile", c::onekeyMobile);
        r.put("/api/user/onekey/login", c::onekeyLogin);
        r.put("/api/user/account/check", c::accountCheck);
        r.put("/api/user/account/recovery", c::accountRecovery);
        r.put("/api/user/info/edit", c::editInfo);
    }

    private static String mobile(Req req) {
        String m = req.str("mobile");
        if (!m.matches("\\d{11}")) throw new ApiException(400, "请输入11位手机号");
        return m;
    }

    /** Makes a 4-6 digit code for the mobile; no SMS is sent, the code is written to the log. */
    private Object captcha(Req req) {
        String mobile = mobile(req);
        String code = s.newCaptcha(mobile);
        StubServer.log("captcha for " + mobile + ": " + code);
        req.msg = "验证码已发送";
        return null;
    }

    private Object login(Req req) {
        String mobile = mobile(req);
        if (!s.useCaptcha(mobile, req.str("captcha"))) throw new ApiException(400, "验证码错误或已过期");
        User u = s.loginUser(mobile);
        req.msg = "登录成功";
        return s.userView(u, s.issueToken(u));
    }

    /**
     * The carrier's one-key service is not rebuilt, so the token is not a carrier token: this stand-in
     * accepts a token of the form "mobile:<11 digits>" and answers that mobile.
     */
    private Object onekeyMobile(Req req) {
        String token = req.str("token");
        if (!token.matches("mobile:\\d{11}")) throw new ApiException(400, "一键登录token无效");
        return map("data", map("mobile", token.substring("mobile:".length())));
    }

    private Object onekeyLogin(Req req) {
        User u = s.loginUser(mobile(req));
        req.msg = "登录成功";
        return s.userView(u, s.issueToken(u));
    }

    /** "0" when the mobile's account is cancelled (and no active one exists), "1" otherwise. */
    private Object accountCheck(Req req) {
        String mobile = mobile(req);
        return s.userByMobile(mobile, 1) == null && s.userByMobile(mobile, 0) != null ? "0" : "1";
    }

    private Object accountRecovery(Req req) {
        String mobile = mobile(req);
        if (s.userByMobile(mobile, 1) != null) {
            req.msg = "账号正常";
            return null;
        }
        User u = s.userByMobile(mobile, 0);
        if (u == null) throw new ApiException(404, "没有可恢复的账号");
        u.status = 1;
        req.msg = "账号已恢复";
        return null;
    }

    /**
     * Multipart with a file part ("img"): sets the avatar and answers {headimgurl}. Otherwise the
     * fields username, gender (1/2) and img (an avatar URL) change what is not empty, and it answers
     * the user's info; an edit with all of them empty (an empty nickname) is refused.
     */
    private Object editInfo(Req req) {
        User me = req.me();
        FilePart f = req.file("img", "avatar", "file");
        if (f != null && f.bytes().length > 0) {
            me.headimg = s.saveUpload(f);
            return map("headimgurl", s.url(me.headimg));
        }
        if (req.opt("username") == null && req.opt("gender") == null && req.opt("img") == null) {
            throw new ApiException(400, "昵称不能为空");
        }
        if (req.opt("username") != null) {
            String name = req.opt("username");
            if (name.length() > 20) throw new ApiException(400, "昵称不能超过20个字");
            me.username = name;
        }
        if (req.opt("gender") != null) {
            int g = req.num("gender");
            if (g != 1 && g != 2) throw new ApiException(400, "参数错误 gender");
            me.gender = g;
        }
        if (req.opt("img") != null) me.headimg = req.opt("img");
        req.msg = "修改成功";
        return s.userView(me, null);
    }
}
