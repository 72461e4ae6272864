/*
 * Signs a request path: path a/b with timestamp 100 gives "100-0-0-" plus the MD5 of
 * "/a/b-100-0-0-" followed by a fixed suffix.
 */
package com.milebex.android.util;

import com.liuguangqiang.support.utils.encrypt.Md5;

public class UrlSigner {

    public static String sign(String path, Long timestamp) {
        return timestamp + "-0-0-" + Md5.encode(buildSignSource(path, timestamp + ""));
    }

    private static String buildSignSource(String path, String timestamp) {
        return "/" + path + "-" + timestamp + "-0-0-YOUR_SIGN_SECRET";
    }

}
