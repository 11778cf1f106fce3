/*
 * Sends one POST built from a map with sendParams, then readResponse returns the body and
 * disconnects. The two must be called in that order.
 */
package com.miraro.chatbot.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One form-encoded POST to the help desk and its answer.
 */
public final class HttpRequest {

    public final String url;
    public HttpURLConnection connection;

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * The body is key=value pairs joined by &, URL-encoded as UTF-8, in the map's iteration order;
     * a null value is sent as empty, so {q: "a b", n: null} gives q=a+b&n=. Connection failures
     * are thrown to the caller.
     */
    public void sendParams(Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Five seconds each to connect and to read; a read timeout shows up as "" from
        // readResponse.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(bytes);
        out.close();
    }

    /**
     * The answer's body, or "" when there is none or the request failed.
     */
    public String readResponse() {
        // Without a prior sendParams there is no connection, so the result is "".
        if (connection == null) {
            return "";
        }
        try {
            // Any status other than 200 gives "" without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on every path once a connection exists, so each call releases it.
            connection.disconnect();
        }
    }
}
