/*
 * Shows an about screen with a three-row list, a fixed version subtitle, and a long-press on the
 * image that pops up device, display and build details in test builds. initViews fills menuItems
 * from string resources in the same order that onClick switches on, so each row and its action are
 * paired by position alone. The adapter reports taps back to this activity through its public
 * listener field. back simply finishes the screen and is exposed to the layout through the data
 * binding set at the end of initViews.
 */
package com.galtavik.happy.module.setting.about;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AboutUsActivityBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.setting.about.adapter.AboutUsAdapter;
import com.galtavik.happy.module.setting.about.adapter.AboutUsViewHolder;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MiAboutUsActivity extends MiVideoChatActivity<AboutUsActivityBinding>
        implements View.OnLongClickListener, AboutUsViewHolder.OnItemClickListener {
    /**
     * Row labels in display order; index i here is the position onClick receives, so adding,
     * removing or reordering an entry must be mirrored in its switch.
     */
    private List<String> menuItems = new ArrayList<>();

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context rather than an
     * application context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MiAboutUsActivity.class));
    }

    @Override public final int getLayoutId() {
        return R.layout.a7;
    }

    @Override public final void initViews() {
        AnalyticsEvents.logEvent("event_setting_about_us_show");

        // The list is a field that is never cleared, so a second initViews on the same instance
        // would show every row twice.
        menuItems.add(getResources().getString(R.string.s0));
        menuItems.add(getResources().getString(R.string.w3));
        menuItems.add(getResources().getString(R.string.gy));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AboutUsAdapter adapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Set before setItems because each holder copies the listener when it is created; with it
        // set here, a tap on any row reaches onClick below.
        adapter.listener = this;
        adapter.setItems(menuItems);
        // Long presses on the image reach onLongClick, which acts only when the view id is
        // R.id.bi.
        binding.imageView.setOnLongClickListener(this);

        // The same version text is hard-coded again in the debug dialog, so the two must change
        // together.
        binding.subtitleText.setText("1.0.3652");

        // Hands this activity to the layout's binding expressions; back(View) has the shape of a
        // layout click handler.
        binding.setActivity(this);
    }

    /**
     * Positions 0 to 2 match the three menuItems entries: the first two open URLs from string
     * resources through UIHelper, the third opens the contact screen, and any other value does
     * nothing.
     */
    @Override public void onClick(int position) {
        switch (position) {
            case 0:
                UIHelper.openUrl(this, getResources().getString(R.string.qi));
                break;
            case 1:
                UIHelper.openUrl(this, getResources().getString(R.string.v7));
                break;
            case 2:
                MiContactUsActivity.start(this);
                break;
        }
    }

    public void back(View v) {
        finish();
    }

    /**
     * Returns true for R.id.bi whether or not a dialog appeared, which consumes the long press;
     * any other view returns false so normal handling continues.
     */
    @Override public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.bi: {
                // test builds show device and build details in a dialog
                if (AppUtils.isTestBuild()) {
                    // Built fresh on each long press; the jid line is added only when stored user
                    // info exists, so a device with no account still gets every device line.
                    StringBuffer infoBuffer = new StringBuffer();
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    VCProto.UserInfo info = AppInfoManager.getInstance().getUserInfo();
                    if (info != null) {
                        infoBuffer
                                .append("Jid:")
                                .append(info.jid)
                                .append("\n");
                    }
                    infoBuffer
                            .append("ScreenWidth:")
                            .append(metrics.widthPixels)
                            .append("\n")
                            .append("ScreenHeight:")
                            .append(metrics.heightPixels)
                            .append("\n")
                            .append("ScreenDensity:")
                            .append(metrics.density)
                            .append("\n")
                            .append("DensityDPI:")
                            .append(metrics.densityDpi)
                            .append("\n")
                            .append("VersionName:1.0.3652\n")
                            .append("VersionCode:4\n")
                            .append("CommitHash:652935d91e0d65481dd4854bc7539ed6c4fc98c6\n")
                            .append("Channel:B1\n")
                            .append("GoogleADID:")
                            .append(AppUtils.getCachedValue(MiApp.getInstance().getApplicationContext()))
                            .append("\n")
                            .append("UserDimen:")
                            .append(AppUtils.getDeviceBucket(MiApp.getInstance().getApplicationContext()))
                            .append("\n")
                            .append("VersionTag:\n")
                            .append("AndroidID:")
                            .append(AppUtils.getDeviceId(MiApp.getInstance().getApplicationContext()))
                            .append("\n")
                            .append("Build.MANUFACTURER:")
                            .append(Build.MANUFACTURER)
                            .append("\n")
                            .append("Build.MODEL:")
                            .append(Build.MODEL)
                            .append("\n")
                            .append("Build.PRODUCT:")
                            .append(Build.PRODUCT)
                            .append("\n")
                            .append("Build.VERSION.RELEASE:")
                            .append(Build.VERSION.RELEASE)
                            .append("\n")
                            .append("Build.VERSION.SDK_INT:")
                            .append(Build.VERSION.SDK_INT)
                            .append("\n");

                    // The single positive button only dismisses the dialog, and the message is the
                    // whole buffer.
                    AlertDialog dlg = new AlertDialog.Builder(this).create();
                    dlg.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.pj), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dlg.setMessage(infoBuffer);
                    dlg.show();

                    // After the dialog is shown, turns off automatic reconnection on the shared
                    // XMPP manager, on every long press in a test build.
                    XMPPManager.shared().disableReconnect();
                }
            }
            return true;
        }
        return false;
    }
}
