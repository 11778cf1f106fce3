/*
 * Runs the API layer against ApiStandInServer under Robolectric and checks both what the app sends
 * and how it handles the answers. One test logs in, then shows that the session from the login
 * answer travels in the next main-info request. Another shows that a refused login lands in the
 * callback's failure path once the main looper runs. A third shows that a tampered API list is
 * refused and that an unlisted API name gets no URL. The helper last reads the server's received
 * requests, newest first, to check the fields the app actually sent.
 */
package com.galtavik.happy.module.api;

import android.os.Looper;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.GetApiException;
import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.login.LoginParams;
import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiProviderTest {

    /**
     * Started afresh before each test; last reads the requests it has decoded.
     */
    private ApiStandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = ApiStandInServer.start();
    }

    @Test
    public void loginThenMainInfoRoundTrip() {
        // The 20 second timeout makes a call that never answers fail the test instead of blocking
        // it forever.
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create()
                .put("openId", "fb-1001").put("loginToken", "token-1").put("loginChannel", 1))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // Status 1 is the accepted answer; the refused login in the next test reports status 0.
        assertEquals(1, login.status);
        // The "loginChannel" parameter arrives at the server as the request's channel field, as
        // the assertions below check.
        VCProto.LoginRequest sent = last(VCProto.LoginRequest.class);
        assertEquals("fb-1001", sent.openId);
        assertEquals(1, sent.channel);

        // the next request carries the session the login answer gave
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        VCProto.MainInfoResponse mainInfo = ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, mainInfo.status);
        assertEquals(login.userInfo.jid, mainInfo.accountInfo.jid);
        // The token is compared as the server received it, so this proves it was sent and not only
        // stored locally.
        assertEquals(login.userInfo.vcToken, last(VCProto.MainInfoRequest.class).userInfo.vcToken);
    }

    @Test
    public void refusedLoginReachesTheCallbackAsFailure() throws Exception {
        // A one-element array lets the anonymous callback write the outcome; null means no answer
        // has come yet.
        final String[] result = {null};
        ApiProvider.requestLogin(null, new LoginParams("fb-1002", "", 1, ""), new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse response) {
                result[0] = "success";
            }

            @Override
            public void onFail(String error) {
                result[0] = error;
            }
        });
        // At most 200 rounds of 50 ms, about ten seconds, idling the main looper so that callbacks
        // posted to it run; the loop stops early once either callback has set the result.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A success would have written "success", so this passes only through onFail, with the
        // status text the code builds from status 0.
        assertEquals("status: 0", result[0]);
    }

    @Test
    public void apiListMustBeSignedAndNameTheApi() {
        // the device info for the request is read off the main thread, as the app does it
        ControlCenter.GetApisResponse apis = Observable.fromCallable(ApiClient::buildGetApisRequest)
                .subscribeOn(Schedulers.io()).flatMap(CCRepository.getCCApi()::getAPIs)
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // The untouched list decodes, and it holds one group.
        assertEquals(1, ApiClient.getApisGroupFromResponse(apis).groups.length);
        // XOR with 1 flips the lowest bit of the last signed byte, so the bytes no longer match
        // their signature.
        apis.apiGroupListBytes[apis.apiGroupListBytes.length - 1] ^= 1;
        try {
            ApiClient.getApisGroupFromResponse(apis);
            // Reached only if no GetApiException was thrown.
            fail("a list whose signature does not match was taken");
        } catch (GetApiException expected) {
            // the signature check's failure comes out re-wrapped as code 0
            assertEquals(0, expected.code);
        }
        try {
            // The name is absent from the list, so the lookup ends in error code -5 rather than a
            // URL.
            ApiClient.getApiUrlByName("no_such_api").timeout(20, TimeUnit.SECONDS).blockingFirst();
            fail("an API the list does not name got a URL");
        } catch (GetApiException expected) {
            assertEquals(-5, expected.code);
        }
    }

    /**
     * Scans from the end so that it returns the most recent request of the given type; it throws
     * instead of returning null so a missing request fails with a clear message.
     */
    private <T extends MessageNano> T last(Class<T> type) {
        List<MessageNano> received = server.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if (type.isInstance(received.get(i))) return type.cast(received.get(i));
        }
        throw new AssertionError("the stand-in received no " + type.getSimpleName());
    }
}
