/*
 * Stores a server-sent flag for the Huawei ad gate, answers whether ads may show, and supplies a
 * listener that places a native express ad in a container. saveConfig writes the flag under
 * AD_CONTROLLER and AD_HUAWEI, and isHuaweiAdEnabled reads it back with 0 as the default.
 * ContainerListener keeps the container's visibility in step with the ad's lifecycle: shown once
 * an ad is loaded, hidden on no ad, render failure or close.
 */
package com.milebex.android.util;

import android.view.View;
import android.view.ViewGroup;

import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.AdManager;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdHelper {

    public static void saveConfig(AdManager config) {
        // A null config leaves the stored flag as it was.
        if (config != null) {
            Logger.d("AdManager huawei:" + config.huawei);
            PreferencesUtils.putInt(ReadApplication.getApplication(),
                    "AD_CONTROLLER",
                    "AD_HUAWEI",
                    config.huawei);
        }
    }

    public static boolean isAdEnabled() {
        // The two literals differ, so this branch is not taken and the method returns true.
        if ("oppo".equals("huawei")) {
            return isHuaweiAdEnabled();
        } else {
            return true;
        }
    }

    private static boolean isHuaweiAdEnabled() {
        // Only the exact value 1 enables ads; the default 0 or any other value disables them.
        return PreferencesUtils.getInt(ReadApplication.getApplication(),
                "AD_CONTROLLER",
                "AD_HUAWEI", 0) == 1;
    }

    /**
     * Shows the first native ad in its container, and hides the container when no ad comes.
     */
    public static class ContainerListener implements NativeExpressAD.NativeExpressADListener {
        /**
         * The view the ad is put into; the listener controls its children and visibility.
         */
        private final ViewGroup container;

        public ContainerListener(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void onNoAD(AdError adError) {
            container.setVisibility(View.GONE);
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // An empty list leaves the container untouched; otherwise old children are removed so
            // only the first ad shows, and render is called after the view is attached.
            if (!adList.isEmpty()) {
                container.removeAllViews();
                container.addView(adList.get(0));
                container.setVisibility(View.VISIBLE);
                adList.get(0).render();
            }
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            // Removing the ad view as well as hiding it means a later load starts from an empty
            // container.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            container.setVisibility(View.GONE);
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView view) {
        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView view) {
        }
    }
}
