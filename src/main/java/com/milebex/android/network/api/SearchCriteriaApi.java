package com.milebex.android.network.api;

import com.milebex.android.entity.SearchCriteriaList;

import e.c.GET;
import e.c.Path;

import f.Observable;

public interface SearchCriteriaApi {

    @GET("/search_criteria/top/{limit}")
    Observable<SearchCriteriaList> listTopSearchCriteria(@Path("limit") int limit);
}
