package com.galtavik.happy.random;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractRandomHomeBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.dialog.CommonDialogFragment;
import com.galtavik.happy.module.dialog.ReviewFailedDialog;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.maintanance.MaintenanceManager;
import com.galtavik.happy.module.messages.converstions.presenter.ConversationPresenter;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import io.reactivex.functions.Consumer;

public class MiQcHomeActivity extends MiVideoChatActivity<AbstractRandomHomeBinding>
        implements QcHomeViewPager.OnMessageIconListener {

    private long lastBackPressTime = 0;
    VideoChatDialogFragment managerDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.b2;
    }

    @Override
    public final void initViews() {
        overridePendingTransition(R.anim.x, R.anim.v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().setAttributes(params);

        binding.viewPager.init();
        binding.viewPager.setUpdateMessageIconListener(this);
        binding.viewPager.selectPage(1);
        ApiServices.getEventBus().sourceOnMain()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(Event.ofType(EventType.PopManagerMessageDialog))
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        ChatMessage chatMessage = MessageConverter.create(event.message);
                        if (managerDialog != null) {
                            managerDialog.dismiss();
                        }
                        LinkMessage linkMessage = (LinkMessage) chatMessage;
                        if (TextUtils.equals(linkMessage.icon, "a2")) {
                            managerDialog = ReviewFailedDialog.newInstance(MiQcHomeActivity.this, linkMessage.link, linkMessage.title, linkMessage.icon);
                            managerDialog.setCancelable(false);
                            managerDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                        } else {
                            managerDialog = CommonDialogFragment.newInstance(MiQcHomeActivity.this, linkMessage.link, linkMessage.title, linkMessage.icon);
                            managerDialog.setCancelable(false);
                            managerDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                        }
                        if (chatMessage.fetchMessage() != null && event.thread != null) {
                            chatMessage.fetchMessage().setIsRead(true);
                            DaoCore.daoSession.getMessageDao().update(chatMessage.fetchMessage());
                            ApiServices.getEventBus().source().onNext(Event.threadDetailsUpdated(event.thread));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        binding.bottomView.setListener(new QcBottomView.OnCheckListener() {
            @Override
            public void onChecked(int id) {
                binding.viewPager.selectPage(id);
                if (id == 0) {
                    AnalyticsEvents.logQuickMatchMessageClick();
                } else if (id == 2) {
                    AnalyticsEvents.logQuickMatchMeClick();
                }
            }
        });
        ConversationPresenter.getInstance().observeUnreadCount(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> integerResource) {
                if (integerResource != null && integerResource.status == Resource.Status.SUCCESS) {
                    binding.viewPager.updateBadge(integerResource.data, 0);
                }
            }
        });
        GiftManager.syncGifts();
        MaintenanceManager.getInstance().bindLifecycle(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MiQcHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context, MiQcHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void selectTab(int id) {
        binding.viewPager.selectPage(id);
        binding.bottomView.updateCheckUI(id);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = binding.viewPager.getCurrentFragment();
        if (UIHelper.dispatchBackable(fragment)) {
            //消费
            return;
        }
        if (fragment instanceof RandomChatFragment) {
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                NotifyManager.cancelAll();
                super.onBackPressed();
                return;
            }
            lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(getString(R.string.df));
        } else {
            lastBackPressTime = 0;
            selectTab(1);
        }
    }

    public final void setBottomBarVisible(boolean visible) {
        binding.bottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBadgeUpdate(int total, int type) {
        binding.bottomView.setBadgeVisible(type, total > 0);
    }

    public static void saveWaitingState(Context context, boolean waiting) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("qc_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_waiting_work_" + AppInfoManager.getInstance().getUserInfo().jid, waiting);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isWaitingForWork(Context context) {
        boolean isWaiting = false;
        SharedPreferences prefs = context.getSharedPreferences("qc_info", Context.MODE_PRIVATE);
        isWaiting = prefs.getBoolean("is_waiting_work_" + AppInfoManager.getInstance().getUserInfo().jid, false);
        return isWaiting;
    }

    @Override
    public void onStart() {
        super.onStart();
        MiApp.getInstance().isMatchFeatureEnabled = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        MiApp.getInstance().isMatchFeatureEnabled = false;
    }
}
