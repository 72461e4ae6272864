/*
 * Resolves hostnames for OkHttp through the Alibaba HttpDNS service, reusing the last answer per
 * host for a limited time and falling back to OkHttp's system resolver when no ip is available.
 * lookup goes through lookupWithLimit, which relies on two static maps keyed by hostname, one
 * holding the last ip and one holding the second of the last query; all instances share them.
 * lookupWithOutLimit queries the service on every call and bypasses both maps.
 */
package com.milebex.android.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public class HttpDNS implements Dns {

    private static final HttpDnsService HTTPDNS = HttpDns.getService(ReadApplication.getApplication(), "HTTPDNS_ACCOUNT_ID");
    private static Map<String, String> lastIps = new ConcurrentHashMap<>();
    /**
     * Cache lifetime in seconds, 600: an entry queried at second 1000 is reused through second
     * 1600 and refreshed from 1601 on.
     */
    private static long interval = 10 * 60;

    private static Map<String, Long> lastRequests = new ConcurrentHashMap<>();


    public HttpDNS() {
        Logger.i("HttpDNS init");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return lookupWithLimit(hostname);
    }

    private List<InetAddress> lookupWithOutLimit(String hostname) throws UnknownHostException {
        String ip = HTTPDNS.getIpByHost(hostname);

        Logger.i("hostname:" + hostname);
        Logger.i("ip:" + ip);
        if (null == ip || ip.equals("")) {
            return SYSTEM.lookup(hostname);
        }
        List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
        Logger.i("inetAddresses:" + inetAddresses);
        return inetAddresses;
    }

    private List<InetAddress> lookupWithLimit(String hostname) throws UnknownHostException {

        String ip = lastIps.get(hostname);
        Long lastRequest = lastRequests.get(hostname);

        long timeNow = System.currentTimeMillis() / 1000;
        // A host never requested before always counts as expired.
        boolean timeOut = lastRequest == null || (timeNow - lastRequest) > interval;

        // Query HttpDNS again only when nothing is cached or the cached ip has expired
        if (TextUtils.isEmpty(ip) || timeOut) {
            ip = HTTPDNS.getIpByHost(hostname);
            // ConcurrentHashMap rejects null values, so a missing ip is stored as empty; an empty
            // entry fails the isEmpty check, so that host is queried again on every lookup.
            lastIps.put(hostname, ip == null ? "" : ip);
            lastRequests.put(hostname, timeNow);
        }

        if (TextUtils.isEmpty(ip)) {
            return SYSTEM.lookup(hostname);
        }

        return Arrays.asList(InetAddress.getAllByName(ip));
    }

}
