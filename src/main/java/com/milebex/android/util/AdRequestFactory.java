/*
 * Builds a default ad request with no options; the context argument is not used.
 */
package com.milebex.android.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public static AdRequest create(Context context) {
        return new AdRequest.Builder().build();
    }

}
