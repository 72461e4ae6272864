// Stand-in for MobTech ShareSDK (not served by any registry): ShareSDK, the platform registry. Only
// the QQ, Sina Weibo, Facebook and Twitter platforms exist; none of their clients is available.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    static {
        for (String name : new String[]{QQ.NAME, SinaWeibo.NAME, Facebook.NAME, Twitter.NAME}) {
            PLATFORMS.put(name, new Platform(name));
        }
    }

    /**
     * The body is empty in this stub. The real initSDK sets up the SDK before its platforms are
     * used.
     */
    public static void initSDK(Context context) {
    }

    /**
     * The platform with this name, or null for an unknown name.
     */
    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }
}
