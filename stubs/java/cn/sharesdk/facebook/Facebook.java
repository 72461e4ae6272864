// Stand-in for MobTech ShareSDK (not served by any registry): the Facebook platform's name.
package cn.sharesdk.facebook;

public class Facebook {

    public static final String NAME = "Facebook";
}
