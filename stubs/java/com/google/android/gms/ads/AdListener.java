// Stand-in for Google Mobile Ads (play-services-ads, not usable here): AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
