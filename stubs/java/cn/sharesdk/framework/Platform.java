// Stand-in for MobTech ShareSDK (not served by any registry): Platform. No platform client or web
// sign-in is available, so every request ends in onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * true asks for web sign-in instead of the client app.
     */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    /**
     * No platform client is installed here.
     */
    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public PlatformDb getDb() {
        return db;
    }

    private void fail(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        final Throwable error = new IllegalStateException(name + (ssoDisabled
                ? ": web sign-in is not available" : ": the client is not installed"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, error);
            }
        });
    }
}
