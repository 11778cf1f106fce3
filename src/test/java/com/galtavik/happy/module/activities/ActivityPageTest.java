package com.galtavik.happy.module.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.activities.pages.JsBridge;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityPageTest {

    @Test
    public void theEventPageLoadsForTheUserAndItsBridgeReachesTheApp() {
        VCProto.UserInfo user = new VCProto.UserInfo();
        user.jid = "fan1@localhost";
        AppInfoManager.getInstance().setUserInfo(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPageActivity.start(home, "http://127.0.0.1/event/spring", "Spring event");
        // start only sends the intent; the test takes it back from the shadow and builds the
        // activity from it.
        Intent open = shadowOf(home).getNextStartedActivity();

        ActivityPageActivity page = Robolectric.buildActivity(ActivityPageActivity.class, open).setup().get();
        assertShown(page.binding.refreshLayout); // the web view takes its room (Robolectric gives a WebView no frame of its own)
        String loaded = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The prefix checks the added query parameters in order; the value after lang= is left
        // unchecked.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/event/spring?plat=android&jid=fan1@localhost&lang="));

        JsBridge bridge = (JsBridge) shadowOf(page.binding.webView).getJavascriptInterface("jsInteractive");
        // Each bridge call is followed by idling the main looper before its effect is checked.
        bridge.jumpPersonDetail("mia@localhost");
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mia@localhost", detail.getStringExtra("jid"));

        // the device is online: a page that fails to load says so, not that the network is down
        bridge.loadError();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.empty_load_fail),
                ((TextView) page.binding.emptyView.findViewById(R.id.empty_prompt)).getText().toString());

        bridge.closePager();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search for a WebView whose last loaded URL starts with url; returns the first
     * match, or null, also when nothing has been loaded yet.
     */
    private static WebView pageShowing(View view, String url) {
        if (view instanceof WebView) {
            String loaded = shadowOf((WebView) view).getLastLoadedUrl();
            return loaded != null && loaded.startsWith(url) ? (WebView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = pageShowing(((ViewGroup) view).getChildAt(i), url);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeEventEntryShowsTheResultPageWhoseBridgeOpensTheEventPage() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // an anchor (anchors are always offered the event) signs in; the server runs an event
        VCProto.UserInfo user = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-event").put("jid", "anchor_event")
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(user);
        server.event().id = "spring";
        server.event().mainEntryInfo = new VCProto.MainEntryInfo();
        server.event().mainEntryInfo.entryIcon = "http://127.0.0.1:9/icon.png";
        server.event().mainEntryInfo.activityPageUrl = "http://127.0.0.1/event/spring";
        server.event().mainEntryInfo.resultPageUrl = "http://127.0.0.1/event/result";
        try {
            // home asks for the event and shows its entry: the result page
            NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
            WebView result = null;
            // Polls up to 200 times, about 10 seconds plus idle time, for the result page in the
            // hollow layout; if it never appears, result stays null and the next line fails.
            for (int i = 0; i < 200 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                result = pageShowing(home.binding.hollowLayout, "http://127.0.0.1/event/result?plat=android&jid=" + user.jid);
                Thread.sleep(50);
            }
            JsBridge bridge = (JsBridge) shadowOf(result).getJavascriptInterface("jsInteractive");
            bridge.enterEventDetails("details");
            shadowOf(Looper.getMainLooper()).idle();

            // After enterEventDetails the event page must show in the container and the result
            // page must be gone from the hollow layout; page is null, failing the next line, if no
            // such WebView is found.
            WebView page = pageShowing(home.binding.container, "http://127.0.0.1/event/spring?plat=android&jid=" + user.jid);
            assertEquals(View.VISIBLE, ((View) page.getParent()).getVisibility());
            assertEquals(null, pageShowing(home.binding.hollowLayout, "http://127.0.0.1/event/result"));
        } finally {
            server.event().clear();
            // ActivityConfigHolder is static, so it is set back here for later tests in the same
            // JVM.
            ActivityConfigHolder.setFromResponse(null);
        }
    }
}
