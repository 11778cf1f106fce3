package com.galtavik.happy.module.account;

/**
 * The signed-in account as the dialogs reach it: the one AppInfoManager.
 */
public final class MiAccountManager {

    /**
     * Every caller reaches the same AppInfoManager instance.
     */
    public static AppInfoManager getInstance() {
        return AppInfoManager.getInstance();
    }
}
