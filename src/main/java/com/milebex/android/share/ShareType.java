/*
 * Names the targets content can be shared to.
 */
package com.milebex.android.share;

public enum ShareType {
    weibo,
    qq,
    weixin,
    facebook,
    twitter,
    email
}
