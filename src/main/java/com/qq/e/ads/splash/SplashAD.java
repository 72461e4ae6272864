/*
 * Declares a splash ad whose constructor ignores every argument, so nothing is fetched or shown.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup viewGroup, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {}
}
