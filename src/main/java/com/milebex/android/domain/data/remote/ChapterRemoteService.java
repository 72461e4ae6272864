/*
 * Declares two Retrofit GET calls that return RxJava Observables, with the full URL passed in at
 * call time through @Url.
 */
package com.milebex.android.domain.data.remote;

import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.ChapterResult;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ChapterRemoteService {

    @GET
    Observable<ChapterResult> getChapter(@Url String path, @Header("chapter_id") String chapterId, @Query("auth_key") String key);

    @GET
    Observable<ChapterList> getContent(@Url String path, @Header("hash") String hash, @Header("book_id") String bookId, @Header("Cache-Control") String cacheControl, @Query("timestamp") Long timestamp);

}
