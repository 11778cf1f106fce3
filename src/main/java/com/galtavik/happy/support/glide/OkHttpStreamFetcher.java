/*
 * Loads one GlideUrl over OkHttp without blocking. loadData builds a request with the URL's
 * headers and enqueues it, then the callback reports either a length-checked stream or an error.
 * cleanup closes the stream and response body after the data is used. cancel can abort the
 * in-flight call from another thread.
 */
package com.galtavik.happy.support.glide;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;

    /**
     * Assigned in the response callback and kept so cleanup() can close them after the load.
     */
    InputStream stream;
    ResponseBody responseBody;
    /**
     * cancel() reads this once into a local, so a concurrent write cannot change it between the null
     * check and the call.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        String url = glideUrl.toStringUrl();
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        // websocket schemes are requested over plain http(s)
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        HttpUrl parsedUrl = HttpUrl.parse(url);
        if (parsedUrl == null) {
            throw new IllegalArgumentException("unexpected url: ".concat(String.valueOf(url)));
        }
        Request.Builder urlRequestBuilder = requestBuilder.url(parsedUrl);
        // addHeader keeps repeated names as separate header lines rather than replacing earlier
        // ones.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            urlRequestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = urlRequestBuilder.build();
        // The call is stored before enqueue so that a cancel arriving during the request can reach
        // it.
        call = callFactory.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.isLoggable("OkHttpFetcher", Log.DEBUG);
                // Network errors, and the IOException caused by cancel, are passed on unchanged.
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stored before the status check, so cleanup() closes the body on failed responses too.
                responseBody = response.body();
                if (response.isSuccessful()) {
                    // The wrapper checks the declared length when it is known. For example, a
                    // declared 1000 bytes followed by an end of stream at 600 gives an IOException
                    // on read.
                    long contentLength = responseBody.contentLength();
                    stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                    callback.onDataReady(stream);
                } else {
                    // A non-2xx reply such as 404 becomes an HttpException with that code and
                    // message. The body is kept only so that cleanup can close it.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        try {
            // Both fields stay null if no response arrived, so each close is guarded. A failure
            // while closing the stream does not stop the body from being closed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Do nothing.
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // Marks the data as fetched from the network for Glide's cache strategy.
        return DataSource.REMOTE;
    }
}
