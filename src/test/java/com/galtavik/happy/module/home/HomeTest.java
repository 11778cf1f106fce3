/*
 * Runs the home screen against an ApiStandInServer. The first test gives two anchors profile names
 * and signs in a viewer. It checks that discovery is the first page, that both names appear in the
 * shown list, and that tapping the rank tab switches pages and sends a RankRequest. The second
 * test signs in users with English and Arabic app languages and checks that each language tab
 * lists only its own user. The shared helpers poll the main looper and the server's received
 * requests, and find on-screen texts by walking views that shownWithSize accepts.
 */
package com.galtavik.happy.module.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.module.discovery.LanguageFragment;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.shownWithSize;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Only requests from index since onward count, so earlier requests on the shared server are
     * ignored. A fresh received() is read each round, so new arrivals are seen, and since must not
     * exceed its size. It makes up to 200 rounds of 50 ms (about 10 seconds) and returns false
     * instead of failing, so callers wrap it in assertTrue.
     */
    private static boolean waitFor(ApiStandInServer server, int since, Class<? extends MessageNano> request) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<MessageNano> all = server.received();
            for (MessageNano received : all.subList(since, all.size())) {
                if (request.isInstance(received)) return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static VCProto.UserInfo login(String openId, String jid) {
        VCProto.UserInfo info = ApiProvider.requestLogin(RequestParams.create().put("openId", openId)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", jid)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        // Each call replaces the stored user, so the last login before the home screen is built
        // decides whose home it is.
        AppInfoManager.getInstance().setUserInfo(info);
        return info;
    }

    /** An anchor with a name on its profile card, as the anchor's own app stores it. */
    private static void anchorNamed(String jid, String name) {
        login("fb-" + jid, jid);
        // The card is sent right after that anchor's login and names no jid itself, so the login
        // must come first for the name to land on this anchor.
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = name;
        ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    /** The list shown whole in the window under root (pages of a pager that lie beside the window, or partly in it, are left out). */
    private static RecyclerView shownList(View root) {
        Rect seen = new Rect();
        // getGlobalVisibleRect clips the list to the window. A page of a pager that lies beside
        // the window or is cut off gives a narrower rect than its width, so equal widths mean it
        // is whole on screen. The search is depth-first and the first match wins.
        if (root instanceof OneRecyclerView && shownWithSize(root) && root.getGlobalVisibleRect(seen) && seen.width() == root.getWidth()) {
            return ((OneRecyclerView) root).getRecyclerView();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) root).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The texts of the rows that the list shown in the window shows, once they include expected (at most ten seconds). */
    private static Set<String> shownInList(View window, String expected) throws Exception {
        Set<String> shown = new HashSet<>();
        // The loop makes up to 200 rounds of about 100 ms. If expected never appears, it still
        // returns the last round's set, so callers assert on it and print it.
        for (int i = 0; i < 200 && !shown.contains(expected); i++) {
            // a frame passes and the window is drawn, as the screen does, so a pager's scroll goes on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The bitmap is the window's size, so the window must already be laid out with a
            // non-zero width and height.
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            // Texts are cleared each round, so the result holds only what the latest pass saw, not
            // leftovers from an earlier page.
            shown.clear();
            RecyclerView list = shownList(window);
            for (int position = 0; list != null && position < list.getAdapter().getItemCount(); position++) {
                // Each position is scrolled to and the looper idled so its row gets bound. A
                // position with no view holder yet is skipped and tried again in the next round.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
                if (row != null) shownTexts(row.itemView, shown);
            }
            Thread.sleep(50);
        }
        return shown;
    }

    public static void shownTexts(View view, Set<String> texts) {
        // A view that fails shownWithSize stops the walk, so texts inside hidden or zero-sized
        // parents are never collected. The set also merges identical texts.
        if (!shownWithSize(view)) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void homeShowsDiscoveryFirstAndTheRankTabOnTap() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // The property points the app's API calls at the shared server's base URL before any
        // login.
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        anchorNamed("anchor_home_a", "Alice Home");
        anchorNamed("anchor_home_b", "Bella Home");
        // The viewer signs in last, after both anchors, so the home screen is built for
        // "fb-home-1" rather than for an anchor.
        login("fb-home-1", "");

        // since is taken before the activity is built, so the requests its startup sends are
        // counted.
        int since = server.received().size();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertEquals(5, home.binding.bottomBar.getChildCount());
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof DiscoveryFragment);
        assertTrue(waitFor(server, since, VCProto.AnchorListHotRequest.class));

        // the anchors' rows, shown in the discovery list, carry their names
        Set<String> shown = shownInList(home.getWindow().getDecorView(), "Bella Home");
        assertTrue(shown.toString(), shown.contains("Alice Home") && shown.contains("Bella Home"));

        // The same since is reused, so a RankRequest sent at any point after the home screen began
        // also satisfies the wait.
        tap(home.binding.bottomBar.getChildAt(HomeViewPager.USER_INDEX_RANK));
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof RankTabFragment);
        assertTrue(waitFor(server, since, VCProto.RankRequest.class));
        View rank = home.binding.viewPager.getCurrentFragment().getView();
        assertShown(rank);
    }

    /** Signs a user in from a device whose app language is locale ("" for the device's own). */
    private static VCProto.UserInfo signIn(String locale, String openId, String jid) throws Exception {
        // the device info is read off the main thread, as the app's language screen sets it
        Completable.fromAction(() -> {
            // The cache is cleaned for every sign-in, so an empty locale leaves no language from
            // an earlier sign-in. The block runs on an io thread with a wait of up to 10 seconds.
            DeviceInfoCache.get().clean();
            if (!locale.isEmpty()) DeviceInfoCache.get().setConfigLanguage(locale);
        }).subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS);
        VCProto.UserInfo user = ApiProvider.requestLogin(RequestParams.create().put("openId", openId).put("jid", jid)
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(user);
        return user;
    }

    @Test
    public void theLanguageTabsShowTheAnchorsOfTheirLanguage() throws Exception {
        // The try/finally makes the viewer's sign-in run even when an anchor's sign-in throws, so
        // the stored user is never left as an anchor.
        ApiStandInServer.start();
        String english, arabic;
        try {
            // These users have no profile name set, so their rows are expected to show the jid
            // itself, which is what the lists are searched for.
            english = signIn("en_US", "fb-home-en", "anchor_home_en").jid;
            arabic = signIn("ar_EG", "fb-home-ar", "anchor_home_ar").jid;
        } finally {
            signIn("", "fb-home-2", "");
        }
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        LanguageFragment tabs = null;
        // The loop keeps the last LanguageFragment among the discovery page's child fragments.
        for (Fragment page : home.binding.viewPager.getDiscoveryFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof LanguageFragment) tabs = (LanguageFragment) page;
        }
        SlidingTabLayout tabBar = tabs.getView().findViewById(com.hoogo.hoogo.R.id.zd);
        // The tab bar's first child holds one title view per tab, indexed in tab order.
        ViewGroup titles = (ViewGroup) tabBar.getChildAt(0);

        View window = home.getWindow().getDecorView();
        tap(titles.getChildAt(1)); // English
        Set<String> englishList = shownInList(window, english);
        assertTrue(englishList.toString(), englishList.contains(english));
        // The absence checks come after shownInList has already waited for the expected jid, so
        // the list was loaded when they ran.
        assertFalse(englishList.contains(arabic));
        tap(titles.getChildAt(2)); // Arabic
        Set<String> arabicList = shownInList(window, arabic);
        assertTrue(arabicList.toString(), arabicList.contains(arabic));
        assertFalse(arabicList.contains(english));
    }
}
