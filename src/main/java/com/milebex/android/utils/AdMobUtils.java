/*
 * Builds an AdMob AdRequest with the builder's defaults and no extra options set.
 */
package com.milebex.android.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdMobUtils {

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
