package com.galtavik.happy.module.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.activities.pages.JsBridge;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Intent open = shadowOf(home).getNextStartedActivity();

        ActivityPageActivity page = Robolectric.buildActivity(ActivityPageActivity.class, open).setup().get();
        assertShown(page.binding.refreshLayout); // the web view takes its room (Robolectric gives a WebView no frame of its own)
        String loaded = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/event/spring?plat=android&jid=fan1@localhost&lang="));

        JsBridge bridge = (JsBridge) shadowOf(page.binding.webView).getJavascriptInterface("jsInteractive");
        bridge.jumpPersonDetail("mia@localhost");
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mia@localhost", detail.getStringExtra("jid"));

        bridge.closePager();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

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
    public void theHomeEventEntryShowsTheResultPageWhoseBridgeOpensTheEventPage() {
        VCProto.UserInfo user = new VCProto.UserInfo();
        user.jid = "fan2@localhost";
        AppInfoManager.getInstance().setUserInfo(user);
        VCProto.ActivityResponse event = new VCProto.ActivityResponse();
        event.id = "spring";
        event.status = 1;
        event.mainEntryInfo = new VCProto.MainEntryInfo();
        event.mainEntryInfo.entryIcon = "http://127.0.0.1:9/icon.png";
        event.mainEntryInfo.activityPageUrl = "http://127.0.0.1/event/spring";
        event.mainEntryInfo.resultPageUrl = "http://127.0.0.1/event/result";
        ActivityEntry entry = ActivityConfigHolder.setFromResponse(event).getEntry(EntryType.ENTRY_TYPE_MAIN);
        assertTrue(entry.canStart());

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        home.onMainEntryShow(entry);
        WebView result = pageShowing(home.binding.hollowLayout, "http://127.0.0.1/event/result?plat=android&jid=fan2@localhost");
        JsBridge bridge = (JsBridge) shadowOf(result).getJavascriptInterface("jsInteractive");
        bridge.enterEventDetails("details");
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = pageShowing(home.binding.container, "http://127.0.0.1/event/spring?plat=android&jid=fan2@localhost");
        assertEquals(View.VISIBLE, ((View) page.getParent()).getVisibility());
        assertEquals(null, pageShowing(home.binding.hollowLayout, "http://127.0.0.1/event/result"));
        ActivityConfigHolder.setFromResponse(null);
    }
}
