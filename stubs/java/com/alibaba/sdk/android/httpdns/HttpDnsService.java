// Stand-in for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns), written from this app's calls.
package com.alibaba.sdk.android.httpdns;

/** Resolves host names through HttpDNS. */
public interface HttpDnsService {

    /** A cached IP for the host, or null when none is known (the caller then uses the system DNS). */
    String getIpByHostAsync(String host);
}
