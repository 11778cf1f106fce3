/*
 * Lazily builds a single Retrofit service for the main API, together with the OkHttp client it
 * uses. getApi takes its base URL from a system property with a built-in fallback, and wires in an
 * RxJava2 call adapter, a protobuf converter and the client from buildApiClient. That client adds
 * HttpHeaderInterceptor, which stamps fixed headers on every request, and takes its TLS socket
 * factory and trust manager from CAKeyStoreSingleton.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiRepository {
    public static final String CONTENT_TYPE = "application/octet-stream";
    /**
     * Volatile so the double-checked locking in getApi publishes a fully built service to other
     * threads.
     */
    private static volatile VSApi VSApi;

    public static VSApi getApi() {
        if (VSApi == null) {
            synchronized (ApiRepository.class) {
                if (VSApi == null) {
                    VSApi = new Retrofit.Builder()
                            .baseUrl(System.getProperty(CCApi.BASE_URI_PROPERTY, "https://navi.api.example/"))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(ProtoConverterFactory.create(8.976251685E06, 8.976251685E06))
                            .client(buildApiClient(CONTENT_TYPE))
                            .build()
                            .create(VSApi.class);
                }
            }
        }
        return VSApi;
    }

    /**
     * Any exception during setup, such as from the TLS key store, is printed and null is returned
     * instead of a client.
     */
    public static OkHttpClient buildApiClient(final String contentType) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            ApiRepository.HttpHeaderInterceptor headerInterceptor = new ApiRepository.HttpHeaderInterceptor(contentType);
            builder.interceptors().add(headerInterceptor);
            CAKeyStoreSingleton CAKeyStoreSingleton = com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton.getInstance();
            OkHttpClient.Builder builder2 = builder.sslSocketFactory(CAKeyStoreSingleton.getSSLSocketFactory(), CAKeyStoreSingleton.getTrustManager());
            // Connection-failure retry plus 30 s connect and 60 s read and write timeouts apply to
            // every call made through this client.
            builder2.retryOnConnectionFailure(true);
            return builder2
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建请求头
     */
    static class HttpHeaderInterceptor implements Interceptor {
        private String acceptHeader = null;

        public HttpHeaderInterceptor(String acceptHeader) {
            this.acceptHeader = acceptHeader;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any value the request already carries under the same name; Accept
            // comes from the constructor, while Content-Type and the desktop-browser User-Agent
            // are fixed.
            Request request = chain.request().newBuilder()
                    .header("Accept", acceptHeader)
                    .header("Content-Type", ApiRepository.CONTENT_TYPE)
                    .header("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36")
                    .build();
            return chain.proceed(request);
        }
    }
}
