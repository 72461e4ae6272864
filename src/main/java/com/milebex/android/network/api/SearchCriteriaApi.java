/*
 * Fetches the top search criteria; the limit is a path segment, not a query parameter.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.SearchCriteriaList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface SearchCriteriaApi {

    @GET("/search_criteria/top/{limit}")
    Observable<SearchCriteriaList> listTopSearchCriteria(@Path("limit") int limit);
}
