/*
 * Six login channels; TencentLogin stores qq in ThirdLoginUtils.loginType.
 */
package com.milebex.android.login;

/**
 * @Description: 登录方式
 */
public enum LoginType {

    weibo, qq, weixin, facebook, twitter,email
}
