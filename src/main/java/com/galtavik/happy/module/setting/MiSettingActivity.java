/*
 * Builds the settings screen. Six menu titles feed a setting adapter whose clicks come back to
 * onClick by position, which logs an event and opens the matching screen or link. A title view is
 * hidden when the account role is 3, both at setup and on each user-info update. Log out asks for
 * confirmation in a non-cancelable dialog. Confirming calls the logout flow, and on success it
 * clears notifications and local account state, opens login and resets the stored login channel.
 */
package com.galtavik.happy.module.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractSettingBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiLanguageEditActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.adapter.SettingAdapter;
import com.galtavik.happy.module.setting.adapter.SettingViewHolder;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MiSettingActivity extends MiVideoChatActivity<AbstractSettingBinding> implements SettingViewHolder.OnItemClickListener {

    /**
     * Titles appear in adapter order, and each index must match its case number in onClick.
     */
    private List<String> menuItems = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiSettingActivity.class));
    }

    @Override
    public void initViews() {
        UIHelper.fixStatusBar(binding.toolbar);

        // Each add must stay at the index its action uses in onClick; the last one reuses the
        // block-list screen's title string for position 5.
        menuItems.add(getString(R.string.lu));
        menuItems.add(getString(R.string.s0));
        menuItems.add(getString(R.string.j0));
        menuItems.add(getString(R.string.t3));
        menuItems.add(getString(R.string.av));
        menuItems.add(getString(R.string.cy));

        SettingAdapter adapter = new SettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(menuItems);

        // The activity itself receives item clicks as the adapter's listener.
        adapter.listener = this;

        // Exposes this activity to the layout as a binding variable.
        binding.setActivity(this);

        // Role 3 hides the title at setup, and onUserInfoChanged keeps it in step with later
        // updates.
        if (AppInfoManager.getInstance().getRole() == 3 ){
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo){
        // A null update leaves the title unchanged; otherwise role 3 hides it and any other role
        // shows it.
        if(userInfo !=null){
            if(userInfo.role == 3){
                binding.titleText.setVisibility(View.GONE);
            }else{
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * If item is clicked
     *
     * @param pos item position in list
     */
    @Override
    public void onClick(int pos) {
        // Positions outside 0 to 5 match no case and do nothing.
        switch (pos) {
            case 0:
                AnalyticsEvents.logEvent("event_set_language_page_show");
                MiLanguageEditActivity.start(this);
                break;
            case 1:
                AnalyticsEvents.logEvent("event_setting_privacy_policy_show");
                UIHelper.openUrl(this, getString(R.string.qi));
                break;
            case 2:
                AnalyticsEvents.logEvent("event_setting_click_feedback");
                MiContactUsActivity.start(this);
                break;
            case 3:
                AnalyticsEvents.logEvent("event_setting_click_rate");
                // Opens the store listing through a market URI built from the app's package id.
                UIHelper.goToGpPlayStore(this, Uri.parse("market://details?id=com.hoogo.hoogo"));
                break;
            case 4:
                MiAboutUsActivity.start(this);
                break;
            case 5:
                MiBlackListActivity.start(this);
                break;
        }
    }

    /**
     * If log out button is clicked
     *
     * @param view log out
     */
    public void logOut(View view) {

        // Runs only from the confirm button: it logs, shows a toast and a loading view, then
        // starts the logout request.
        final Runnable runnable_ok = new Runnable() {
            @Override
            public void run() {
                AnalyticsEvents.logEvent("event_click_signout");
                UIHelper.showToast(getString(R.string.ma));
                showLoading(false);
                LoginFlow.logout(bindUntilEvent(ActivityEvent.DESTROY),
                        trackCallback(new ApiCallback<Void>() {
                    @Override
                    public void onFail(String msg) {
                        AnalyticsEvents.logResultBool("event_signout_result", false);
                        dismissLoading();
                        UIHelper.showToast(getString(R.string.m_));
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Local account state is cleared only after the logout request succeeds;
                        // on failure the loading view is dismissed, a toast is shown and the user
                        // stays signed in.
                        NotifyManager.cancelAll();
                        AnalyticsEvents.logResultBool("event_signout_result", true);
                        dismissLoading();
                        AppInfoManager.getInstance().logout();
                        MiLoginActivity.start(MiSettingActivity.this, "signout");
                        //清除上次用户类型
                        ConfigPreferences.getInstance().putString2("login_channel", "visitor");

            }
        }));
    }
                };
        // Cancel does nothing beyond the dialog dismissal done by its button.
        final Runnable runnable_cancel = new Runnable() {
            @Override
            public void run() {

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflated with a null parent because the dialog, not a view group, hosts this layout.
        View layout = LayoutInflater.from(this).inflate(R.layout.e2,null);
        builder.setView(layout);

        // The dialog is created before the button listeners so that both can dismiss it.
        final AlertDialog dialog = builder.create();


        // This button dismisses the dialog and runs the empty cancel action.
        layout.findViewById(R.id.sy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                runnable_cancel.run();
            }
        });
        // This button dismisses the dialog first, then starts the logout.
        layout.findViewById(R.id.a7k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                runnable_ok.run();
            }
        });
        // Back presses and outside touches cannot close the dialog, so only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();






    }

    /**
     * Takes a View so it can serve as a click handler; it just finishes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.b9;
    }
}
