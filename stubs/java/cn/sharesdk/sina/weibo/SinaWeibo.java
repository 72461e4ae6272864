// Stand-in for MobTech ShareSDK (not served by any registry): the Sina Weibo platform's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
