// Stand-in for MobTech ShareSDK (not served by any registry): PlatformDb, the signed-in account's
// values. Nothing ever signs in here, so every value stays null.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    PlatformDb() {
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
