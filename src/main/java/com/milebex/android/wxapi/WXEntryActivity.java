/*
 * Receives results that the SDK delivers to the app. onCreate hands its intent to the
 * application's shared IWXAPI, which then calls onReq or onResp on this activity. Requests are
 * only logged. A response with an OK code is posted as a login event or logged as a share, and
 * every response ends with finish.
 */
package com.milebex.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.event.IdHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadApplication.getIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d("WXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("WXEntryActivity onResp");

        // Only ERR_OK is handled. Any other error code skips straight to finish and posts nothing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a login response carries a code. That code, with the request's state, is
                // posted to the default EventBus as an IdHolder, and other OK responses are logged
                // as shares.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp r = (SendAuth.Resp) resp;
                    IdHolder holder = new IdHolder(r.code);
                    // Subscribers to IdHolder receive both the returned code and the state that
                    // came back with the response.
                    holder.state = r.state;
                    EventBus.getDefault().post(holder);
                }

                Logger.d(resp instanceof SendAuth.Resp ? "WXEntryActivity onResp 登陆成功"
                        : "WXEntryActivity onResp 分享成功");

                break;
        }

        finish();
    }
}
