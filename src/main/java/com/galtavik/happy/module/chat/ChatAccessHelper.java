/*
 * Decides whether the current user may send a chat message, image, audio, video or live prop, and
 * opens the matching recharge, VIP, gift or reminder dialog when the user may not. The message
 * checks follow the same order: a VIP passes at once, then the one-time free-quota reminder
 * blocks, then a positive free-message balance passes and marks the item selected, and otherwise
 * the item's price is checked against the gem balance. Account state is read from the
 * AccountManager and AppInfoManager singletons, and the reminder flag and usage count live in
 * ConfigPreferences. Methods that open dialogs cast the given Context to AppCompatActivity, so
 * callers must pass such an activity.
 */
package com.galtavik.happy.module.chat;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AccountManager.DeductionInviteResponseConsumer;
import com.galtavik.happy.module.account.AccountManager.DeductionInviteErrorConsumer;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;
import com.galtavik.happy.module.billing.vip.VipDialogFragment;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.DividerItem;
import com.galtavik.happy.module.chat.model.PropItem;
import com.galtavik.happy.module.chat.model.TextItem;
import com.galtavik.happy.module.chat.model.TimeItem;
import com.galtavik.happy.module.dialog.ChatroomReminderDialog;
import com.galtavik.happy.module.dialog.VipGiftDialog;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;

public final class ChatAccessHelper {

    /**
     * return whether this msg can be sent by price
     *
     * @param msg the message item
     */
    public static boolean checkMessageAccess(ChatItem msg, Context context, String targetJid) {
        if (AccountManager.getInstance().isVip()) {
            return true;
        }
        // When this call shows the free-quota reminder it returns true, so the message is refused
        // once; on later calls the stored flag makes it return false and the balance check
        // decides.
        if (checkFreeMessageQuota(context, targetJid)) {
            return false;
        }
        if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
            // selected records that the send is covered by the free-message balance rather than by
            // gems.
            msg.selected = true;
            return true;
        } else {
            msg.selected = false;
            // msg.state is passed as the gem price; for example, with no free messages, state 5
            // and 3 gems, the VIP dialog opens and false is returned.
            return checkVipAccess(msg.state, context, targetJid);
        }
    }

    /**
     * return whether this videoMsg can be sent by price
     *
     * @param msg the message item
     */
    public static boolean checkVideoMessageAccess(DividerItem msg, Context context, String targetJid) {
        if (AccountManager.getInstance().isVip()) {
            return true;
        }
        if (checkFreeMessageQuota(context, targetJid)) {
            return false;
        }
        if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
            msg.selected = true;
            return true;
        } else {
            msg.selected = false;
            return checkVipAccess(msg.count, context, targetJid);
        }
    }

    /**
     * return whether this imageMsg can be sent by price
     *
     * @param msg the message item
     */
    public static boolean checkImageMessageAccess(TextItem msg, Context context, String targetJid) {
        if (AccountManager.getInstance().isVip()) {
            return true;
        }
        // Images add a gate the other message checks lack: a user who is neither anchor, VIP, paid
        // nor holding gems is sent straight to the recharge dialog.
        if (isChatAllowed()) {
            if (checkFreeMessageQuota(context, targetJid)) {
                return false;
            }
            if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
                msg.selected = true;
                return true;
            } else {
                msg.selected = false;
                return checkVipAccess(msg.count, context, targetJid);
            }
        } else {
            showCoinDialog(context, "no_paid_user_click_image_message", targetJid);
        }
        return false;
    }

    public static void showCoinDialog(Context context, String dialogSource, String targetJid) {
        // The toast uses the application instance, so it does not depend on the activity passed
        // in.
        Toast toast = Toast.makeText(MiApp.getInstance(), R.string.v0, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Throws ClassCastException if context is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) context;
        RechargeDialogFragment.newInstance(dialogSource, targetJid)
                .show(activity.getSupportFragmentManager(), RechargeDialogFragment.class.getName());
    }

    /**
     * return whether this audioMessage can be sent by price
     *
     * @param msg the message item
     */
    public static boolean checkAudioMessageAccess(TimeItem msg, Context context, String targetJid) {
        if (AccountManager.getInstance().isVip()) {
            return true;
        }
        if (checkFreeMessageQuota(context, targetJid)) {
            return false;
        }
        if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
            msg.selected = true;
            return true;
        } else {
            msg.selected = false;
            return checkVipAccess(msg.count, context, targetJid);
        }
    }

    //--------------live access start ----------------

    public static boolean checkLiveAccess(PropItem item, Context context) {
        // Props for which isValueOne holds on obtainMethod are VIP-only: non-VIP users get the VIP
        // gift dialog, while VIP users still need enough gems.
        if (LiveHelper.isValueOne(item.prop.obtainMethod)) {
            if (AccountManager.getInstance().isVip()) {
                return checkCoinAccess(item, context);
            } else {
                VipGiftDialog.show(context);
                return false;
            }
        } else {
            return checkCoinAccess(item, context);
        }
    }

    /**
     * Only compares the gem balance with item.count and opens no dialog, so the caller must handle
     * a false result itself.
     */
    private static boolean checkCoinAccess(PropItem item, Context context) {
        if (AccountManager.getInstance().hasGemsAtLeast(item.count)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Despite its name it checks gems, and on a shortfall opens the VIP dialog tagged with source
     * chatroom_dialog_vip; for example, 10 coins against 8 gems opens it and returns false.
     */
    public static boolean checkVipAccess(int coins, Context context, String targetJid) {
        if (AccountManager.getInstance().hasGemsAtLeast(coins)) {
            return true;
        } else {
            AppCompatActivity activity = (AppCompatActivity) context;
            VipDialogFragment.newInstance("chatroom_dialog_vip", targetJid)
                    .show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
            return false;
        }
    }

    public static void deductInviteCount() {
        AccountManager accountManager = AccountManager.getInstance();
        VCProto.AccountInfo info = AccountManager.getAccountInfo();
        // Without account info or an anchor account nothing is changed and no request is sent.
        if (info != null) {
            VCProto.AnchorAccount anchorAccount = info.anchorAccount;
            if (anchorAccount != null) {
                // Clamped at zero, so 3 becomes 2 and 0 stays 0; the change is saved locally
                // before the server call, so local readers see it without waiting for the
                // response.
                anchorAccount.inviteVideoCounts = Math.max(anchorAccount.inviteVideoCounts - 1, 0);
                AppInfoManager.getInstance().setAccountInfo(info);
                RequestParams params = new RequestParams();
                params.put("targetJid", info.jid);
                // The request runs through RxHelper; its response and error go to consumers bound
                // to the same AccountManager.
                RxHelper.subscribe(ApiProvider.requestDeductionInvite(params), new DeductionInviteResponseConsumer(accountManager),
                        new DeductionInviteErrorConsumer(accountManager));
            }
        }
    }

    public static boolean checkFreeMessageQuota(Context context, String targetJid) {
        // Returns true only when the stored usage count has reached the free allowance and the
        // flag is unset; for example, allowance 3, count 3 and no flag sets the flag, shows the
        // reminder and returns true, and later calls return false while the flag stays set.
        if (ConfigPreferences.getInstance().getIntDefault("free_message_use_count") >= AppInfoManager.getInstance().getFreeMsgs()
                && !ConfigPreferences.getInstance().getBooleanDefault("is_show_free_message_dialog")) {
            ConfigPreferences.getInstance().putBoolean2("is_show_free_message_dialog", true);
            ChatroomReminderDialog.show(context, targetJid);
            return true;
        }
        return false;
    }

    /**
     * deduct message gems
     *
     * @param coins to deduct
     */
    public static void deductCoins(int coins) {
        AccountManager.getInstance().consumeGems(coins);
    }

    public static boolean isChatAllowed() {
        // account state summary; built but not used further
        String state = "isCurrentAnchor:" + AppInfoManager.getInstance().isAnchor() +
                " isVip:" + AccountManager.getInstance().isVip() +
                " coins:" + AccountManager.getInstance().getGemsBalance(AccountManager.getInstance().getUserAccount()) +
                " isPaidUser:" + AppInfoManager.getInstance().isPaid();
        // Any one of anchor, VIP, positive gem balance or paid status is enough to allow chat.
        return AppInfoManager.getInstance().isAnchor()
                || (AccountManager.getInstance().isVip()
                || AccountManager.getInstance().getGemsBalance(AccountManager.getInstance().getUserAccount()) > 0)
                || AppInfoManager.getInstance().isPaid();
    }
}
