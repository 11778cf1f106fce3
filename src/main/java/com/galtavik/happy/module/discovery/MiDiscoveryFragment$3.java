/*
 * Receives the discovery refresh broadcast for its MiDiscoveryFragment and, only while no user is
 * logged in, refreshes the fragment's list controller and sets its needsRefresh flag.
 */
package com.galtavik.happy.module.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.AccountManager;

class MiDiscoveryFragment$3 extends BroadcastReceiver {

    public final MiDiscoveryFragment fragment;

    public MiDiscoveryFragment$3(MiDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_REFRESH_DISCOVERY")) {
            // Logged-in users get no refresh from this broadcast, and a null controller is
            // skipped.
            if (!AccountManager.isLoggedIn()) {
                DiscoveryListController controller = this.fragment.listController;
                if (controller != null) {
                    controller.refresh();
                    controller.needsRefresh = true;
                }
            }
        }
    }

}
