/*
 * Keeps the process-wide application and WeChat API instances in static fields and sets them up in
 * onCreate. applicationInjector supplies the component that super.onCreate injects with. The steps
 * after it initialise Realm, run LoaderManager.load, record device info, register the app id with
 * WeChat and restore the saved session.
 */
package com.milebex.android.app;

import com.milebex.android.R;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.inject.AppComponentImpl;
import com.milebex.android.util.LoaderManager;
import com.milebex.android.util.UserSession;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import io.realm.Realm;

/**
 * The application: builds the injector graph and runs the start work (storage, image loader,
 * device info, the saved session and the WeChat API).
 */
public class ReadApplication extends DaggerApplication {

    private static ReadApplication application;

    private static IWXAPI iwxapi;

    public static ReadApplication getApplication() {
        return application;
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate(), which injects, and before anything reads getApplication().
        application = this;
        // UserSession.restore runs last, after Realm, LoaderManager and DeviceInfo have been set
        // up.
        super.onCreate();
        Realm.init(this);
        LoaderManager.load(this);
        DeviceInfo.init(this);
        String appId = getString(R.string.wechat_app_id);
        // getIwxapi returns null until this line has run; the same app id string is used to create
        // the API and to register it.
        iwxapi = WXAPIFactory.createWXAPI(this, appId, true);
        iwxapi.registerApp(appId);
        UserSession.restore(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // A fresh component is built each time this is called; DaggerApplication uses it to inject
        // this application.
        return AppComponentImpl.builder().build();
    }
}
