/*
 * Resolves hostnames for OkHttp through Alibaba Cloud HttpDNS and falls back to the system
 * resolver when HttpDNS returns no IP. One shared instance is made lazily through the companion,
 * and its HttpDnsService is taken from the context passed on that first creation.
 */
package com.dalvano.nest_tree.lib_net.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import java.net.InetAddress
import java.util.Arrays
import okhttp3.Dns

/**
 * 功能描述: 阿里云HttpDns
 */
class OkHttpAliaDns private constructor(context: Context) :Dns {
    companion object {
        private var instance: OkHttpAliaDns? = null
        private val systemDns: Dns = Dns.SYSTEM // default dns
        /**
         * After the first call, the context passed here is ignored and the stored instance is
         * returned.
         */
        fun getOrCreateInstance(context: Context): OkHttpAliaDns? {
            if (instance == null) {
                instance = OkHttpAliaDns(context)
            }
            return instance
        }
    }
    var httpDnsService: HttpDnsService = HttpDns.getService(context, "account id")

    override fun lookup(hostname: String): List<InetAddress> {
        // A null result sends the lookup to the system resolver.
        val ip: String ? = httpDnsService.getIpByHostAsync(hostname)
        return if (ip != null) {
            // The value is an IP literal, so getAllByName only parses it and makes no DNS query.
            val inetAddresses: List<InetAddress> = Arrays.asList(*InetAddress.getAllByName(ip))
            inetAddresses
        } else {
            systemDns.lookup(hostname) // 降级到系统解析

        }
    }
}
