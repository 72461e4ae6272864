// Stand-in for the Tencent GDT ads SDK (not served by any registry): AdError, why no ad came.
package com.qq.e.comm.util;

public class AdError {

    /**
     * Both arguments are dropped in this stub, unlike the GDT SDK's AdError, which keeps them for
     * getErrorCode and getErrorMsg.
     */
    public AdError(int errorCode, String errorMsg) {
    }
}
