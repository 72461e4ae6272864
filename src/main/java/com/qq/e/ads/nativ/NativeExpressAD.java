package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final NativeExpressADListener listener;

    /**
     * Only the listener is kept; it hears the result of loadAD.
     */
    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener nativeExpressADListener) {
        listener = nativeExpressADListener;
    }

    /**
     * No ads are requested, whatever loadcount is: the listener hears onNoAD on the main thread.
     */
    public void loadAD(int loadcount) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(0, "no ad"));
            }
        });
    }

    /**
     * Of these callbacks, this class calls only onNoAD.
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
