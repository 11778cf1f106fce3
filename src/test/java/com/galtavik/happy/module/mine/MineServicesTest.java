package com.galtavik.happy.module.mine;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.AnchorOnlineHeartBeat;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.ChatServer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.ChatJobsTest;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.home.HomeTest;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.live.VideoCallTest;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.RecyclerBinding2;
import com.galtavik.happy.module.rank.AnchorRankFragment;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.galtavik.happy.module.rank.UserRankFragment;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.robolectric.android.controller.ActivityController;
import com.galtavik.happy.databinding.CameraBaseBinding;
import com.galtavik.happy.databinding.ConfirmDialogBinding;
import com.galtavik.happy.databinding.DialogReportBinding;
import com.galtavik.happy.databinding.EditProfileBinding;
import com.galtavik.happy.databinding.MineFragmentBinding;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.module.camera.MiCameraPreviewActivity;
import com.galtavik.happy.module.camera.render.CameraPreviewRenderer;
import com.galtavik.happy.module.live.MaterialResourceLoader;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.mine.edit.MiTextEditActivity;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.mine.edit.ProfileEditFragment2;
import com.galtavik.happy.module.live.fragment.LiveVideoFragment;
import com.galtavik.happy.module.mine.standin.AnchorListServiceStandIn;
import com.galtavik.happy.module.mine.standin.AnchorVideoServiceStandIn;
import com.galtavik.happy.module.mine.standin.ComponentStandIn;
import com.galtavik.happy.module.mine.standin.FollowServiceStandIn;
import com.galtavik.happy.module.mine.standin.HelpServiceStandIn;
import com.galtavik.happy.module.mine.standin.ReportServiceStandIn;
import com.galtavik.happy.ui.widgets.UserItemView;
import com.galtavik.happy.ui.widgets.VideoView;
import com.hoogo.hoogo.R;

import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.file.Files;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.module.mine.MineJobsTest.login;
import static com.galtavik.happy.module.mine.MineJobsTest.waitFor;
import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine jobs served over XMPP: the profile, following, reporting, an anchor's videos and status, and the work
 * report (stand-ins on the local prosody).
 */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {
    private final List<ComponentStandIn> services = new ArrayList<>();

    /** Signs the user in to the API stand-in and, with the token it gave, to the chat server. */
    public static VCProto.UserInfo signIn(String openId, String jid) {
        VCProto.UserInfo info = login(openId, jid);
        AccountDetails details = new AccountDetails();
        details.username = info.jid;
        details.password = info.vcToken;
        assertTrue(ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS));
        return info;
    }

    @After
    public void tearDown() {
        services.forEach(ComponentStandIn::stop);
        XMPPManager.shared().logout();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /** Opens the user's detail page and taps its toolbar button: the editor on one's own page, the report dialog on another's. */
    private static MiUserDetailActivity tapDetailButton(String jid) throws Exception {
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent().putExtra("jid", jid).putExtra("source", "details")).setup().get();
        View button = ((UserDetailFragment) detail.currentFragment).binding.detailToolbar.findViewById(R.id.toolbar_confirm);
        waitFor(button::hasOnClickListeners);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The report dialog of the user's detail page, opened as the user taps there. */
    public static DialogReportBinding reportDialog(String jid) throws Exception {
        DialogFragment dialog = (DialogFragment) tapDetailButton(jid).getSupportFragmentManager().findFragmentByTag("ReportFragment");
        return DataBindingUtil.getBinding(dialog.getView());
    }

    private static MiUserEditActivity openEditor(String jid) throws Exception {
        MiUserDetailActivity detail = tapDetailButton(jid);
        MiUserEditActivity editor = Robolectric.buildActivity(MiUserEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // the profile is bound once it is loaded, with the view model that takes the taps
        waitFor(() -> ((ProfileEditFragment2) editor.currentFragment).binding.userItemJob.hasOnClickListeners());
        return editor;
    }

    /** Taps the row, types text in the text editor it opens, confirms, and waits until the row shows it. */
    private static void edit(MiUserEditActivity editor, UserItemView row, String text) throws Exception {
        tap(row);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        MiTextEditActivity input = Robolectric.buildActivity(MiTextEditActivity.class, asked.intent).setup().get();
        input.binding.editText.setText(text);
        tap(input.findViewById(R.id.toolbar_confirm));
        shadowOf(editor).receiveResult(asked.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        waitFor(() -> text.contentEquals(row.getRightTextView().getText()));
    }

    @Test
    public void editedNameAndAboutComeBackAfterARestart() throws Exception {
        VCProto.UserInfo me = signIn("fb-profile-edit", "");
        for (String round : new String[]{"first", "second"}) {
            MiUserEditActivity editor = openEditor(me.jid);
            EditProfileBinding rows = ((ProfileEditFragment2) editor.currentFragment).binding;
            edit(editor, rows.userItemJob, "Ana " + round);
            edit(editor, rows.userItemNickname, "About Ana, " + round);
            editor.finish();
        }
        // a restart on a new install: nothing of the profile is left on the device
        XMPPManager.shared().logout();
        DaoCore.daoSession.getUserDao().deleteAll();
        signIn("fb-profile-edit", "");

        EditProfileBinding rows = ((ProfileEditFragment2) openEditor(me.jid).currentFragment).binding;
        assertEquals("Ana second", rows.userItemJob.getRightTextView().getText().toString());
        assertEquals("About Ana, second", rows.userItemNickname.getRightTextView().getText().toString());
    }

    /**
     * Waits until account_info gives the signed-in user the coins expected and the app reads them (asked again until
     * then; the waits advance the clock, to which the chat screen paused the frames).
     */
    private static void coinsRead(long expected) throws Exception {
        long[] answered = {-1};
        ChatJobsTest.waitFor(() -> AppInfoManager.getInstance().loadAccountInfo(info -> answered[0] = info == null ? -1
                : info.userAccount.gemsBalance) != null && answered[0] == expected && AccountManager.getUserAccount().gemsBalance == expected);
    }

    /** The texts that the rank tab's page of the type shows: its top three, and its rows as a user scrolls through them. */
    private static java.util.Set<String> shownOn(RankTabFragment rank, Class<? extends BaseFragment<RecyclerBinding2>> page) {
        View window = rank.getActivity().getWindow().getDecorView(); // drawn, as the screen does, so the pager's scroll goes on
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        java.util.Set<String> texts = new java.util.HashSet<>();
        for (Fragment fragment : rank.getChildFragmentManager().getFragments()) {
            if (!page.isInstance(fragment)) continue;
            HomeTest.shownTexts(fragment.getView(), texts);
            RecyclerView rows = page.cast(fragment).binding.recyclerView.getRecyclerView();
            for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
                rows.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
                if (row != null) HomeTest.shownTexts(row.itemView, texts);
            }
        }
        return texts;
    }

    @Test
    public void giftsFromTheChatAndACallCountInIncomeTopFansAndRank() throws Exception {
        VideoCallTest.newProcess();
        String anchor = "anchor_" + UUID.randomUUID().toString().substring(0, 8), anchorJid = anchor + "@localhost";
        VCProto.UserInfo anchorInfo = login("fb-" + anchor, anchor);
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = "Iris Anchor";
        ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
        XMPPTCPConnection anchorSide = ChatServer.open(anchor, anchorInfo.vcToken, XMPPManager.shared().resource);
        String[] names = {"Finn Fan", "Gala Fan"};
        try {
            for (int i = 0; i < names.length; i++) {
                // each fan names itself in the profile editor, buys coins and sends the anchor a gift of 10 from the chat
                VCProto.UserInfo fan = signIn("fb-fan-gifts-" + i + anchor, "");
                MiUserEditActivity editor = openEditor(fan.jid);
                edit(editor, ((ProfileEditFragment2) editor.currentFragment).binding.userItemJob, names[i]);
                editor.finish();
                ChatJobsTest.sellGift("mine-rose");
                ChatJobsTest.buyCoins();
                if (i == 0) ChatJobsTest.buyCoins(); // the caller buys more than three minutes of a call (30 a minute): no warning
                anchorSide.sendStanza(new Message(JidCreate.from(fan.jid + "@localhost"), "hello " + names[i]));
                waitFor(() -> DaoCore.fetchEntityWithEntityID(co.weldania.core.dao.Thread.class, anchorJid) != null);
                ActivityController<MiMessageChatActivity> chat = ChatJobsTest.chatScreen(new Intent(MiApp.getInstance(),
                        MiMessageChatActivity.class).putExtra("TARGET_JID", anchorJid).putExtra("SOURCE", ""));
                tap(ChatJobsTest.giftCell(ChatJobsTest.openGifts(ChatJobsTest.chatOn(chat)), "10"));
                coinsRead(i == 0 ? 200 - 10 : 100 - 10);
                chat.pause().stop().destroy();
                if (i == 0) {
                    // the first fan also calls the anchor and sends one in the call
                    VideoCallTest.answerAsAnchor(anchorSide, fan.jid + "@localhost", new ArrayList<>());
                    while (shadowOf(MiApp.getInstance()).getNextStartedActivity() != null) ;
                    MiLiveActivity.start(MiApp.getInstance(), anchorJid, "anchor_list", null, "home", 0, 0);
                    ActivityController<MiLiveActivity> call = Robolectric.buildActivity(MiLiveActivity.class,
                            shadowOf(MiApp.getInstance()).getNextStartedActivity()).setup();
                    VideoChatFragment2 screen = (VideoChatFragment2) call.get().getSupportFragmentManager().findFragmentById(R.id.jj);
                    ChatJobsTest.waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[1-9]"));
                    tap(screen.binding.giftButton);
                    ChatJobsTest.waitFor(() -> VideoCallTest.cellShowing(screen.binding.giftsView, "10") != null);
                    tap(VideoCallTest.cellShowing(screen.binding.giftsView, "10"));
                    View confirm = VideoCallTest.confirmOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).confirmButton;
                    ChatJobsTest.waitFor(() -> confirm.getRootView().isLaidOut() && !confirm.getRootView().isLayoutRequested());
                    tap(confirm);
                    // the app keeps no count of this one: the API stand-in took both prices, as the next account_info tells
                    coinsRead(200 - 20);
                    call.pause().stop().destroy();
                }
                ShadowChoreographer.setPaused(false); // frames followed the clock while the chat and the call were open
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                XMPPManager.shared().logout();
            }
            // the anchor's page shows its charms; the rank tab lists the anchor and both fans by name
            MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                    new Intent().putExtra("jid", anchor).putExtra("source", "top_fans")).setup().get();
            TextView charms = ((AnchorDetailFragment) detail.currentFragment).binding.textViewEducation;
            ChatJobsTest.waitFor(() -> "30".contentEquals(charms.getText()));
            NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
            tap(home.binding.bottomBar.getChildAt(HomeViewPager.USER_INDEX_RANK));
            RankTabFragment rank = (RankTabFragment) home.binding.viewPager.getCurrentFragment();
            ChatJobsTest.waitFor(() -> shownOn(rank, AnchorRankFragment.class).contains("Iris Anchor"));
            tap(((ViewGroup) rank.binding.tabs.getChildAt(0)).getChildAt(1));
            assertEquals(1, rank.binding.pager.getCurrentItem());
            ChatJobsTest.waitFor(() -> shownOn(rank, UserRankFragment.class).containsAll(Arrays.asList(names)));
        } finally {
            anchorSide.disconnect();
        }

        // the anchor's income counts the three gifts; its top fans are both, the one who gave more first
        login("fb-" + anchor, anchor);
        MiIncomeActivity income = Robolectric.buildActivity(MiIncomeActivity.class, new Intent().putExtra("jid", anchor)).setup().get();
        ChatJobsTest.waitFor(() -> income.binding.leftText.getText().length() > 0);
        TextView[] rows = {income.binding.titleText, income.binding.rightText, income.binding.subtitleText, income.binding.leftText};
        int[] labels = {R.string.period_today, R.string.period_this_week, R.string.period_this_month, R.string.period_total};
        for (int i = 0; i < 4; i++) {
            assertShown(rows[i]);
            assertEquals("30", rows[i].getText().toString());
            assertEquals(income.getString(labels[i]), ((TextView) ((ViewGroup) rows[i].getParent()).getChildAt(0)).getText().toString());
        }
        MiTopFansActivity topFans = Robolectric.buildActivity(MiTopFansActivity.class, new Intent().putExtra("jid", anchor)).setup().get();
        ChatJobsTest.waitFor(() -> topFans.binding.recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView list = topFans.binding.recyclerView.getRecyclerView();
        for (int i = 0; i < names.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.a3a)).getText().toString());
            assertEquals(i == 0 ? "20" : "10", ((TextView) row.findViewById(R.id.a1b)).getText().toString());
            TextView name = row.findViewById(R.id.a2s);
            assertShown(name);
            assertEquals(names[i], name.getText().toString());
        }
    }

    /** The add button of an album: the first picture of its grid, scrolled to as a user does. */
    private static View addButton(EditProfileBinding rows, View album) {
        ((android.widget.ScrollView) rows.layoutContainer.getParent()).scrollTo(0, album.getTop());
        return ((ViewGroup) album.findViewById(R.id.ir)).getChildAt(0);
    }

    /** Taps the option of the list dialog that the last tap opened, by its word in the array. */
    private static void choose(Context context, int array, int index) {
        String option = context.getResources().getStringArray(array)[index];
        tap(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    /** The field of the user's card, as the chat server holds it. */
    private static String cardField(String jid, String field) throws Exception {
        return VCardManager.getInstanceFor(XMPPManager.shared().getConnection())
                .loadVCard(JidCreate.entityBareFrom(jid + "@localhost")).getField(field);
    }

    /** A picture of one colour, as a camera or crop app writes it to the content URI it was handed; its bytes. */
    private static byte[] writePicture(Context context, Uri uri, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(bytes.toByteArray());
        }
        return bytes.toByteArray();
    }

    /** Plays the crop app the editor asks for: reads the picture it was handed, writes the cropped one where it says
     * and hands it back; the cropped picture's bytes. */
    private static byte[] crop(MiUserEditActivity editor, byte[] from, int color) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6709, asked.requestCode);
        try (java.io.InputStream in = editor.getContentResolver().openInputStream(asked.intent.getData())) {
            assertTrue(Arrays.equals(from, in.readAllBytes()));
        }
        // Android grants the intent's flags on its data and ClipData only: the output is in ClipData, to be written
        Uri to = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(to, asked.intent.getClipData().getItemAt(0).getUri());
        assertTrue((asked.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        byte[] out = writePicture(editor, to, color);
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, null);
        return out;
    }

    /** The device's media store, as a camera intent with a file to write asks it: it scans the file and names it back. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /** A picked picture: the file at the URI's path. */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumPhotosFromTheCameraAndTheGalleryAreKeptOnTheCard() throws Exception {
        // a file URI handed to another app is fatal, as on Android 7+ for an app that targets 24 or more
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        VCProto.UserInfo me = signIn("fb-album-photos", "");
        MiUserEditActivity editor = openEditor(me.jid);
        EditProfileBinding rows = ((ProfileEditFragment2) editor.currentFragment).binding;
        List<byte[]> pictures = new ArrayList<>();

        // the camera: its app writes the photo where the editor asked, then the crop app crops it
        tap(addButton(rows, rows.albumView));
        choose(editor, R.array.f, 1);
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        byte[] photo = writePicture(editor, (Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.RED);
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        pictures.add(crop(editor, photo, Color.GREEN));
        waitFor(() -> rows.albumView.getDataList().size() == 1);

        // the gallery: the picked picture is cropped into a new file
        tap(addButton(rows, rows.albumView));
        choose(editor, R.array.f, 2);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        byte[] pickedPhoto = writePicture(editor, Uri.fromFile(picked), Color.BLUE);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + MediaStore.AUTHORITY + picked.getPath())));
        pictures.add(crop(editor, pickedPhoto, Color.YELLOW));
        waitFor(() -> rows.albumView.getDataList().size() == 2);

        // each picture was uploaded to the file service, and the card holds both
        List<String> urls = rows.albumView.getDataList();
        for (int i = 0; i < 2; i++) {
            try (java.io.InputStream in = new URL(urls.get(i)).openStream()) {
                assertTrue(Arrays.equals(pictures.get(i), in.readAllBytes()));
            }
        }
        assertEquals(new JSONArray(urls).toString(), cardField(me.jid, "ALBUMS"));
        editor.finish();

        // a restart on a new install: the editor shows both from the card; deleting one leaves the other
        XMPPManager.shared().logout();
        DaoCore.daoSession.getUserDao().deleteAll();
        signIn("fb-album-photos", "");
        MiUserEditActivity again = openEditor(me.jid);
        EditProfileBinding shown = ((ProfileEditFragment2) again.currentFragment).binding;
        waitFor(() -> shown.albumView.getDataList().size() == 2);
        assertEquals(urls, shown.albumView.getDataList());
        View first = ((ViewGroup) shown.albumView.findViewById(R.id.ir)).getChildAt(1);
        assertEquals(urls.get(0), first.getTag());
        addButton(shown, shown.albumView);
        tap(first);
        choose(again, R.array.c, 1);
        waitFor(() -> new JSONArray(urls.subList(1, 2)).toString().equals(cardAlbumsQuietly(me.jid)));
        assertEquals(urls.subList(1, 2), shown.albumView.getDataList());

        // a photo taken sideways: the camera app writes it as its sensor saw it (40 wide, 30 high), turned a quarter
        // in its EXIF; the picture uploaded stands upright
        tap(addButton(shown, shown.albumView));
        choose(again, R.array.f, 1);
        ShadowActivity.IntentForResult sidewaysShot = shadowOf(again).getNextStartedActivityForResult();
        File sideways = new File(again.getCacheDir(), "sideways.jpg");
        writePicture(again, Uri.fromFile(sideways), Color.RED);
        android.media.ExifInterface exif = new android.media.ExifInterface(sideways.getPath());
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] sidewaysPhoto = Files.readAllBytes(sideways.toPath());
        try (java.io.OutputStream out = again.getContentResolver().openOutputStream((Uri) sidewaysShot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(sidewaysPhoto);
        }
        shadowOf(again).receiveResult(sidewaysShot.intent, Activity.RESULT_OK, null);
        crop(again, sidewaysPhoto, Color.GREEN);
        waitFor(() -> shown.albumView.getDataList().size() == 2);
        try (java.io.InputStream in = new URL(shown.albumView.getDataList().get(1)).openStream()) {
            Bitmap upright = android.graphics.BitmapFactory.decodeStream(in);
            assertEquals(30, upright.getWidth());
            assertEquals(40, upright.getHeight());
        }
    }

    private static String cardAlbumsQuietly(String jid) {
        try {
            return cardField(jid, "ALBUMS");
        } catch (Exception e) {
            return null;
        }
    }

    /** The shown text of that word in the view's tree, or null. */
    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void birthdayAndGenderArePickedInTheirDialogs() throws Exception {
        VCProto.UserInfo me = signIn("fb-profile-pickers", "");
        MiUserEditActivity editor = openEditor(me.jid);
        EditProfileBinding rows = ((ProfileEditFragment2) editor.currentFragment).binding;
        tap(rows.userItemAge);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 2, 14);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "1995-03-14".contentEquals(rows.userItemAge.getRightTextView().getText()));

        String female = editor.getString(R.string.j4);
        tap(rows.userItemHeight);
        tap(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), female));
        waitFor(() -> female.contentEquals(rows.userItemHeight.getRightTextView().getText()));
        assertShown(rows.userItemHeight.getRightTextView());
    }

    /** An anchor signed in to the API stand-in, with the profile card it gives there: name and albums; returns its jid. */
    public static String anchor(String name, String... albums) {
        String jid = "anchor_" + UUID.randomUUID().toString().substring(0, 8);
        login("fb-" + jid, jid);
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = name;
        card.albums = albums;
        assertEquals(1, ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst().status);
        return jid;
    }

    @Test
    public void followedAnchorsAreListedByNameInFollowing() throws Exception {
        FollowServiceStandIn follow = FollowServiceStandIn.start("localhost");
        services.add(follow);
        String[] anchors = {anchor("Alma"), anchor("Bea")};
        // the fan signs in as the login screen does: API, then chat server, which loads the fan's card
        VCProto.UserInfo fan = login("fb-fan-follow", "");
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = "Finn";
        ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
        LoginFlow.xmppLogin(null, fan.jid, fan.vcToken, null);
        // home opens at once, as on the sign-in's success, while the card still loads
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        waitFor(() -> ApiServices.getAuthService().isAuthenticated());
        for (int i = 0; i < anchors.length; i++) {
            MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                    new Intent().putExtra("jid", anchors[i]).putExtra("source", "details")).setup().get();
            UserDetailFragment page = (UserDetailFragment) detail.currentFragment;
            int asked = i + 1;
            waitFor(() -> follow.received.stream().filter(r -> r.startsWith("vshow:follow:status:")).count() == asked);
            page.binding.chatBarView.binding.likeButton.performClick();
            waitFor(page.binding.chatBarView::getFollow);
        }

        // the Me tab shows the fan's name from the card, and its Following entry opens the list
        tap(home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_MINE));
        MineFragmentBinding me = ((MineFragment) home.binding.viewPager.getCurrentFragment()).binding;
        TextView name = (TextView) me.headerBinding.infoContainer.getChildAt(0);
        waitFor(() -> "Finn".contentEquals(name.getText()));
        assertShown(name);
        assertShown(me.headerBinding.avatarView);
        ((android.widget.ScrollView) me.getRoot()).scrollTo(0, me.phoneBindingItem.getTop()); // as a user scrolls down to it
        tap(me.phoneBindingItem);
        MiFollowingActivity following = Robolectric.buildActivity(MiFollowingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> following.binding.recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView list = following.binding.recyclerView.getRecyclerView();
        for (int i = 0; i < anchors.length; i++) {
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.a2s);
            assertShown(row);
            assertEquals(i == 0 ? "Alma" : "Bea", row.getText().toString());
        }

        // a followed anchor finds the fan's name in Followers
        XMPPManager.shared().logout();
        signIn("fb-" + anchors[0], anchors[0]);
        MiFollowerActivity followers = Robolectric.buildActivity(MiFollowerActivity.class).setup().get();
        waitFor(() -> followers.binding.recyclerView.getAdapter().getItemCount() == 1);
        TextView fanName = followers.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.a2s);
        assertShown(fanName);
        assertEquals("Finn", fanName.getText().toString());
    }

    @Test
    public void reportedUserReachesTheReportService() throws Exception {
        ReportServiceStandIn report = ReportServiceStandIn.start("localhost");
        services.add(report);
        String anchor = anchor("Eva");
        VCProto.UserInfo me = signIn("fb-reporter", "");
        DialogReportBinding dialog = reportDialog(anchor);
        dialog.thirdReasonRow.performClick();
        dialog.descriptionEdit.setText("rude words");
        dialog.reportButton.performClick();

        waitFor(() -> report.reports.size() == 1);
        Map<String, String> sent = report.reports.get(0);
        assertEquals(me.jid + "@localhost", sent.get("from"));
        assertEquals(anchor, sent.get("jid"));
        assertEquals("2", sent.get("reason"));
        assertEquals("rude words", sent.get("text"));
    }

    @Test
    public void anchorsVideosAndStatusShowOnItsPage() throws Exception {
        AnchorVideoServiceStandIn videos = AnchorVideoServiceStandIn.start("localhost");
        AnchorListServiceStandIn statuses = AnchorListServiceStandIn.start("localhost");
        services.add(videos);
        services.add(statuses);
        String anchor = anchor("Fay");
        // the anchor adds two videos in the editor (camera, then gallery) and goes online
        signIn("fb-" + anchor, anchor);
        List<AnchorVideoInfo> uploaded = addVideosInTheEditor(anchor);
        assertTrue(ApiServices.getAnchorService().setAnchorStatus(AnchorStatus.idle, "127.0.0.1", "")
                .blockingAwait(20, TimeUnit.SECONDS));
        AnchorOnlineHeartBeat.share().enableBeat(false);
        XMPPManager.shared().logout();
        // the viewer's device keeps no local copies of the anchor's recordings
        MiApp.getInstance().getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE).edit().clear().commit();

        signIn("fb-video-viewer", "");
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent().putExtra("jid", anchor).putExtra("source", "details")).setup().get();
        AnchorDetailFragment page = (AnchorDetailFragment) detail.currentFragment;
        waitFor(() -> page.binding.detailVideoView.getChildCount() == 2);
        waitFor(() -> page.getString(R.string.vr).contentEquals(page.binding.textViewAge.getText()));
        page.binding.detailVideoView.getChildAt(1).performClick();
        MiVideoActivity video = Robolectric.buildActivity(MiVideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        VideoView player = ((LiveVideoFragment) video.currentFragment).binding.videoView;
        waitFor(player::isPlaying);
        assertEquals(uploaded.get(1).getVideoUrl(), player.getVideoPath());
    }

    @Test
    public void workInfoNotYetConfirmedOffersItsConfirm() throws Exception {
        // the main info marks the signed-in user authorized: an anchor's page shows the work info row
        int authorization = ApiStandInServer.shared().catalog().authorizationType;
        ApiStandInServer.shared().catalog().authorizationType = 1;
        try {
            String anchor = anchor("Gia");
            signIn("fb-work-info", "");
            AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst());
            MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                    new Intent().putExtra("jid", anchor).putExtra("source", "details")).setup().get();
            AnchorDetailFragment page = (AnchorDetailFragment) detail.currentFragment;
            waitFor(page.binding.userItemView::isEnabled);
            if (page.binding.hollowLayout.isShown()) tap(page.binding.hollowLayout); // the first visit's guide lies over the page
            View row = page.binding.userItemView;
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true); // scrolled to
            tap(row);
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(R.id.gl);
            ConfirmDialogBinding dialog = DataBindingUtil.getBinding(content.getChildAt(0));
            // the work is not confirmed yet: the dialog asks for it, and shows no confirmed state
            assertShown(dialog.submitButton);
            assertTrue(!dialog.confirmedButton.isShown());
        } finally {
            ApiStandInServer.shared().catalog().authorizationType = authorization;
        }
    }

    /** A video file as a recorder or the gallery leaves it, with the frame the device's decoder gives for its thumbnail. */
    private static File video(String name, int color) throws Exception {
        File file = new File(MiApp.getInstance().getCacheDir(), name);
        Files.write(file.toPath(), (name + " frames").getBytes());
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "24");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1_000_000L, frame);
        return file;
    }

    /** The camera's thread that opens the device's camera, started after the threads given; null until it runs. */
    private static Thread cameraThread(java.util.Set<Thread> before) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && "CameraThread".equals(thread.getName())) return thread;
        }
        return null;
    }

    /** For the camera's two stickers, whether each tile shows the chosen frame. */
    private static List<Boolean> stickersChosen(MiCameraActivity camera) {
        android.graphics.drawable.Drawable.ConstantState chosen = camera.getDrawable(R.drawable.ic).getConstantState();
        List<Boolean> shown = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            shown.add(chosen.equals(camera.stickerPanel.listView.findViewHolderForAdapterPosition(i).itemView.getBackground().getConstantState()));
        }
        return shown;
    }

    /** The colour table the camera's renderer draws the preview through (it draws on GL, which the tests lack). */
    private static String colourTable(MiCameraActivity camera) throws Exception {
        java.lang.reflect.Field image = com.galtavik.happy.module.camera.render.BaseCameraRenderer.class.getDeclaredField("imageFilter");
        java.lang.reflect.Field path = com.zenralix.media.filter.LookupFilter.class.getDeclaredField("lutPath");
        image.setAccessible(true);
        path.setAccessible(true);
        return (String) path.get(image.get(camera.cameraController));
    }

    /**
     * The anchor opens the editor, records a video with the camera from the private video album's add, then picks
     * one from the gallery; returns the album's videos once both are uploaded and saved.
     */
    private static List<AnchorVideoInfo> addVideosInTheEditor(String anchor) throws Exception {
        MiUserEditActivity editor = openEditor(anchor);
        EditProfileBinding rows = ((ProfileEditFragment2) editor.currentFragment).binding;
        File recorded = video("recorded.mp4", Color.MAGENTA);
        File picked = video("picked.mp4", Color.CYAN);

        tap(addButton(rows, rows.albumVideoView));
        choose(editor, R.array.r, 0);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(19, asked.requestCode);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        MiCameraActivity camera = Robolectric.buildActivity(MiCameraActivity.class, asked.intent).setup().get();
        // the camera's thread opens the camera, sets its parameters and stays alive, waiting for the preview's surface
        waitFor(() -> cameraThread(before) != null && cameraThread(before).getState() == Thread.State.WAITING
                && Arrays.stream(cameraThread(before).getStackTrace()).anyMatch(f -> f.getClassName().startsWith(CameraPreviewRenderer.class.getName())));
        assertTrue(cameraThread(before).isAlive());

        // the filter button opens the panel: the shipped filters, and the "none" choice and the two stickers in its list
        tap(((CameraBaseBinding) camera.binding).filterButton);
        waitFor(() -> camera.items.size() == 3 && camera.stickerPanel.listView.getChildCount() == 3);
        List<String> filters = new ArrayList<>();
        for (BeautyInfo filter : MaterialResourceLoader.getInstance().getValue().data.getBeautyInfoData()) filters.add(filter.getName());
        assertEquals(Arrays.asList("original", "warm", "soft", "fair", "rosy", "cool"), filters);
        assertEquals("heart", ((VCProto.Material) camera.items.get(1)).name);
        assertEquals("star", ((VCProto.Material) camera.items.get(2)).name);
        for (int i = 0; i < 3; i++) assertShown(camera.stickerPanel.listView.getChildAt(i));
        // a tap on the shipped heart picks it (its tile shows the chosen frame), a second tap clears it, and so
        // does a tap on the "no sticker" tile after the heart
        assertEquals(Arrays.asList(false, false), stickersChosen(camera));
        tap(camera.stickerPanel.listView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Arrays.asList(true, false), stickersChosen(camera));
        tap(camera.stickerPanel.listView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Arrays.asList(false, false), stickersChosen(camera));
        tap(camera.stickerPanel.listView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Arrays.asList(true, false), stickersChosen(camera));
        tap(camera.stickerPanel.listView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Arrays.asList(false, false), stickersChosen(camera));
        // each level the panel shows draws the preview through one shipped filter, in their order
        List<String> shipped = new ArrayList<>(), applied = new ArrayList<>();
        for (BeautyInfo filter : MaterialResourceLoader.getInstance().getValue().data.getBeautyInfoData()) shipped.add(filter.getFilterMaterial().downloadUrl);
        for (int i = 0; i < camera.stickerPanel.beautyView.getChildCount(); i++) {
            tap(camera.stickerPanel.beautyView.getChildAt(i));
            applied.add(colourTable(camera));
        }
        assertEquals(shipped, applied);
        tap(camera.stickerPanel.beautyView.getChildAt(1));

        // the renderer hands the finished recording over; the preview's confirm hands it back to the editor
        camera.onStarted();
        camera.onVideoTimestamp(2_000_000L);
        camera.onFinished(recorded.getPath());
        ShadowActivity.IntentForResult previewAsked = shadowOf(camera).getNextStartedActivityForResult();
        MiCameraPreviewActivity preview = Robolectric.buildActivity(MiCameraPreviewActivity.class, previewAsked.intent).setup().get();
        tap(preview.binding.confirmButton);
        shadowOf(camera).receiveResult(previewAsked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(camera.isFinishing());
        shadowOf(editor).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> rows.albumVideoView.getDataList().size() == 1);

        // the gallery hands a picked video back
        tap(addButton(rows, rows.albumVideoView));
        choose(editor, R.array.r, 1);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> rows.albumVideoView.getDataList().size() == 2);

        // the public album's one video is kept on the card
        tap(addButton(rows, rows.albumPublicVideoView));
        choose(editor, R.array.r, 1);
        ShadowActivity.IntentForResult publicPick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(publicPick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        waitFor(() -> rows.albumPublicVideoView.getDataList().size() == 1);
        assertEquals(rows.albumPublicVideoView.getDataList().get(0).getVideoUrl(),
                new org.json.JSONObject(cardField(anchor, "VIDEO")).getString("url"));

        // each video and its thumbnail were uploaded to the file service
        List<AnchorVideoInfo> videos = rows.albumVideoView.getDataList();
        File[] files = {recorded, picked};
        for (int i = 0; i < 2; i++) {
            try (java.io.InputStream in = new URL(videos.get(i).getVideoUrl()).openStream()) {
                assertTrue(Arrays.equals(Files.readAllBytes(files[i].toPath()), in.readAllBytes()));
            }
            try (java.io.InputStream in = new URL(videos.get(i).getThumbnailUrl()).openStream()) {
                assertTrue(android.graphics.BitmapFactory.decodeStream(in).getWidth() > 0);
            }
        }
        editor.finish();
        return videos;
    }

    /** Asks the API server for main info again, reloads the camera's materials from it and waits for that many stickers. */
    private static void loadStickers(int count) throws Exception {
        AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst());
        MaterialResourceLoader.getInstance().refresh();
        waitFor(() -> MaterialResourceLoader.getInstance().getValue() != null && MaterialResourceLoader.getInstance().getValue().data != null
                && MaterialResourceLoader.getInstance().getValue().data.getStickerData().get(0).materials.length == count);
    }

    @Test
    public void cameraStickerTileShowsItsDownloadEnded() throws Exception {
        signIn("fb-camera-sticker", "");
        ApiStandInServer server = ApiStandInServer.shared();
        String file = "kiss" + System.nanoTime() + ".sticker";
        java.util.concurrent.CountDownLatch served = new java.util.concurrent.CountDownLatch(1);
        server.holdFile(file, served);
        VCProto.Material kiss = new VCProto.Material();
        kiss.id = "kiss";
        kiss.name = "kiss";
        kiss.downloadUrl = server.putFile(file, "kiss frames".getBytes());
        VCProto.MaterialCategory stickers = new VCProto.MaterialCategory();
        stickers.categoryType = com.galtavik.happy.model.MaterialType.STICKER.getValue();
        stickers.materials = new VCProto.Material[]{kiss};
        VCProto.MaterialCategory[] before = server.catalog().materialCategories;
        server.catalog().materialCategories = new VCProto.MaterialCategory[]{stickers};
        try {
            loadStickers(3);
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, back);
            ActivityController<MiCameraActivity> screen = Robolectric.buildActivity(MiCameraActivity.class).setup();
            MiCameraActivity camera = screen.get();
            tap(((CameraBaseBinding) camera.binding).filterButton);
            waitFor(() -> camera.stickerPanel.listView.getChildCount() == 4);
            // a tap on the server's sticker downloads it: its tile shows the spinner until the download has ended
            tap(camera.stickerPanel.listView.findViewHolderForAdapterPosition(3).itemView);
            View spinner = ((ViewGroup) camera.stickerPanel.listView.findViewHolderForAdapterPosition(3).itemView).getChildAt(3);
            assertShown(spinner);
            served.countDown();
            waitFor(() -> server.downloads(file) == 1);
            waitFor(() -> ((ViewGroup) camera.stickerPanel.listView.findViewHolderForAdapterPosition(3).itemView).getChildAt(3)
                    .getVisibility() == View.GONE);
            screen.pause().stop().destroy();
        } finally {
            server.catalog().materialCategories = before;
            loadStickers(2);
        }
    }

    @Test
    public void workReportShowsTheStoredRows() throws Exception {
        HelpServiceStandIn help = HelpServiceStandIn.start("localhost");
        services.add(help);
        VCProto.UserInfo me = signIn("fb-user-report", "");
        help.store(me.jid, "2026-12-07 ~ 2026-12-13", "Calls", "12");
        help.store(me.jid, "2026-12-07 ~ 2026-12-13", "Income", "340");

        MiWorkReportActivity report = Robolectric.buildActivity(MiWorkReportActivity.class,
                new Intent().putExtra("jid", me.jid)).setup().get();
        waitFor(() -> report.binding.pager.getAdapter() != null);
        // the pager adds its pages when it is laid out, on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Fragment> pages = report.getSupportFragmentManager().getFragments();
        LinearLayout rows = ((WorkReportFragment) pages.get(0)).binding.rootLayout;
        assertEquals(2, rows.getChildCount());
        assertShown(rows.getChildAt(1));
        assertEquals("Calls", ((TextView) rows.getChildAt(0).findViewById(R.id.a2s)).getText().toString());
        assertEquals("340", ((TextView) rows.getChildAt(1).findViewById(R.id.a4b)).getText().toString());
        assertEquals("2026-12-07 ~ 2026-12-13", report.binding.pager.getAdapter().getPageTitle(0));
    }
}
