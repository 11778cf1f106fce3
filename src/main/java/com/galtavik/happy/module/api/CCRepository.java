/*
 * Lazily creates the single Retrofit service for the control-center endpoint that ApiClient
 * queries for its API directory. The base URL comes from the CCApi.BASE_URI_PROPERTY system
 * property, falling back to CCApi.BASE_URI, and responses are decoded by the protobuf converter.
 * Its OkHttp client uses the same CAKeyStoreSingleton TLS setup, retry and timeouts as
 * ApiRepository's client, but adds no header interceptor.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class CCRepository {

    private static CCApi CCApi;

    /**
     * Double-checked creation under the class lock: the first caller builds the service and later
     * callers reuse it.
     */
    public static CCApi getCCApi() {
        if (CCApi == null) {
            synchronized (CCRepository.class) {
                if (CCApi == null) {
                    CCApi = new Retrofit.Builder()
                            .baseUrl(System.getProperty(CCApi.BASE_URI_PROPERTY, CCApi.BASE_URI))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(ProtoConverterFactory.create(5.6481325225E06, 5.6481325225E06))
                            .client(buildControlCenterClient())
                            .build()
                            .create(CCApi.class);
                }
            }
        }
        return CCApi;
    }

    /**
     * Only the three key-management exceptions are caught; on any of them the stack trace is
     * printed and null is returned.
     */
    private static OkHttpClient buildControlCenterClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // configured but never added to the client
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            CAKeyStoreSingleton CAKeyStoreSingleton = com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton.getInstance();
            OkHttpClient.Builder builder2 = builder.sslSocketFactory(CAKeyStoreSingleton.getSSLSocketFactory(), CAKeyStoreSingleton.getTrustManager());
            builder2.retryOnConnectionFailure(true);
            return builder2
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }
}
