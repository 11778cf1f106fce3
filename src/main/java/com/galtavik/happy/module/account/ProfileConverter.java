package com.galtavik.happy.module.account;

import co.weldania.core.b_2;

import com.galtavik.happy.model.UserProfile;

import io.reactivex.functions.Function;

/**
 * Maps a user jid to a UserProfile through b_2.a().loadUserFromJid.
 */
final class ProfileConverter implements Function {
    final AppInfoManager manager;

    ProfileConverter(AppInfoManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String userJid = (String)obj;
        UserProfile userProfile = UserProfile.convert(b_2.a().loadUserFromJid(userJid));
        return userProfile;
    }
}
