// Stand-in for MobTech ShareSDK (not served by any registry): the Twitter platform's name.
package cn.sharesdk.twitter;

public class Twitter {

    public static final String NAME = "Twitter";
}
