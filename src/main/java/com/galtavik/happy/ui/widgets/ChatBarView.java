/*
 * Renders a bar of chat and follow controls for one target, shown only when the current account
 * and the target are on opposite sides: a regular user viewing an anchor JID, or an anchor viewing
 * a non-anchor. init must run first; it stores the target, routes like-button events through two
 * gate checks and sets visibility, while setAnchorGrade later redraws the badge. Clicks pass the
 * same gates, then open a video call after a permission check, or a message screen. Follow state
 * lives in isFollowed and stays in step with other instances through a local broadcast that each
 * attached view listens for and sends after a successful toggle.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ImageButtonBinding;
import com.galtavik.happy.databinding.LikeItemBindingBase;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.live.AnchorMatchManager;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.ui.widgets.like.LikeButton;
import com.galtavik.happy.ui.widgets.like.LikeListener;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own click listener for the message icon and the badge frame; onClick tells them
 * apart by view id.
 */
public class ChatBarView extends FrameLayout implements View.OnClickListener{

    /**
     * False when the current account is an anchor; combined with targetIsAnchor by userToAnchor
     * and anchorToUser.
     */
    private boolean selfIsUser;
    public LikeItemBindingBase binding;

    /**
     * Both stay 0 until setAnchorGrade runs; superstar picks the badge drawable, and both are
     * passed on to MiLiveActivity.
     */
    private int anchorGrade;
    private int superstar;
    private boolean targetIsAnchor;
    private FragmentManager fragmentManager;
    private String targetJid;
    private String source;
    /**
     * Mirrors the like button's state; changed by setFollowView, setFollowResult and incoming
     * broadcasts.
     */
    private boolean isFollowed = false;
    /**
     * Built lazily on the first showRechargeCoins call and reused afterwards.
     */
    private Dialog rechargeDialog;
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_FOLLOW_STATUS_CHANGE")) {
                return;
            }
            String jid = intent.getStringExtra("EXTRA_JID");
            // The broadcast covers every target, so events for other JIDs are dropped and leave
            // this view unchanged.
            if (!TextUtils.equals(jid, targetJid)) {
                return;
            }
            // The current value is the default, so a broadcast without the extra leaves the state
            // as it was.
            isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
            updateFollowState();
        }
    };

    public ChatBarView(Context context) {
        this(context, null);
    }

    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The last argument attaches the inflated layout as a child of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.l4, this, true);
    }

    /**
     * Must run before any click or like event; until then targetJid is null and the visibility
     * flags are false.
     */
    public void init(String jid, String source, LikeListener listener, FragmentManager fragmentManager) {
        targetJid = jid;
        this.source = source;
        this.fragmentManager = fragmentManager;
        targetIsAnchor = com.galtavik.happy.module.account.AppInfoManager.isAnchorJid(targetJid);
        selfIsUser = !com.galtavik.happy.module.account.AppInfoManager.isAnchor();
        // When either gate stops the event, updateFollowState resets the button to isFollowed,
        // undoing the toggle the button has already drawn; the caller's listener is reached only
        // when neither gate fires.
        binding.likeButton.setOnLikeListener(new LikeListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                if (com.galtavik.happy.module.account.AppInfoManager.canEditWork()) {
                    updateFollowState();
                    Toast.makeText(MiApp.getInstance(), R.string.da, Toast.LENGTH_LONG).show();
                    return;
                }
                if (BlockedAnchorFilter.showIfBlocked(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onLike(likeButton);
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                if (com.galtavik.happy.module.account.AppInfoManager.canEditWork()) {
                    updateFollowState();
                    Toast.makeText(MiApp.getInstance(), R.string.da, Toast.LENGTH_LONG).show();
                    return;
                }
                if (BlockedAnchorFilter.showIfBlocked(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onUnlike(likeButton);
            }
        });
        updateMessageView();
        updateChatView();
        initFollowView();
        // A user viewing a user makes both userToAnchor and anchorToUser false, so the whole bar
        // becomes GONE.
        setVisibility(userToAnchor() || anchorToUser() ? VISIBLE : GONE);
    }

    /**
     * If called before init, selfIsUser and targetIsAnchor are both false, so anchorToUser holds
     * and the badge is drawn for the anchor-to-user case.
     */
    public void setAnchorGrade(int anchorGrade, int superstar) {
        this.anchorGrade = anchorGrade;
        this.superstar = superstar;
        updateChatView();
    }

    private void updateMessageView() {
        // Shown only for user-to-anchor; in the anchor-to-user case the badge frame itself opens
        // messages.
        binding.iconImage.setVisibility(userToAnchor() ? VISIBLE : GONE);
        binding.iconImage.setOnClickListener(this);
    }

    private void updateChatView() {
        binding.badgeFrame.setVisibility((userToAnchor() || anchorToUser()) ? VISIBLE : GONE);
        binding.badgeFrame.setOnClickListener(this);

        binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(getMiddleDrawable(), null, null, null);
        // The label and the drawable both follow userToAnchor, so the two always describe the same
        // case.
        binding.labelText.setText(userToAnchor() ? R.string.xt : R.string.n7);
    }

    private Drawable getMiddleDrawable() {
        // The superstar choice applies only for user-to-anchor; any other case overrides it with
        // vh whatever superstar holds.
        int res = AccountManager.isPositiveValue(superstar) ? R.drawable.vb : R.drawable.v9;
        if (!userToAnchor()) {
            res = R.drawable.vh;
        }
        return getContext().getDrawable(res);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Failures are printed rather than thrown, so attaching the view still completes.
        try {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(followReceiver, new IntentFilter("com.hoogo.hoogo.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before super, pairing with the registration in onAttachedToWindow.
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    /**
     * True only for a regular user viewing an anchor JID.
     */
    private boolean userToAnchor() {
        return selfIsUser && targetIsAnchor;
    }

    /**
     * True only for an anchor viewing a non-anchor JID; the two cases never hold together.
     */
    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    /**
     * Updates only this view; unlike setFollowResult it sends no broadcast.
     */
    public void setFollowView(boolean isFollowed) {
        this.isFollowed = isFollowed;
        updateFollowState();
    }

    private void initFollowView() {
        boolean show = userToAnchor() || anchorToUser();
        if (show) {
            binding.likeButton.setVisibility(VISIBLE);
        } else {
            binding.likeButton.setVisibility(GONE);
        }
    }
    private void startMessage() {
        MiMessageChatActivity.startWithRoot(getContext(), targetJid, source, UIHelper.getRoot(getContext()));
    }

    private void startVideoChat() {
        // The analytics event depends on source, and a null or empty source reaches MiLiveActivity
        // as "star_video".
        if (TextUtils.equals(source, "star_video")) {
            AnalyticsEvents.logStarVideoClickVideoChat(targetJid);
        } else {
            AnalyticsEvents.logDetailsClickVideoChat(targetJid);
        }
        AnalyticsEvents.logUserClickVideoChat(UIHelper.getRoot(getContext()));
        MiLiveActivity.start(getContext(), targetJid, TextUtils.isEmpty(source) ? "star_video" : source, fragmentManager, UIHelper.getRoot(getContext()), anchorGrade, superstar);
    }

    /**
     * An equal balance and price counts as enough; the price is looked up per target JID.
     */
    public boolean hasEnoughCoins() {
        return AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()) >=
                UnitPriceCache.getInstance().getUnitPrice(targetJid).videoChatPrice;
    }

    public void showRechargeCoins() {
         // The click listeners read the field rechargeDialog, which is assigned below before the
         // dialog can be shown or clicked.
         if (rechargeDialog == null) {
             ImageButtonBinding binding =
                     DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.eg, null, false);
             binding.actionButton.setOnClickListener(new OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     rechargeDialog.dismiss();
                     MiBuyCoinActivity.start(getContext(), "message_coins_insufficient", "message_coins_insufficient");
                     AnalyticsEvents.logCoinsInsufficientPaid(targetJid, source);
                 }
             });
             binding.iconView.setOnClickListener(new OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     rechargeDialog.dismiss();
                     AnalyticsEvents.logCoinsInsufficientClose(targetJid, source);
                 }
             });
             rechargeDialog = new AlertDialog.Builder(getContext())
                     .setView(binding.getRoot())
                     .create();
             // Touching outside does not close it; the action button and the icon each dismiss it
             // and log their own event.
             rechargeDialog.setCanceledOnTouchOutside(false);
        }
        // Logged on every call, not only when the dialog is first built.
        AnalyticsEvents.logCoinsInsufficient(targetJid, source);
        rechargeDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The same two gates as the like listener, checked before the view id is examined.
        if (com.galtavik.happy.module.account.AppInfoManager.canEditWork()) {
            Toast.makeText(MiApp.getInstance(), R.string.da, Toast.LENGTH_LONG).show();
            return;
        }
        if (BlockedAnchorFilter.showIfBlocked(targetJid)) {
            return;
        }
        switch (v.getId()) {
            // Badge frame: user-to-anchor leads to a video call, and the anchor-to-user case opens
            // messages.
            case R.id.qd:
                if (userToAnchor()) {
                    // 需要视频权限
                    if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.VIDEO_CHAT_PERMISSIONS)) {
                        // Permission request needs an Activity host; the fallback unwraps a
                        // wrapped context to reach the Activity.
                        if (getContext() instanceof Activity) {
                            // This click does not start the call; once permissions are granted, a
                            // later tap reaches startVideoChat.
                            EasyPermissions.requestPermissions((Activity) getContext(), null, 0, AppPermissions.VIDEO_CHAT_PERMISSIONS);
                        } else {
                            // If no Activity is found, the click does nothing.
                            Activity activity = findActivity(getContext());
                            if (activity != null) {
                                EasyPermissions.requestPermissions(activity, null, 0,
                                        AppPermissions.VIDEO_CHAT_PERMISSIONS);
                            }
                        }
                    } else {
                        startVideoChat();
                    }
                } else {
                    startMessage();
                }
                break;
            // Message icon, visible only in the user-to-anchor case.
            case R.id.nj:
                startMessage();
                break;
        }

    }

    /**
     * Unwraps base contexts until an Activity appears; for example a theme wrapper around an
     * Activity returns that Activity, while the loop returns null once it reaches a base that is
     * not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean getFollow() {
        return isFollowed;
    }

    public void setFollowEnabled(boolean enable) {
        binding.likeButton.setEnabled(enable);
    }

    /**
     * isFollowed still holds the state before the request, so a false value means the request was
     * a follow; analytics are logged only for follow attempts, and the toast text is chosen from
     * the old state.
     */
    public void setFollowResult(boolean isSuccess) {
        setFollowEnabled(true);
        if (isSuccess) {
            if (!isFollowed) {
                AnalyticsEvents.logFollowResult(source, targetJid, true);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.wv : R.string.j8, Toast.LENGTH_SHORT).show();
            // The flip comes after the log and the toast because both read the old state.
            isFollowed = !isFollowed;
            binding.likeButton.setEnabled(true);
            binding.likeButton.setLiked(isFollowed);
            // When attached, this view's own receiver also gets the broadcast and sets the same
            // value again.
            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                AnalyticsEvents.logFollowResult(source, targetJid, false);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.wu : R.string.j6, Toast.LENGTH_SHORT).show();
            binding.likeButton.setEnabled(true);
            // On failure the button is reset to the unchanged state, undoing the toggle the user
            // made.
            binding.likeButton.setLiked(isFollowed);
        }
    }

    private void sendFollowChangeBroadcast() {
        // The action and extra keys must match those checked in followReceiver.
        Intent intent = new Intent("com.hoogo.hoogo.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void updateFollowState() {
        binding.likeButton.setLiked(isFollowed);
    }

    /**
     * Not called from onDetachedFromWindow; the owner must call it to remove the fragment manager
     * given to init.
     */
    public void destroy() {
        AnchorMatchManager.getInstance().removeFragmentManager(fragmentManager);
    }
}
