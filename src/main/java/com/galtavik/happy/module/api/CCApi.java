package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;

import io.reactivex.m;

import retrofit2.a.a_2;
import retrofit2.a.o;

/**
 * Fetches the API list. The request body is a GetApisRequest.
 */
public interface CCApi {
    String BASE_URI = "https://navi.api.example/";

    @o(a = "navi")
    m<ControlCenter.GetApisResponse> getAPIs(@a_2 ControlCenter.GetApisRequest requestBody);
}
