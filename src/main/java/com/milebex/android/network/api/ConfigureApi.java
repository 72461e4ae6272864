package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Configures;

import e.c.GET;

import f.Observable;

public interface ConfigureApi {

    @GET("/configures")
    Observable<AbsResult<Configures>> getConfigures();
}
