// Stand-in for okhttp-logging-interceptor (cn.netdiscovery.http.interceptor, fengzhizi715), written from this app's calls.
package cn.netdiscovery.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Logs each request and response (line, headers, body) under the request and response tags. */
public class LoggingInterceptor implements Interceptor {

    private static final long MAX_BODY = 64 * 1024;
    private final Builder mBuilder;

    private LoggingInterceptor(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!mBuilder.mLoggable) {
            return chain.proceed(request);
        }
        if (mBuilder.mLogRequest) {
            StringBuilder text = new StringBuilder();
            line(text, request.method() + " " + request.url());
            line(text, request.headers().toString().trim());
            RequestBody body = request.body();
            if (body != null && isText(body.contentType()) && body.contentLength() <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                line(text, buffer.readString(StandardCharsets.UTF_8));
            }
            log(mBuilder.mRequestTag, text.toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (mBuilder.mLogResponse) {
            StringBuilder text = new StringBuilder();
            long tookMs = (System.nanoTime() - start) / 1_000_000;
            line(text, response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
            line(text, response.headers().toString().trim());
            if (response.body() != null && isText(response.body().contentType())) {
                line(text, response.peekBody(MAX_BODY).string());
            }
            log(mBuilder.mResponseTag, text.toString());
        }
        return response;
    }

    private void line(StringBuilder text, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        for (String part : value.split("\n")) {
            text.append(mBuilder.mHideVerticalLine ? "" : "│ ").append(part).append('\n');
        }
    }

    private void log(String tag, String text) {
        LogProxy proxy = LogManager.proxy();
        if (proxy != null) {
            proxy.i(tag, text);
        } else if (mBuilder.mAndroid) {
            Log.i(tag, text);
        } else {
            System.out.println(tag + ": " + text);
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    public static class Builder {
        private boolean mLoggable;
        private boolean mAndroid;
        private boolean mLogRequest;
        private boolean mLogResponse;
        private boolean mHideVerticalLine;
        private String mRequestTag = "Request";
        private String mResponseTag = "Response";

        public Builder loggable(boolean loggable) {
            mLoggable = loggable;
            return this;
        }

        /** Logs through android.util.Log rather than standard output. */
        public Builder android() {
            mAndroid = true;
            return this;
        }

        public Builder request() {
            mLogRequest = true;
            return this;
        }

        public Builder requestTag(String tag) {
            mRequestTag = tag;
            return this;
        }

        public Builder response() {
            mLogResponse = true;
            return this;
        }

        public Builder responseTag(String tag) {
            mResponseTag = tag;
            return this;
        }

        public Builder hideVerticalLine() {
            mHideVerticalLine = true;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
