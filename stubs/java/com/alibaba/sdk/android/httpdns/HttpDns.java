// Stand-in for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns), written from this app's calls.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

/**
 * Hands out the HttpDNS service of an account. The Alibaba HttpDNS servers cannot be reached here,
 * so the service knows no IPs and every lookup answers null, which makes callers fall back to the
 * system resolver.
 */
public final class HttpDns {

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId) {
        return host -> null;
    }
}
