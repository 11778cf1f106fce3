/*
 * Tests Facebook login end to end on MiLoginActivity, and checks the login request and the home
 * screen that follow. A local HTTPS server with a freshly generated localhost certificate answers
 * the SDK's Graph "me" call. The JVM-wide default SSL socket factory and the SDK's domain are
 * pointed at that server, and the finally block restores both. The test taps the Facebook control
 * and confirms that FacebookActivity was started for a result. It then hands back a granted
 * AccessToken and polls until ApiStandInServer has recorded a channel-1 LoginRequest and
 * NewHomeActivity has started.
 */
package com.galtavik.happy.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginAnswer;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FacebookLoginTest.ShadowGraphRequest.class)
public class FacebookLoginTest {

    /**
     * The SDK's Graph connection as Android's HttpURLConnection runs it: the SDK puts every request in chunked
     * streaming mode, which Android ignores for a GET, while the JDK's HttpURLConnection (Robolectric's) refuses
     * to send a GET in that mode; so the connection is opened as the SDK does, without that mode.
     */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            // For an https URL this yields an HttpsURLConnection, which takes the default socket
            // factory installed by the test.
            return (HttpURLConnection) url.openConnection();
        }
    }

    @Test
    public void facebookAccountIsSentToTheLoginRequest() throws Exception {
        AppInfoManager.getInstance().logout(); // an earlier test in this JVM may have left a user logged in
        ApiStandInServer server = ApiStandInServer.shared();
        // The token embeds the id, and the server answers "me" only for this token, so a match
        // ties the token to this id.
        String id = "fb" + System.nanoTime(), token = "fb-token-" + id;
        HttpsServer graph = graphStandIn(id, token);
        // The default factory is JVM-wide, so it is saved here and put back in finally.
        SSLSocketFactory platform = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            // This context trusts the certificate the server presents, since both come from the
            // same keystore.
            HttpsURLConnection.setDefaultSSLSocketFactory(graph.getHttpsConfigurator().getSSLContext().getSocketFactory());
            // the SDK calls https://graph.<domain>/: the domain setting makes that the stand-in on localhost
            FacebookSdk.setFacebookDomain("@localhost:" + graph.getAddress().getPort());
            Robolectric.setupContentProvider(FacebookInitProvider.class); // as Android does at the app's start

            MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class,
                    new Intent().putExtra("source", "test")).setup().get();
            tap(activity.binding.topLayout);
            ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
            // The same intent also sits in the plain started-activity queue; taking it here leaves
            // the later poll to see only the activity started after the result.
            assertEquals(login.intent, shadowOf(activity).getNextStartedActivity());

            // Facebook's answer, as FacebookActivity hands it back
            AccessToken granted = new AccessToken(token, FacebookSdk.getApplicationId(), id,
                    Collections.singleton("public_profile"), null, null, null, null, null);
            int since = server.received().size();
            // LoginAnswer builds the result data that FacebookActivity would return, and
            // receiveResult delivers it to the activity's onActivityResult.
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, LoginAnswer.granted(login.intent, granted));

            VCProto.LoginRequest sent = null;
            Intent home = null;
            // Up to 300 passes of about 50 ms, roughly 15 s, until both the request and the home
            // intent appear; each pass rescans from since and keeps the last LoginRequest.
            for (int i = 0; i < 300 && (sent == null || home == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (home == null) home = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
                List<MessageNano> all = server.received();
                for (MessageNano request : all.subList(since, all.size())) {
                    if (request instanceof VCProto.LoginRequest) sent = (VCProto.LoginRequest) request;
                }
            }
            assertNotNull(sent);
            assertEquals(1, sent.channel);
            assertEquals(id, sent.openId);
            assertEquals(token, sent.token);
            assertNotNull(home);
            assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        } finally {
            // Restored even when an assertion fails, so later tests in this JVM see the SDK's
            // usual domain.
            FacebookSdk.setFacebookDomain("facebook.com");
            HttpsURLConnection.setDefaultSSLSocketFactory(platform);
            // A delay of 0 stops the server without waiting for open exchanges.
            graph.stop(0);
        }
    }

    /** Stand-in for Facebook's graph server, over TLS on localhost: "me" answers the id the token belongs to. */
    private static HttpsServer graphStandIn(String id, String token) throws Exception {
        // The keystore file lives in a new temporary directory, which is removed once the store is
        // loaded.
        File store = new File(Files.createTempDirectory("graph").toFile(), "graph.p12");
        // Runs the running JDK's keytool to make an EC key pair, with CN and subject alternative
        // name localhost so hostname checks for localhost pass; the certificate is valid for 2
        // days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storepass", "secret", "-keyalg", "EC", "-dname", "CN=localhost",
                "-ext", "san=dns:localhost", "-validity", "2").redirectErrorStream(true).start();
        // Fails the test if keytool has not finished within 60 s or exits with a nonzero status.
        assertTrue(keytool.waitFor(60, TimeUnit.SECONDS) && keytool.exitValue() == 0);
        KeyStore keys = KeyStore.getInstance(store, "secret".toCharArray());
        // The keystore is already loaded into memory, so the file and then its directory can be
        // deleted.
        store.delete();
        store.getParentFile().delete();
        // One store serves both roles: the key manager presents its key pair, and the trust
        // manager accepts that same certificate.
        KeyManagerFactory km = KeyManagerFactory.getInstance("PKIX");
        km.init(keys, "secret".toCharArray());
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX");
        tm.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        // Port 0 lets the system pick a free loopback port, which the caller reads back with
        // getAddress().getPort().
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing query into "null", so a request without a query gets
            // the 404 answer.
            boolean me = exchange.getRequestURI().getPath().endsWith("/me")
                    && String.valueOf(exchange.getRequestURI().getQuery()).contains("access_token=" + token);
            // With id "fb42", a matching "me" call gets {"id":"fb42"} and status 200; any other
            // path gets {} and status 404.
            byte[] body = (me ? "{\"id\":\"" + id + "\"}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(me ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
