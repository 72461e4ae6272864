/*
 * Dagger module that hands each API interface to injected classes by asking the shared ApiClient
 * singleton to create an implementation.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.CategoryApi;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.network.api.RankApi;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.network.api.WechatTokenApi;
import com.milebex.android.network.client.ApiClient;

import dagger.Module;
import dagger.Provides;

/**
 * The server APIs, each created by the shared ApiClient.
 */
@Module
public class ApiServiceModule {

    /**
     * There is no scope annotation, so every injection point calls this again and receives the
     * result of a fresh create call instead of a shared instance.
     */
    @Provides BookApi provideBookApi() {
        return ApiClient.getInstance().create(BookApi.class);
    }

    @Provides ReadingLogApi provideReadingLogApi() {
        return ApiClient.getInstance().create(ReadingLogApi.class);
    }

    @Provides RankApi provideRankApi() {
        return ApiClient.getInstance().create(RankApi.class);
    }

    @Provides CategoryApi provideCategoryApi() {
        return ApiClient.getInstance().create(CategoryApi.class);
    }

    @Provides WechatTokenApi provideWechatTokenApi() {
        return ApiClient.getInstance().create(WechatTokenApi.class);
    }

    /**
     * If create returned null, injection would fail in the matching factory's null check rather
     * than passing null on.
     */
    @Provides FeedbackApi provideFeedbackApi() {
        return ApiClient.getInstance().create(FeedbackApi.class);
    }
}
