package com.galtavik.happy.module.account;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

/**
 * Stores a loaded profile on the manager and hands it to the profile listeners (the Me tab); a null
 * profile keeps the previous one, and the callback gets whatever is stored.
 */
final class ProfileLoadCallback implements Consumer {
    final AppInfoManager manager;
    final ResponseCallback callback;

    ProfileLoadCallback(AppInfoManager manager, ResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        UserProfile profile = (UserProfile)obj;
        if (profile != null) {
            this.manager.userProfile = profile;
            this.manager.notifyUserProfileListeners(profile);
        }

        if (this.callback != null) {
            this.callback.onResponse(this.manager.userProfile);
        }
    }
}
