package com.galtavik.happy.module.setting;

import com.galtavik.happy.ChatServer;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.weldania.core.ApiServices;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.databinding.UserCardBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.MineServicesTest;
import com.galtavik.happy.module.mine.standin.PushServiceStandIn;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.hoogo.hoogo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the row as a user does, once it shows as wide as its list, and returns the screen it starts. */
    private static Intent tapRow(Activity activity, RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row is checked to fill the list's width before the tap.
        assertEquals(list.getWidth(), row.getWidth());
        tap(row);
        // The start is read from the application's queue, so a start made through any context
        // counts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user with a chat account on the local server, logged in to it; returns its name. */
    private static String loggedInChatUser() throws Exception {
        String name = ChatServer.newUser();
        AccountDetails details = new AccountDetails();
        details.username = name;
        details.password = "secret";
        // blockingAwait returns false if authentication does not finish within 20 s, and the
        // assertion then fails.
        assertTrue(ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS));
        return name;
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 400 times with 50 ms pauses, about 20 s; on timeout it returns quietly, so
        // callers assert the state afterwards.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Set only by the logout test; other tests leave it null, which is why logOut checks it.
     */
    private PushServiceStandIn push;

    @After
    public void logOut() {
        XMPPManager.shared().logout();
        if (push != null) push.stop();
    }

    @Test
    public void aboutUsShowsTheVersionAndLeadsToContactUs() throws Exception {
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        Intent about = tapRow(settings, settings.binding.recyclerView, 4);
        assertEquals(MiAboutUsActivity.class.getName(), about.getComponent().getClassName());

        MiAboutUsActivity aboutUs = Robolectric.buildActivity(MiAboutUsActivity.class, about).setup().get();
        // The subtitle shows the app's version string.
        assertEquals("1.0.3652", aboutUs.binding.subtitleText.getText().toString());
        Intent contact = tapRow(aboutUs, aboutUs.binding.recyclerView, 2);
        assertEquals(MiContactUsActivity.class.getName(), contact.getComponent().getClassName());

    }

    @Test
    public void blockedUsersAreListedAndUnblockedFromTheList() throws Exception {
        List<String> anchors = Arrays.asList(MineServicesTest.anchor("Cora"), MineServicesTest.anchor("Dina"));
        MineServicesTest.signIn("fb-blocker", "");
        for (String anchor : anchors) {
            MineServicesTest.reportDialog(anchor).blockButton.performClick();
            // Each block has to register with the block service before the next one is made.
            idleUntil(() -> ApiServices.getBlockService().isBlocked(anchor));
        }
        // the chat server blocks their addresses
        List<String> addresses = Arrays.asList(anchors.get(0) + "@localhost", anchors.get(1) + "@localhost");
        // Compared as sets because the block list's order is not fixed.
        assertEquals(new HashSet<>(addresses), new HashSet<>(
                ApiServices.getBlockService().getBlockList().timeout(20, TimeUnit.SECONDS).blockingFirst()));

        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        Intent next = tapRow(settings, settings.binding.recyclerView, 5);
        MiBlackListActivity activity = Robolectric.buildActivity(MiBlackListActivity.class, next).setup().get();
        RecyclerView list = activity.binding.recyclerView.getRecyclerView();
        // The list loads in the background; waiting until it holds exactly the two blocked users
        // keeps both rows from being read before they exist.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            UserCardBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            assertShown(row.statusText);
            names.add(row.statusText.getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Cora", "Dina")), names);

        UserCardBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        // The row order is not fixed, so the test notes whether row 0 is Cora to know which
        // address should stay blocked.
        boolean cora = "Cora".contentEquals(row.statusText.getText());
        tap(row.nameText);
        // Tapping the dialog's title text triggers the unblock, which ends in a toast with the
        // R.string.wt text.
        tap(activity.unblockDialog.contentBinding.titleText);
        String unblocked = activity.getString(R.string.wt);
        idleUntil(() -> unblocked.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unblocked, ShadowToast.getTextOfLatestToast());
        // If row 0 was Cora, whose address is index 0, Dina's address at index 1 is the only one
        // left; otherwise Cora's at index 0 is.
        assertEquals(Collections.singletonList(addresses.get(cora ? 1 : 0)), ApiServices.getBlockService().getBlockList().timeout(20, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.jid = loggedInChatUser() + "@localhost";
        info.vcToken = "secret";
        info.id = "8";
        // The stored user carries the JID of the chat user just logged in, so logout acts on a
        // real session.
        AppInfoManager.getInstance().setUserInfo(info);
        // the app registered this install's push token at the push service
        push = PushServiceStandIn.start("localhost");
        assertTrue(ApiServices.getAnchorService().enablePush("tok-8", "en", "com.example.app", 4).blockingAwait(20, TimeUnit.SECONDS));
        assertEquals("tok-8", push.token(info.jid));

        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        tap(settings.binding.titleText);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.a7k));
        // A one-element array lets the lambda store the found intent, since a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(MiLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(AppInfoManager.getInstance().getUserInfo());
        assertTrue(!ApiServices.getAuthService().isAuthenticated());
        // Logout must clear all three: the stored user, the chat login and the push token.
        assertNull(push.token(info.jid));
    }
}
