package com.dalvano.nest_tree.module_recommed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.dalvano.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in server for a test class and points the app at it; asks it directly what it holds,
 * logs a user in (into the app's KV store) and waits for the app's network answers on the main looper.
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(RetrofitHelper.SERVER_PROPERTY);
        server.stop();
    }

    /** The {@code data} of the server's answer to a POST of this path and query. */
    public JsonElement data(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().get("data");
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            throw new AssertionError(pathAndQuery, e);
        }
    }

    /** Logs the mobile in by SMS code and stores the login as the app does; returns its access token. */
    public String logIn(String mobile) {
        data("api/get/captcha?time=1&mobile=" + mobile);
        JsonElement login = data("api/user/login?time=1&mobile=" + mobile + "&captcha=" + server.captchaFor(mobile));
        LoginBean bean = new Gson().fromJson(login, LoginBean.class);
        KVUtils.getInstance().saveLoginBean(bean);
        return bean.getAccess_token();
    }

    public static void logOut() {
        KVUtils.getInstance().removeKey(KVUtils.LOGIN_INFO);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
