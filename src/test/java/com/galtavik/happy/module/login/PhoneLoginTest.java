package com.galtavik.happy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import com.android.billingclient.api.Purchase;
import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.internal.AccountKitController;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.bi.BillingHelper;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.login.accountkit.BindPhoneTransparentActivity;
import com.galtavik.happy.module.login.accountkit.PhoneBindDialogFragment;
import com.google.protobuf.nano.MessageNano;
import com.hoogo.hoogo.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a coin purchase the app asks for the phone; the phone sign-in hands back its token, the SDK reads
 * the account's number from the provider (a plain stand-in here) and the app binds it at the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLoginTest.ProviderAddress.class, instrumentedPackages = "com.facebook.accountkit.internal")
public class PhoneLoginTest {

    @Test
    public void phoneAccountIsBoundAfterAPurchase() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        VCProto.IabSku coins = new VCProto.IabSku();
        coins.sku = "coins_100";
        coins.type = "inapp";
        coins.isActive = true;
        // The catalog offers one active in-app SKU, coins_100, which is the product the purchase
        // below names.
        server.catalog().iabSkus = new VCProto.IabSku[]{coins};
        // A random open id gives a new user on each run; the call blocks up to 10 s for the login
        // answer.
        AppInfoManager.getInstance().setUserInfo(ApiProvider.requestLogin(RequestParams.create().put("openId", "ph-" + UUID.randomUUID())
                .put("loginToken", "t").put("loginChannel", 1)).timeout(10, TimeUnit.SECONDS).blockingFirst().userInfo);
        AppInfoManager.getInstance().refreshMainInfo(null);
        // Account info must be loaded before the store opens.
        idleUntil(() -> AppInfoManager.getInstance().getAccountInfo() != null);

        // a paid purchase in the coin store: once verified, the store asks for the phone
        MiBuyCoinActivity store = Robolectric.buildActivity(MiBuyCoinActivity.class).setup().get();
        String paid = UUID.randomUUID().toString();
        // The server records this token as paid; the purchase JSON below carries the same token,
        // so its verification can pass.
        server.pay(paid);
        // The billing callback is called directly with result code 0 and a single coins_100
        // purchase, in the form the billing library reports.
        BillingHelper.getInstance(store, store.getString(R.string.c_)).purchaseCallback.onPurchaseFinished(new BillingResult<>(0,
                Collections.singletonMap("coins_100", new Purchase("{\"productId\":\"coins_100\",\"token\":\"" + paid + "\"}", "s"))));
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it popped. Intents for other
        // activities are popped and passed over until the bind activity's intent shows.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(BindPhoneTransparentActivity.class.getName()));
        // Built from that intent, so the activity gets the extras the purchase flow gave it.
        BindPhoneTransparentActivity bind = Robolectric.buildActivity(BindPhoneTransparentActivity.class, next[0]).setup().get();
        // Runs the pending fragment transaction so the bind dialog exists before its view is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog(bind).getDialog().findViewById(R.id.dg));
        ShadowActivity.IntentForResult signIn = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // the provider's app settings (not in the project) as a build merges them; the SDK started as its init provider does
        Bundle settings = new Bundle();
        // Keys read from the application's meta-data when the SDK initializes: app id, client
        // token, app name and app events turned off.
        settings.putString("com.facebook.sdk.ApplicationId", "ak-app");
        settings.putString("com.facebook.accountkit.ClientToken", "ak-client");
        settings.putString("com.facebook.accountkit.ApplicationName", "app");
        settings.putBoolean("com.facebook.accountkit.AccountKitFacebookAppEventsEnabled", false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = settings;
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET); // in the manifest, granted at install
        // Kept so the finally block can put it back for later tests.
        CookieHandler cookies = CookieHandler.getDefault(); // the SDK sets the JVM's if none is set
        AccountKit.initialize(app);
        // The provider answers only account ak-4242 with this random token string.
        AccessToken token = new AccessToken("ak-" + UUID.randomUUID(), "ak-4242", "ak-app", 0, new Date());
        // The account's prefix 1 and national number 5550100 are expected back joined as
        // +15550100.
        HttpServer provider = provider(token, "{\"id\":\"ak-4242\",\"phone\":{\"country_prefix\":\"1\",\"national_number\":\"5550100\"}}");
        try {
            // the sign-in's answer as the SDK leaves it: its current token, and the result its screen hands back
            Field init = AccountKitController.class.getDeclaredField("initializer");
            init.setAccessible(true);
            call(call(init.get(null), "getAccessTokenManager"), "setCurrentAccessToken", token);
            // The login result class is not public, so its constructor is found by name and
            // parameter types. It is called with the token, nulls or zero for the rest, and no
            // error.
            Constructor<?> result = Class.forName("com.facebook.accountkit.ui.AccountKitLoginResultImpl").getConstructor(
                    AccessToken.class, String.class, String.class, long.class, AccountKitError.class, boolean.class);
            result.setAccessible(true);
            shadowOf(bind).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY,
                    (Parcelable) result.newInstance(token, null, null, 0L, null, false)));

            // One-element array so the polling lambda can keep the request it found.
            VCProto.PhoneBindingRequest[] sent = new VCProto.PhoneBindingRequest[1];
            idleUntil(() -> {
                // Every received message is scanned, so the last PhoneBindingRequest counts.
                for (MessageNano request : server.received()) {
                    if (request instanceof VCProto.PhoneBindingRequest) sent[0] = (VCProto.PhoneBindingRequest) request;
                }
                PhoneBindDialogFragment shown = dialog(bind);
                // the success dialog: its layout alone has the reward lines
                return sent[0] != null && shown != null && shown.getDialog() != null && shown.getDialog().findViewById(R.id.a1w) != null;
            });
            assertEquals("ak-4242", sent[0].openId);
            // The phone is sent as + followed by prefix and national number, and the app's own
            // user info takes the same value.
            assertEquals("+15550100", sent[0].phone);
            assertEquals(token.getToken(), sent[0].token);
            assertEquals("+15550100", AppInfoManager.getInstance().getUserInfo().phone);
        } finally {
            // Stops the provider at once and resets the shadow's port to 0, since both the port
            // and the cookie handler outlive this test.
            provider.stop(0);
            ProviderAddress.port = 0;
            CookieHandler.setDefault(cookies);
        }
    }

    /**
     * The dialog fragment is found by its class name as tag; the result is null while it is not
     * added.
     */
    private static PhoneBindDialogFragment dialog(BindPhoneTransparentActivity bind) {
        return (PhoneBindDialogFragment) bind.getSupportFragmentManager().findFragmentByTag(PhoneBindDialogFragment.class.getName());
    }

    /**
     * Calls the first declared method of the target's own class that matches the name and argument
     * count. Argument types are not checked and inherited methods are not searched; if nothing
     * matches, it throws NoSuchMethodException.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The provider's account endpoint, a plain stand-in: answers the account the token was given for. */
    private static HttpServer provider(AccessToken token, String account) throws IOException {
        // Port 0 lets the system pick a free port, which is then published to ProviderAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A request counts as the account's own only when its path ends with the account id
            // and its query holds the exact token. A request with no query becomes the string
            // "null" and fails the check.
            boolean own = exchange.getRequestURI().getPath().endsWith("/" + token.getAccountId())
                    && String.valueOf(exchange.getRequestURI().getQuery()).contains("access_token=" + token.getToken());
            // Any other request gets status 400 with an error body of code 190.
            byte[] body = (own ? account : "{\"error\":{\"code\":190,\"message\":\"Invalid access token\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(own ? 200 : 400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ProviderAddress.port = server.getAddress().getPort();
        return server;
    }

    /**
     * The SDK's connection to the provider goes to the stand-in on this machine, opened plainly: the
     * JVM's connection, unlike Android's, can't send a GET in the chunked mode the SDK sets.
     */
    @Implements(className = "com.facebook.accountkit.internal.AccountKitGraphRequest", isInAndroidSdk = false)
    public static class ProviderAddress {
        /**
         * Static because the shadowed method is static; written by provider() and reset to 0 in
         * finally.
         */
        static int port;

        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            // Keeps only the path and query of the SDK's URL and opens them over plain http on
            // localhost at the saved port.
            return (HttpURLConnection) new URL("http", "localhost", port, url.getFile()).openConnection();
        }
    }

    /**
     * Checks the condition up to 200 times, idling the main looper and sleeping 50 ms between
     * checks (about 10 s), then fails with "timed out".
     */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
