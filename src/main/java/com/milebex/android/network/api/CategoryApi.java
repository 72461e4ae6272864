/*
 * Lists prime categories page by page. The prime filter and a sort on weight are fixed in the path
 * as an encoded JSON object.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.CategoryList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CategoryApi {

    @GET("/categories?prime=1&sort={%22weight%22:-1}")
    Observable<CategoryList> listPrimeCategories(@Query("page") int page, @Query("limit") int limit);
}
