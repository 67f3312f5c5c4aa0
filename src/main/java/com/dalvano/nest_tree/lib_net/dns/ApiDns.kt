/*
 * Resolves a hostname for OkHttp with the system resolver and reorders the results so that IPv4
 * addresses come before all other addresses.
 */
package com.dalvano.nest_tree.lib_net.dns

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 *  功能描述: 优先解析ipv4地址
 */
class ApiDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val resultList: MutableList<InetAddress> = ArrayList()
            for (address in InetAddress.getAllByName(hostname)) {
                if (address is Inet4Address) { // IPv4优先
                    // Inserting at index 0 reverses the IPv4 entries among themselves, so resolver
                    // output v6a, v4a, v4b becomes v4b, v4a, v6a.
                    resultList.add(0, address)
                } else {
                    resultList.add(address)
                }
            }
            resultList
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
