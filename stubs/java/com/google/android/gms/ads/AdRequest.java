// Stand-in for Google Mobile Ads (play-services-ads, not usable here): AdRequest. No ad is ever
// served by the stand-in.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
