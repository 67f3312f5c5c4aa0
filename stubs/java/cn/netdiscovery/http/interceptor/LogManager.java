// Stand-in for okhttp-logging-interceptor's LogManager (cn.netdiscovery.http.interceptor), written from this app's calls.
package cn.netdiscovery.http.interceptor;

/** Where LoggingInterceptor writes its lines: the proxy set here, when there is one. */
public final class LogManager {

    private static volatile LogProxy sProxy;

    private LogManager() {
    }

    public static void logProxy(LogProxy proxy) {
        sProxy = proxy;
    }

    static LogProxy proxy() {
        return sProxy;
    }
}
