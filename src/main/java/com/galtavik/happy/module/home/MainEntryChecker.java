/*
 * Decides when to request the activity configuration that may show a main entry: anchors request
 * at once, other users only once their account is known to be paid. For an unpaid or missing
 * account it registers as an account info listener and retries from onChange when a paid account
 * arrives. A successful response stores the new config, removes the listener and calls
 * onMainEntryShow when the main entry can start and has not yet been shown. The requesting flag
 * keeps overlapping calls down to one request in flight.
 */
package com.galtavik.happy.module.home;

import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.entry.ActivityEntryManager;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

final class MainEntryChecker implements AccountInfoListener {

    boolean requesting = false;

    MainEntryListener listener;

    final void checkMainEntry(MainEntryListener listener) {
        this.listener = listener;
        if (AppInfoManager.isAnchor()) {
            checkActivity(listener, true);
        } else {
            AppInfoManager.getInstance().loadAccountInfo(info -> onAccountInfoLoaded(listener, info));
        }
    }

    private void onAccountInfoLoaded(MainEntryListener listener, VCProto.AccountInfo info) {
        if (info != null && info.userAccount != null && info.userAccount.paid) {
            checkActivity(listener, true);
            AppInfoManager.getInstance().removeAccountInfoListener(this);
        } else {
            AppInfoManager.getInstance().addAccountInfoListener(this);
        }
    }

    /**
     * With force false, the request is skipped if the stored config already holds a main entry
     * that was shown; forced calls always go on to the in-flight check.
     */
    private void checkActivity(MainEntryListener listener, boolean force) {
        ActivityEntryManager manager = ActivityConfigHolder.getCurrent();
        if ((manager != null && manager.getEntry(EntryType.ENTRY_TYPE_MAIN) != null
                && !force && manager.getEntry(EntryType.ENTRY_TYPE_MAIN).shown)) {
            return;
        }
        // The flag is set before the async call and cleared in both callbacks, so a second call
        // made while waiting returns here instead of sending a duplicate request.
        if (requesting) return;
        requesting = true;
        ApiHelper.requestActivity(null, new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
                VCProto.ActivityResponse result = (VCProto.ActivityResponse) response;
                new StringBuilder("checkActivity onSuccess :").append(response);
                AppInfoManager.getInstance().removeAccountInfoListener(MainEntryChecker.this);
                ActivityEntryManager manager = ActivityConfigHolder.setFromResponse(result);
                requesting = false;
                if (manager != null) {
                    ActivityEntry entry = manager.getEntry(EntryType.ENTRY_TYPE_MAIN);
                    if (entry != null && entry.canStart() && !entry.shown) {
                        if (listener != null) {
                            listener.onMainEntryShow(entry);
                        }
                    }
                }
            }

            @Override
            public final void onFail(String reason) {
                requesting = false;
            }
        });
    }

    @Override
    public final void onChange(VCProto.AccountInfo info) {
        if (AppInfoManager.isAnchor()) return;
        // Uses the listener saved by the latest checkMainEntry, so an onChange before any check
        // passes null and a successful response then notifies no one.
        MainEntryListener l = listener;
        if (info != null && info.userAccount != null && info.userAccount.paid) {
            checkActivity(l, false);
        }
    }

    public interface MainEntryListener {
        void onMainEntryShow(ActivityEntry entry);
    }
}
