// Stand-in for Google Mobile Ads (play-services-ads, not usable here): AdView, an empty banner
// container. Every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows nothing: no ad is served.
     */
    public void loadAd(AdRequest request) {
    }
}
