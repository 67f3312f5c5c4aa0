// Stand-in for okhttp-logging-interceptor's LogProxy (cn.netdiscovery.http.interceptor), written from this app's calls.
package cn.netdiscovery.http.interceptor;

/** A sink for LoggingInterceptor's request and response lines. */
public interface LogProxy {
    void i(String tag, String msg);
}
