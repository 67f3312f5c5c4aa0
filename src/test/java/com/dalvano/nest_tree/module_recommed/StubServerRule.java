package com.dalvano.nest_tree.module_recommed;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.module_make.MakeServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * {@link MakeServer} as a JUnit rule for the Java tests: runs the stand-in server for a test and points the app at
 * it; asks it directly what it holds, logs a user in and waits for the app's network answers on the main looper.
 */
public class StubServerRule extends ExternalResource {
    private MakeServer server;

    @Override
    protected void before() {
        server = new MakeServer();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The {@code data} of the server's answer to a POST of this path and query. */
    public JsonElement data(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBase() + pathAndQuery).openConnection();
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
        server.login(mobile);
        return server.getToken();
    }

    public static void logOut() {
        KVUtils.getInstance().removeKey(KVUtils.LOGIN_INFO);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        MakeServer.Companion.waitFor(10_000, condition::getAsBoolean);
    }
}
