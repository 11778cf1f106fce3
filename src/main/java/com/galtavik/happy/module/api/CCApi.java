package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fetches the API list. The request body is a GetApisRequest.
 */
public interface CCApi {
    String BASE_URI = "https://navi.api.example/";
    /** System property that points the base URL elsewhere, e.g. at the stand-in API server. */
    String BASE_URI_PROPERTY = "api.base.url";

    @POST("navi")
    Observable<ControlCenter.GetApisResponse> getAPIs(@Body ControlCenter.GetApisRequest requestBody);
}
