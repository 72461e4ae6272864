package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    /**
     * The empty body keeps nothing, so the listener passed here is never called.
     */
    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener nativeExpressADListener) {}

    /**
     * Has an empty body: no ads are requested, whatever loadcount is.
     */
    public void loadAD(int loadcount) {}

    /**
     * Nothing in this class calls these callbacks.
     */
    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADClicked(NativeExpressADView nativeExpressADView);

        void onADClosed(NativeExpressADView nativeExpressADView);

        /**
         * 原生广告视图曝光时调用
         */
        void onADExposure(NativeExpressADView nativeExpressADView);

        /**
         * 原生广告渲染异常
         */
        void onRenderFail(NativeExpressADView nativeExpressADView);

        /**
         * 原生广告渲染成功
         */
        void onRenderSuccess(NativeExpressADView nativeExpressADView);

        void onADLoaded(List<NativeExpressADView> adList);

        void onADOpenOverlay(NativeExpressADView nativeExpressADView);

        /**
         * 原生广告点击离开当前应用时调用，例如跳转到应用外部浏览器时调用
         */
        void onADLeftApplication(NativeExpressADView nativeExpressADView);

        void onADCloseOverlay(NativeExpressADView nativeExpressADView);
    }
}
