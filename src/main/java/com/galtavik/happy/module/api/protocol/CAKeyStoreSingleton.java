/*
 * Builds one TLS context and trust manager on first use and hands out its socket factory and trust
 * manager to the API clients. getInstance creates the singleton with double-checked locking. If
 * construction throws, the checked exception reaches the caller and the instance stays null, so
 * the next call tries again.
 */
package com.galtavik.happy.module.api.protocol;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * One TLS context for the API clients, trusting the certificate authorities of the platform's
 * key store.
 */
public class CAKeyStoreSingleton {

    /**
     * The field is volatile so another thread never sees a partly built instance during the
     * unlocked first check.
     */
    private static volatile CAKeyStoreSingleton instance;

    private final SSLContext sslContext;
    private final X509TrustManager trustManager;

    private CAKeyStoreSingleton() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init((KeyStore) null);
        // Takes the first trust manager and casts it to X509TrustManager; the factory for the
        // default algorithm is expected to return one.
        trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate, and a null SecureRandom means the default
        // source.
        sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, null);
    }

    public static CAKeyStoreSingleton getInstance() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // lock, stops two threads from both creating one.
        if (instance == null) {
            synchronized (CAKeyStoreSingleton.class) {
                if (instance == null) {
                    instance = new CAKeyStoreSingleton();
                }
            }
        }
        return instance;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        // The factory comes from the one shared context, so every client uses the same trust
        // setup.
        return sslContext.getSocketFactory();
    }

    /** The trust manager of getSSLSocketFactory(), which OkHttp needs beside the factory. */
    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
