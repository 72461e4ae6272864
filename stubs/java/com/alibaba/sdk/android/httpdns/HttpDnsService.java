// Stand-in for the Alibaba Cloud HttpDNS SDK (not served by any registry): HttpDnsService. There is
// no HTTP DNS server here, so names are resolved by the platform resolver (InetAddress).
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsService {

    /** Addresses found by earlier lookups, by host name. */
    private final Map<String, String> resolved = new ConcurrentHashMap<>();

    HttpDnsService() {
    }

    /**
     * The first address of host as text, or null when it cannot be resolved. Blocks while it
     * resolves.
     */
    public String getIpByHost(String host) {
        try {
            String ip = InetAddress.getByName(host).getHostAddress();
            resolved.put(host, ip);
            return ip;
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * Never blocks: the address an earlier lookup found, or null while a lookup starts in the
     * background for the next call.
     */
    public String getIpByHostAsync(final String host) {
        String ip = resolved.get(host);
        if (ip == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getIpByHost(host);
                }
            }, "httpdns-" + host).start();
        }
        return ip;
    }
}
