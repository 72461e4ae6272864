package com.milebex.android.network.client;

import c.Cache;
import c.Interceptor;
import c.OkHttpClient;
import c.Response;
import c.b.HttpLoggingInterceptor;

import com.liuguangqiang.support.utils.AppUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.common.DeviceInfo;
import com.milebex.android.util.HttpDnsResolver;
import com.milebex.android.util.UserSession;

import e.Retrofit;

import java.io.File;
import java.io.IOException;

public class ApiClient {

    private static final ApiClient instance = new ApiClient();

    private Retrofit retrofit;

    private boolean cacheEnabled = false;
    private boolean loggingEnabled = false;
    private String userAgent;

    public ApiClient() {
        userAgent = String.format("%s_Android%s_v%s",
                AppUtils.getPhoneModel(),
                AppUtils.getVersionRELEASE(),
                AppUtils.getVersionName(ReadApplication.getApplication()));
        initRetrofit();
    }

    public static ApiClient getInstance() {
        return instance;
    }

    private Cache createCache() {
        File cache = new File(ReadApplication.getApplication().getCacheDir(), "shuba-cache");
        return new Cache(cache, 10 * 1024 * 1024);
    }

    public <T> T create(Class<?> cls) {
        return (T) retrofit.a(cls);
    }

    public void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .a(new HeaderInterceptor())
                .b(loggingInterceptor);

        if (loggingEnabled) {
            builder.a(new HttpDnsResolver());
        }

        if (cacheEnabled) {
            builder.a(createCache());
        }

        OkHttpClient httpClient = builder.a();

        retrofit = new Retrofit.Builder().a("http://api.reader.example")
                .a(httpClient)
                .a(e.b.a.a_2.a())
                .a(ObservableCallAdapterFactory.create())
                .a();
    }

    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Response response = chain.a(chain.a().e()
                    .b("Authorization", UserSession.isLoggedIn() ? UserSession.getAuthToken() : "")
                    .a("User-Agent", userAgent)
                    .a("UUID", DeviceInfo.deviceId)
                    .a());
            // log the body of every non-2xx response
            int statusCode = response.c();
            if (statusCode < 200 || statusCode >= 300) {
                Logger.e(response.h().g());
            }

            return response;
        }
    }
}
