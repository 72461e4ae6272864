// Stand-in for the Alibaba Cloud HttpDNS SDK (not served by any registry): HttpDnsService. There is
// no HTTP DNS server here, so names are resolved by the platform resolver (InetAddress).
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HttpDnsService {

    HttpDnsService() {
    }

    /**
     * The first address of host as text, or null when it cannot be resolved.
     */
    public String getIpByHost(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * In this stub the call blocks on a DNS lookup. The real getIpByHostAsync returns only a
     * cached address, or null, and resolves the host in the background.
     */
    public String getIpByHostAsync(String host) {
        return getIpByHost(host);
    }
}
