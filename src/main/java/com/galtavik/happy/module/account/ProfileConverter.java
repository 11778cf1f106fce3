/*
 * Serves as the map stage in the ready handling, turning the session user's jid into the profile
 * that ProfileLoadCallback then stores.
 */
package com.galtavik.happy.module.account;

import co.weldania.core.ApiServices;

import com.galtavik.happy.model.UserProfile;

import io.reactivex.functions.Function;

/**
 * Maps a user jid to a UserProfile through ApiServices.getAuthService().loadUserFromJid.
 */
final class ProfileConverter implements Function {
    final AppInfoManager manager;

    ProfileConverter(AppInfoManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The upstream must emit a String; any other type throws inside the stream, and RxJava
        // routes that throw to the error consumer.
        String userJid = (String)obj;
        UserProfile userProfile = UserProfile.convert(ApiServices.getAuthService().loadUserFromJid(userJid));
        return userProfile;
    }
}
