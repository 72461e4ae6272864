/*
 * Shares a web page link into a WeChat chat session through the application-wide IWXAPI held by
 * ReadApplication.
 */
package com.milebex.android.util;

import android.graphics.Bitmap;

import com.milebex.android.app.ReadApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxShareUtils {
    /**
     * A null prefix yields just the millisecond count, and "webpage" yields "webpage" followed by
     * it, so requests made in different milliseconds get different transaction ids.
     */
    private static String appendTimestamp(String prefix) {
        if (prefix == null)
            return String.valueOf(System.currentTimeMillis());

        return prefix + System.currentTimeMillis();
    }

    public static void shareWebpage(String webpageUrl, String title, String description, Bitmap image) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;

        // Keeps at most the first 50 characters, and description must not be null because length
        // is called on it.
        if (description.length() > 50) {
            msg.description = description.substring(0, 50);
        } else {
            msg.description = description;
        }
        msg.mediaObject = webpage;

        // The thumbnail is optional.
        if (image != null) {
            msg.setThumbImage(image);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxShareUtils.appendTimestamp("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        ReadApplication.getIwxapi().sendReq(req);
    }
}
