package com.milebex.android.network.api;

import com.milebex.android.entity.CategoryList;

import e.c.GET;
import e.c.Query;

import f.Observable;

public interface CategoryApi {

    @GET("/categories?prime=1&sort={%22weight%22:-1}")
    Observable<CategoryList> listPrimeCategories(@Query("page") int page, @Query("limit") int limit);
}
