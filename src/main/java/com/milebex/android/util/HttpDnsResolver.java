/*
 * OkHttp hostname resolver that asks the Alibaba HttpDNS service first and falls back to the
 * system resolver. Results are cached per hostname in two shared maps for ten minutes. A miss or
 * an expired entry triggers a new asynchronous lookup. An empty answer is stored as an empty
 * string, so that lookup also falls back to the system resolver.
 */
package com.milebex.android.util;

import android.text.TextUtils;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsResolver implements okhttp3.Dns {
    private final static com.alibaba.sdk.android.httpdns.HttpDnsService httpDns = com.alibaba.sdk.android.httpdns.HttpDns.getService(ReadApplication.getApplication(), "YOUR_HTTPDNS_ACCOUNT_ID");

    /**
     * One IP cached per hostname, with its resolve time in epoch seconds.
     */
    private static Map<String, String> cachedIps = new ConcurrentHashMap<>();
    private static Map<String, Long> lastResolveTimes = new ConcurrentHashMap<>();
    private static long cacheTtlSeconds = 10 * 60;

    public HttpDnsResolver() {
        Logger.i("HttpDNS init");
    }

    private List<InetAddress> resolveHost(String hostname) throws UnknownHostException {
        String ip = cachedIps.get(hostname);
        Long lastResolveTime = lastResolveTimes.get(hostname);

        long timeNowSeconds = System.currentTimeMillis() / 1000;
        // An entry expires after more than 600 seconds: resolved at 1000, it is reused up to 1600
        // and refreshed at 1601.
        boolean needResolve = lastResolveTime == null || (timeNowSeconds - lastResolveTime) > cacheTtlSeconds;

        // An empty cached IP also forces a new lookup, so a failed answer is retried on the next
        // call instead of held for the full ten minutes.
        if (TextUtils.isEmpty(ip) || needResolve) {
            ip = httpDns.getIpByHostAsync(hostname);
            // ConcurrentHashMap rejects null values, so a missing async result is stored as an
            // empty string.
            cachedIps.put(hostname, ip == null ? "" : ip);
            lastResolveTimes.put(hostname, timeNowSeconds);
        }

        if (TextUtils.isEmpty(ip) == false) {
            // The cached value is an IP literal, so getAllByName parses it rather than querying
            // DNS again.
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
