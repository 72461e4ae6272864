/*
 * Static, process-wide third-party login state; the string fields except weixinCode start empty,
 * and loginType starts null.
 */
package com.milebex.android.login;

public class ThirdLoginUtils {

    public static String userName = "";
    public static String avatar = "";
    public static LoginType loginType;
    public static boolean loginWeixin;
    public static String weixinCode;
    public static String uid = "";
    public static String access_token = "";
}
