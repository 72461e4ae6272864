/*
 * Builds the single Retrofit instance that the app's API interfaces come from, and create hands
 * out their implementations. The constructor formats the user agent and then calls initRetrofit.
 * initRetrofit builds an OkHttp client with the header interceptor, a logging interceptor, and
 * optional HTTP DNS and disk cache. Every request passes through HeaderInterceptor, which adds the
 * auth token, user agent and device id and logs error bodies.
 */
package com.milebex.android.network.client;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.liuguangqiang.support.utils.AppUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.BuildConfig;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.util.HttpDnsResolver;
import com.milebex.android.util.UserSession;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;

public class ApiClient {

    /**
     * Created eagerly when the class loads, so ReadApplication.getApplication() must already
     * return the application by the time ApiClient is first used.
     */
    private static final ApiClient instance = new ApiClient();

    private Retrofit retrofit;

    private boolean cacheEnabled = false;
    private boolean httpDnsEnabled = false;
    private String userAgent;

    public ApiClient() {
        // Joins phone model, Android release and app version name: a model X on release 9 with
        // version 1.2 gives X_Android9_v1.2.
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
        // A size cap of 10 * 1024 * 1024 bytes, which is 10 MiB.
        return new Cache(cache, 10 * 1024 * 1024);
    }

    /**
     * T comes from the assignment target and is cast without a check, so the receiving variable
     * must have the interface type passed as cls.
     */
    public <T> T create(Class<?> cls) {
        return (T) retrofit.create(cls);
    }

    /**
     * Both flags start false and nothing shown changes them, so as written neither HTTP DNS nor
     * the cache is added.
     */
    public void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(loggingInterceptor);

        // Swaps in HttpDnsResolver for the system host-name lookup.
        if (httpDnsEnabled) {
            builder.dns(new HttpDnsResolver());
        }

        if (cacheEnabled) {
            builder.cache(createCache());
        }

        OkHttpClient httpClient = builder.build();

        retrofit = new Retrofit.Builder().baseUrl(BuildConfig.API)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ObservableCallAdapterFactory.create())
                .build();
    }

    /**
     * Not static, so it can read the enclosing client's userAgent on each request.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Response response = chain.proceed(chain.request().newBuilder()
                    .header("Authorization", UserSession.isLoggedIn() ? UserSession.getAuthToken() : "")
                    .addHeader("User-Agent", userAgent)
                    .addHeader("UUID", DeviceInfo.deviceId)
                    .build());
            // log the body of every non-2xx response
            int statusCode = response.code();
            if (statusCode < 200 || statusCode >= 300) {
                // peekBody copies the whole body without consuming it, so the caller can still
                // read the response afterwards.
                Logger.e(response.peekBody(Long.MAX_VALUE).string());
            }

            return response;
        }
    }
}
