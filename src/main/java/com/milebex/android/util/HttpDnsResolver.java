package com.milebex.android.util;

import android.text.TextUtils;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class HttpDnsResolver implements okhttp3.Dns {
    private final static com.alibaba.sdk.android.httpdns.HttpDnsService httpDns = com.alibaba.sdk.android.httpdns.HttpDns.getService(ReadApplication.getApplication(), "YOUR_HTTPDNS_ACCOUNT_ID");

    /**
     * One IP cached across all hostnames, with lastResolveTime in epoch seconds.
     */
    private static String cachedIp = "";
    private static long lastResolveTime = 0;
    private static long cacheTtlSeconds = 10 * 60;

    public HttpDnsResolver() {
        Logger.i("HttpDNS init");
    }

    private List<InetAddress> resolveHost(String hostname) throws UnknownHostException {
        String ip = cachedIp;

        long timeNowSeconds = System.currentTimeMillis() / 1000;
        // Resolved again after more than 600 seconds, or whenever the cached IP is empty.
        boolean needResolve = (timeNowSeconds - lastResolveTime) > cacheTtlSeconds;

        if (TextUtils.isEmpty(ip) || needResolve) {
            ip = httpDns.getIpByHostAsync(hostname);
            // An empty result is cached too. Because it is empty, the next call resolves again.
            cachedIp = ip;
            lastResolveTime = timeNowSeconds;
        }

        // An empty IP from HttpDNS falls through to the system resolver.
        if (TextUtils.isEmpty(ip) == false) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        }

        // fall back to the system resolver
        return okhttp3.Dns.SYSTEM.lookup(hostname);
    }

    @Override
    public List<InetAddress> lookup(String hostName) throws UnknownHostException {
        return resolveHost(hostName);
    }
}
